/*
 * Full-width popup that shows a four-column grid of strings and keeps one selected position per
 * group. The caller picks the active group with setCurrentIndex, fills the grid with updateItems
 * and gets taps through OnGridSelectListener. The adapter highlights the position saved for the
 * active group.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

public class QuoteGridPopup extends PopupWindow {
    private RecyclerView list;
    private List<String> items = new ArrayList<>();
    private OnGridSelectListener listener;
    /**
     * Indexes the three-slot selections array, so it must be 0, 1 or 2. The slots start at 1, 0
     * and 0.
     */
    private int currentIndex;
    // selected position for each group; -1 means none
    private int[] selections = {1, 0, 0};

    @SuppressWarnings("unchecked")
    public QuoteGridPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) AppContext.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.quotation_quotes_detail_grid_popwindow, null);
        list = (RecyclerView) popupView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(new GridAdapter(R.layout.quotation_quotes_detail_grid_item, items));
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Group 0 cannot be cleared: tapping its selected cell selects it again. In other
                // groups, tapping the selected cell reports a deselection and stores -1. Example:
                // with currentIndex 2 and selections[2] equal to 3, tapping 3 calls
                // onItemDeselected(2, 3) and sets selections[2] to -1.
                if (currentIndex != 0 && selections[currentIndex] == position) {
                    listener.onItemDeselected(currentIndex, position);
                    selections[currentIndex] = -1;
                } else {
                    listener.onItemSelected(position);
                    selections[currentIndex] = position;
                }
                // A full rebind recolors both the old and the new highlighted cell.
                adapter.notifyDataSetChanged();
            }
        });

        setContentView(popupView);
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);// 设置popupwindow外部可点击
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    /**
     * Refills the same list the adapter holds, so no new adapter is needed; a null array throws.
     */
    public void updateItems(String[] data) {
        items.clear();
        for (String item : data) {
            items.add(item);
        }
        list.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sets the active group's position without calling the listener or redrawing.
     */
    public void select(int position) {
        selections[currentIndex] = position;
    }

    /**
     * Changes which group's slot drives highlighting and clicks; the grid is not redrawn here.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Always reports group 0, whatever the current index is.
     */
    public int getSelected() {
        return selections[0];
    }

    public void setListener(OnGridSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onItemSelected gets only the position, while onItemDeselected also gets the group index.
     */
    public interface OnGridSelectListener {
        void onItemSelected(int value);

        void onItemDeselected(int index, int value);
    }

    private class GridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GridAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        protected void bindText(BaseViewHolder holder, String text) {
            holder.setText(R.id.quotation_quotes_detail_grid_item_tv, text);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            bindText(holder, item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Paints the active group's saved position in the selected color and every other cell
            // grey. After a deselection the slot holds -1, so no cell matches.
            if (position == selections[currentIndex]) {
                holder.setTextColor(R.id.quotation_quotes_detail_grid_item_tv,
                        AppContext.getContext().getResources()
                                .getColor(R.color.quotes_detail_tv_select));
            } else {
                holder.setTextColor(R.id.quotation_quotes_detail_grid_item_tv,
                        AppContext.getContext().getResources().getColor(R.color.text_grey));
            }
        }
    }
}
