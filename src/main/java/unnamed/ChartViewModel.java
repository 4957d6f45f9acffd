/*
 * Drives a linked price chart and volume chart from a list of candle points. The list can be
 * seeded from a cached JSON list and then grows through onKlineData. Each arrival updates entries
 * and the running value ranges, then refreshAxes sets the axis bounds. It either appends to the
 * existing chart data sets or rebuilds them, as a filled time-share line or as candles plus one
 * indicator overlay, and it refreshes the volume bars every time. A grid popup picks either the
 * period, which sends a new KlineRequest, or the indicator, which swaps the MA, EMA or BOLL lines.
 * Gestures on one chart are copied to the other, and a selected point writes indicator values into
 * the shared QuoteViewModel.
 */
package unnamed;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.factory.views.QuotesDetailMarkView;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

public class ChartViewModel {

	private CombinedChart candleChart;
	private CombinedChart volumeChart;
	private QuotesDetailMarkView markView;
	private QuoteGridPopup popupMenu;
	public QuoteViewModel chartState;
	private KlineRequest request;
	/**
	 * Points in time order. A point's position in this list is its x value on both charts, which
	 * the axis formatter, the fill methods and the selection handler all rely on.
	 */
	private List<CandlePoint> entries;
	/**
	 * Bounds for the price axis. As filled in this class, maxPrice follows the largest low value
	 * and minPrice the smallest close value.
	 */
	private float maxPrice;
	private float minPrice;
	/**
	 * Largest volume seen, used as the top of the volume axis.
	 */
	private float maxVolume;
	/**
	 * True for the period "1" choice, which draws a filled line instead of candles and stops
	 * refreshIndicator from drawing anything.
	 */
	private boolean isTimeShare;

	/**
	 * 0, 1 or 2 selects the MA, EMA or BOLL lines in refreshIndicator, the selection handler and
	 * onItemDeselected.
	 */
	private int primaryIndex = 0;

	/**
	 * Makes the update methods build new data sets instead of appending to the old ones. It is
	 * cleared at the end of onKlineData.
	 */
	private boolean periodChanged = false;
	/**
	 * Set when a single row shares the last point's timestamp. Each update method then removes its
	 * last value before appending, so the point is replaced rather than duplicated.
	 */
	private boolean replaceLastEntry = false;
	/**
	 * Lets the first reply of 300 or more rows replace whatever loadCache put into entries.
	 */
	private boolean firstLoad = true;

	/**
	 * Number of points shown at once. Past this count the x axis spans all points and gestures
	 * recompute the y range.
	 */
	private int visibleCount = 60;

	public ChartViewModel(CombinedChart priceChart, CombinedChart volumeChart, String stockId, int grid) {
		this.candleChart = priceChart;
		this.volumeChart = volumeChart;
		chartState = new QuoteViewModel();
		request = new KlineRequest();
		entries = new ArrayList<>();

		// Order matters here. initPopup must select the grid before loadCache reads
		// popupMenu.getSelected(), and setupPriceChart adds the limit line that applyQuote later
		// fetches at index 0.
		setupPriceChart();
		setupVolumeChart();
		initPopup(grid);
		loadCache();
	}

	private void initPopup(int grid) {
		popupMenu = new QuoteGridPopup();
		popupMenu.setListener(new QuoteGridPopup.OnGridSelectListener() {
			@Override
			public void onItemSelected(int index) {
				// A sortIndex of 0 means the period menu is open and 1 the primary indicator menu.
				// With any other value the selection changes nothing and the popup is only
				// dismissed.
				if (chartState.getSortIndex() == 0) {
					chartState.setMarketValue(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_array)[index]);
					// Makes the next onKlineData reply clear entries and rebuild both charts
					// instead of merging with points of the old period.
					periodChanged = true;
					// Index 0 is the time-share choice and requests period "1". Other indexes take
					// their period from the values array at the same position. The reply arrives
					// through onKlineData.
					if (index == 0) {
						isTimeShare = true;
						request.setPeriod("1");
						IpcClient.getInstance().send(request, "Kline");
					} else {
						isTimeShare = false;
						request.setPeriod(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_values_array)[index]);
						IpcClient.getInstance().send(request, "Kline");
					}
				} else if (chartState.getSortIndex() == 1) {
					chartState.setMarketType(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_primary_quota_array)[index]);
					// Only the stored index changes here. refreshIndicator draws nothing while
					// isTimeShare is set. One indicator shows at a time: the lines of the previous one go.
					if (primaryIndex != index && candleChart.getLineData() != null) {
						onItemDeselected(1, primaryIndex);
					}
					primaryIndex = index;
					// The new indicator's labelled sets are not in the line data yet, so its
					// update method falls through to building them from all entries.
					refreshIndicator();
				}
				// Dismissing fires onDismiss, which resets sortIndex to -1.
				popupMenu.dismiss();
			}

