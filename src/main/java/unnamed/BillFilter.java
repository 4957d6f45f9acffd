/*
 * Holds one bill filter or tab entry for data binding: a label, symbol, hint, tip, position, count
 * and two flags. getTitle formats the symbol into the coin2coin_str resource on every read, and
 * isLeftTab is simply the negation of visible. Only setSymbol, setVisible and setSelected notify
 * bound views. The other setters only change the field, so a view bound to those fields shows the
 * new value only when something else makes it re-read.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

public class BillFilter extends BaseObservable {

    private String label;
    private String symbol;
    private String hint;
    private String tip;
    private int position;

    private int count;

    private boolean selected;

    private boolean visible;

    public int getPosition() {
        return position;
    }

    public void setPosition(int p) {
        this.position = p;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        // Derived on each call, so a new symbol shows in the title as soon as bound views re-read
        // it after setSymbol.
        return AppContext.getString(R.string.coin2coin_str, this.symbol);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
        notifyPropertyChanged(56);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        // isLeftTab is derived from this flag, so every call here also flips which tab counts as
        // the left one.
        this.visible = visible;
        notifyPropertyChanged(107);
    }

    /**
     * The left (current entrusts) tab is the chosen one while the history flag (visible) is off.
     */
    public boolean isLeftTab() {
        return !visible;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean s) {
        this.selected = s;
        notifyPropertyChanged(64);
    }

}
