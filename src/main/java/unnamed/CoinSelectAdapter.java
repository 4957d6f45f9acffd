package unnamed;

import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter of the coin picker: binds each row (variable 127) and shows either all coins or those
 * whose name contains the search text (case ignored), through its Filter.
 */
public class CoinSelectAdapter<T extends CoinSelectViewModel, VH extends BaseViewHolder> extends BaseItemAdapter<T>
        implements Filterable {

    /** the rows shown; null while no search text is applied */
    private List<T> filteredData;

    public CoinSelectAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** The rows shown, in order: row positions index this list. */
    public List<T> getFilteredData() {
        return filteredData == null ? mData : filteredData;
    }

    @Override
    public int getItemCount() {
        return getFilteredData().size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, getFilteredData().get(position));
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        ((BindingViewHolder) holder).getBinding().setVariable(127, item);
        ((BindingViewHolder) holder).getBinding().executePendingBindings();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                String key = constraint == null ? "" : constraint.toString().trim().toUpperCase(Locale.ROOT);
                if (key.isEmpty()) {
                    results.values = null;
                    return results;
                }
                List<T> found = new ArrayList<>();
                for (T item : new ArrayList<>(mData)) {
                    if (item.getName() != null && item.getName().toUpperCase(Locale.ROOT).contains(key)) {
                        found.add(item);
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredData = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
