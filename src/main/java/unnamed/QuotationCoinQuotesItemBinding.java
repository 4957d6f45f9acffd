/*
 * Binds one quote row to a CoinQuote. It reads eight values from the quote, formats two of them
 * into string resources, and writes texts, a span, a background and a text colour into five text
 * views. Nothing inside the quote is observed, so the row refreshes only when setViewModel or
 * invalidateAll sets a dirty bit and executeBindings runs.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class QuotationCoinQuotesItemBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	// views
	@NonNull
	public final TextView tvPrice;
	@NonNull
	public final TextView tvChangeRate;
	@NonNull
	public final TextView tvTrend;
	@NonNull
	private final android.widget.RelativeLayout rlRoot;
	@NonNull
	private final TextView tvQuantity;
	@NonNull
	private final TextView tvCurrencyName;
	// variables
	@Nullable
	private CoinQuote viewModel;

	// pending binding updates, one bit per observed value
	private long mDirtyFlags = -1L;

	public QuotationCoinQuotesItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observable slots: changes inside a CoinQuote go unseen until setViewModel is called
		// again.
		super(bindingComponent, root, 0);
		// Slots: 0 rlRoot, 1 tvChangeRate, 2 tvQuantity, 3 tvPrice, 4 tvTrend, 5 tvCurrencyName.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.tvPrice = (TextView) bindings[3];
		this.tvPrice.setTag(null);
		this.tvChangeRate = (TextView) bindings[1];
		this.tvChangeRate.setTag(null);
		this.tvTrend = (TextView) bindings[4];
		this.tvTrend.setTag(null);
		this.rlRoot = (RelativeLayout) bindings[0];
		this.rlRoot.setTag(null);
		this.tvQuantity = (TextView) bindings[2];
		this.tvQuantity.setTag(null);
		this.tvCurrencyName = (TextView) bindings[5];
		this.tvCurrencyName.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Bits: 0x1 quote set, 0x2 full rebind; either bit triggers the same single update
			// block.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 127 is accepted; any other id returns false.
		if (127 == variableId) {
			setViewModel((CoinQuote) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable CoinQuote ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(127);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean valueId = false;
		// No cases exist, so this always returns false.
		switch (localFieldId) {
		}
		return valueId;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CoinQuote viewModel = this.viewModel;
		java.lang.String viewModelPriceText = null;
		java.lang.String viewModelPriceCurrencyMark = null;
		java.lang.String viewModelBasicCurrencyPrice = null;
		Drawable viewModelTrendBackground = null;
		int viewModelTrendColor = 0;
		java.lang.String viewModelVolumeText = null;
		Spannable viewModelBuildTitleSpan = null;
		java.lang.String viewModelTrendText = null;
		java.lang.String basicCurrencyPriceText;
		java.lang.String quantityText;

		// With a null quote, every text and drawable is null and the colour is 0, yet both
		// resource strings are still formatted with null arguments.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				// Local names and getters differ: getChangePercentText feeds tvPrice, getPriceText
				// goes into tvCurrencyName's string, buildTitleSpan feeds tvChangeRate, and
				// getDealTotal feeds tvTrend.
				viewModelPriceText = viewModel.getChangePercentText();
				viewModelPriceCurrencyMark = viewModel.getPriceCurrencyMark();
				viewModelBasicCurrencyPrice = viewModel.getPriceText();
				viewModelTrendBackground = viewModel.getTrendBackground();
				viewModelTrendColor = viewModel.getTrendColor();
				viewModelVolumeText = viewModel.getVolumeText();
				viewModelBuildTitleSpan = viewModel.buildTitleSpan();
				viewModelTrendText = viewModel.getDealTotal();
			}
			// tvCurrencyName's text is the currency mark and price formatted into one resource
			// string; tvQuantity's is the volume text formatted into another.
			basicCurrencyPriceText = this.tvCurrencyName.getResources().getString(R.string.quotation_coin_quotes_item_basic_currency_price, viewModelPriceCurrencyMark, viewModelBasicCurrencyPrice);
			quantityText = this.tvQuantity.getResources().getString(R.string.quotation_coin_quotes_item_quantity, viewModelVolumeText);
		} else {
			quantityText = null;
			basicCurrencyPriceText = null;
		}
		// Any set bit rewrites all seven properties together; no field is updated on its own.
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindingAdapter.setBackground(this.tvPrice, viewModelTrendBackground);
			TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceText);
			TextViewBindingAdapter.setText(this.tvChangeRate, viewModelBuildTitleSpan);
			TextViewBindingAdapter.setText(this.tvTrend, viewModelTrendText);
			// A colour of 0, as with a null quote, is fully transparent, so the trend text is not
			// visible.
			this.tvTrend.setTextColor(viewModelTrendColor);
			TextViewBindingAdapter.setText(this.tvQuantity, quantityText);
			TextViewBindingAdapter.setText(this.tvCurrencyName, basicCurrencyPriceText);
		}
	}

	@NonNull
	public static QuotationCoinQuotesItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Throws with the actual tag, possibly null, unless the row view carries this layout's
		// tag.
		if ("layout/quotation_coin_quotes_item_0".equals(view.getTag())) {
			return new QuotationCoinQuotesItemBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
