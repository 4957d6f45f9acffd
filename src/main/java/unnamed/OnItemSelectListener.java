package unnamed;

/**
 * Told the item picked in a ListDialogHelper list.
 */
public interface OnItemSelectListener {
    void onItemSelected(String item, int index);
}