			@Override
			public void onItemDeselected(int sort, int index) {
				// Only sort 1 removes anything. The index picks whose labelled sets go: 0 MA, 1
				// EMA, 2 BOLL.
				if (sort == 1) {
					if (index == 0) {
						clearMaLines();
					} else
					if (index == 1) {
						clearEmaLines();
					} else
					if (index == 2) {
						clearBollLines();
					}
				}
			}
		});
		popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// -1 marks that no menu is open, so the next button tap opens one rather than
				// closing it.
				chartState.setSortIndex(-1);
			}
		});
		// grid indexes the time-share arrays. Index 0 means the view starts in time-share mode.
		popupMenu.select(grid);
		chartState.setMarketValue(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_array)[grid]);
		if (grid == 0) isTimeShare = true;
	}

	private void loadCache() {
		// The key is "KLine" followed by chartState.getUpdateTime(). The lookup gives null when
		// nothing is stored, which skips the block below.
		String json = (String) PreferenceCache.getInstance().getOrDefault("KLine" + chartState.getUpdateTime(), null);
		// The cache holds the detail screen's period "1" candles, so other periods start without it.
		String period = AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_values_array)[popupMenu.getSelected()];
		if (!StringUtils.isEmpty(json) && "1".equals(period)) {
			List<CandlePoint> cache = new Gson().fromJson(json, new TypeToken<List<CandlePoint>>() {}.getType());

			// Both price bounds start from the first cached point and widen with each point.
			// maxVolume starts from its default of 0.
			maxPrice = cache.get(0).getLow();
			minPrice = cache.get(0).getClose();

			for (CandlePoint entity : cache) {
				// Each cached point is copied field by field into a new CandlePoint before it goes
				// into entries.
				CandlePoint point = new CandlePoint();
				point.setTimestamp(entity.getTimestamp());
				point.setOpen(entity.getOpen());
				point.setHigh(entity.getHigh());
				point.setLow(entity.getLow());
				point.setClose(entity.getClose());
				point.setVolume(entity.getVolume());

				maxPrice = maxPrice < entity.getLow() ? entity.getLow() : maxPrice;
				minPrice = minPrice > entity.getClose() ? entity.getClose() : minPrice;
				maxVolume = maxVolume < entity.getVolume() ? entity.getVolume() : maxVolume;
				entries.add(point);
			}
			// Draws the cached points at once, before any reply arrives.
			refreshAxes();
			// The next request starts at the last cached timestamp. A reply of several rows then
			// takes the merge path in onKlineData.
			request.setFrom(entries.get(entries.size() - 1).getTimestamp());
		}
	}

	private void setupPriceChart() {
		// Setup description
		candleChart.getDescription().setEnabled(false);
		candleChart.getLegend().setEnabled(false);
		candleChart.setNoDataText("");
		// Gestures
		candleChart.setTouchEnabled(true);
		candleChart.setDragEnabled(true);
		// A friction coefficient of 0 stops scrolling as soon as the finger lifts, with no
		// momentum.
		candleChart.setDragDecelerationFrictionCoef(0.0f);
		candleChart.setDoubleTapToZoomEnabled(false);
		// Only horizontal zoom is allowed. The y range comes from refreshAxes and
		// updateVisibleRange.
		candleChart.setScaleYEnabled(false);
		candleChart.setScaleXEnabled(true);
		// Offset
		candleChart.setExtraOffsets(0.0f, 10.0f, 0.0f, 10.0f);
		candleChart.setMinOffset(0.0f);
		// Order
		candleChart.setDrawOrder(new CombinedChart.DrawOrder[]{
				CombinedChart.DrawOrder.CANDLE,
				CombinedChart.DrawOrder.LINE,
				CombinedChart.DrawOrder.BUBBLE
		});

		// Mark view
		markView = new QuotesDetailMarkView(ActivityHolder.getCurrentActivity(), R.layout.quotation_quotes_mark_view);
		// The marker needs its chart to position itself. It is inflated with the current activity
		// as context.
		markView.setChartView(candleChart);
		candleChart.setMarker(markView);


		// Setup the x-axis
		com.github.mikephil.charting.components.XAxis xAxis = candleChart.getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setLabelCount(4, true);
		xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_black));
		xAxis.setGridColor(AppContext.getContext().getResources().getColor(R.color.line_grey));
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {

				// The axis value is rounded to the nearest point, so 12.6 labels point 13.
				// Positions outside entries get an empty label. Timestamps are in seconds and are
				// multiplied by 1000 for the formatter.
				int position = Math.round(value) / 1;
				if (position < entries.size() && position >= 0) {
					return DateFormatter.format(DateFormatter.DatePattern.TIMEMINUTES, entries.get(Math.round(value) / 1).getTimestamp() * 1000L);
				}
				return "";
			}
		});

		// Setup the y-axis
		com.github.mikephil.charting.components.YAxis yAxisL = candleChart.getAxisLeft();
		// Only the right axis is shown, with its labels drawn inside the chart area.
		yAxisL.setEnabled(false);
		com.github.mikephil.charting.components.YAxis yAxisR = candleChart.getAxisRight();
		yAxisR.setEnabled(true);
		yAxisR.setDrawLabels(true);
		yAxisR.setDrawAxisLine(false);
		yAxisR.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.INSIDE_CHART);
		yAxisR.setDrawLimitLinesBehindData(true);
		// Six labels, forced to be evenly spaced.
		yAxisR.setLabelCount(6, true);
		yAxisR.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_black));

		// A dashed line starting at 0. applyQuote later moves it to the latest price and labels
		// it. It is the first limit line on this axis.
		com.github.mikephil.charting.components.LimitLine base = new com.github.mikephil.charting.components.LimitLine(0.0f);
		base.setLineColor(AppContext.getContext().getResources().getColor(R.color.line_grey));
		base.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_grey));
		base.enableDashedLine(4.0f, 1.0f, 0.0f);
		base.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.LEFT_BOTTOM);
		yAxisR.addLimitLine(base);

		// Listeners
		candleChart.setOnChartGestureListener(new OnChartGestureListener() {
			@Override
			public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

			}

			@Override
			public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

			}

			@Override
			public void onChartLongPressed(MotionEvent me) {

			}

			@Override
			public void onChartDoubleTapped(MotionEvent me) {

			}

			@Override
			public void onChartSingleTapped(MotionEvent me) {

			}

			@Override
			public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
				AppLog.debug("onChartFling");
			}

			@Override
			public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
				// Copies this chart's touch matrix onto the volume chart so both keep the same
				// zoom and offset.
				volumeChart.getViewPortHandler().refresh(candleChart.getViewPortHandler().getMatrixTouch(), volumeChart, true);
				// The y range is recomputed only when there are more points than fit on screen.
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}

			@Override
			public void onChartTranslate(MotionEvent me, float dX, float dY) {

				// Scrolls the volume chart so its leftmost visible x matches this chart.
				volumeChart.moveViewToX(candleChart.getLowestVisibleX());
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}
		});
		candleChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {

				// Highlights the same x on the volume chart.
				volumeChart.highlightValue(h);
				// The entry's x is its index in entries.
				int index = (int) e.getX();
				// Values are printed with as many decimals as the previous close has.
				int limit = NumberFormatter.getDecimalCount(chartState.getPreviousClose());

				if (primaryIndex == 0) {
					com.github.mikephil.charting.data.LineDataSet line5 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false);
					com.github.mikephil.charting.data.LineDataSet line10 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false);

					if (line5 != null && line10 != null) {

						// The MA5 value for point index sits at position index-4 and the MA10
						// value at index-9. For example, index 10 with 7 MA5 values reads position
						// 6, while with only 6 values ma5_start becomes -1.
						int ma5_start = line5.getValues().size() < index - 4 + 1 ? -1 : index - 4;
						int ma10_start = line10.getValues().size() < index - 9 + 1 ? -1 : index - 9;

						// Returns before setSelected when a needed value is missing. For points
						// before index 4 or 9, an empty string is shown for that average instead.
						if ((index >= 4 && ma5_start == -1) || (index >= 9 && ma10_start == -1)) {
							return;
						}

						chartState.setDescription(AppContext.getString(R.string.quotation_quotes_detail_ma_indicator,
								index < 4 ? "" : NumberFormatter.format(limit, String.valueOf(line5.getValues().get(ma5_start).getY())),
								index < 9 ? "" : NumberFormatter.format(limit, String.valueOf(line10.getValues().get(ma10_start).getY()))));
					}
				} else
				if (primaryIndex == 1) {
					com.github.mikephil.charting.data.LineDataSet line12 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false);
					com.github.mikephil.charting.data.LineDataSet line26 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false);

					if (line12 != null && line26 != null) {

						// The EMA lines share indexes with entries. The method returns when the
						// EMA12 line doesn't yet reach the selected point.
						if (line12.getValues().size() < index + 1) return;

						chartState.setDescription(AppContext.getString(R.string.quotation_quotes_detail_ema_indicator,
								NumberFormatter.format(limit, String.valueOf(line12.getValues().get(index).getY())),
								NumberFormatter.format(limit, String.valueOf(line26.getValues().get(index).getY()))));
					}
				} else
				if (primaryIndex == 2 && index > 18) {
					com.github.mikephil.charting.data.LineDataSet mb = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false);
					com.github.mikephil.charting.data.LineDataSet up = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false);
					com.github.mikephil.charting.data.LineDataSet dn = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false);

					if (mb != null && up != null && dn != null) {

						if (mb.getValues().size() < index - 19 + 1) return;

						chartState.setDescription(AppContext.getString(R.string.quotation_quotes_detail_boll_indicator,
								mb.getValues().get(index - 19).getY(),
								up.getValues().get(index - 19).getY(),
								dn.getValues().get(index - 19).getY()));
					}

				}
				// Reached after any indicator branch, including when no description was written.
				chartState.setSelected(true);
			}

			@Override
			public void onNothingSelected() {
				chartState.setSelected(false);
			}
		});
	}

	private void setupVolumeChart() {
		// Setup description
		volumeChart.getDescription().setEnabled(false);
		volumeChart.setNoDataText("");
		volumeChart.getLegend().setEnabled(false);

		// Gestures
		volumeChart.setTouchEnabled(true);
		volumeChart.setDragEnabled(true);
		volumeChart.setDragDecelerationFrictionCoef(0.0f);
		volumeChart.setDoubleTapToZoomEnabled(false);
		volumeChart.setScaleYEnabled(false);
		volumeChart.setScaleXEnabled(true);
		// Offset
		volumeChart.setMinOffset(0.0f);
		// Order
		volumeChart.setDrawOrder(new CombinedChart.DrawOrder[]{
				CombinedChart.DrawOrder.BAR,
				CombinedChart.DrawOrder.LINE
		});

		// Setup the x-axis
		com.github.mikephil.charting.components.XAxis xAxis = volumeChart.getXAxis();
		xAxis.setLabelCount(4, true);
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setGridColor(AppContext.getContext().getResources().getColor(R.color.line_grey));
		xAxis.setDrawAxisLine(false);
		// Time labels appear only under the price chart. This chart shows bars with both y axes
		// disabled.
		xAxis.setDrawLabels(false);
		xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);

		// Setup the y-axis
		com.github.mikephil.charting.components.YAxis yAxisL = volumeChart.getAxisLeft();
		yAxisL.setEnabled(false);
		com.github.mikephil.charting.components.YAxis yAxisR = volumeChart.getAxisRight();
		yAxisR.setEnabled(false);

		// Listeners
		volumeChart.setOnChartGestureListener(new OnChartGestureListener() {
			@Override
			public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

			}

			@Override
			public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

			}

			@Override
			public void onChartLongPressed(MotionEvent me) {

			}

			@Override
			public void onChartDoubleTapped(MotionEvent me) {

			}

			@Override
			public void onChartSingleTapped(MotionEvent me) {

			}

			@Override
			public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

			}

			@Override
			public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
				// Copies this chart's zoom and offset back to the price chart, the reverse of the
				// price chart's scale handler.
				candleChart.getViewPortHandler().refresh(volumeChart.getViewPortHandler().getMatrixTouch(), candleChart, true);
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}

			@Override
			public void onChartTranslate(MotionEvent me, float dX, float dY) {

				// Keeps the price chart's leftmost visible x in step with this chart.
				candleChart.moveViewToX(volumeChart.getLowestVisibleX());
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}
		});
		volumeChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {

				// Highlights the same x on the price chart.
				candleChart.highlightValue(h);
			}

			@Override
			public void onNothingSelected() {

			}
		});
	}

	/* Kline chart data */

	private void updateCandleData() {

		// Appends only when a candle set exists and the period is unchanged. It fills from the
		// last index, so only the newest point is added. In all other cases every candle is
		// rebuilt.
		if (candleChart.getCandleData() != null && candleChart.getCandleData().getDataSetCount() > 0 && !periodChanged) {

			com.github.mikephil.charting.data.CandleDataSet set = (com.github.mikephil.charting.data.CandleDataSet) ((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).getCandleData().getDataSets().get(0);

			if (set != null) {
				if (replaceLastEntry) {
					// When replacing, the old last candle goes first, so the refilled last point
					// takes its place.
					set.getValues().remove(set.getValues().size() - 1);
				}
				fillCandles(set.getValues(), entries.size() - 1);
			}

		} else {

			List<CandleEntry> values = new ArrayList<>();
			fillCandles(values, 0);

			com.github.mikephil.charting.data.CandleDataSet set = new com.github.mikephil.charting.data.CandleDataSet(values, AppContext.getString(R.string.quotation_quotes_detail_chart_candle));
			set.setShadowWidth(0.9f);
			set.setBarSpace(0.1f);
			set.setShowCandleBar(true);
			set.setShadowColorSameAsCandle(true);
			set.setDrawHighlightIndicators(true);
			set.setIncreasingColor(AppContext.getContext().getResources().getColor(R.color.up_color));
			set.setIncreasingPaintStyle(Paint.Style.FILL);
			set.setDecreasingColor(AppContext.getContext().getResources().getColor(R.color.down_color));
			set.setDecreasingPaintStyle(Paint.Style.FILL);
			// Candles whose open equals close use the up color.
			set.setNeutralColor(AppContext.getContext().getResources().getColor(R.color.up_color));
			set.setDrawValues(false);
			// Tied to the right axis so the bounds from refreshAxes and updateVisibleRange apply.
			set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

			com.github.mikephil.charting.data.CandleData dataSet = new com.github.mikephil.charting.data.CandleData(set);
			com.github.mikephil.charting.data.CombinedData data = new com.github.mikephil.charting.data.CombinedData();
			// The new CombinedData holds only candles, so any indicator lines are dropped.
			// refreshAxes rebuilds them by calling refreshIndicator afterwards.
			data.setData(dataSet);

			candleChart.setData(data);
			// Scrolls to the newest visibleCount points. With 200 entries and 60 visible, the view
			// starts at x 140. With 60 or fewer it starts at 0.
			candleChart.moveViewToX(entries.size() > visibleCount ? entries.size() - visibleCount : 0.0f);
			candleChart.setVisibleXRangeMaximum(visibleCount);
		}

	}

	private void updateBarData() {
		if (volumeChart.getBarData() != null && volumeChart.getBarData().getDataSetCount() > 0 && !periodChanged) {
			com.github.mikephil.charting.data.BarDataSet set = (com.github.mikephil.charting.data.BarDataSet) volumeChart.getBarData().getDataSets().get(0);

			// Incremental bar updates need at least one existing bar. With zero bars,
			// nothing is added on this call.
			if (set != null && set.getValues().size() > 0) {

				if (replaceLastEntry) {
					// Each value and its color are removed together, keeping colors aligned with
					// bars by position.
					set.getValues().remove(set.getValues().size() - 1);
					set.getColors().remove(set.getColors().size() - 1);
				}

				fillBars(set.getValues(), set.getColors(), entries.size() - 1);
			}
		} else {
			List<BarEntry> values = new ArrayList<>();
			List<Integer> colors = new ArrayList<>();

			// Fills every point from index 0, each with a matching color.
			fillBars(values, colors, 0);
			com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(values, AppContext.getString(R.string.quotation_quotes_detail_chart_bar));

			set.setColors(colors);
			set.setDrawValues(false);

			com.github.mikephil.charting.data.BarData dataSet = new com.github.mikephil.charting.data.BarData(set);
			com.github.mikephil.charting.data.CombinedData barData = new com.github.mikephil.charting.data.CombinedData();
			barData.setData(dataSet);

			volumeChart.setData(barData);
			volumeChart.moveViewToX(entries.size() > visibleCount ? entries.size() - visibleCount : 0.0f);
			volumeChart.setVisibleXRangeMaximum(visibleCount);
		}
	}

	private void fillCandles(List<CandleEntry> entries, int index) {

		for (int i = index; i < this.entries.size(); i++) {
			CandlePoint point = this.entries.get(i);
			// The library's argument order is x, shadow high, shadow low, open, close. Here the
			// shadow high gets the low field, the shadow low the close field, and the close the
			// high field. After onKlineData's mapping these hold the values read from getH, getL
			// and getC.
			entries.add(new CandleEntry(i, point.getLow(), point.getClose(), point.getOpen(), point.getHigh()));
		}
	}

	private void fillBars(List<BarEntry> entries, List<Integer> colors, int index) {

		for (int i = index; i < this.entries.size(); i++) {
			CandlePoint point = this.entries.get(i);
			entries.add(new BarEntry(i, point.getVolume()));
			// One color per bar, in bar order. A bar uses the up color when open is at most the
			// high field, and the down color otherwise.
			if (point.getOpen() <= point.getHigh()) {
				colors.add(AppContext.getContext().getResources().getColor(R.color.up_color));
			} else {
				colors.add(AppContext.getContext().getResources().getColor(R.color.down_color));
			}
		}
	}

	/* Kline time share data */

	private void updateTimeShareData() {

		// Unlike the candle path, this does not check periodChanged. It appends whenever a set
		// with the time-share label exists.
		if (candleChart.getLineData() != null && candleChart.getLineData().getDataSetCount() > 0) {
			com.github.mikephil.charting.data.LineDataSet set = (com.github.mikephil.charting.data.LineDataSet) ((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_chart_time_share), false);

			if (set != null) {

				// The size check keeps an empty line from failing on removal.
				if (replaceLastEntry && set.getValues().size() > 0) {
					set.getValues().remove(set.getValues().size() - 1);
				}

				fillTimeShare(set.getValues(), entries.size() - 1);

				// The values were changed in place, so the LineData must recompute its bounds.
				candleChart.getLineData().notifyDataChanged();

				return;
			}
		}

		List<Entry> list = new ArrayList<>();
		fillTimeShare(list, 0);

		// The rebuilt CombinedData holds only this line, which drops any candle data from the
		// chart.
		com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(list, AppContext.getString(R.string.quotation_quotes_detail_chart_time_share));
		set.setColor(AppContext.getContext().getResources().getColor(R.color.text_blue));
		set.setFillColor(AppContext.getContext().getResources().getColor(R.color.text_blue));
		set.setDrawFilled(true);
		set.setDrawCircles(false);
		set.setDrawValues(false);
		set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
		set.setDrawHighlightIndicators(true);

		com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(set);
		com.github.mikephil.charting.data.CombinedData data = new com.github.mikephil.charting.data.CombinedData();
		data.setData(lineData);

		candleChart.setData(data);
	}

	private void fillTimeShare(List<Entry> entries, int index) {

		for (int i = index; i < this.entries.size(); i++) {
			// y is the point's high field, and the entry carries the CandlePoint itself as its
			// data object.
			entries.add(new Entry(i, this.entries.get(i).getHigh(), this.entries.get(i)));
		}
	}

	/* Quota data */

	private void updateMaData() {
		// The incremental path needs both MA lines to exist and the period to be unchanged.
		// Otherwise both lines are computed from all entries.
		if (candleChart.getLineData() != null && candleChart.getLineData().getDataSetCount() > 0 && !periodChanged) {

			com.github.mikephil.charting.data.LineDataSet line5 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false);
			com.github.mikephil.charting.data.LineDataSet line10 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false);

			if (line5 != null && line10 != null) {

				int i5 = line5.getValues().size();
				int i10 = line10.getValues().size();

				if (replaceLastEntry) {

					// Each non-empty line loses its last value, and its count drops with it, so
					// the seed below reads the new last value.
					if (i5 != 0) {
						line5.getValues().remove(line5.getValues().size() - 1);
						i5--;
					}

					if (i10 != 0) {
						line10.getValues().remove(line10.getValues().size() - 1);
						i10--;
					}
				}

				// An average times its window length is the window's sum. A last MA5 of 10.2 seeds
				// 51.0, and an empty line seeds 0. Only the newest point is computed.
				IndicatorCalculator.calculateMa(entries, line5.getValues(), line10.getValues(), entries.size() - 1,
						(i5 == 0) ? 0 : line5.getValues().get(i5 - 1).getY() * 5,
						(i10 == 0) ? 0 : line10.getValues().get(i10 - 1).getY() * 10);

				candleChart.getLineData().notifyDataChanged();

				return;
			}

		}

		List<Entry> line5 = new ArrayList<>();
		List<Entry> line10 = new ArrayList<>();

		// Full computation from index 0 with zero sums.
		IndicatorCalculator.calculateMa(entries, line5, line10, 0, 0, 0);

		com.github.mikephil.charting.data.LineDataSet maLineDataSet5 = new com.github.mikephil.charting.data.LineDataSet(line5, AppContext.getString(R.string.quotation_quotes_detail_line_ma5));
		maLineDataSet5.setColor(AppContext.getContext().getResources().getColor(R.color.black));
		maLineDataSet5.setDrawCircles(false);
		maLineDataSet5.setDrawValues(false);
		maLineDataSet5.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

		com.github.mikephil.charting.data.LineDataSet maLineDataSet10 = new com.github.mikephil.charting.data.LineDataSet(line10, AppContext.getString(R.string.quotation_quotes_detail_line_ma10));
		maLineDataSet10.setColor(AppContext.getContext().getResources().getColor(R.color.purple));
		maLineDataSet10.setDrawCircles(false);
		maLineDataSet10.setDrawValues(false);
		maLineDataSet10.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

		// New sets join the existing line data. Otherwise a new CombinedData is built with the
		// lines and the current candle data, so the candles stay.
		if (candleChart.getLineData() != null) {
			candleChart.getLineData().notifyDataChanged();
			candleChart.getLineData().addDataSet(maLineDataSet5);
			candleChart.getLineData().addDataSet(maLineDataSet10);
		} else {
			com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(maLineDataSet5, maLineDataSet10);
			lineData.setDrawValues(false);
			com.github.mikephil.charting.data.CombinedData data = new com.github.mikephil.charting.data.CombinedData();
			data.setData(lineData);
			data.setData(candleChart.getCandleData());
			candleChart.setData(data);
		}
	}

	private void clearMaLines() {
		// Looks up both MA sets by label and removes them through the CombinedData, then redraws.
		// It is called only from onItemDeselected, after the caller has checked that line data
		// exists.
		com.github.mikephil.charting.data.LineDataSet line5 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false);
		com.github.mikephil.charting.data.LineDataSet line10 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false);

		((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).removeDataSet(line5);
		((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).removeDataSet(line10);

		candleChart.notifyDataSetChanged();
		candleChart.invalidate();
	}

	private void updateEmaData() {
		if (candleChart.getLineData() != null && candleChart.getLineData().getDataSetCount() > 0 && !periodChanged) {

			com.github.mikephil.charting.data.LineDataSet line12 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false);
			com.github.mikephil.charting.data.LineDataSet line26 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false);

			if (line12 != null && line26 != null) {

				if (replaceLastEntry) {
					int i12 = line12.getValues().size();
					int i26 = line26.getValues().size();

					// During a replace, returns without changes if either EMA line is empty.
					if (i12 == 0 || i26 == 0) return;

					line12.getValues().remove(line12.getValues().size() - 1);
					line26.getValues().remove(line26.getValues().size() - 1);
				}

				// Both EMAs are seeded with the high field of the second-to-last point, or of
				// point 0 when there is one point, and only the newest point is computed.
				IndicatorCalculator.calculateEma(entries, line12.getValues(), line26.getValues(), entries.size() - 1,
						entries.get(Math.max(entries.size() - 2, 0)).getHigh(),
						entries.get(Math.max(entries.size() - 2, 0)).getHigh());

				candleChart.getLineData().notifyDataChanged();

				return;
			}
		}

		List<Entry> line12 = new ArrayList<>();
		List<Entry> line26 = new ArrayList<>();

		// The full rebuild seeds both EMAs from the first entry's getHigh(), so nothing is built
		// while entries is empty.
		if (entries.isEmpty()) return;
		IndicatorCalculator.calculateEma(entries, line12, line26, 0, entries.get(0).getHigh(), entries.get(0).getHigh());

		com.github.mikephil.charting.data.LineDataSet cLineDataSet12 = new com.github.mikephil.charting.data.LineDataSet(line12, AppContext.getString(R.string.quotation_quotes_detail_line_ema12));
		cLineDataSet12.setColor(AppContext.getContext().getResources().getColor(R.color.red));
		cLineDataSet12.setDrawCircles(false);
		cLineDataSet12.setDrawValues(false);
		cLineDataSet12.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

		com.github.mikephil.charting.data.LineDataSet cLineDataSet26 = new com.github.mikephil.charting.data.LineDataSet(line26, AppContext.getString(R.string.quotation_quotes_detail_line_ema26));
		cLineDataSet26.setColor(AppContext.getContext().getResources().getColor(R.color.green));
		cLineDataSet26.setDrawCircles(false);
		cLineDataSet26.setDrawValues(false);
		cLineDataSet26.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

		if (candleChart.getLineData() != null) {
			candleChart.getLineData().notifyDataChanged();
			candleChart.getLineData().addDataSet(cLineDataSet12);
			candleChart.getLineData().addDataSet(cLineDataSet26);
		} else {
			com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(cLineDataSet12, cLineDataSet26);
			lineData.setDrawValues(false);
			com.github.mikephil.charting.data.CombinedData data = new com.github.mikephil.charting.data.CombinedData();
			data.setData(lineData);
			data.setData(candleChart.getCandleData());
			candleChart.setData(data);
		}
	}

	private void clearEmaLines() {
		com.github.mikephil.charting.data.LineDataSet line12 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false);
		com.github.mikephil.charting.data.LineDataSet line26 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false);

		((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).removeDataSet(line12);
		((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).removeDataSet(line26);

		candleChart.notifyDataSetChanged();
		candleChart.invalidate();
	}

	private void updateBollData() {
		// Unlike the MA and EMA paths, this checks only that chart data and line data exist, not
		// the data set count.
		if (candleChart.getData() != null && candleChart.getLineData() != null && !periodChanged) {

			com.github.mikephil.charting.data.LineDataSet mb = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false);
			com.github.mikephil.charting.data.LineDataSet up = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false);
			com.github.mikephil.charting.data.LineDataSet dn = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false);

			if (mb != null && up != null && dn != null) {

				int imb = mb.getValues().size();

				if (replaceLastEntry) {

					// During a replace, returns without changes if the middle line is empty.
					if (imb == 0) return;

					if (mb.getValues().size() > 0) {
						mb.getValues().remove(mb.getValues().size() - 1);
						imb--;
					}
					if (up.getValues().size() > 0) {
						up.getValues().remove(up.getValues().size() - 1);
					}
					if (dn.getValues().size() > 0) {
						dn.getValues().remove(dn.getValues().size() - 1);
					}
				}

				// The last middle value times 20 gives the seed sum. For example, 5.0 seeds 100.
				// An empty line seeds 0.
				IndicatorCalculator.calculateBoll(entries, mb.getValues(), up.getValues(), dn.getValues(), entries.size() - 1, imb == 0 ? 0 : mb.getValues().get(imb - 1).getY() * 20);

				candleChart.getLineData().notifyDataChanged();

				return;
			}
		}

		List<Entry> mb = new ArrayList<>();
		List<Entry> up = new ArrayList<>();
		List<Entry> dn = new ArrayList<>();

		IndicatorCalculator.calculateBoll(entries, mb, up, dn, 0, 0);

		com.github.mikephil.charting.data.LineDataSet MbMclLineDataSet = new com.github.mikephil.charting.data.LineDataSet(mb, AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb));
		MbMclLineDataSet.setDrawValues(false);
		MbMclLineDataSet.setDrawCircles(false);
		MbMclLineDataSet.setColor(AppContext.getContext().getResources().getColor(R.color.blue));
		MbMclLineDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

		com.github.mikephil.charting.data.LineDataSet UpMclLineDataSet = new com.github.mikephil.charting.data.LineDataSet(up, AppContext.getString(R.string.quotation_quotes_detail_line_boll_up));
		UpMclLineDataSet.setDrawValues(false);
		UpMclLineDataSet.setDrawCircles(false);
		UpMclLineDataSet.setColor(AppContext.getContext().getResources().getColor(R.color.yellow));
		UpMclLineDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

		com.github.mikephil.charting.data.LineDataSet DnMclLineDataSet = new com.github.mikephil.charting.data.LineDataSet(dn, AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn));
		DnMclLineDataSet.setDrawValues(false);
		DnMclLineDataSet.setDrawCircles(false);
		DnMclLineDataSet.setColor(AppContext.getContext().getResources().getColor(R.color.purple));
		DnMclLineDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

		// New sets join the existing line data. Otherwise the current candle data and the three
		// lines go into a new CombinedData.
		if (candleChart.getLineData() != null) {
			candleChart.getLineData().notifyDataChanged();
			candleChart.getLineData().addDataSet(MbMclLineDataSet);
			candleChart.getLineData().addDataSet(UpMclLineDataSet);
			candleChart.getLineData().addDataSet(DnMclLineDataSet);
		} else {
			com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(MbMclLineDataSet, UpMclLineDataSet, DnMclLineDataSet);
			lineData.setDrawValues(false);
			com.github.mikephil.charting.data.CombinedData data = new com.github.mikephil.charting.data.CombinedData();
			data.setData(candleChart.getCandleData());
			data.setData(lineData);
			candleChart.setData(data);
		}
	}

	private void clearBollLines() {
		// Removes the three BOLL sets found by label and redraws. It is reached only through
		// onItemDeselected.
		com.github.mikephil.charting.data.LineDataSet mb = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false);
		com.github.mikephil.charting.data.LineDataSet up = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false);
		com.github.mikephil.charting.data.LineDataSet dn = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false);

		((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).removeDataSet(mb);
		((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).removeDataSet(up);
		((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).removeDataSet(dn);

		candleChart.notifyDataSetChanged();
		candleChart.invalidate();
	}

    /* Bindings */

	public void onTimeShareClick(View view) {
		// Tapping while this menu is open closes it. Otherwise it loads the period labels, shows
		// the popup under the tapped view, and passes the same number as sortIndex to
		// setCurrentIndex.
		if (chartState.getSortIndex() == 0) {
			chartState.setSortIndex(-1);
			popupMenu.dismiss();
		} else {
			chartState.setSortIndex(0);
			popupMenu.updateItems(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_array));
			popupMenu.showAsDropDown(view);
			popupMenu.setCurrentIndex(0);
		}
	}

	public void onPrimaryQuotaClick(View view) {
		// Same toggle as the time-share button, with sortIndex 1 and the primary indicator labels.
		if (chartState.getSortIndex() == 1) {
			chartState.setSortIndex(-1);
			popupMenu.dismiss();
		} else {
			chartState.setSortIndex(1);
			popupMenu.updateItems(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_primary_quota_array));
			popupMenu.showAsDropDown(view);
			popupMenu.setCurrentIndex(1);
		}
	}

	public void onIndicatorClick(View view) {
		// Toggles sortIndex between 2 and -1. Opening does not load items or show the popup.
		if (chartState.getSortIndex() == 2) {
			chartState.setSortIndex(-1);
			popupMenu.dismiss();
		} else {
			chartState.setSortIndex(2);
			popupMenu.setCurrentIndex(2);
		}
	}

	public void onBackClick(View view) {
		// Closes whichever activity ActivityHolder reports as current.
		ActivityHolder.getCurrentActivity().finish();
	}

	/* Helpers */

	private void refreshIndicator() {
		// Indicators are drawn only over candles. In time-share mode nothing happens.
		if (!isTimeShare) {
			if (primaryIndex == 0) {
				updateMaData();
			} else
			if (primaryIndex == 1) {
				updateEmaData();
			} else
			if (primaryIndex == 2) {
				updateBollData();
			}
		}
	}

	/**
	 * This is the same request object that period changes modify and that onKlineData compares
	 * each reply's period against.
	 */
	public KlineRequest getRequest() {
		return request;
	}

	public void applyQuote(MarketTicker quote) {
		// Copies the quote's fields into chartState using the setter pairings shown.
		chartState.setPreviousClose(quote.getMinCash());
		chartState.setVolume(quote.getMinNumber());
		chartState.setChangePercent(quote.getDealIncrease());
		chartState.setChange(quote.getPriceNewest());
		chartState.setAmplitude(quote.getSubtractPrice());

		((com.github.mikephil.charting.components.LimitLine) candleChart.getAxisRight().getLimitLines().get(0)).setLabel(quote.getPriceNewest());
		((com.github.mikephil.charting.components.LimitLine) candleChart.getAxisRight().getLimitLines().get(0)).setLimit(SafeNumbers.parseFloat(quote.getPriceNewest()));
	}

	public void onKlineData(KlineData entity, KlineRequest request) {
		// Ignore data for another currency pair
		if (request.getBaseCurrencyId().equals(chartState.getStockCode()) && request.getTargetCurrencyId().equals(chartState.getPrice())) {

			// An empty or "no_data" reply, or one whose period differs from the current request,
			// clears both charts and shows the placeholder. It returns before entries or any flag
			// is touched.
			if (entity.getS().equals("no_data") || entity.getC().size() <= 0 || !this.request.getPeriod().equals(request.getPeriod())) {
				candleChart.clear();
				candleChart.setNoDataText(AppContext.getString(R.string.placeholder_empty));
				candleChart.setNoDataTextColor(AppContext.getContext().getResources().getColor(R.color.text_grey));

				volumeChart.clear();
				return;
			}

			// Replaces everything when no points exist, after a period change, or when the first
			// reply has 300 or more rows. For example, a first reply of 350 rows discards cached
			// points, while 50 rows are merged into them.
			if (entries.size() == 0 || periodChanged || (firstLoad && entity.getC().size() >= 300)) {
				entries.clear();

				int index = 0;
				// Both price bounds are seeded from the last row's getH and getL values, and
				// volume from 0.
				if (entity.getC().size() > 0) {
					index = entity.getC().size() - 1;
				}
				maxPrice = SafeNumbers.parseFloat((String) entity.getH().get(index));
				minPrice = SafeNumbers.parseFloat((String) entity.getL().get(index));
				maxVolume = 0;

				AppLog.debug("KLINE FULL UPDATE" + entity.getC().size() + firstLoad);

			} else {
				// A single row with the last point's timestamp replaces that point. A single row
				// with another timestamp is simply appended.
				if (entity.getC().size() == 1 && SafeNumbers.parseLong((String) entity.getT().get(0)) == entries.get(entries.size() - 1).getTimestamp()) {
					entries.remove(entries.size() - 1);
					replaceLastEntry = true;
					AppLog.debug("KLINE UPDATE");
				} else
				if (entity.getC().size() == 1 && SafeNumbers.parseLong((String) entity.getT().get(0)) != entries.get(entries.size() - 1).getTimestamp()) {
					AppLog.debug("KLINE ADD");
				} else {
					// More rows (the reply to a request sent again, or the rows since the cached
					// points) replace the points from the first row's timestamp on, and both
					// charts are rebuilt.
					long firstTimestamp = SafeNumbers.parseLong((String) entity.getT().get(0));
					// For example, points at 1000, 1060 and 1120 with rows starting at 1060 leave
					// only 1000, and the rows are appended after it.
					while (entries.size() > 0 && entries.get(entries.size() - 1).getTimestamp() >= firstTimestamp) {
						entries.remove(entries.size() - 1);
					}
					// Clearing both charts and setting periodChanged makes every update method
					// rebuild from all entries.
					candleChart.clear();
					volumeChart.clear();
					periodChanged = true;
					AppLog.debug("KLINE MERGE");
				}
			}

			for (int i = 0; i < entity.getC().size(); i++) {
				CandlePoint point = new CandlePoint();
				// The high field comes from getC, the low field from getH, and the close field
				// from getL. The rest of this class reads the fields with that mapping.
				point.setTimestamp(SafeNumbers.parseLong((String) entity.getT().get(i)));
				point.setOpen(SafeNumbers.parseFloat((String) entity.getO().get(i)));
				point.setHigh(SafeNumbers.parseFloat((String) entity.getC().get(i)));
				point.setLow(SafeNumbers.parseFloat((String) entity.getH().get(i)));
				point.setClose(SafeNumbers.parseFloat((String) entity.getL().get(i)));
				point.setVolume(SafeNumbers.parseFloat((String) entity.getV().get(i)));

				// With at least visibleCount rows, only the last visibleCount feed the ranges. For
				// 100 rows that means rows 40 to 99. With fewer rows all of them count. In the
				// append paths the bounds only widen.
				if (entity.getC().size() >= visibleCount && i >= entity.getC().size() - visibleCount) {
					maxPrice = maxPrice < point.getLow() ? point.getLow() : maxPrice;
					minPrice = minPrice > point.getClose() ? point.getClose() : minPrice;
					maxVolume = maxVolume < point.getVolume() ? point.getVolume() : maxVolume;
				} else if (entity.getC().size() < visibleCount) {
					maxPrice = maxPrice < point.getLow() ? point.getLow() : maxPrice;
					minPrice = minPrice > point.getClose() ? point.getClose() : minPrice;
					maxVolume = maxVolume < point.getVolume() ? point.getVolume() : maxVolume;
				}

				entries.add(point);
			}

			// refreshAxes and the update methods it calls read replaceLastEntry and periodChanged,
			// so the flags reset only afterwards.
			refreshAxes();
			this.replaceLastEntry = false;
			this.periodChanged = false;
			this.firstLoad = false;
		}
	}

	private void refreshAxes() {
		com.github.mikephil.charting.components.XAxis xPriceAxis = candleChart.getXAxis();
		com.github.mikephil.charting.components.YAxis yPriceAxisR = candleChart.getAxisRight();
		com.github.mikephil.charting.components.XAxis xVolumeAxis = volumeChart.getXAxis();
		com.github.mikephil.charting.components.YAxis yVolumeAxis = volumeChart.getAxisRight();

		// The price bounds are set exactly, without the 5% padding that updateVisibleRange adds.
		// The volume axis starts at -5.
		yPriceAxisR.setAxisMaximum(maxPrice);
		yPriceAxisR.setAxisMinimum(minPrice);

		yVolumeAxis.setAxisMaximum(maxVolume);
		yVolumeAxis.setAxisMinimum(-5f);

		// With more than visibleCount points the x axis spans all of them. Otherwise it spans 0 to
		// visibleCount, so 30 points fill the left half of a 0 to 60 axis.
		if (entries.size() > visibleCount) {
			xPriceAxis.setAxisMaximum((float) (entries.size() - 1));
			xPriceAxis.setAxisMinimum(0f);
			xVolumeAxis.setAxisMaximum((float) (entries.size() - 1));
			xVolumeAxis.setAxisMinimum(0f);
		} else {
			xPriceAxis.setAxisMaximum((float) visibleCount);
			xPriceAxis.setAxisMinimum(0f);
			xVolumeAxis.setAxisMaximum((float) visibleCount);
			xVolumeAxis.setAxisMinimum(0f);
		}

		// Candles are set before refreshIndicator because an indicator rebuild without line data
		// copies candleChart.getCandleData() into its new CombinedData.
		if (isTimeShare) {
			updateTimeShareData();
		} else {
			updateCandleData();
			refreshIndicator();
		}

		candleChart.setVisibleXRangeMinimum(visibleCount);
		volumeChart.setVisibleXRangeMinimum(visibleCount);

		// Bars are updated after the price data, using the same flags, so both charts hold the
		// same points.
		updateBarData();
		candleChart.notifyDataSetChanged();
		candleChart.invalidate();

		volumeChart.notifyDataSetChanged();
		volumeChart.invalidate();

		// The visible maximum is widened to the whole list after the data is refreshed. The
		// minimum of visibleCount stays.
		volumeChart.setVisibleXRangeMaximum(entries.size());
		candleChart.setVisibleXRangeMaximum(entries.size());
	}

	private void updateVisibleRange(boolean refresh) {

		// Update the range of the right Y axis
		int beg = (int) Math.ceil(candleChart.getLowestVisibleX());
		int end = Math.min((int) Math.floor(candleChart.getHighestVisibleX()), entries.size() - 1);

		// All three ranges restart from the first visible point, so they can shrink as well as
		// grow.
		maxPrice = entries.get(beg).getLow();
		minPrice = entries.get(beg).getClose();
		maxVolume = entries.get(beg).getVolume();

		while (beg <= end) {
			CandlePoint point = entries.get(beg);
			maxPrice = maxPrice < point.getLow() ? point.getLow() : maxPrice;
			minPrice = minPrice > point.getClose() ? point.getClose() : minPrice;
			maxVolume = maxVolume < point.getVolume() ? point.getVolume() : maxVolume;
			beg++;
		}

		com.github.mikephil.charting.components.YAxis yPriceAxisR = candleChart.getAxisRight();
		if (yPriceAxisR.mAxisMaximum < maxPrice || yPriceAxisR.mAxisMinimum > minPrice) {
			// The price bounds get 5% of the range as padding on each side. For example, a visible
			// max of 102 and min of 98 become 102.2 and 97.8. Both the bounds and the redraw change
			// only when this check fails.
			yPriceAxisR.setAxisMaximum(maxPrice + (maxPrice - minPrice) * 0.05f);
			yPriceAxisR.setAxisMinimum(minPrice - (maxPrice - minPrice) * 0.05f);
			// Every call shown passes true, so both charts redraw whenever their axis changes.
			if (refresh) {
				candleChart.notifyDataSetChanged();
				candleChart.invalidate();
			}
		}

		com.github.mikephil.charting.components.YAxis yVolumeAxis = volumeChart.getAxisRight();
		// The volume axis only grows. Its minimum becomes 0, replacing the -5 set by refreshAxes.
		if (yVolumeAxis.mAxisMaximum < maxVolume) {
			yVolumeAxis.setAxisMaximum(maxVolume);
			yVolumeAxis.setAxisMinimum(0.0f);
			if (refresh) {
				volumeChart.notifyDataSetChanged();
				volumeChart.invalidate();
			}
		}

	}

}
