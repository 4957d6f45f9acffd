/*
 * Plain holder for one menu entry: its text label, an optional icon drawable and a selected flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 菜单条目
 */
public class OptionItem {

    private String label;
    private Drawable icon;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Drawable getIcon() {
        // Returns null when no icon was set.
        return icon == null ? null : icon;
    }
}
