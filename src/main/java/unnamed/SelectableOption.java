/*
 * Plain option with a code, a label and a selected flag, each with a getter and a setter and no
 * change notification.
 */
package unnamed;

/*
 * 可选项实体
 */
public class SelectableOption {

    private String code;
    private String label;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
