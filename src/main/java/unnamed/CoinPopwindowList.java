/*
 * Shows one RecyclerView in a full-width popup that switches between two string lists: names in
 * mode 0 and digit entries in mode 1. setItems records the mode and swaps in the matching adapter.
 * In mode 0 it also copies the given items into the popup's own list. Mode-1 entries come only
 * from setDigitItems, which refreshes no adapter itself, so it should run before setItems(1, …).
 * Taps go to the registered listener with the current mode, the tapped string and its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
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

public class CoinPopwindowList extends PopupWindow
{
    /**
     * Backing list of typeAdapter; it is cleared and refilled in place so the adapter keeps
     * reading the same reference.
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Backing list of digitsAdapter, filled only by setDigitItems.
     */
    private List<String> digitNames = new ArrayList<>();
    private RecyclerView.Adapter digitsAdapter;
    private RecyclerView.Adapter typeAdapter;
    private OnItemSelectListener listener;
    private RecyclerView recyclerView;
    /**
     * 0 or 1 as set by setItems; the click handler reads it to pick which list the tapped position
     * indexes.
     */
    private int mode;
    
    
    public CoinPopwindowList()
    {
        Context context = AppContext.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.coin2coin_list_popwindow, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A fully transparent background (colour 0) is set with the outside-touchable flag above.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        
        initAdapters();
    }
    
    private void initAdapters()
    {
        typeAdapter = new BaseItemAdapter<String>(R.layout.coin2coin_list_popwindow_item_type, typeNames)
        {
            @Override
            protected void convert(BaseViewHolder holder, String item)
            {
                // The cast assumes this adapter creates BindingViewHolder instances.
                bindItem((BindingViewHolder) holder, item);
            }
            
            protected void bindItem(BindingViewHolder holder, String item)
            {
                holder.setText(R.id.type_tv, item);
            }
        };
        digitsAdapter = new BaseItemAdapter<String>(R.layout.coin2coin_list_popwindow_item_digits, digitNames)
        {
            @Override
            protected void convert(BaseViewHolder holder, String item)
            {
                bindItem((BindingViewHolder) holder, item);
            }
            
            protected void bindItem(BindingViewHolder holder, String item)
            {
                // Each digit entry is formatted into a string resource rather than shown raw.
                holder.setText(R.id.digits_tv, AppContext.getString(R.string.coin2coin_digits, item));
            }
        };
        recyclerView.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // One touch listener serves both adapters, so position is looked up in whichever
                // list the current mode shows.
                listener.onItemSelected(mode, mode == 0 ? typeNames.get(position) : digitNames.get(position), position);
            }
        });
    }
    
    public void setItems(int mode, String[] items)
    {
        this.mode = mode;
        // A mode other than 0 or 1 is stored but leaves the adapter and lists unchanged.
        if (mode == 0) {
            typeNames.clear();
            for (String item : items) {
                typeNames.add(item);
            }
            recyclerView.setAdapter(typeAdapter);
            typeAdapter.notifyDataSetChanged();
        } else if (mode == 1) {
            recyclerView.setAdapter(digitsAdapter);
            digitsAdapter.notifyDataSetChanged();
        }
    }
    
    public void setDigitItems(List<String> digits)
    {
        // Copies into the existing list so digitsAdapter, which holds this list, sees the new
        // entries on its next refresh.
        digitNames.clear();
        for (String str : digits) {
            digitNames.add(str);
        }
    }
    
    public boolean isDigitsEmpty()
    {
        // True when setDigitItems has not run yet or was given an empty list.
        return digitNames.size() == 0;
    }
    
    public void setOnItemSelectListener(OnItemSelectListener listener)
    {
        this.listener = listener;
    }
    
    public interface OnItemSelectListener
    {
        void onItemSelected(int mode, String data, int position);
    }
}
