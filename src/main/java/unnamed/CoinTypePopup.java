/*
 * Shows a two-level picker in a popup: a list of parent entries and a list of their children, both
 * bound to CoinSelectViewModel items. The constructor copies the given parents and seeds the child
 * list with the first parent's children. setTypes repeats that later, and setDetails replaces only
 * the children. Item clicks are left to callers, who reach the two lists through getTypeRecycler
 * and getDetailRecycler.
 */
package unnamed;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.szzc.R;
import com.rd.views.recyclerView.CustomLinearLayoutManager;
import com.rd.views.recyclerView.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CoinTypePopup extends PopupWindow
{
    private Context context = AppContext.getContext();
    /**
     * Package-visible backing lists of the two adapters; in this class they are mutated in place,
     * not reassigned, so the adapters keep seeing them.
     */
    List<CoinSelectViewModel> types = new ArrayList<>();
    List<CoinSelectViewModel> details = new ArrayList<>();
    private RecyclerView typeRecycler;
    private RecyclerView detailRecycler;
    
    public CoinTypePopup(List<CoinSelectViewModel> typeList)
    {
        types.addAll(typeList);
        // An empty input leaves the child list empty instead of failing on get(0).
        if (types.size() > 0) {
            details.addAll(types.get(0).getChildren());
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = layoutInflater.inflate(R.layout.c2c_popup_window, null);
        typeRecycler = contentView.findViewById(R.id.list1);
        detailRecycler = contentView.findViewById(R.id.list2);
        LinearLayoutManager manager = new CustomLinearLayoutManager(contentView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        typeRecycler.setAdapter(new BaseItemAdapter<CoinSelectViewModel>(R.layout.coin_type_item, types)
        {
            @Override
            protected void convert(BaseViewHolder holder, CoinSelectViewModel item)
            {
                bindItem((BindingViewHolder) holder, item);
            }
            
            protected void bindItem(BindingViewHolder holder, CoinSelectViewModel item)
            {
                ViewDataBinding binding = holder.getBinding();
                binding.setVariable(127, item);
                // executePendingBindings applies the new item right away, so a recycled row does
                // not briefly show its previous item.
                binding.executePendingBindings();
            }
        });
        detailRecycler.setAdapter(new BaseItemAdapter<CoinSelectViewModel>(R.layout.coin_item, details)
        {
            @Override
            protected void convert(BaseViewHolder holder, CoinSelectViewModel item)
            {
                bindItem((BindingViewHolder) holder, item);
            }
            
            protected void bindItem(BindingViewHolder holder, CoinSelectViewModel item)
            {
                ViewDataBinding binding = holder.getBinding();
                binding.setVariable(127, item);
                binding.executePendingBindings();
            }
        });
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(LinearLayoutManager.HORIZONTAL);
        // Sets 20 as the spacing between child rows.
        itemDecoration.setSpacing(20);
        detailRecycler.addItemDecoration(itemDecoration);
        typeRecycler.setLayoutManager(manager);
        // A layout manager can be attached to one RecyclerView only, so the child list gets its
        // own instance.
        LinearLayoutManager manager2 = new CustomLinearLayoutManager(contentView.getContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        detailRecycler.setLayoutManager(manager2);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);
        // Dismisses when a release lands above the lists' top. Every touch is consumed, so
        // nothing passes through.
        contentView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The parent list's top edge in screen coordinates is compared with the raw screen
                // y of the release. Example: list top at 600 px, release at 450 dismisses, release
                // at 700 keeps the popup open.
                int[] location = new int[2];
                typeRecycler.getLocationOnScreen(location);
                int height = location[1];
                int y = (int) event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
    
    public void setDetails(List<CoinSelectViewModel> details)
    {
        // Cleared and refilled in place because the child adapter holds this list.
        this.details.clear();
        this.details.addAll(details);
        detailRecycler.getAdapter().notifyDataSetChanged();
    }
    
    public void setTypes(List<CoinSelectViewModel> list)
    {
        types.clear();
        types.addAll(list);
        // An empty list clears the parents but keeps the current children.
        if (list.size() > 0) {
            setDetails(list.get(0).getChildren());
        }
        typeRecycler.getAdapter().notifyDataSetChanged();
    }
    
    public RecyclerView getTypeRecycler()
    {
        return typeRecycler;
    }
    
    public RecyclerView getDetailRecycler()
    {
        return detailRecycler;
    }
}
