/*
 * Shows market quotes in a popup with a list of currency tabs, a list of quote rows and two
 * sortable column headers. A tab click or a header click updates the shared SortParams query and
 * sends it over IpcClient. setDetails takes the reply, copies each MarketInfo into a CoinQuote row
 * and closes the loading dialog. Tab 0 is a head entry that addTypes inserts; it loads the user's
 * optional coins instead, by user id when logged in and otherwise from the locally stored optional
 * list. selectedTypeIndex ties together tab highlighting, which request is sent, and which
 * currency id goes to the detail listener.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoinQueryPopup extends PopupWindow
{
    private List<CurrencyOption> types = new ArrayList<>();
    private List<CoinQuote> details = new ArrayList<>();
    private RecyclerView typeRecycler;
    private RecyclerView detailRecycler;
    private TextView changeRateView;
    private TextView priceView;
    /**
     * One query object is reused for every request, so sort column, sort type and currency id
     * persist between clicks until they are overwritten.
     */
    private SortParams query = new SortParams();
    /**
     * Sort counter per header; -1 is the cleared state, a click on its own header adds one and a
     * click on the other header resets it to -1.
     */
    private int changeRateSort = -1;
    private int priceSort = -1;
    /**
     * Index of the highlighted tab; 0 is the head tab added by addTypes.
     */
    private int selectedTypeIndex = 0;
    private OnDetailClickListener listener;
    
    public CoinQueryPopup()
    {
        Context context = AppContext.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.coin2coin_query_popwindow, null);
        typeRecycler = contentView.findViewById(R.id.type_recyclerView);
        detailRecycler = contentView.findViewById(R.id.detail_recyclerView);
        changeRateView = contentView.findViewById(R.id.change_rate_tv);
        priceView = contentView.findViewById(R.id.price_tv);
        detailRecycler.setLayoutManager(new LinearLayoutManager(context));
        typeRecycler.setLayoutManager(new LinearLayoutManager(context));
        RecyclerBindings.setItemSpacing(detailRecycler, 12);
        
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setupRecyclers();
        bindSortClicks();
    }
    
    private void bindSortClicks()
    {
        changeRateView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The assignment inside the call sets priceSort to -1 and passes that value, so
                // only one header shows a sort state at a time.
                DepthBindingAdapters.setSortState(priceView, priceSort = -1);
                // Pre-increment: from -1 the first click passes 0, the next 1, and so on;
                // resolveSortType turns that count into the query's sort type.
                DepthBindingAdapters.setSortState(changeRateView, ++changeRateSort);
                // Sort column codes as SortParams documents them: "2" change rate, "1" price.
                query.setSortCoin("2");
                query.resolveSortType(changeRateSort);
                // The request reuses whatever currency id the query already holds from the last
                // tab selection.
                IpcClient.getInstance().send(query, "CurrencyGains");
            }
        });
        priceView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same steps as the change-rate handler, with the two headers' roles swapped.
                DepthBindingAdapters.setSortState(changeRateView, changeRateSort = -1);
                DepthBindingAdapters.setSortState(priceView, ++priceSort);
                query.setSortCoin("1");
                query.resolveSortType(priceSort);
                IpcClient.getInstance().send(query, "CurrencyGains");
            }
        });
    }
    
    private void setupRecyclers()
    {
        typeRecycler.setAdapter(new BaseItemAdapter<CurrencyOption>(R.layout.coin2coin_query_popwindow_item_type, types)
        {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position)
            {
                // super binds the row through convert; the colour is applied afterwards so it
                // reflects selectedTypeIndex at bind time.
                super.onBindViewHolder(holder, position);
                // Both branches set a colour because recycled holders keep their previous colour
                // otherwise.
                if (position == selectedTypeIndex) {
                    holder.setTextColor(R.id.type_name_tv, AppContext.getContext().getResources().getColor(R.color.colorPrimary));
                }else {
                    holder.setTextColor(R.id.type_name_tv, AppContext.getContext().getResources().getColor(R.color.text_black));
                }
            }
            
            @Override
            protected void convert(BaseViewHolder holder, CurrencyOption item)
            {
                bindType(holder, item);
            }
            
            protected void bindType(BaseViewHolder holder, CurrencyOption item)
            {
                holder.setText(R.id.type_name_tv, item.getName());
            }
        });
        typeRecycler.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Tapping the already selected tab does nothing, so no duplicate request is sent.
                if (position != selectedTypeIndex) {
                    DepthBindingAdapters.setSortState(changeRateView, changeRateSort = -1);
                    DepthBindingAdapters.setSortState(priceView, priceSort = -1);
                    // Resets the query's sort type to match the cleared headers before the new
                    // request goes out.
                    query.resolveSortType(-1);
                    // The dialog stays up until setDetails dismisses it when the reply arrives.
                    LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
                    if (position == 0) {
                        loadOptionalCoins();
                    } else {
                        // Tabs after the first select a currency by id, unsorted like the cleared
                        // indicators.
                        query.setBasicCurrencyId(types.get(position).getId());
                        IpcClient.getInstance().send(query, "CurrencyGains");
                    }
                    // The old index is saved before reassignment so both the previously and newly
                    // selected rows rebind and get recoloured.
                    int oldIndex = selectedTypeIndex;
                    selectedTypeIndex = position;
                    adapter.notifyItemChanged(oldIndex);
                    adapter.notifyItemChanged(selectedTypeIndex);
                }
            }
        });
        detailRecycler.setAdapter(new BaseItemAdapter<CoinQuote>(R.layout.coin2coin_query_popwindow_item_detail, details)
        {
            @Override
            protected void convert(BaseViewHolder holder, CoinQuote item)
            {
                bindDetail((BindingViewHolder) holder, item);
            }
            
            protected void bindDetail(BindingViewHolder holder, CoinQuote item)
            {
                // The quote is handed to the row's binding under the variable id its layout uses.
                holder.getBinding().setVariable(127, item);
            }
        });
        detailRecycler.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Clicks are ignored while no listener is set.
                if (listener != null) {
                    // Optional-coin rows carry their own currency id; on other tabs the rows share
                    // the tab's id.
                    listener.onDetailClick(details.get(position),
                            selectedTypeIndex == 0 ? details.get(position).getBasicCurrencyId() : types.get(selectedTypeIndex).getId());
                }
            }
        });
    }
    
    private void loadOptionalCoins()
    {
        // Logged-in users are queried by user id; guests send their locally stored optional coin
        // names instead.
        if (LoginSession.isLoggedIn()) {
            UserRequest request = new UserRequest(PreferenceCache.getInstance().getByType(UserInfo.class).getUserId());
            IpcClient.getInstance().send(request, "CurrencyOptional");
        } else {
            HashMap<Integer, String> map = new HashMap<>();
            // Example: a stored list "A,B" becomes {0:"A", 1:"B"}; an empty store sends an empty
            // map.
            CoinUtils.fillOptional(map);
            IpcClient.getInstance().send(map, "OptionalCoin");
        }
    }
    
    /**
     * Asks again for the quotes of the selected tab, whose replies fill the list while it shows.
     */
    public void refreshDetails()
    {
        // Tab 0 has no currency id of its own, so it goes through the optional-coin path instead
        // of the shared query.
        if (selectedTypeIndex == 0) {
            loadOptionalCoins();
        } else {
            IpcClient.getInstance().send(query, "CurrencyGains");
        }
    }
    
    /**
     * Inserts the head tab ahead of the given options and loads optional coins at once, matching
     * the default selectedTypeIndex of 0.
     */
    public void addTypes(List<CurrencyOption> list)
    {
        CurrencyOption option = new CurrencyOption();
        option.setName("自选");
        types.add(option);
        types.addAll(list);
        typeRecycler.getAdapter().notifyDataSetChanged();
        loadOptionalCoins();
    }
    
    public void updateTypes(List<CurrencyOption> list)
    {
        // Expects addTypes to have placed the head tab at index 0; on an empty list get(0) throws.
        CurrencyOption head = types.get(0);
        types.clear();
        types.add(head);
        types.addAll(list);
        typeRecycler.getAdapter().notifyDataSetChanged();
    }
    
    public void setDetails(List<MarketInfo> details)
    {
        // A reply has arrived, so the loading dialog opened by a tab click is closed here.
        LoadingDialog.dismiss();
        // Rebuilt in place because the quote adapter holds this same list.
        this.details.clear();
        for (MarketInfo detail : details) {
            // Field-by-field copy; rows are fresh CoinQuote objects, not the MarketInfo instances
            // passed in.
            CoinQuote quote = new CoinQuote();
            quote.setBasicCurrencyName(detail.getBasicCurrencyName());
            quote.setBenchmarkingCurrencyName(detail.getBenchmarkingCurrencyCame());
            quote.setBenchmarkingCurrencyId(detail.getBenchmarkingCurrencyId());
            quote.setDealIncrease(detail.getDealIncrease());
            quote.setIsOptional(detail.getIsOptional());
            quote.setNumber(detail.getNumber());
            quote.setSort(detail.getSort());
            quote.setSubtractPrice(detail.getSubtractPrice());
            quote.setPriceCurrency(detail.getPriceCurrency());
            quote.setVolumn(detail.getVolumn());
            quote.setBasicCurrencyId(detail.getBasicCurrencyId());
            quote.setMinCash(detail.getMinCash());
            this.details.add(quote);
        }
        detailRecycler.getAdapter().notifyDataSetChanged();
    }
    
    public void setListener(OnDetailClickListener listener)
    {
        this.listener = listener;
    }
    
    public int getSelectedType()
    {
        return selectedTypeIndex;
    }
    
    public void setSelectedType(int selectedType)
    {
        // Updates only the index and the query; it neither refreshes the tab adapter nor sends a
        // request.
        this.selectedTypeIndex = selectedType;
        if (selectedType != 0) {
            // The currency id is written only once tabs beyond the head entry have been loaded.
            if (types.size() > 1) {
                query.setBasicCurrencyId(types.get(selectedType).getId());
            }
        }
    }
    
    public List<CurrencyOption> getTypes()
    {
        // Returns the live list that backs the tab adapter, so changes made through it alter what
        // the tabs show.
        return types;
    }
    
    public interface OnDetailClickListener
    {
        void onDetailClick(CoinQuote quote, String basicCurrencyId);
    }
}
