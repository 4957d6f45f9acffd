package unnamed;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.rd.factory.views.QuotesDetailMarkView;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a price chart and a volume chart that share one x scale: the x value of every candle, bar
 * and line point is its index in entries. Both charts are rebuilt or extended from entries, so
 * entries must change before any update method runs.
 */
public class ChartViewModel {

	private CombinedChart candleChart;
	private CombinedChart volumeChart;
	private QuotesDetailMarkView markView;
	private QuoteGridPopup popupMenu;
	public ChartItem chartState;
	private KlineRequest request;
	private List<CandlePoint> entries;
	private float maxPrice;
	private float minPrice;
	private float maxVolume;
	private boolean isTimeShare;

	private int primaryIndex = 0;

	private boolean periodChanged = false;
	private boolean replaceLastEntry = false;
	private boolean firstLoad = true;

	private int visibleCount = 60;

	public ChartViewModel(CombinedChart priceChart, CombinedChart volumeChart, String stockId, int grid) {
		this.candleChart = priceChart;
		this.volumeChart = volumeChart;
		chartState = new ChartItem();
		request = new KlineRequest();
		entries = new ArrayList<>();

		// Both charts are set up before loadCache, because a cache hit goes straight to
		// refreshAxes, which draws into them. initPopup also runs first because it sets
		// isTimeShare, which refreshAxes reads.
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
				// Sort index 0 means the period list is open and 1 means the primary indicator
				// list is open. The dismiss listener resets it to -1.
				if (chartState.getSortIndex() == 0) {
					chartState.setMarketValue(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_array)[index]);
					periodChanged = true;
					// Item 0 of the period list is time share, which is requested with period "1".
					// Every other item reads its period from the values array at the same index,
					// so the label array and the values array must stay the same length and order.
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
					// isTimeShare is set.
					primaryIndex = index;
					refreshIndicator();
				}
				popupMenu.dismiss();
			}

			@Override
			public void onItemDeselected(int sort, int index) {
				// Only the indicator list (sort 1) has lines to remove. The item order is MA, EMA,
				// BOLL, matching primaryIndex.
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
				chartState.setSortIndex(-1);
			}
		});
		popupMenu.select(grid);
		chartState.setMarketValue(AppContext.getContext().getResources().getStringArray(R.array.quotation_quotes_detail_time_share_array)[grid]);
		if (grid == 0) isTimeShare = true;
	}

	/**
	 * The cache key joins "KLine" with the update time, so a different update time finds no cache.
	 * An empty or missing string leaves entries empty.
	 */
	private void loadCache() {
		String json = (String) PreferenceCache.getInstance().getOrDefault("KLine" + chartState.getUpdateTime(), null);
		if (!StringUtils.isEmpty(json)) {
			List<CandlePoint> cache = new Gson().fromJson(json, new TypeToken<List<CandlePoint>>() {}.getType());

			// In this class getLow() is the value tracked as the price maximum and getClose() as
			// the minimum, the same way onKlineData fills them. The scan is seeded from the first
			// cached point.
			maxPrice = cache.get(0).getLow();
			minPrice = cache.get(0).getClose();

			for (CandlePoint entity : cache) {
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
			refreshAxes();
			// The next request starts from the newest cached timestamp, so only later points need
			// to be fetched.
			request.setFrom(entries.get(entries.size() - 1).getTimestamp());
		}
	}

	private void setupPriceChart() {
		// Setup description
		candleChart.getDescription().e(false);
		candleChart.getLegend().e(false);
		candleChart.setNoDataText("");
		// Gestures
		candleChart.setTouchEnabled(true);
		candleChart.setDragEnabled(true);
		candleChart.setDragDecelerationFrictionCoef(0.0f);
		candleChart.setDoubleTapToZoomEnabled(false);
		candleChart.setScaleYEnabled(false);
		candleChart.setScaleXEnabled(true);
		// Offset
		candleChart.b(0.0f, 10.0f, 0.0f, 10.0f);
		candleChart.setMinOffset(0.0f);
		// Order
		candleChart.setDrawOrder(new CombinedChart.a[]{
				CombinedChart.a.CANDLE,
				CombinedChart.a.LINE,
				CombinedChart.a.BUBBLE
		});

		// Mark view
		markView = new QuotesDetailMarkView(ActivityHolder.getCurrentActivity(), R.layout.quotation_quotes_mark_view);
		markView.setChartView(candleChart);
		candleChart.setMarker(markView);


		// Setup the x-axis
		com.github.mikephil.charting.components.h xAxis = candleChart.getXAxis();
		xAxis.b(false);
		xAxis.a(false);
		xAxis.f(true);
		xAxis.a(4, true);
		xAxis.a(com.github.mikephil.charting.components.h.a.BOTTOM);
		xAxis.d(AppContext.getContext().getResources().getColor(R.color.text_black));
		xAxis.a(AppContext.getContext().getResources().getColor(R.color.line_grey));
		xAxis.a(new AxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, com.github.mikephil.charting.components.a axis) {

				// The x value is rounded to an entry index. A value before the first entry or past
				// the last one gets an empty label instead of an index error.
				int position = Math.round(value) / 1;
				if (position < entries.size() && position >= 0) {
					// Timestamps are stored in seconds and multiplied by 1000 for the
					// millisecond-based formatter.
					return DateFormatter.format(DateFormatter.DatePattern.TIMEMINUTES, entries.get(Math.round(value) / 1).getTimestamp() * 1000L);
				}
				return "";
			}
		});

		// Setup the y-axis
		com.github.mikephil.charting.components.i yAxisL = candleChart.getAxisLeft();
		yAxisL.e(false);
		com.github.mikephil.charting.components.i yAxisR = candleChart.getAxisRight();
		yAxisR.e(true);
		yAxisR.d(true);
		yAxisR.a(false);
		yAxisR.a(com.github.mikephil.charting.components.i.b.INSIDE_CHART);
		yAxisR.c(true);
		yAxisR.a(6, true);
		yAxisR.d(AppContext.getContext().getResources().getColor(R.color.text_black));

		com.github.mikephil.charting.components.g base = new com.github.mikephil.charting.components.g(0.0f);
		base.a(AppContext.getContext().getResources().getColor(R.color.line_grey));
		base.d(AppContext.getContext().getResources().getColor(R.color.text_grey));
		base.a(4.0f, 1.0f, 0.0f);
		base.a(com.github.mikephil.charting.components.g.a.LEFT_BOTTOM);
		yAxisR.a(base);

		// Listeners
		candleChart.setOnChartGestureListener(new ChartGestureListener() {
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
				volumeChart.getViewPortHandler().a(candleChart.getViewPortHandler().q(), volumeChart, true);
				// The visible range is only rescanned when there are more points than fit on one
				// screen. Otherwise the bounds set by refreshAxes stay in place.
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}

			@Override
			public void onChartTranslate(MotionEvent me, float dX, float dY) {

				volumeChart.a(candleChart.getLowestVisibleX());
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}
		});
		candleChart.setOnChartValueSelectedListener(new ChartValueListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {

				volumeChart.a(h);
				int index = (int) e.i();
				int limit = NumberFormatter.getDecimalCount(chartState.getPreviousClose());

				// primaryIndex 0, 1 and 2 select MA, EMA and BOLL, the same mapping that
				// refreshIndicator uses.
				if (primaryIndex == 0) {
					com.github.mikephil.charting.data.n line5 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false);
					com.github.mikephil.charting.data.n line10 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false);

					if (line5 != null || line10 != null) {

						// The MA lists start at the 5th and 10th point, so point index i maps to
						// list index i-4 and i-9. For example, index 12 reads MA5 entry 8 and MA10
						// entry 3.
						int ma5_start = line5.H().size() < index - 4 + 1 ? -1 : index - 4;
						int ma10_start = line5.H().size() < index - 9 + 1 ? -1 : index - 9;

						if (ma5_start == -1 || ma10_start == -1) {
							return;
						}

						chartState.setDescription(AppContext.getString(R.string.quotation_quotes_detail_ma_indicator,
								index < 4 ? "" : NumberFormatter.format(limit, String.valueOf(line5.H().get(ma5_start).b())),
								index < 9 ? "" : NumberFormatter.format(limit, String.valueOf(line10.H().get(ma10_start).b()))));
					}
				} else
				if (primaryIndex == 1) {
					com.github.mikephil.charting.data.n line12 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false);
					com.github.mikephil.charting.data.n line26 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false);

					if (line12 != null || line26 != null) {

						// The EMA lists hold one value per point, so the point index is used
						// directly.
						if (line12.H().size() < index + 1) return;

						chartState.setDescription(AppContext.getString(R.string.quotation_quotes_detail_ema_indicator,
								NumberFormatter.format(limit, String.valueOf(line12.H().get(index).b())),
								NumberFormatter.format(limit, String.valueOf(line26.H().get(index).b()))));
					}
				} else
				if (primaryIndex == 2 && index > 18) {
					com.github.mikephil.charting.data.n mb = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false);
					com.github.mikephil.charting.data.n up = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false);
					com.github.mikephil.charting.data.n dn = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false);

					if (mb != null || up != null || dn != null) {

						if (mb.H().size() < index - 19 + 1) return;

						chartState.setDescription(AppContext.getString(R.string.quotation_quotes_detail_boll_indicator,
								mb.H().get(index - 19).b(),
								up.H().get(index - 19).b(),
								dn.H().get(index - 19).b()));
					}

				}
				// selected is set even when none of the branches above wrote a description.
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
		volumeChart.getDescription().e(false);
		volumeChart.setNoDataText("");
		volumeChart.getLegend().e(false);

		// Gestures
		volumeChart.setTouchEnabled(true);
		volumeChart.setDragEnabled(true);
		candleChart.setDragDecelerationFrictionCoef(0.0f);
		volumeChart.setDoubleTapToZoomEnabled(false);
		volumeChart.setScaleYEnabled(false);
		volumeChart.setScaleXEnabled(true);
		// Offset
		volumeChart.setMinOffset(0.0f);
		// Order
		volumeChart.setDrawOrder(new CombinedChart.a[]{
				CombinedChart.a.BAR,
				CombinedChart.a.LINE
		});

		// Setup the x-axis
		com.github.mikephil.charting.components.h xAxis = volumeChart.getXAxis();
		xAxis.a(4, true);
		xAxis.f(true);
		xAxis.a(AppContext.getContext().getResources().getColor(R.color.line_grey));
		xAxis.a(false);
		xAxis.d(false);
		xAxis.a(com.github.mikephil.charting.components.h.a.BOTTOM);

		// Setup the y-axis
		com.github.mikephil.charting.components.i yAxisL = volumeChart.getAxisLeft();
		yAxisL.e(false);
		com.github.mikephil.charting.components.i yAxisR = volumeChart.getAxisRight();
		yAxisR.e(false);

		// Listeners
		volumeChart.setOnChartGestureListener(new ChartGestureListener() {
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
				candleChart.getViewPortHandler().a(volumeChart.getViewPortHandler().q(), candleChart, true);
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}

			@Override
			public void onChartTranslate(MotionEvent me, float dX, float dY) {

				candleChart.a(volumeChart.getLowestVisibleX());
				if (entries.size() > visibleCount) {
					updateVisibleRange(true);
				}
			}
		});
		// A selection on the volume chart is passed on to the price chart, so the marker and
		// description follow either chart.
		volumeChart.setOnChartValueSelectedListener(new ChartValueListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {

				candleChart.a(h);
			}

			@Override
			public void onNothingSelected() {

			}
		});
	}

	/* Kline chart data */

	private void updateCandleData() {

		// The incremental path is taken only when candles already exist and the period has not
		// changed. A period change always rebuilds the set from the start of entries.
		if (candleChart.getCandleData() != null && candleChart.getCandleData().d() > 0 && !periodChanged) {

			com.github.mikephil.charting.data.i set = (com.github.mikephil.charting.data.i) ((com.github.mikephil.charting.data.k) candleChart.getData()).p().i().get(0);

			if (set != null) {
				if (replaceLastEntry) {
					// When replacing the last entry, the stale candle is dropped first. Then only
					// the final entry is appended, because the incremental path in onKlineData
					// accepts exactly one new point.
					set.H().remove(set.H().size() - 1);
				}
				fillCandles(set.H(), entries.size() - 1);
			}

		} else {

			List<CandleEntry> values = new ArrayList<>();
			fillCandles(values, 0);

			com.github.mikephil.charting.data.i set = new com.github.mikephil.charting.data.i(values, AppContext.getString(R.string.quotation_quotes_detail_chart_candle));
			set.b(0.9f);
			set.a(0.1f);
			set.c(true);
			set.d(true);
			set.a(true);
			set.f(AppContext.getContext().getResources().getColor(R.color.up_color));
			set.a(Paint.Style.FILL);
			set.g(AppContext.getContext().getResources().getColor(R.color.down_color));
			set.b(Paint.Style.FILL);
			set.e(AppContext.getContext().getResources().getColor(R.color.up_color));
			set.b(false);
			set.a(com.github.mikephil.charting.components.i.a.RIGHT);

			com.github.mikephil.charting.data.h dataSet = new com.github.mikephil.charting.data.h(set);
			com.github.mikephil.charting.data.k data = new com.github.mikephil.charting.data.k();
			data.a(dataSet);

			candleChart.setData(data);
			// A new set opens on the last visibleCount points. For example, with 200 entries and
			// visibleCount 60, the view starts at x = 140.
			candleChart.a(entries.size() > visibleCount ? entries.size() - visibleCount : 0.0f);
			candleChart.setVisibleXRangeMaximum(visibleCount);
		}

	}

	private void updateBarData() {
		if (volumeChart.getBarData() != null && volumeChart.getBarData().d() > 0 && !periodChanged) {
			com.github.mikephil.charting.data.b set = (com.github.mikephil.charting.data.b) volumeChart.getBarData().i().get(0);

			// Incremental bar updates need at least two existing bars. With zero or one bar,
			// nothing is added on this call.
			if (set != null && set.H().size() - 1 > 0) {

				if (replaceLastEntry) {
					set.H().remove(set.H().size() - 1);
					// Bars and their colours are parallel lists, so both lose their last item
					// together.
					set.i().remove(set.i().size() - 1);
				}

				fillBars(set.H(), set.i(), entries.size() - 1);
			}
		} else {
			List<BarEntry> values = new ArrayList<>();
			List<Integer> colors = new ArrayList<>();

			fillBars(values, colors, 0);
			com.github.mikephil.charting.data.b set = new com.github.mikephil.charting.data.b(values, AppContext.getString(R.string.quotation_quotes_detail_chart_bar));

			set.a(colors);
			set.b(false);

			com.github.mikephil.charting.data.a dataSet = new com.github.mikephil.charting.data.a(set);
			com.github.mikephil.charting.data.k barData = new com.github.mikephil.charting.data.k();
			barData.a(dataSet);

			volumeChart.setData(barData);
			volumeChart.a(entries.size() > visibleCount ? entries.size() - visibleCount : 0.0f);
			volumeChart.setVisibleXRangeMaximum(visibleCount);
		}
	}

	/**
	 * The parameter shadows the field, so this.entries is the source and entries is the target.
	 * Each candle's x value is i, the absolute position in the source, not the position in the
	 * target list.
	 */
	private void fillCandles(List<CandleEntry> entries, int index) {

		for (int i = index; i < this.entries.size(); i++) {
			CandlePoint point = this.entries.get(i);
			entries.add(new CandleEntry(i, point.getLow(), point.getClose(), point.getOpen(), point.getHigh()));
		}
	}

	private void fillBars(List<BarEntry> entries, List<Integer> colors, int index) {

		for (int i = index; i < this.entries.size(); i++) {
			CandlePoint point = this.entries.get(i);
			entries.add(new BarEntry(i, point.getVolume()));
			// A bar takes the up colour when getOpen() <= getHigh(), and the down colour
			// otherwise.
			if (point.getOpen() <= point.getHigh()) {
				colors.add(AppContext.getContext().getResources().getColor(R.color.up_color));
			} else {
				colors.add(AppContext.getContext().getResources().getColor(R.color.down_color));
			}
		}
	}

	/* Kline time share data */

	private void updateTimeShareData() {

		if (candleChart.getLineData() != null && candleChart.getLineData().d() > 0) {
			com.github.mikephil.charting.data.n set = (com.github.mikephil.charting.data.n) ((com.github.mikephil.charting.data.k) candleChart.getData()).m().a(AppContext.getString(R.string.quotation_quotes_detail_chart_time_share), false);

			if (set != null) {

				// The size check keeps an empty time-share line from failing on removal.
				if (replaceLastEntry && set.H().size() > 0) {
					set.H().remove(set.H().size() - 1);
				}

				fillTimeShare(set.H(), entries.size() - 1);

				candleChart.getLineData().j();
				candleChart.getLineData().a(set);

				return;
			}
		}

		List<Entry> list = new ArrayList<>();
		fillTimeShare(list, 0);

		com.github.mikephil.charting.data.n set = new com.github.mikephil.charting.data.n(list, AppContext.getString(R.string.quotation_quotes_detail_chart_time_share));
		set.c(AppContext.getContext().getResources().getColor(R.color.text_blue));
		set.f(AppContext.getContext().getResources().getColor(R.color.text_blue));
		set.d(true);
		set.c(false);
		set.b(false);
		set.a(com.github.mikephil.charting.components.i.a.RIGHT);
		set.a(true);

		com.github.mikephil.charting.data.m lineData = new com.github.mikephil.charting.data.m(set);
		com.github.mikephil.charting.data.k data = new com.github.mikephil.charting.data.k();
		data.a(lineData);

		candleChart.setData(data);
	}

	private void fillTimeShare(List<Entry> entries, int index) {

		for (int i = index; i < this.entries.size(); i++) {
			// The CandlePoint is attached to each line point as its data, and the line's y value
			// is getHigh().
			entries.add(new Entry(i, this.entries.get(i).getHigh(), this.entries.get(i)));
		}
	}

	/* Quota data */

	private void updateMaData() {
		if (candleChart.getLineData() != null && candleChart.getLineData().d() > 0 && !periodChanged) {

			com.github.mikephil.charting.data.n line5 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false);
			com.github.mikephil.charting.data.n line10 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false);

			if (line5 != null && line10 != null) {

				int i5 = line5.H().size();
				int i10 = line10.H().size();

				// When the last point is being replaced, its MA values are dropped first. The
				// counts are lowered to match, so the seed sums below come from the previous
				// window.
				if (replaceLastEntry) {

					if (i5 != 0) {
						line5.H().remove(line5.H().size() - 1);
						i5--;
					}

					if (i10 != 0) {
						line10.H().remove(line10.H().size() - 1);
						i10--;
					}
				}

				IndicatorCalculator.calculateMa(entries, line5.H(), line10.H(), entries.size() - 1,
						(i5 == 0) ? 0 : line5.H().get(i5 - 1).b() * 5,
						(i10 == 0) ? 0 : line10.H().get(i10 - 1).b() * 10);

				candleChart.getLineData().j();
				candleChart.getLineData().a(line5);
				candleChart.getLineData().a(line10);

				return;
			}

		}

		List<Entry> line5 = new ArrayList<>();
		List<Entry> line10 = new ArrayList<>();

		IndicatorCalculator.calculateMa(entries, line5, line10, 0, 0, 0);

		com.github.mikephil.charting.data.n maLineDataSet5 = new com.github.mikephil.charting.data.n(line5, AppContext.getString(R.string.quotation_quotes_detail_line_ma5));
		maLineDataSet5.c(AppContext.getContext().getResources().getColor(R.color.black));
		maLineDataSet5.c(false);
		maLineDataSet5.b(false);
		maLineDataSet5.a(com.github.mikephil.charting.components.i.a.RIGHT);

		com.github.mikephil.charting.data.n maLineDataSet10 = new com.github.mikephil.charting.data.n(line10, AppContext.getString(R.string.quotation_quotes_detail_line_ma10));
		maLineDataSet10.c(AppContext.getContext().getResources().getColor(R.color.purple));
		maLineDataSet10.c(false);
		maLineDataSet10.b(false);
		maLineDataSet10.a(com.github.mikephil.charting.components.i.a.RIGHT);

		// Existing line data is kept, and this path adds the MA sets to it. When there is no line
		// data yet, a new container is built and the current candle data is added alongside it, so
		// the candles keep drawing.
		if (candleChart.getLineData() != null) {
			candleChart.getLineData().j();
			candleChart.getLineData().a(maLineDataSet5);
			candleChart.getLineData().a(maLineDataSet10);
		} else {
			com.github.mikephil.charting.data.m lineData = new com.github.mikephil.charting.data.m(maLineDataSet5, maLineDataSet10);
			lineData.a(false);
			com.github.mikephil.charting.data.k data = new com.github.mikephil.charting.data.k();
			data.a(lineData);
			data.a(candleChart.getCandleData());
			candleChart.setData(data);
		}
	}

	private void clearMaLines() {
		com.github.mikephil.charting.data.n line5 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false);
		com.github.mikephil.charting.data.n line10 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false);

		((com.github.mikephil.charting.data.k) candleChart.getData()).a(line5);
		((com.github.mikephil.charting.data.k) candleChart.getData()).a(line10);

		candleChart.h();
		candleChart.invalidate();
	}

	private void updateEmaData() {
		if (candleChart.getLineData() != null && candleChart.getLineData().d() > 0 && !periodChanged) {

			com.github.mikephil.charting.data.n line12 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false);
			com.github.mikephil.charting.data.n line26 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false);

			if (line12 != null && line26 != null) {

				if (replaceLastEntry) {
					int i12 = line12.H().size();
					int i26 = line26.H().size();

					// With nothing to replace, there is no EMA history to continue from, so the
					// update is skipped.
					if (i12 == 0 || i26 == 0) return;

					line12.H().remove(line12.H().size() - 1);
					line26.H().remove(line26.H().size() - 1);
				}

				IndicatorCalculator.calculateEma(entries, line12.H(), line26.H(), entries.size() - 1,
						entries.get(entries.size() - 2).getHigh(),
						entries.get(entries.size() - 2).getHigh());

				candleChart.getLineData().j();
				candleChart.getLineData().a(line12);
				candleChart.getLineData().a(line26);

				return;
			}
		}

		List<Entry> line12 = new ArrayList<>();
		List<Entry> line26 = new ArrayList<>();

		// The full rebuild seeds both EMAs from the first entry's getHigh() and needs entries to
		// be non-empty.
		IndicatorCalculator.calculateEma(entries, line12, line26, 0, entries.get(0).getHigh(), entries.get(0).getHigh());

		com.github.mikephil.charting.data.n cLineDataSet12 = new com.github.mikephil.charting.data.n(line12, AppContext.getString(R.string.quotation_quotes_detail_line_ema12));
		cLineDataSet12.c(AppContext.getContext().getResources().getColor(R.color.red));
		cLineDataSet12.c(false);
		cLineDataSet12.b(false);
		cLineDataSet12.a(com.github.mikephil.charting.components.i.a.RIGHT);

		com.github.mikephil.charting.data.n cLineDataSet26 = new com.github.mikephil.charting.data.n(line26, AppContext.getString(R.string.quotation_quotes_detail_line_ema26));
		cLineDataSet26.c(AppContext.getContext().getResources().getColor(R.color.green));
		cLineDataSet26.c(false);
		cLineDataSet26.b(false);
		cLineDataSet26.a(com.github.mikephil.charting.components.i.a.RIGHT);

		if (candleChart.getLineData() != null) {
			candleChart.getLineData().j();
			candleChart.getLineData().a(cLineDataSet12);
			candleChart.getLineData().a(cLineDataSet26);
		} else {
			com.github.mikephil.charting.data.m lineData = new com.github.mikephil.charting.data.m(cLineDataSet12, cLineDataSet26);
			lineData.a(false);
			com.github.mikephil.charting.data.k data = new com.github.mikephil.charting.data.k();
			data.a(lineData);
			data.a(candleChart.getCandleData());
			candleChart.setData(data);
		}
	}

	private void clearEmaLines() {
		com.github.mikephil.charting.data.n line12 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false);
		com.github.mikephil.charting.data.n line26 = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false);

		((com.github.mikephil.charting.data.k) candleChart.getData()).a(line12);
		((com.github.mikephil.charting.data.k) candleChart.getData()).a(line26);

		candleChart.h();
		candleChart.invalidate();
	}

	private void updateBollData() {
		if (candleChart.getData() != null && candleChart.getLineData() != null && !periodChanged) {

			com.github.mikephil.charting.data.n mb = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false);
			com.github.mikephil.charting.data.n up = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false);
			com.github.mikephil.charting.data.n dn = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false);

			if (mb != null && up != null && dn != null) {

				int imb = mb.H().size();

				if (replaceLastEntry) {

					// The continuation below reads the last middle-band value, so with no values
					// there is nothing to continue from.
					if (imb == 0) return;

					if (mb.H().size() > 0) {
						mb.H().remove(mb.H().size() - 1);
						imb--;
					}
					if (up.H().size() > 0) {
						up.H().remove(up.H().size() - 1);
					}
					if (dn.H().size() > 0) {
						dn.H().remove(dn.H().size() - 1);
					}
				}

				// The last middle-band value multiplied by 20 gives back the sum of the 20-point
				// window. For example, 10.5 gives 210. This needs at least one value left after
				// any removal.
				IndicatorCalculator.calculateBoll(entries, mb.H(), up.H(), dn.H(), entries.size() - 1, mb.H().get(imb - 1).b() * 20);

				candleChart.getLineData().j();
				candleChart.getLineData().a(mb);
				candleChart.getLineData().a(up);
				candleChart.getLineData().a(dn);

				return;
			}
		}

		List<Entry> mb = new ArrayList<>();
		List<Entry> up = new ArrayList<>();
		List<Entry> dn = new ArrayList<>();

		IndicatorCalculator.calculateBoll(entries, mb, up, dn, 0, 0);

		com.github.mikephil.charting.data.n MbMclLineDataSet = new com.github.mikephil.charting.data.n(mb, AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb));
		MbMclLineDataSet.b(false);
		MbMclLineDataSet.c(false);
		MbMclLineDataSet.c(AppContext.getContext().getResources().getColor(R.color.blue));
		MbMclLineDataSet.a(com.github.mikephil.charting.components.i.a.RIGHT);

		com.github.mikephil.charting.data.n UpMclLineDataSet = new com.github.mikephil.charting.data.n(up, AppContext.getString(R.string.quotation_quotes_detail_line_boll_up));
		UpMclLineDataSet.b(false);
		UpMclLineDataSet.c(false);
		UpMclLineDataSet.c(AppContext.getContext().getResources().getColor(R.color.yellow));
		UpMclLineDataSet.a(com.github.mikephil.charting.components.i.a.RIGHT);

		com.github.mikephil.charting.data.n DnMclLineDataSet = new com.github.mikephil.charting.data.n(dn, AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn));
		DnMclLineDataSet.b(false);
		DnMclLineDataSet.c(false);
		DnMclLineDataSet.c(AppContext.getContext().getResources().getColor(R.color.purple));
		DnMclLineDataSet.a(com.github.mikephil.charting.components.i.a.RIGHT);

		if (candleChart.getLineData() != null) {
			candleChart.getLineData().j();
			candleChart.getLineData().a(MbMclLineDataSet);
			candleChart.getLineData().a(UpMclLineDataSet);
			candleChart.getLineData().a(DnMclLineDataSet);
		} else {
			com.github.mikephil.charting.data.m lineData = new com.github.mikephil.charting.data.m(MbMclLineDataSet, UpMclLineDataSet, DnMclLineDataSet);
			lineData.a(false);
			com.github.mikephil.charting.data.k data = new com.github.mikephil.charting.data.k();
			data.a(candleChart.getCandleData());
			data.a(lineData);
			candleChart.setData(data);
		}
	}

	private void clearBollLines() {
		com.github.mikephil.charting.data.n mb = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false);
		com.github.mikephil.charting.data.n up = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false);
		com.github.mikephil.charting.data.n dn = (com.github.mikephil.charting.data.n) candleChart.getLineData().a(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false);

		((com.github.mikephil.charting.data.k) candleChart.getData()).a(mb);
		((com.github.mikephil.charting.data.k) candleChart.getData()).a(up);
		((com.github.mikephil.charting.data.k) candleChart.getData()).a(dn);

		candleChart.h();
		candleChart.invalidate();
	}

    /* Bindings */

	public void onTimeShareClick(View view) {
		// Clicking the same button while its list is open closes the list. Otherwise the list is
		// refilled for that button and shown below it.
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
		if (chartState.getSortIndex() == 2) {
			chartState.setSortIndex(-1);
			popupMenu.dismiss();
		} else {
			// This button only records the sort index; it does not refill or show the list.
			chartState.setSortIndex(2);
			popupMenu.setCurrentIndex(2);
		}
	}

	public void onBackClick(View view) {
		ActivityHolder.getCurrentActivity().finish();
	}

	/* Helpers */

	private void refreshIndicator() {
		// Time share draws a single line, so no indicator lines are built in that mode.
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

	public KlineRequest getRequest() {
		return request;
	}

	public void applyQuote(MarketTicker quote) {
		chartState.setPreviousClose(quote.getMinCash());
		chartState.setVolume(quote.getMinNumber());
		chartState.setChangePercent(quote.getDealIncrease());
		chartState.setChange(quote.getPriceNewest());
		chartState.setAmplitude(quote.getSubtractPrice());

		((com.github.mikephil.charting.components.g) candleChart.getAxisRight().m().get(0)).a(quote.getPriceNewest());
		((com.github.mikephil.charting.components.g) candleChart.getAxisRight().m().get(0)).a(SafeNumbers.parseFloat(chartState.getChangeArrow()));
	}

	public void onKlineData(KlineData entity, KlineRequest request) {
		// Ignore data for another currency pair
		if (request.getBaseCurrencyId().equals(chartState.getStockCode()) && request.getTargetCurrencyId().equals(chartState.getPrice())) {

			// A "no_data" reply, an empty close list, or a reply for a period other than the
			// current request clears both charts and shows the empty placeholder.
			if (entity.getS().equals("no_data") || entity.getC().size() <= 0 || !this.request.getPeriod().equals(request.getPeriod())) {
				candleChart.w();
				candleChart.setNoDataText(AppContext.getString(R.string.placeholder_empty));
				candleChart.setNoDataTextColor(AppContext.getContext().getResources().getColor(R.color.text_grey));

				volumeChart.w();
				return;
			}

			// A full reload happens when nothing is loaded yet, when the period changed, or on the
			// first reply that has 300 or more points. In that case the received batch replaces
			// entries.
			if (entries.size() == 0 || periodChanged || (firstLoad && entity.getC().size() >= 300)) {
				entries.clear();

				int index = 0;
				if (entity.getC().size() > 0) {
					index = entity.getC().size() - 1;
				}
				// The size check above guarantees at least one point. The extremes are seeded from
				// the newest point.
				maxPrice = SafeNumbers.parseFloat((String) entity.getH().get(index));
				minPrice = SafeNumbers.parseFloat((String) entity.getL().get(index));
				maxVolume = 0;

				AppLog.debug("KLINE FULL UPDATE" + entity.getC().size() + firstLoad);

			} else {
				// A single point with the same timestamp as the newest entry replaces that entry,
				// and replaceLastEntry tells the update methods to drop their last value too.
				if (entity.getC().size() == 1 && SafeNumbers.parseLong((String) entity.getT().get(0)) == entries.get(entries.size() - 1).getTimestamp()) {
					entries.remove(entries.size() - 1);
					replaceLastEntry = true;
					AppLog.debug("KLINE UPDATE");
				} else
				if (entity.getC().size() == 1 && SafeNumbers.parseLong((String) entity.getT().get(0)) != entries.get(entries.size() - 1).getTimestamp()) {
					AppLog.debug("KLINE ADD");
				} else {
					return;
				}
			}

			for (int i = 0; i < entity.getC().size(); i++) {
				CandlePoint point = new CandlePoint();
				point.setTimestamp(SafeNumbers.parseLong((String) entity.getT().get(i)));
				point.setOpen(SafeNumbers.parseFloat((String) entity.getO().get(i)));
				// The columns are assigned shifted on purpose for this class: getHigh() holds C,
				// getLow() holds H, and getClose() holds L. The extreme scans and the drawing code
				// all read them that way.
				point.setHigh(SafeNumbers.parseFloat((String) entity.getC().get(i)));
				point.setLow(SafeNumbers.parseFloat((String) entity.getH().get(i)));
				point.setClose(SafeNumbers.parseFloat((String) entity.getL().get(i)));
				point.setVolume(SafeNumbers.parseInt((String) entity.getV().get(i)));

				// For a large batch, only the last visibleCount points set the extremes. For
				// example, with 300 points and visibleCount 60, only i >= 240 counts. On the
				// incremental path the extremes are not reset, so they can only widen.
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

			refreshAxes();
			// These flags are cleared only after refreshAxes, because the update methods it calls
			// read them.
			this.replaceLastEntry = false;
			this.periodChanged = false;
			this.firstLoad = false;
		}
	}

	private void refreshAxes() {
		com.github.mikephil.charting.components.h xPriceAxis = candleChart.getXAxis();
		com.github.mikephil.charting.components.i yPriceAxisR = candleChart.getAxisRight();
		com.github.mikephil.charting.components.h xVolumeAxis = volumeChart.getXAxis();
		com.github.mikephil.charting.components.i yVolumeAxis = volumeChart.getAxisRight();

		// The y bounds are written before the data is rebuilt, so the redraw below uses them.
		yPriceAxisR.b(maxPrice);
		yPriceAxisR.a(minPrice);

		yVolumeAxis.b(maxVolume);
		// The lower volume bound sits below zero so that zero-volume bars stay visible above the
		// bottom edge.
		yVolumeAxis.a(-5f);

		// A short series is still laid out over visibleCount slots. For example, 40 entries span x
		// from 0 to 60, which leaves room on the right.
		if (entries.size() > visibleCount) {
			xPriceAxis.b((float) (entries.size() - 1));
			xPriceAxis.a(0f);
			xVolumeAxis.b((float) (entries.size() - 1));
			xVolumeAxis.a(0f);
		} else {
			xPriceAxis.b((float) visibleCount);
			xPriceAxis.a(0f);
			xVolumeAxis.b((float) visibleCount);
			xVolumeAxis.a(0f);
		}

		if (isTimeShare) {
			updateTimeShareData();
		} else {
			updateCandleData();
			refreshIndicator();
		}

		candleChart.setVisibleXRangeMinimum(visibleCount);
		volumeChart.setVisibleXRangeMinimum(visibleCount);

		updateBarData();
		candleChart.h();
		candleChart.invalidate();

		volumeChart.h();
		volumeChart.invalidate();

		// The maximum is widened to the whole series only after the redraw, so the minimum of
		// visibleCount set above has already applied.
		volumeChart.setVisibleXRangeMaximum(entries.size());
		candleChart.setVisibleXRangeMaximum(entries.size());
	}

	private void updateVisibleRange(boolean refresh) {

		// Update the range of the right Y axis
		int beg = (int) Math.ceil(candleChart.getLowestVisibleX());
		int end = (int) Math.floor(candleChart.getHighestVisibleX());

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

		com.github.mikephil.charting.components.i yPriceAxisR = candleChart.getAxisRight();
		if (yPriceAxisR.t < maxPrice || yPriceAxisR.u > minPrice) {
			// The price bounds get 5 units of padding on each side. For example, a visible max of
			// 102 and min of 98 become 107 and 93. Both the bounds and the redraw change only when
			// this check fails.
			yPriceAxisR.b(maxPrice + 5);
			yPriceAxisR.a(minPrice - 5);
			if (refresh) {
				candleChart.h();
				candleChart.invalidate();
			}
		}

		com.github.mikephil.charting.components.i yVolumeAxis = volumeChart.getAxisRight();
		// The volume bound is rewritten only when the visible maximum exceeds the current value.
		// The lower bound then becomes 0, not the -5 set by refreshAxes.
		if (yVolumeAxis.t < maxVolume) {
			yVolumeAxis.b(maxVolume);
			yVolumeAxis.a(0.0f);
			if (refresh) {
				volumeChart.h();
				volumeChart.invalidate();
			}
		}

	}

}
