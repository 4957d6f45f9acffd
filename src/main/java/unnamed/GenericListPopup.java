/*
 * Shows any list of items in a ListView inside a popup inflated from a caller-supplied layout,
 * which must contain a ListView with id list. Rows are inflated from the item layout through data
 * binding, and each item is set on its row's binding. The caller's list is used directly, not
 * copied, so callers that change it must refresh the adapter themselves.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rd.szzc.R;

import java.util.List;

public class GenericListPopup<T> extends PopupWindow
{
    private Context context = AppContext.getContext();
    private ListView listView;
    private int popupLayoutId;
    private int itemLayoutId;
    /**
     * The caller's list, read on every count and bind.
     */
    private List<T> items;
    
    public GenericListPopup(List<T> items, int popuYpLayoutId, int itemlayoutId)
    {
        this.items = items;
        this.popupLayoutId = popuYpLayoutId;
        this.itemLayoutId = itemlayoutId;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = layoutInflater.inflate(popuYpLayoutId, null);
        listView = contentView.findViewById(R.id.list);
        listView.setAdapter(new ItemAdapter());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);
        // A release above the list's top dismisses the popup. All touches are consumed.
        contentView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The list's top edge in screen coordinates is compared with the raw screen y of
                // the release. Example: list top at 500 px, release at 300 dismisses, release at
                // 800 does nothing.
                int[] location = new int[2];
                listView.getLocationOnScreen(location);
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
    
    
    public ListView getListView()
    {
        return listView;
    }
    
    public class ItemAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return items.size();
        }
        
        @Override
        public Object getItem(int position)
        {
            return items.get(position);
        }
        
        @Override
        public long getItemId(int position)
        {
            // The position doubles as the id, so ids follow list order rather than item identity.
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewDataBinding binding = null;
            // A fresh row inflates a binding; a recycled row fetches the binding attached to its
            // root, so the item layout must be a data-binding layout.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), itemLayoutId, parent, false);
                convertView = binding.getRoot();
            } else {
                binding = DataBindingUtil.getBinding(convertView);
            }
            T item = items.get(position);
            // The item goes in under the binding variable id that the item layouts declare.
            binding.setVariable(127, item);
            return convertView;
        }
    }
}
