/*
 * Shows one list in a popup that switches between two option sets read from resources: limit
 * types, and pay types with icons. showLimitOptions or showPayOptions copies one set into the
 * shared options list and sets the mode. A tap moves the selected flag within that set and
 * remembers its index per mode. It then dismisses the popup and reports mode and position to the
 * listener. The constructor's order is required: the view must exist before options are loaded,
 * and options must exist before the adapter is built on them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.szzc.R;
import com.rd.views.recyclerView.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CurrencyLimitPopup extends PopupWindow
{
    /**
     * The list the adapter shows; it holds the same OptionItem objects as limitOptions or
     * payOptions, so selection flags set through it persist in those sets.
     */
    private List<OptionItem> options;
    private List<OptionItem> limitOptions;
    private List<OptionItem> payOptions;
    private RecyclerView recyclerView;
    private OnOptionSelectedListener listener;
    private int mode = 0;
    /**
     * Remembered selection per set, restored when that set is shown again.
     */
    private int limitIndex = 0;
    private int payIndex = 0;
    
    public CurrencyLimitPopup()
    {
        setupView();
        loadOptions();
        // setupAdapter hands options to the adapter, so loadOptions must run first or the adapter
        // gets null.
        setupAdapter();
    }
    
    private void setupView()
    {
        Activity activity = ActivityHolder.getCurrentActivity();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.currency_list_popwindow, null, false);
        recyclerView = contentView.findViewById(R.id.currency_pop_rv);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(activity));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
    
    private void setupAdapter()
    {
        recyclerView.setAdapter(new BaseItemAdapter<OptionItem>(R.layout.currency_list_popwindow_option_item, options)
        {
            @Override
            protected void convert(BaseViewHolder holder, OptionItem item)
            {
                bindOption((BindingViewHolder) holder, item);
            }
            
            protected void bindOption(BindingViewHolder holder, OptionItem item)
            {
                ViewDataBinding binding = holder.getBinding();
                binding.setVariable(127, item);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (mode == 0) {
                    if (position != limitIndex) {
                        // Clears the old flag before setting the new one, leaving one selected
                        // item per set.
                        options.get(limitIndex).setSelected(false);
                        options.get(position).setSelected(true);
                        limitIndex = position;
                    }
                } else {
                    if (position != payIndex) {
                        options.get(payIndex).setSelected(false);
                        options.get(position).setSelected(true);
                        payIndex = position;
                    }
                }
                // Dismisses before notifying, so the listener runs after the popup is closed.
                dismiss();
                listener.onOptionSelected(mode, position);
            }
        });
    }
    
    private void loadOptions()
    {
        options = new ArrayList<>();
        limitOptions = new ArrayList<>();
        payOptions = new ArrayList<>();
        String[] limits = AppContext.getContext().getResources().getStringArray(R.array.currency_limit_types);
        String[] pays = AppContext.getContext().getResources().getStringArray(R.array.currency_pay_types);
        TypedArray icons = AppContext.getContext().getResources().obtainTypedArray(R.array.currency_pay_types_img);
        for (int i = 0; i < limits.length; i++) {
            OptionItem item = new OptionItem();
            item.setLabel(limits[i]);
            // The first entry of each set starts selected, matching the initial indices of 0.
            item.setSelected(i == 0);
            limitOptions.add(item);
        }
        for (int i = 0; i < pays.length; i++) {
            OptionItem item = new OptionItem();
            item.setLabel(pays[i]);
            // Expects the icon array to have at least as many entries as the pay labels.
            item.setIcon(icons.getDrawable(i));
            item.setSelected(i == 0);
            payOptions.add(item);
        }
        // A TypedArray must be recycled after use; the drawables were already taken out of it.
        icons.recycle();
    }
    
    public void showLimitOptions()
    {
        mode = 0;
        // Cleared and refilled in place because the adapter keeps this list reference.
        options.clear();
        options.addAll(limitOptions);
        // Re-marks the remembered index so the shown set reflects the last selection in this mode.
        options.get(limitIndex).setSelected(true);
        recyclerView.getAdapter().notifyDataSetChanged();
    }
    
    public void showPayOptions()
    {
        mode = 1;
        options.clear();
        options.addAll(payOptions);
        options.get(payIndex).setSelected(true);
        recyclerView.getAdapter().notifyDataSetChanged();
    }
    
    public void setListener(OnOptionSelectedListener listener)
    {
        this.listener = listener;
    }
    
    public interface OnOptionSelectedListener
    {
        void onOptionSelected(int mode, int selectedIndex);
    }
}
