package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder that keeps the data binding of its row.
 */
public class BindingViewHolder extends BaseViewHolder {

    private final ViewDataBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        // A bound layout's root carries the tag "layout/<name>_0"; rows of plain layouts have no
        // binding.
        binding = view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")
                ? DataBindingUtil.bind(view) : DataBindingUtil.getBinding(view);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
