package unnamed;

import java.util.List;

/**
 * One entry of a picker list (a coin, a code/label option, or a pair group with its pairs as children).
 */
public class CoinSelectViewModel extends BindableItem {

    private String name;
    /**
     * The value sent for this entry: a coin id, a business / time / account code, or a pair's basic currency id.
     */
    private String code;
    private String benchmarkingCurrencyId;
    private boolean selected;
    private List<CoinSelectViewModel> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(62);
    }

    /** The text a list row shows: the name. */
    @Override
    public String getLabel() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(45);
    }

    public List<CoinSelectViewModel> getChildren() {
        return children;
    }

    public void setChildren(List<CoinSelectViewModel> children) {
        this.children = children;
    }
}
