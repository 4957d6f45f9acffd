/*
 * Drives a quote detail screen: a price chart and a volume chart built on MPAndroidChart, a view
 * model for the quote header, one popup for period and overlay choices, and buy, sell, optional,
 * share and full-screen actions. K-line responses enter through onKLineUpdated. It replaces the
 * shared candles list, rewrites its last bar, appends to it or merges into it, then calls
 * refreshChartAxes, which sets axis bounds and has each update method either rebuild its dataset
 * from candle 0 or edit only its tail. The flags needsReload and lastBarUpdated carry that choice
 * from onKLineUpdated to the update methods and are cleared only after the refresh. Gestures on
 * either chart copy zoom and scroll to the other and recompute the visible price and volume
 * extremes. Candles saved by saveKLineCache are read back in the constructor, so the charts can
 * show cached bars before the first response.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.QuotationService;
import com.rd.factory.views.QuotesDetailMarkView;
import com.rd.factory.views.ShareImageDialogFragment;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class QuotesDetailPresenter {

    /**
     * Price chart: candles or, in time-share mode, a single filled line, plus at most one
     * indicator overlay. Its right axis carries the limit line that onQuoteUpdated moves.
     */
    private CombinedChart candleChart;
    /**
     * Volume bar chart kept in step with candleChart; zoom, scroll and highlight are copied both
     * ways by the gesture and selection listeners.
     */
    private CombinedChart volumeChart;
    /**
     * Running extremes for the axes. maxPrice follows the stored low field and minPrice the stored
     * close field, the two values fillCandleEntries passes as the upper and lower shadows.
     * maxVolume only rises until a full replace or updateVisibleRange resets it.
     */
    private float maxPrice = 0;
    private float minPrice = 0;
    private float maxVolume = 0;
    private QuoteGridPopup popupMenu;
    /**
     * Request parameters sent through IpcClient. onKLineUpdated clears the charts for a response
     * whose period differs from this one, and loadCachedKLines sets the from timestamp to the
     * newest cached candle.
     */
    public KlineRequest klineParams;
    public IndexQuoteViewModel viewModel;
    private ShareImageDialogFragment optionalDialog;
    private FragmentManager fragmentManager;
    /**
     * Candles in time order. A candle's list index is the x value of its entries in every dataset
     * of both charts, so this list and the datasets must change together.
     */
    private List<CandlePoint> candles;
    /**
     * Selected overlay, taken from the primary-quota menu index: 0 MA, 1 EMA, 2 BOLL.
     */
    private int indicatorType = 0;
    /**
     * True after a period change or a multi-row merge. It makes onKLineUpdated replace all candles
     * and makes the update methods build new datasets instead of appending; cleared at the end of
     * onKLineUpdated.
     */
    private boolean needsReload = false;
    /**
     * True while a response rewrites the newest bar. The update methods then drop their last entry
     * before appending from the last candle, so entry count stays equal to candle count.
     */
    private boolean lastBarUpdated = false;
    /**
     * Set by period index 0; draws the price as a line instead of candles and suppresses every
     * overlay.
     */
    private boolean timeShareMode;
    private QuotesDetailMarkView markView;
    /**
     * True until the first K-line response is applied; a first response of 300 or more rows then
     * replaces candles loaded from the cache.
     */
    private boolean initialLoad = true;
    /**
     * Number of candles shown when datasets are built, the x-axis length while there are fewer
     * candles, and the tail of a batch scanned for extremes.
     */
    private int visibleCandleCount = 50;
    /**
     * Gestures recompute visible extremes only with more candles than this, and after a last-bar
     * update it becomes the minimum visible range.
     */
    private int loadThreshold = 21;

    /**
     * Charts are configured first because loadCachedKLines ends in refreshChartAxes, which sets
     * axes and data on them. The view model's empty text must be set before that too, since it
     * forms the cache key.
     */
    public QuotesDetailPresenter(CombinedChart candleChart, CombinedChart volumeChart, FragmentManager fragmentManager, String name) {
        this.candleChart = candleChart;
        this.volumeChart = volumeChart;
        this.fragmentManager = fragmentManager;
        viewModel = new IndexQuoteViewModel();
        viewModel.setEmptyText(name);
        klineParams = new KlineRequest();
        candles = new ArrayList<>();
        setupCandleChart();
        setupVolumeChart();
        initPopupMenu();
        loadCachedKLines();
    }

    /**
     * One popup serves both the period menu and the primary-quota menu. The view model's sort
     * index records which one is open (0 period, 1 quota, -1 none); the click handlers set it and
     * dismissal resets it.
     */
    private void initPopupMenu() {
        popupMenu = new QuoteGridPopup();
        popupMenu.setListener(new QuoteGridPopup.OnGridSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (viewModel.getSortIndex() == 0) {
                    viewModel.setUnit(AppContext.getContext().getResources()
                            .getStringArray(R.array.quotation_quotes_detail_time_share_array)[index]);
                    // Forces the next response for the new period through the full-replace path,
                    // which clears both charts so candles or the line are built anew.
                    needsReload = true;
                    // Index 0 is time-share: it requests period "1" and draws a line. Any other
                    // index takes the period string at the same position of the values array, so
                    // index 3 sends the fourth entry of that array.
                    if (index == 0) {
                        timeShareMode = true;
                        klineParams.setPeriod("1");
                        IpcClient.getInstance().send(klineParams, "Kline");
                    } else {
                        timeShareMode = false;
                        klineParams.setPeriod(AppContext.getContext().getResources()
                                .getStringArray(R.array.quotation_quotes_detail_time_share_values_array)[index]);
                        IpcClient.getInstance().send(klineParams, "Kline");
                    }
                } else if (viewModel.getSortIndex() == 1) {
                    viewModel.setMarketType(AppContext.getContext().getResources()
                            .getStringArray(R.array.quotation_quotes_detail_primary_quota_array)[index]);
                    // indicatorType 0, 1 and 2 select MA, EMA and BOLL. Other values draw no
                    // overlay. One indicator shows at a time: the lines of the previous one go.
                    if (indicatorType != index && candleChart.getLineData() != null) {
                        onItemDeselected(1, indicatorType);
                    }
                    // The new overlay is built at once from the current candles, with no request.
                    // In time-share mode updateChartByIndicator draws nothing, and the choice
                    // takes effect when refreshChartAxes next runs in candle mode.
                    indicatorType = index;
                    updateChartByIndicator();
                }
                // Dismissing runs the dismiss listener below, which resets the sort index to -1.
                popupMenu.dismiss();
            }

            @Override
            public void onItemDeselected(int section, int index) {
                // Only the quota section owns overlay lines, so other sections are ignored; the
                // index uses the same 0/1/2 mapping as indicatorType.
                if (section == 1) {
                    if (index == 0) {
                        removeMaLines();
                    } else if (index == 1) {
                        removeEmaLines();
                    } else if (index == 2) {
                        removeBollLines();
                    }
                }
            }
        });
        // Covers taps outside the popup as well as the explicit dismiss calls, so the sort index
        // never stays on a closed menu.
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewModel.setSortIndex(-1);
            }
        });
    }

    /**
     * Restores candles saved by saveKLineCache under the same key. Each stored point is copied
     * field by field into a new CandlePoint, and the extremes start from the first point and widen
     * over all of them. A missing or empty string leaves candles empty and the charts untouched.
     */
    private void loadCachedKLines() {
        Gson gson = new Gson();
        String candleJson = (String) PreferenceCache.getInstance().getOrDefault("KLine" + viewModel.getEmptyText(), null);
        if(!StringUtils.isEmpty(candleJson)) {
            List<CandlePoint> candlePoints = gson.fromJson(candleJson, new TypeToken<List<CandlePoint>>(){}.getType());
            // Seeded from the first point so minPrice is not stuck at its initial 0.
            maxPrice = candlePoints.get(0).getLow();
            minPrice = candlePoints.get(0).getClose();
            for(CandlePoint candlePoint: candlePoints) {
                CandlePoint candle = new CandlePoint();
                candle.setTimestamp(candlePoint.getTimestamp());
                candle.setOpen(candlePoint.getOpen());
                candle.setHigh(candlePoint.getHigh());
                candle.setLow(candlePoint.getLow());
                candle.setClose(candlePoint.getClose());
                candle.setVolume(candlePoint.getVolume());
                maxPrice = maxPrice < candlePoint.getLow()? candlePoint.getLow(): maxPrice;
                minPrice = minPrice > candlePoint.getClose()? candlePoint.getClose(): minPrice;
                maxVolume = maxVolume < candlePoint.getVolume()? candlePoint.getVolume(): maxVolume;
                candles.add(candle);
            }
            // Draws the cached candles before any response arrives.
            refreshChartAxes();
            // The next request starts from the newest cached candle; onKLineUpdated merges
            // whatever rows come back.
            klineParams.setFrom(candles.get(candles.size() - 1).getTimestamp());
        }
    }

    /**
     * Configures the price chart: horizontal zoom only, no fling momentum (friction 0), and
     * candles drawn before lines so overlays sit on top. It also adds a marker view, a
     * time-labelled bottom axis, and a right axis inside the chart with one dashed limit line.
     */
    private void setupCandleChart() {
        candleChart.getDescription().setEnabled(false);
        candleChart.getLegend().setEnabled(false);
        candleChart.setNoDataText("");
        candleChart.setTouchEnabled(true);
        candleChart.setDragEnabled(true);
        candleChart.setDragDecelerationFrictionCoef(0f);
        candleChart.setDoubleTapToZoomEnabled(false);
        candleChart.setScaleYEnabled(false);
        candleChart.setScaleXEnabled(true);
        candleChart.setExtraOffsets(0f, 10f, 0f, 10f);
        candleChart.setMinOffset(0f);
        candleChart.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BUBBLE
        });
        // The marker is built with the current activity and kept in markView so onQuoteUpdated can
        // set its decimal count.
        markView = new QuotesDetailMarkView(ActivityHolder.getCurrentActivity(), R.layout.quotation_quotes_mark_view);
        markView.setChartView(candleChart);
        candleChart.setMarker(markView);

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
                // Rounds the axis value to a candle index; timestamps are seconds, scaled here to
                // milliseconds. For example, 12.6 maps to candle 13. Positions past the last
                // candle exist while the axis is stretched to visibleCandleCount, and they get an
                // empty label.
                int index = Math.round(value) / 1;
                if(index < candles.size() && index >= 0) {
                    return DateFormatter.format(DateFormatter.DatePattern.TIMEMINUTES,
                            candles.get(Math.round(value) / 1).getTimestamp() * 1000);
                } else {
                    return "";
                }
            }
        });
        // Every price dataset uses the RIGHT axis dependency, so the left axis is not needed.
        candleChart.getAxisLeft().setEnabled(false);

        com.github.mikephil.charting.components.YAxis rightAxis = candleChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setDrawLimitLinesBehindData(true);
        rightAxis.setLabelCount(6, true);
        rightAxis.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_black));
        // Starts at 0; onQuoteUpdated later sets its value and label from the view model's open
        // price. It is the only limit line added, which onQuoteUpdated relies on when it reads
        // index 0.
        com.github.mikephil.charting.components.LimitLine line = new com.github.mikephil.charting.components.LimitLine(0f);
        line.setLineColor(AppContext.getContext().getResources().getColor(R.color.line_grey));
        line.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_grey));
        line.enableDashedLine(4f, 1f, 0f);
        line.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        rightAxis.addLimitLine(line);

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
                // Copies this chart's touch matrix into the volume chart so both show the same
                // zoom.
                volumeChart.getViewPortHandler().refresh(candleChart.getViewPortHandler().getMatrixTouch(),
                        volumeChart, true);
                // Extremes are recomputed only with more than loadThreshold candles, so the list
                // is non-empty when updateVisibleRange indexes it.
                if(candles.size() > loadThreshold) {
                    updateVisibleRange(true);
                }
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                // Scrolls the volume chart to the same first visible x.
                volumeChart.moveViewToX(candleChart.getLowestVisibleX());
                if(candles.size() > loadThreshold) {
                    updateVisibleRange(true);
                }
            }
        });

        candleChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Mirrors the highlight. The one-argument highlightValue does not call the volume
                // chart's selection listener, so the two listeners do not bounce the highlight
                // back and forth.
                volumeChart.highlightValue(h);
                // Entry x is the candle index. It indexes EMA entries directly; MA and BOLL lines
                // start later and need an offset.
                int actualIndex = (int) e.getX();
                int decimalNum = NumberFormatter.getDecimalCount(viewModel.getSymbol());
                if (indicatorType == 0) {
                    com.github.mikephil.charting.data.LineDataSet ma5 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false
                            );
                    com.github.mikephil.charting.data.LineDataSet ma10 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false
                            );
                    if (ma5 != null && ma10 != null) {
                        // An MA5 entry k belongs to candle k + 4, and an MA10 entry k to candle k
                        // + 9; candle 12, for example, reads MA5 entry 8 and MA10 entry 3. If a
                        // list is too short for the needed entry, the index becomes -1.
                        int ma5Index = (ma5.getValues().size() < actualIndex - 4 + 1) ? -1 : actualIndex - 4;
                        int ma10Index = (ma10.getValues().size() < actualIndex - 9 + 1) ? -1 : actualIndex - 9;
                        // A missing entry past the warm-up returns early and keeps the previous
                        // description and visibility. Within the warm-up (candles 0–3 for MA5, 0–8
                        // for MA10) the value is shown as an empty string.
                        if ((ma5Index == -1 && actualIndex >= 4) || (ma10Index == -1 && actualIndex >= 9)) {
                            return;
                        }
                        viewModel.setDescription(AppContext.getString(R.string.quotation_quotes_detail_ma_indicator,
                                actualIndex < 4? "":
                                        NumberFormatter.format(decimalNum,
                                                String.valueOf(ma5.getValues().get(ma5Index).getY())),
                                actualIndex < 9? "":
                                        NumberFormatter.format(decimalNum,
                                                String.valueOf(ma10.getValues().get(ma10Index).getY()))));
                    }
                } else if (indicatorType == 1) {
                    com.github.mikephil.charting.data.LineDataSet ema12 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false
                            );
                    com.github.mikephil.charting.data.LineDataSet ema26 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false
                            );
                    if (ema12 != null && ema26 != null) {
                        // EMA entries map one to one onto candles. Only the EMA12 size is checked
                        // before both lists are read.
                        if (ema12.getValues().size() < actualIndex + 1) {
                            return;
                        }
                        viewModel.setDescription(AppContext.getString(R.string.quotation_quotes_detail_ema_indicator,
                                NumberFormatter.format(decimalNum,
                                        String.valueOf(ema12.getValues().get(actualIndex).getY())),
                                NumberFormatter.format(decimalNum,
                                        String.valueOf(ema26.getValues().get(actualIndex).getY()))
                                ));
                    }
                } else if (indicatorType == 2 && actualIndex > 18) {
                    // BOLL runs only from candle 19 on, and entry k belongs to candle k + 19, so
                    // candle 25 reads entry 6. Candles 0–18 skip this block and only make the old
                    // description visible again. The three band values go into the string
                    // unformatted.
                    com.github.mikephil.charting.data.LineDataSet boll = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false
                            );
                    com.github.mikephil.charting.data.LineDataSet up = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false
                            );
                    com.github.mikephil.charting.data.LineDataSet dn = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false
                            );
                    if (boll != null && up != null && dn != null) {
                        if (boll.getValues().size() < actualIndex - 19 + 1) {
                            return;
                        }
                        viewModel.setDescription(AppContext.getString(R.string.quotation_quotes_detail_boll_indicator,
                                boll.getValues().get(actualIndex - 19).getY(),
                                up.getValues().get(actualIndex - 19).getY(),
                                dn.getValues().get(actualIndex - 19).getY()
                                ));
                    }
                }
                // Reached for every selection that did not return early, including those where no
                // branch set a new description.
                viewModel.setVisible(true);
            }

            @Override
            public void onNothingSelected() {
                // Hides the indicator readout when the highlight is cleared.
                viewModel.setVisible(false);
            }
        });
    }

    /**
     * 成交量图表
     */
    private void setupVolumeChart() {
        // Uses the same interaction settings as the price chart, so gestures on either chart
        // behave alike. The x labels and both y axes are hidden because the price chart carries
        // the time labels.
        volumeChart.getDescription().setEnabled(false);
        volumeChart.setNoDataText("");
        volumeChart.getLegend().setEnabled(false);
        volumeChart.setTouchEnabled(true);
        volumeChart.setDragEnabled(true);
        volumeChart.setDragDecelerationFrictionCoef(0f);
        volumeChart.setDoubleTapToZoomEnabled(false);
        volumeChart.setScaleYEnabled(false);
        volumeChart.setScaleXEnabled(true);
        volumeChart.setMinOffset(0f);
        volumeChart.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        com.github.mikephil.charting.components.XAxis xAxis = volumeChart.getXAxis();
        xAxis.setLabelCount(4, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGridColor(AppContext.getContext().getResources().getColor(R.color.line_grey));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        volumeChart.getAxisLeft().setEnabled(false);
        volumeChart.getAxisRight().setEnabled(false);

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
                // Mirror of the price chart's scale and translate listeners, in the other
                // direction.
                candleChart.getViewPortHandler().refresh(volumeChart.getViewPortHandler().getMatrixTouch(),
                        candleChart, true);
                if(candles.size() > loadThreshold) {
                    updateVisibleRange(true);
                }
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                candleChart.moveViewToX(volumeChart.getLowestVisibleX());
                if(candles.size() > loadThreshold) {
                    updateVisibleRange(true);
                }
            }
        });

        volumeChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Highlights the same point on the price chart without calling that chart's
                // selection listener, so the indicator description is not refreshed from here.
                candleChart.highlightValue(h);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Keeps the candle dataset in step with candles. With an existing set and no reload pending,
     * it edits only the tail: it drops the last entry if the last bar was replaced, then adds
     * entries from the last candle on. Otherwise it builds a new CombinedData holding only candle
     * data, which discards any overlay lines; refreshChartAxes calls updateChartByIndicator
     * afterwards to add them back.
     */
    private void updateCandleData() {
        if(candleChart.getCandleData() != null && candleChart.getCandleData().getDataSetCount() > 0
                && !this.needsReload) {
            com.github.mikephil.charting.data.CandleDataSet set = (com.github.mikephil.charting.data.CandleDataSet)
                    ((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).getCandleData().getDataSets().get(0);
            if(set != null) {
                if(lastBarUpdated) {
                    // Assumes one entry per candle before the response. For example, 120 entries
                    // with a replaced bar become 119, and entry 119 is re-added from the new
                    // candle.
                    set.getValues().remove(set.getValues().size() - 1);
                }
                fillCandleEntries(set.getValues(), candles.size() - 1);
            }
        } else {
            List<CandleEntry> candleEntries = new ArrayList<>();
            fillCandleEntries(candleEntries, 0);
            com.github.mikephil.charting.data.CandleDataSet candleDataSet = new com.github.mikephil.charting.data.CandleDataSet(candleEntries,
                    AppContext.getString(R.string.quotation_quotes_detail_chart_candle)
                    );
            candleDataSet.setShadowWidth(0.9f);
            candleDataSet.setBarSpace(0.1f);
            candleDataSet.setShowCandleBar(true);
            candleDataSet.setShadowColorSameAsCandle(true);
            candleDataSet.setDrawHighlightIndicators(true);
            candleDataSet.setIncreasingColor(AppContext.getContext().getResources().getColor(R.color.up_color)); // Up price
            candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
            candleDataSet.setDecreasingColor(AppContext.getContext().getResources().getColor(R.color.down_color)); // Down price
            candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
            // Candles whose open equals close take the rising colour.
            candleDataSet.setNeutralColor(AppContext.getContext().getResources().getColor(R.color.up_color));
            candleDataSet.setDrawValues(false);
            candleDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

            com.github.mikephil.charting.data.CandleData candleData =
                    new com.github.mikephil.charting.data.CandleData(candleDataSet);

            com.github.mikephil.charting.data.CombinedData combinedData =
                    new com.github.mikephil.charting.data.CombinedData();
            combinedData.setData(candleData);
            candleChart.setData(combinedData);
            // Scrolls so the last visibleCandleCount candles show: 120 candles start the view at x
            // 70, while 30 candles start it at 0.
            candleChart.moveViewToX(candles.size() > visibleCandleCount ?
                    candles.size() - visibleCandleCount : 0f);
            candleChart.setVisibleXRangeMaximum(visibleCandleCount);
        }
    }

    /**
     * Uses the same tail-edit or rebuild logic as updateCandleData for the volume bars, with a
     * colour list kept beside the entries. Unlike the candle path, it also runs in time-share
     * mode, so bars stay under the price line.
     */
    private void updateBarData() {
        if(volumeChart.getBarData() != null && volumeChart.getBarData().getDataSetCount() > 0
                && !this.needsReload) {
            com.github.mikephil.charting.data.BarDataSet barSet =
                    (com.github.mikephil.charting.data.BarDataSet) volumeChart.getBarData().getDataSets().get(0);
            // The incremental path needs at least one bar. Entries and colours are removed in
            // pairs so they stay index-aligned.
            if(barSet != null && barSet.getValues().size() > 0) {
                if(lastBarUpdated) {
                    barSet.getValues().remove(barSet.getValues().size() - 1);
                    barSet.getColors().remove(barSet.getColors().size() - 1);
                }
                fillBarEntries(barSet.getValues(), barSet.getColors(), candles.size() - 1);
            }
        } else {
            List<BarEntry> barEntries = new ArrayList<>();
            List<Integer> barColors = new ArrayList<>();
            fillBarEntries(barEntries, barColors, 0);
            com.github.mikephil.charting.data.BarDataSet barDataSet = new com.github.mikephil.charting.data.BarDataSet(barEntries,
                    AppContext.getString(R.string.quotation_quotes_detail_chart_bar));
            barDataSet.setColors(barColors);
            barDataSet.setDrawValues(false);

            com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(barDataSet);

            com.github.mikephil.charting.data.CombinedData comboChart = new com.github.mikephil.charting.data.CombinedData();
            comboChart.setData(barData);

            volumeChart.setData(comboChart);
            // Same starting window as the price chart, so both charts open on the same candles.
            volumeChart.moveViewToX(candles.size() > visibleCandleCount?
                    candles.size() - visibleCandleCount : 0f);
            volumeChart.setVisibleXRangeMaximum(visibleCandleCount);
        }
    }

    /**
     * The x value is the candle index. CandleEntry takes x, shadow high, shadow low, open and
     * close in that order. The stored low field therefore draws the upper shadow, the close field
     * the lower shadow and the high field the close.
     */
    private void fillCandleEntries(List<CandleEntry> candleEntries, int start) {
        for(int i = start; i < candles.size(); i++) {
            CandlePoint candle = candles.get(i);
            candleEntries.add(new CandleEntry(i, candle.getLow(), candle.getClose(), candle.getOpen(), candle.getHigh()));
        }
    }

    /**
     * The colour test compares open with the high field, the value fillCandleEntries draws as the
     * close. A bar thus gets the rising colour exactly when its candle does, including when open
     * equals that value.
     */
    private void fillBarEntries(List<BarEntry> barEntries, List<Integer> barColors, int start) {
        for(int i = start; i < candles.size(); i++) {
            CandlePoint candle = candles.get(i);
            barEntries.add(new BarEntry(i, candle.getVolume()));
            if (candle.getOpen() <= candle.getHigh()) {
                // Increase
                barColors.add(AppContext.getContext().getResources().getColor(R.color.up_color));
            } else {
                // Decrease
                barColors.add(AppContext.getContext().getResources().getColor(R.color.down_color));
            }
        }
    }

    /**
     * Timeshare
     */
    private void updateTimeShareData() {
        // Edits or rebuilds the time-share line. Its reuse check ignores needsReload: the
        // full-replace and merge paths of onKLineUpdated clear the chart first, which leaves no
        // line data and forces the rebuild. The rebuilt CombinedData holds only this line, so no
        // candles are drawn in this mode.
        if(candleChart.getLineData() != null && candleChart.getLineData().getDataSetCount() > 0) {
            com.github.mikephil.charting.data.LineDataSet timeShare = (com.github.mikephil.charting.data.LineDataSet)
                    ((com.github.mikephil.charting.data.CombinedData) candleChart.getData()).getLineData()
                            .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_chart_time_share), false);
            if(timeShare != null) {
                // Drops the replaced bar's point so it is re-added from the last candle just
                // below.
                if(lastBarUpdated && timeShare.getValues().size() > 0) {
                    timeShare.getValues().remove(timeShare.getValues().size() - 1);
                }
                fillTimeShareEntries(timeShare.getValues(), candles.size() - 1);

                // The list was changed in place, so the line data must recompute its bounds.
                candleChart.getLineData().notifyDataChanged();
                return;
            }
        }
        List<Entry> timeShare = new ArrayList<>();
        fillTimeShareEntries(timeShare, 0);
        com.github.mikephil.charting.data.LineDataSet timeShareLine = new com.github.mikephil.charting.data.LineDataSet(timeShare,
                AppContext.getString(R.string.quotation_quotes_detail_chart_time_share));
        timeShareLine.setColor(AppContext.getContext().getResources().getColor(R.color.text_blue));
        timeShareLine.setFillColor(AppContext.getContext().getResources().getColor(R.color.text_blue));
        timeShareLine.setDrawFilled(true);
        timeShareLine.setDrawCircles(false);
        timeShareLine.setDrawValues(false);
        timeShareLine.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        timeShareLine.setDrawHighlightIndicators(true);

        com.github.mikephil.charting.data.LineData timeShareData =
                new com.github.mikephil.charting.data.LineData(timeShareLine);

        com.github.mikephil.charting.data.CombinedData timeShareChart = new com.github.mikephil.charting.data.CombinedData();
        timeShareChart.setData(timeShareData);
        candleChart.setData(timeShareChart);
    }

    private void fillTimeShareEntries(List<Entry> priceLine, int start) {
        for(int i = start; i< candles.size(); i++) {
            CandlePoint candle = candles.get(i);
            // Plots the high field, the value the candle path draws as the close, and attaches the
            // CandlePoint as the entry's data.
            priceLine.add(new Entry(i, candle.getHigh(), candle));
        }
    }

    /**
     * Update ma line
     */
    private void updateMaLines() {
        // Draws the MA5/MA10 overlay. With both lines present and no reload, it only extends them
        // from the last candle. Otherwise it builds both lines from candle 0 and adds them either
        // to the existing line data or to a new CombinedData that also keeps the candle data.
        if(candleChart.getLineData() != null && candleChart.getLineData().getDataSetCount() > 0
                && !this.needsReload) {
            com.github.mikephil.charting.data.LineDataSet ma5 = (com.github.mikephil.charting.data.LineDataSet) candleChart
                    .getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false
                    );
            com.github.mikephil.charting.data.LineDataSet ma10 = (com.github.mikephil.charting.data.LineDataSet) candleChart
                    .getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false
                    );
            if(ma5 != null && ma10 != null) {
                int ma5Size = ma5.getValues().size();
                int ma10Size = ma10.getValues().size();
                // 如果最后一个点更新，ma点删除一个再计算
                if(lastBarUpdated) {
                    // 防止size为0的异常
                    if(ma5Size != 0) {
                        ma5.getValues().remove(ma5.getValues().size() - 1);
                        ma5Size = ma5Size - 1;
                    }
                    if(ma10Size != 0) {
                        ma10.getValues().remove(ma10.getValues().size() - 1);
                        ma10Size = ma10Size - 1;
                    }
                }

                // Each seed is the last remaining average times its window, which is the sum of
                // the candles it averaged; after a replaced bar it comes from the entry before it.
                // A last MA5 of 12.4, for example, gives 62.0. An empty list seeds 0.
                IndicatorCalculator.calculateMa(candles, ma5.getValues(), ma10.getValues(),
                        candles.size() - 1,
                        ma5Size == 0? 0: ma5.getValues().get(ma5Size - 1).getY() * 5,
                        ma10Size == 0? 0: ma10.getValues().get(ma10Size - 1).getY() * 10
                        );

                // The lists were changed in place, so the line data recomputes its bounds.
                candleChart.getLineData().notifyDataChanged();
                return;
            }
        }
        List<Entry> ma5Line = new ArrayList<>();
        List<Entry> ma10Line = new ArrayList<>();
        // Start index 0 and zero seeds compute both lines over all candles.
        IndicatorCalculator.calculateMa(candles, ma5Line, ma10Line, 0, 0, 0);

        com.github.mikephil.charting.data.LineDataSet ma5DataSet = new com.github.mikephil.charting.data.LineDataSet(ma5Line,
                AppContext.getString(R.string.quotation_quotes_detail_line_ma5));
        ma5DataSet.setColor(AppContext.getContext().getResources().getColor(R.color.black));
        ma5DataSet.setDrawCircles(false);
        ma5DataSet.setDrawValues(false);
        ma5DataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.LineDataSet ma10DataSet = new com.github.mikephil.charting.data.LineDataSet(ma10Line,
                AppContext.getString(R.string.quotation_quotes_detail_line_ma10));
        ma10DataSet.setColor(AppContext.getContext().getResources().getColor(R.color.purple));
        ma10DataSet.setDrawCircles(false);
        ma10DataSet.setDrawValues(false);
        ma10DataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

        // Existing line data, for example one emptied by a remove, gets the new sets appended.
        // Without it, a new CombinedData is made and the current candle data is put back into it.
        if(candleChart.getLineData() != null) {
            candleChart.getLineData().notifyDataChanged();
            candleChart.getLineData().addDataSet(ma5DataSet);
            candleChart.getLineData().addDataSet(ma10DataSet);
        } else {
            com.github.mikephil.charting.data.LineData lineChart =
                    new com.github.mikephil.charting.data.LineData(ma5DataSet, ma10DataSet);
            lineChart.setDrawValues(false);
            com.github.mikephil.charting.data.CombinedData comboChart = new com.github.mikephil.charting.data.CombinedData();
            comboChart.setData(lineChart);
            comboChart.setData(candleChart.getCandleData());
            candleChart.setData(comboChart);
        }
    }

    /**
     * Called only through onItemDeselected, after onItemSelected found line data present. Lookups
     * go by label, the same strings the update methods assign.
     */
    private void removeMaLines() {
        com.github.mikephil.charting.data.LineDataSet ma5 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma5), false);
        com.github.mikephil.charting.data.LineDataSet ma10 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ma10), false);
        ((com.github.mikephil.charting.data.CombinedData)candleChart.getData()).removeDataSet(ma5);
        ((com.github.mikephil.charting.data.CombinedData)candleChart.getData()).removeDataSet(ma10);
        candleChart.notifyDataSetChanged();
        candleChart.invalidate();
    }

    /**
     * Update ema line
     */
    private void updateEmaLines() {
        // Draws the EMA12/EMA26 overlay and makes the same reuse-or-rebuild choice as
        // updateMaLines. The incremental call seeds both EMAs with the high field of the
        // second-to-last candle, clamped to index 0; with 120 candles that is candle 118.
        if(candleChart.getLineData() != null && candleChart.getLineData().getDataSetCount() > 0
                && !this.needsReload) {
            com.github.mikephil.charting.data.LineDataSet ema12 = (com.github.mikephil.charting.data.LineDataSet) candleChart
                    .getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false
                    );
            com.github.mikephil.charting.data.LineDataSet ema26 = (com.github.mikephil.charting.data.LineDataSet) candleChart
                    .getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false
                    );
            if(ema12 != null && ema26 != null) {
                // Size guards keep an empty list from failing on remove; unlike the MA path, no
                // size is kept for seeding.
                if(lastBarUpdated) {
                    int ema12Size = ema12.getValues().size();
                    int ema26Size = ema26.getValues().size();
                    // 防止size为0的异常
                    if(ema12Size != 0) {
                        ema12.getValues().remove(ema12.getValues().size() - 1);
                    }
                    if(ema26Size != 0) {
                        ema26.getValues().remove(ema26.getValues().size() - 1);
                    }
                }
                IndicatorCalculator.calculateEma(candles, ema12.getValues(), ema26.getValues(),
                        candles.size() - 1, candles.get(Math.max(candles.size() - 2, 0)).getHigh(),
                        candles.get(Math.max(candles.size() - 2, 0)).getHigh());

                candleChart.getLineData().notifyDataChanged();
                return;
            }
        }
        List<Entry> ema12Line = new ArrayList<>();
        List<Entry> ema26Line = new ArrayList<>();
        // Both seeds come from candle 0, or are 0 when there are no candles yet.
        IndicatorCalculator.calculateEma(candles, ema12Line, ema26Line, 0,
                candles.isEmpty()? 0: candles.get(0).getHigh(), candles.isEmpty()? 0: candles.get(0).getHigh());

        com.github.mikephil.charting.data.LineDataSet ema12DataSet = new com.github.mikephil.charting.data.LineDataSet(ema12Line,
                AppContext.getString(R.string.quotation_quotes_detail_line_ema12));
        ema12DataSet.setColor(AppContext.getContext().getResources().getColor(R.color.red));
        ema12DataSet.setDrawCircles(false);
        ema12DataSet.setDrawValues(false);
        ema12DataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.LineDataSet ema26DataSet = new com.github.mikephil.charting.data.LineDataSet(ema26Line,
                AppContext.getString(R.string.quotation_quotes_detail_line_ema26));
        ema26DataSet.setColor(AppContext.getContext().getResources().getColor(R.color.green));
        ema26DataSet.setDrawCircles(false);
        ema26DataSet.setDrawValues(false);
        ema26DataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

        if(candleChart.getLineData() != null) {
            candleChart.getLineData().notifyDataChanged();
            candleChart.getLineData().addDataSet(ema12DataSet);
            candleChart.getLineData().addDataSet(ema26DataSet);
        } else {
            com.github.mikephil.charting.data.LineData lineChart =
                    new com.github.mikephil.charting.data.LineData(ema12DataSet, ema26DataSet);
            lineChart.setDrawValues(false);
            com.github.mikephil.charting.data.CombinedData comboChart = new com.github.mikephil.charting.data.CombinedData();
            comboChart.setData(lineChart);
            comboChart.setData(candleChart.getCandleData());
            candleChart.setData(comboChart);
        }
    }

    /**
     * The locals named ma5 and ma10 here hold the EMA12 and EMA26 datasets.
     */
    private void removeEmaLines() {
        com.github.mikephil.charting.data.LineDataSet ma5 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema12), false);
        com.github.mikephil.charting.data.LineDataSet ma10 = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_ema26), false);
        ((com.github.mikephil.charting.data.CombinedData)candleChart.getData()).removeDataSet(ma5);
        ((com.github.mikephil.charting.data.CombinedData)candleChart.getData()).removeDataSet(ma10);
        candleChart.notifyDataSetChanged();
        candleChart.invalidate();

    }

    /**
     * BOLL line
     */
    private void updateBollLines() {
        // Draws the BOLL overlay: middle, upper and lower lines. Its reuse check looks for line
        // data and no pending reload but not at the dataset count, so any missing line sends it to
        // a full rebuild of all three.
        if(candleChart.getData() != null && candleChart.getLineData() != null && !this.needsReload) {
            com.github.mikephil.charting.data.LineDataSet boll = (com.github.mikephil.charting.data.LineDataSet) candleChart
                    .getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false
                    );
            com.github.mikephil.charting.data.LineDataSet up = (com.github.mikephil.charting.data.LineDataSet) candleChart
                    .getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false
                    );
            com.github.mikephil.charting.data.LineDataSet dn = (com.github.mikephil.charting.data.LineDataSet) candleChart
                    .getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false
                    );
            if(boll != null && up != null && dn != null) {
                int bollSize = boll.getValues().size();
                if(lastBarUpdated) {
                    // With a replaced bar and an empty middle line, it returns without touching
                    // any line.
                    if(bollSize == 0) {
                        return;
                    }
                    if(boll.getValues().size() > 0) {
                        boll.getValues().remove(boll.getValues().size() - 1);
                        bollSize = bollSize - 1;
                    }

                    if(up.getValues().size() > 0) {
                        up.getValues().remove(up.getValues().size() - 1);
                    }

                    if(dn.getValues().size() > 0) {
                        dn.getValues().remove(dn.getValues().size() - 1);
                    }
                }
                // The seed is the last remaining middle value times 20, the 20-candle sum behind
                // it, so 101.5 gives 2030. Only the middle line's size sets it; the upper and
                // lower lines are trimmed separately.
                IndicatorCalculator.calculateBoll(candles, boll.getValues(), up.getValues(), dn.getValues(),
                        candles.size() - 1,
                        bollSize == 0? 0: boll.getValues().get(bollSize - 1).getY() * 20.0f);

                candleChart.getLineData().notifyDataChanged();
                return;
            }
        }
        List<Entry> bollLine = new ArrayList<>();
        List<Entry> up = new ArrayList<>();
        List<Entry> dn = new ArrayList<>();
        IndicatorCalculator.calculateBoll(candles, bollLine, up, dn, 0, 0);

        com.github.mikephil.charting.data.LineDataSet bollDataSet = new com.github.mikephil.charting.data.LineDataSet(bollLine,
                AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb));
        bollDataSet.setDrawValues(false);
        bollDataSet.setDrawCircles(false);
        bollDataSet.setColor(AppContext.getContext().getResources().getColor(R.color.blue));
        bollDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

        com.github.mikephil.charting.data.LineDataSet upDataSet = new com.github.mikephil.charting.data.LineDataSet(up,
                AppContext.getString(R.string.quotation_quotes_detail_line_boll_up));
        upDataSet.setDrawValues(false);
        upDataSet.setDrawCircles(false);
        upDataSet.setColor(AppContext.getContext().getResources().getColor(R.color.yellow));
        upDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

        com.github.mikephil.charting.data.LineDataSet dnDataSet = new com.github.mikephil.charting.data.LineDataSet(dn,
                AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn));
        dnDataSet.setDrawValues(false);
        dnDataSet.setDrawCircles(false);
        dnDataSet.setColor(AppContext.getContext().getResources().getColor(R.color.purple));
        dnDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

        // As in the MA path, new sets join existing line data, or a new CombinedData is built
        // around the candle data.
        if(candleChart.getLineData() != null) {
            candleChart.getLineData().notifyDataChanged();
            candleChart.getLineData().addDataSet(bollDataSet);
            candleChart.getLineData().addDataSet(upDataSet);
            candleChart.getLineData().addDataSet(dnDataSet);
        } else {
            com.github.mikephil.charting.data.LineData lineChart =
                    new com.github.mikephil.charting.data.LineData(bollDataSet, upDataSet, dnDataSet);
            lineChart.setDrawValues(false);
            com.github.mikephil.charting.data.CombinedData comboChart = new com.github.mikephil.charting.data.CombinedData();
            comboChart.setData(candleChart.getCandleData());
            comboChart.setData(lineChart);
            candleChart.setData(comboChart);
        }
    }

    /**
     * Reached from onItemDeselected only, with line data known to exist; sets missing from it are
     * looked up by label and passed on as returned.
     */
    private void removeBollLines() {
        com.github.mikephil.charting.data.LineDataSet boll = (com.github.mikephil.charting.data.LineDataSet)
                candleChart.getLineData().getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_mb), false);
        com.github.mikephil.charting.data.LineDataSet up = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_up), false);
        com.github.mikephil.charting.data.LineDataSet dn = (com.github.mikephil.charting.data.LineDataSet) candleChart.getLineData()
                .getDataSetByLabel(AppContext.getString(R.string.quotation_quotes_detail_line_boll_dn), false);
        ((com.github.mikephil.charting.data.CombinedData)candleChart.getData()).removeDataSet(boll);
        ((com.github.mikephil.charting.data.CombinedData)candleChart.getData()).removeDataSet(up);
        ((com.github.mikephil.charting.data.CombinedData)candleChart.getData()).removeDataSet(dn);
        candleChart.notifyDataSetChanged();
        candleChart.invalidate();
    }

    /**
     * Toggles the period menu. A tap while it is open closes it; otherwise the popup is filled
     * with the period labels and shown under the tapped view.
     */
    public void onPeriodClick(View view) {
        if (viewModel.getSortIndex() == 0) {
            viewModel.setSortIndex(-1);
            popupMenu.dismiss();
        } else {
            viewModel.setSortIndex(0);
            popupMenu.updateItems(AppContext.getContext().getResources().getStringArray(
                    R.array.quotation_quotes_detail_time_share_array));
            popupMenu.showAsDropDown(view);
            popupMenu.setCurrentIndex(0);
        }
    }

    /**
     * Same toggle for the primary-quota menu, which lists the overlay names.
     */
    public void onPrimaryQuotaClick(View view) {
        if (viewModel.getSortIndex() == 1) {
            viewModel.setSortIndex(-1);
            popupMenu.dismiss();
        } else {
            viewModel.setSortIndex(1);
            popupMenu.updateItems(AppContext.getContext().getResources().getStringArray(
                    R.array.quotation_quotes_detail_primary_quota_array));
            popupMenu.showAsDropDown(view);
            popupMenu.setCurrentIndex(1);
        }
    }

    public void onIndicatorClick(View view) {
        if (viewModel.getSortIndex() == 2) {
            viewModel.setSortIndex(-1);
            popupMenu.dismiss();
        } else {
            viewModel.setSortIndex(2);
            popupMenu.setCurrentIndex(2);
        }
    }

    /**
     * Click buy
     */
    public void onBuyClick(View view) {
        // Buy and sell send the same bundle to the main route and differ only in transactionType:
        // 0 here, 1 in onSellClick. The stock name goes as the base currency id and the trade date
        // as the benchmarking id.
        Bundle bundle = new Bundle();
        bundle.putString("baseCurrencyId", viewModel.getStockName());
        bundle.putString("benchmarkingCurrencyId", viewModel.getTradeDate());
        bundle.putString("title", viewModel.getEmptyText());
        bundle.putInt("transactionType", 0);
        ARouter.getInstance().build("/factory/main")
                .withInt("type", 3)
                .withBundle("coinInfo", bundle)
                .navigation();
    }

    /**
     * Click sell
     */
    public void onSellClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("baseCurrencyId", viewModel.getStockName());
        bundle.putString("benchmarkingCurrencyId", viewModel.getTradeDate());
        bundle.putString("title", viewModel.getEmptyText());
        bundle.putInt("transactionType", 1);
        ARouter.getInstance().build("/factory/main")
                .withInt("type", 3)
                .withBundle("coinInfo", bundle)
                .navigation();
    }

    public void onBackClick(View view) {
        ActivityHolder.finishCurrentActivity();
    }

    /**
     * Click optional
     */
    public void onOptionalClick(View view) {
        // The sync flag stays at 0 while the optional state changes and is set to 1 when done.
        // Logged-in users go through the server; otherwise the pair is stored locally under
        // "tradeDate/stockName", the key onQuoteUpdated reads back.
        AppConfig.optionalSyncFlag = 0;
        if(viewModel.isSelected()) {
            // remove optional
            if(LoginSession.isLoggedIn()) {
                removeOptional();
            } else {
                ToastUtils.show(AppContext.getString(R.string.quotation_quotes_detail_remove_optional_success));
                CoinUtils.removeOptional(viewModel.getTradeDate() + "/" + viewModel.getStockName());
            }
        } else {
            // add optional
            if(LoginSession.isLoggedIn()) {
                addOptional();
            } else {
                ToastUtils.show(AppContext.getString(R.string.quotation_quotes_detail_add_optional_success));
                CoinUtils.addOptional(viewModel.getTradeDate() + "/" + viewModel.getStockName());
            }
        }
        // Flips the selection at once, before any server reply; addOptional and removeOptional set
        // it back if the call fails.
        viewModel.setSelected(!viewModel.isSelected());
        AppConfig.optionalSyncFlag = 1;
    }

    public void onMoreClick(View view) {
        // One dialog is created and reused, and its bitmap is refreshed before every show.
        if(optionalDialog == null) {
            optionalDialog = new ShareImageDialogFragment();
        }
        optionalDialog.setBitmap(DialogDataSource.getBitmap());
        optionalDialog.show(fragmentManager,
                ShareImageDialogFragment.class.getSimpleName());
    }

    /**
     * Click fullscreen
     */
    public void onFullScreenClick(View view) {
        // Passes the popup's current selection as the type extra along with the pair and title.
        ARouter.getInstance().build("/factory/quotation/QuotesDetailChartAct")
                .withString("baseCurrencyId", viewModel.getStockName())
                .withString("benchmarkingCurrencyId", viewModel.getTradeDate())
                .withString("title", viewModel.getEmptyText())
                .withInt("type", popupMenu.getSelected())
                .navigation();
    }

    /**
     * 增加自选
     */
    private void addOptional() {
        // Saves the pair on the server asynchronously. The toast appears only on success, while
        // both failure callbacks clear the selection after the base class has handled them.
        RetrofitClient.getService(QuotationService.class)
                .doSave(viewModel.getStockName(), viewModel.getTradeDate())
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ToastUtils.show(AppContext.getString(R.string.quotation_quotes_detail_add_optional_success));
                    }

                    @Override
                    public void onFailedResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        super.onFailedResponse(call, response);
                        // Undoes the flip made in onOptionalClick.
                        viewModel.setSelected(false);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable e) {
                        super.onFailure(call, e);
                        viewModel.setSelected(false);
                    }
                });
    }

    /**
     * 删除自选
     */
    private void removeOptional() {
        // Counterpart of addOptional: both failure callbacks restore the selection, because
        // onOptionalClick already cleared it.
        RetrofitClient.getService(QuotationService.class)
                .doDelete(viewModel.getStockName(), viewModel.getTradeDate())
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ToastUtils.show(AppContext.getString(R.string.quotation_quotes_detail_remove_optional_success));
                    }

                    @Override
                    public void onFailedResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        super.onFailedResponse(call, response);
                        viewModel.setSelected(true);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable e) {
                        super.onFailure(call, e);
                        viewModel.setSelected(true);
                    }
                });
    }

    /**
     * Overlays are drawn only on candles. In time-share mode, or with an indicatorType outside
     * 0–2, nothing changes.
     */
    private void updateChartByIndicator() {
        if(!timeShareMode) {
            if(indicatorType == 0) {
                updateMaLines();
            } else if(indicatorType == 1) {
                updateEmaLines();
            } else if(indicatorType == 2) {
                updateBollLines();
            }
        }
    }

    public KlineRequest getKlineParams() {
        return klineParams;
    }

    public void onQuoteUpdated(MarketTicker marketTicker, OrderQuery kLineRequest) {
        // Applies only a ticker for the pair this screen shows, matched on stock name and trade
        // date.
        if(kLineRequest.getBasicCurrencyId().equals(viewModel.getStockName())
                && kLineRequest.getBenchmarkingCurrencyId().equals(viewModel.getTradeDate())) {
            // Copies ticker fields to the view model. The open price set here from getPriceNewest
            // also positions and labels the price chart's limit line at the end, parsed with
            // SafeNumbers.
            viewModel.setSymbol(marketTicker.getMinCash());
            viewModel.setCurrency(marketTicker.getMinNumber());
            viewModel.setChangePercent(marketTicker.getDealIncrease());
            viewModel.setRatio(marketTicker.getNumber());
            viewModel.setRemark(CoinUtils.fixYenSymbol(marketTicker.getPriceCurrencyNameMark()));
            viewModel.setChangeText(StringUtils.isEmpty(marketTicker.getPriceCurrency())?
                    "": marketTicker.getPriceCurrency());
            viewModel.setTurnover(marketTicker.getPriceMax());
            viewModel.setHighPrice(marketTicker.getPriceMin());
            viewModel.setOpenPrice(marketTicker.getPriceNewest()); // 最新成交价
            viewModel.setAmount(marketTicker.getSubtractPrice());
            viewModel.setTotalValue(marketTicker.getVolume24H()); // 24小时成交量

            // The marker uses the decimal count of the same value stored as the view model's
            // symbol, which onValueSelected also counts.
            markView.setDec(NumberFormatter.getDecimalCount(marketTicker.getMinCash()));

            // When the stored flag is true, the ticker's optional field decides the selection,
            // compared with "10". Otherwise the local optional list decides, using the same key
            // onOptionalClick writes.
            if((boolean) PreferenceCache.getInstance().getOrDefault("isLand", false)) {
                viewModel.setSelected(StringUtils.isEmpty(marketTicker.getIsOptional())? false:
                        marketTicker.getIsOptional().equals("10"));
            } else {
                viewModel.setSelected(CoinUtils.hasOptional(viewModel.getTradeDate() + "/" + viewModel.getStockName()));
            }
            ((com.github.mikephil.charting.components.LimitLine) candleChart.getAxisRight().getLimitLines()
                    .get(0)).setLabel(viewModel.getOpenPrice());
            ((com.github.mikephil.charting.components.LimitLine) candleChart.getAxisRight().getLimitLines()
                    .get(0)).setLimit(SafeNumbers.parseFloat(viewModel.getOpenPrice()));
        }
    }

    /**
     * Applies a K-line response to candles. It is either a full replace, an in-place update of the
     * last bar, a single appended bar, or rows replacing the candles from their first timestamp on.
     * A response for another pair or for a period other than klineParams is never merged.
     */
    public void onKLineUpdated(KlineData kLineData, KlineRequest kLineRequest) {
        // Responses for another pair are ignored entirely.
        if(kLineRequest.getBaseCurrencyId().equals(viewModel.getStockName()) &&
                kLineRequest.getTargetCurrencyId().equals(viewModel.getTradeDate())) {
            // A no-data marker, an empty row list or a stale period clears both charts and shows
            // placeholder text, but leaves candles and all flags as they are.
            if (kLineData.getS().equals("no_data") || kLineData.getC().size() <= 0 || !klineParams.getPeriod().equals(kLineRequest.getPeriod())) {
                // Clear all K line data
                candleChart.clear();
                candleChart.setNoDataText(AppContext.getString(R.string.placeholder_empty));
                candleChart.setNoDataTextColor(AppContext.getContext().getResources().getColor(R.color.text_grey));
                volumeChart.clear();
                return;
            }
            // Full replace when nothing is loaded, a reload is pending, or the first response has
            // 300 or more rows. The extremes restart from the last row and maxVolume from 0. Both
            // charts are cleared, so every update method takes its rebuild path.
            if(candles.size() == 0 || needsReload
                    || (initialLoad && kLineData.getC().size() >= 300)) {
                candles.clear();
                int pos = kLineData.getC().size() > 0? kLineData.getC().size() - 1: 0;
                // These are the last row's values in the columns that fill the low and close
                // fields below, the same fields the extremes track.
                maxPrice = SafeNumbers.parseFloat(kLineData.getH().get(pos));
                minPrice = SafeNumbers.parseFloat(kLineData.getL().get(pos));
                maxVolume = 0;
                candleChart.clear();
                volumeChart.clear();
                AppLog.debug("KLINE FULL UPDATE" + kLineData.getC().size() + initialLoad);
            } else if (kLineData.getC().size() == 1 &&
                    SafeNumbers.parseLong(kLineData.getT().get(0)) == candles.get(candles.size() - 1).getTimestamp()) {
                // One row with the newest candle's timestamp rewrites that bar: it is removed here
                // and re-added by the loop, and lastBarUpdated makes the update methods drop their
                // last entry too. The extremes are kept and can only widen.
                candles.remove(candles.size() - 1);
                lastBarUpdated = true;
                AppLog.debug("KLINE UPDATE");
            } else if (kLineData.getC().size() != 1 ||
                    SafeNumbers.parseLong(kLineData.getT().get(0)) == candles.get(candles.size() - 1).getTimestamp()) {
                // More than one row once candles are loaded (the catch-up sent again on resume, or
                // the rows since the cached candles): the rows replace the candles from the first
                // row's timestamp on, and every dataset is rebuilt.
                long firstTimestamp = SafeNumbers.parseLong(kLineData.getT().get(0));
                // This branch means more than one row, since a single row matching the last
                // timestamp was handled above. For example, candles ending at 600, 660, 720 and
                // rows starting at 660 drop 720 and 660 before the rows are appended.
                while (candles.size() > 0 && candles.get(candles.size() - 1).getTimestamp() >= firstTimestamp) {
                    candles.remove(candles.size() - 1);
                }
                candleChart.clear();
                volumeChart.clear();
                // Together with the cleared charts, this makes every dataset rebuild from candle
                // 0.
                needsReload = true;
                AppLog.debug("KLINE MERGE");
            } else {
                // A single row with a new timestamp: the loop appends it, and each update method
                // adds one entry for it.
                AppLog.debug("KLINE ADD");
            }
            // Row i of each column list forms one candle, so all lists are read at the same index.
            // The high field comes from getC, low from getH, close from getL, open from getO and
            // volume from getV.
            for (int i = 0; i < kLineData.getC().size(); i++) {
                CandlePoint candlePoint = new CandlePoint();
                candlePoint.setTimestamp(SafeNumbers.parseLong(kLineData.getT().get(i)));
                candlePoint.setOpen(SafeNumbers.parseFloat(kLineData.getO().get(i)));
                candlePoint.setHigh(SafeNumbers.parseFloat(kLineData.getC().get(i)));
                candlePoint.setLow(SafeNumbers.parseFloat(kLineData.getH().get(i)));
                candlePoint.setClose(SafeNumbers.parseFloat(kLineData.getL().get(i)));
                candlePoint.setVolume(SafeNumbers.parseFloat(kLineData.getV().get(i)));
                // Extremes use only the last visibleCandleCount rows of a long batch, the part
                // shown first, so 300 rows use rows 250 to 299. Shorter batches, single-row
                // updates included, use every row.
                if (kLineData.getC().size() >= visibleCandleCount && i >= kLineData.getC().size() - visibleCandleCount) {
                    maxPrice = maxPrice < candlePoint.getLow()? candlePoint.getLow(): maxPrice;
                    minPrice = minPrice > candlePoint.getClose()? candlePoint.getClose(): minPrice;
                    maxVolume = maxVolume < candlePoint.getVolume()? candlePoint.getVolume(): maxVolume;
                } else if(kLineData.getC().size() < visibleCandleCount) {
                    maxPrice = maxPrice < candlePoint.getLow()? candlePoint.getLow(): maxPrice;
                    minPrice = minPrice > candlePoint.getClose()? candlePoint.getClose(): minPrice;
                    maxVolume = maxVolume < candlePoint.getVolume()? candlePoint.getVolume(): maxVolume;
                }
                candles.add(candlePoint);
            }
            // refreshChartAxes reads lastBarUpdated and needsReload, so both are cleared only
            // after it.
            refreshChartAxes();
            lastBarUpdated = false;
            needsReload = false;
            initialLoad = false;
        }
    }

    /**
     * Sets axis bounds from the extremes, updates every dataset and redraws both charts. The price
     * axis gets the raw extremes, which updateVisibleRange later pads; the volume axis spans 0 to
     * maxVolume.
     */
    private void refreshChartAxes() {
        com.github.mikephil.charting.components.XAxis xAxis = candleChart.getXAxis();
        com.github.mikephil.charting.components.YAxis rightAxis = candleChart.getAxisRight();

        com.github.mikephil.charting.components.XAxis xAxisVolume = volumeChart.getXAxis();
        com.github.mikephil.charting.components.YAxis rightAxisVolume = volumeChart.getAxisRight();

        rightAxis.setAxisMaximum(maxPrice);
        rightAxis.setAxisMinimum(minPrice);

        rightAxisVolume.setAxisMaximum(maxVolume);
        rightAxisVolume.setAxisMinimum(0f);

        // With more than visibleCandleCount candles, the x axis spans exactly them. Otherwise it
        // is stretched to visibleCandleCount so the candles fill from the left; 30 candles, for
        // example, give an axis of 0 to 50 with blank labels after 29.
        if(candles.size() > visibleCandleCount) {
            xAxis.setAxisMaximum((float) (candles.size() - 1));
            xAxis.setAxisMinimum(0f);

            xAxisVolume.setAxisMaximum((float) (candles.size() - 1));
            xAxisVolume.setAxisMinimum(0f);
        } else {
            xAxis.setAxisMaximum((float) visibleCandleCount);
            xAxis.setAxisMinimum(0f);

            xAxisVolume.setAxisMaximum((float) visibleCandleCount);
            xAxisVolume.setAxisMinimum(0f);
        }

        // Time-share replaces candles and overlays; the volume bars below are updated in both
        // modes.
        if(timeShareMode) {
            updateTimeShareData();
        } else {
            updateCandleData();
            updateChartByIndicator();
        }
        // Minimum count for chart
        candleChart.setVisibleXRangeMinimum(lastBarUpdated? loadThreshold: visibleCandleCount);
        volumeChart.setVisibleXRangeMinimum(lastBarUpdated? loadThreshold: visibleCandleCount);
        updateBarData();

        candleChart.notifyDataSetChanged();
        candleChart.invalidate();

        volumeChart.notifyDataSetChanged();
        volumeChart.invalidate();

        // The maximum visible range becomes the candle count, so the user can zoom out to every
        // candle. This replaces the visibleCandleCount maximum set when the data was rebuilt.
        candleChart.setVisibleXRangeMaximum(candles.size());
        volumeChart.setVisibleXRangeMaximum(candles.size());
    }

    /**
     * 根据当前展示区域的最高值和最低值来刷新最高值和最低值
     */
    private void updateVisibleRange(boolean animate) {
        // Visible x is rounded inward to whole candles, and the upper end is clamped to the last
        // candle, so a view of 10.3 to 59.8 scans candles 11 to 59. The extremes restart from the
        // first visible candle and describe only the window.
        int lowest = (int) Math.ceil(candleChart.getLowestVisibleX());
        int highest = Math.min((int) Math.floor(candleChart.getHighestVisibleX()), candles.size() - 1);
        maxPrice = candles.get(lowest).getLow();
        minPrice = candles.get(lowest).getClose();
        maxVolume = candles.get(lowest).getVolume();
        for(int i = lowest; i <= highest; i++) {
            CandlePoint candle = candles.get(i);
            maxPrice = maxPrice < candle.getLow()? candle.getLow(): maxPrice;
            minPrice = minPrice > candle.getClose()? candle.getClose(): minPrice;
            maxVolume = maxVolume < candle.getVolume()? candle.getVolume(): maxVolume;
        }

        com.github.mikephil.charting.components.YAxis rightAxis = candleChart.getAxisRight();
        // The price axis is rewritten only when its maximum is below maxPrice or its minimum above
        // minPrice, padded by 5% of the range on each side. For example, extremes of 100 and 90
        // pass 100.5 and 89.5. Otherwise nothing changes here.
        if(rightAxis.mAxisMaximum < maxPrice || rightAxis.mAxisMinimum > minPrice) {
            rightAxis.setAxisMaximum(maxPrice + (maxPrice - minPrice) * 0.05f);
            rightAxis.setAxisMinimum(minPrice - (maxPrice - minPrice) * 0.05f);
            // Every current caller passes true, so a changed bound is always redrawn at once.
            if(animate) {
                candleChart.notifyDataSetChanged();
                candleChart.invalidate();
            }
        }

        com.github.mikephil.charting.components.YAxis rightAxisVolume = volumeChart.getAxisRight();
        // The volume axis only grows here, and its minimum becomes -1.
        if(rightAxisVolume.mAxisMaximum < maxVolume) {
            rightAxisVolume.setAxisMaximum(maxVolume);
            rightAxisVolume.setAxisMinimum(-1f);
            if(animate) {
                volumeChart.notifyDataSetChanged();
                volumeChart.invalidate();
            }
        }
    }

    /**
     * Writes the candles under the same key loadCachedKLines reads, as a JSON list of CandlePoint.
     */
    public void saveKLineCache() {
        Gson gson = new Gson();
        // Only a list of 300 or more candles of the period "1" (the one the screen opens with) is
        // stored, and then only its last 300. For example, 420 candles save indices 120 to 419.
        // Shorter lists and other periods leave the previous cache entry in place.
        if(candles != null && candles.size() >= 300 && "1".equals(klineParams.getPeriod())) {
            // toJson reads the subList view immediately, so the stored string is a snapshot of
            // those 300 candles.
            String candleJsonArray = gson.toJson(candles.subList(candles.size() - 300, candles.size()),
                    new TypeToken<List<CandlePoint>>(){}.getType());
            PreferenceCache.getInstance().put("KLine" + viewModel.getEmptyText(), candleJsonArray);
        }
    }
}
