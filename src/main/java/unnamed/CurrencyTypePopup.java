/*
 * Shows coins in a three-column grid popup. Callers append coins with addItems. A tap dismisses
 * the popup and passes the tapped OrderCoinInfo to the listener if one is set.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

public class CurrencyTypePopup extends PopupWindow
{
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter, which reads it by reference.
     */
    private List<OrderCoinInfo> items = new ArrayList<>();
    private OnTypeSelectedListener listener;
    
    public CurrencyTypePopup()
    {
        setupView();
    }
    
    private void setupView()
    {
        Activity activity = ActivityHolder.getCurrentActivity();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.currency_list_popwindow, null, false);
        recyclerView = contentView.findViewById(R.id.currency_pop_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter is attached before the content view is set; only the RecyclerView is needed
        // for that.
        setupAdapter();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
    
    private void setupAdapter()
    {
        recyclerView.setAdapter(new BaseItemAdapter<OrderCoinInfo>(R.layout.currency_tyep_list_popwindow_item, items)
        {
            @Override
            protected void convert(BaseViewHolder holder, OrderCoinInfo item)
            {
                bindItem((BindingViewHolder) holder, item);
            }
            
            protected void bindItem(BindingViewHolder holder, OrderCoinInfo item)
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
                // Dismissed before the callback; with no listener set the tap just closes the
                // popup.
                dismiss();
                if (listener != null) {
                    listener.onTypeSelected(items.get(position));
                }
            }
        });
    }
    
    public void addItems(List<OrderCoinInfo> coins)
    {
        // Earlier entries are kept, so repeated calls accumulate, and no adapter notification is
        // sent here.
        items.addAll(coins);
    }
    
    public void setListener(OnTypeSelectedListener listener)
    {
        this.listener = listener;
    }
    
    public interface OnTypeSelectedListener
    {
        void onTypeSelected(OrderCoinInfo coin);
    }
}
