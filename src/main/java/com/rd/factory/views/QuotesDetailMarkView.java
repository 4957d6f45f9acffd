/*
 * Marker for an MPAndroidChart chart that shows the open, high, low and close values of the
 * highlighted point. The chart passes the entry to refreshContent, which fills four label rows and
 * sizes the view. The chart then calls draw with the touch position. draw asks
 * getOffsetForDrawingAtPoint where to place the box and paints this view onto the chart's canvas,
 * and that placement needs the chart set through setChartView.
 */
package com.rd.factory.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.rd.factory.R;
import com.rd.views.LeftRightLayout;

import java.lang.ref.WeakReference;

import unnamed.CandlePoint;
import unnamed.NumberFormatter;

/**
 *K线浮框层
 */

public class QuotesDetailMarkView extends RelativeLayout implements IMarker {

    /**
     * Never null, because setOffset falls back to a fresh MPPointF and getOffsetForDrawingAtPoint
     * writes into it.
     */
    private MPPointF offset = new MPPointF();
    /**
     * Held weakly so the marker does not keep the chart alive. getChartView returns null before
     * setChartView is called or after the chart has been collected.
     */
    private WeakReference<Chart> chartRef;

    /**
     * Decimal places passed to the formatter for each value; 4 unless setDec changes it.
     */
    private int decimals = 4;

    private LeftRightLayout openView;
    private LeftRightLayout highView;
    private LeftRightLayout lowView;
    private LeftRightLayout closeView;

    public QuotesDetailMarkView(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
        bindViews();
    }

    private void bindViews() {
        openView = (LeftRightLayout) findViewById(R.id.open_tv);
        highView = (LeftRightLayout) findViewById(R.id.high_tv);
        lowView = (LeftRightLayout) findViewById(R.id.low_tv);
        closeView = (LeftRightLayout) findViewById(R.id.close_tv);
    }

    private void setupLayoutResource(int layoutResource) {
        // Inflating with this view as the root attaches the layout and returns this view, so the
        // layout params below are set on the marker itself.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);

        inflated.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
    }

    public void setOffset(MPPointF offset) {
        this.offset = offset;

        if (null == this.offset) {
            this.offset = new MPPointF();
        }
    }

    public void setDec(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }

    public void setChartView(Chart chartView) {
        chartRef = new WeakReference<>(chartView);
    }

    public Chart getChartView() {
        return chartRef == null ? null : chartRef.get();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The y offset is always 20, and draw adds no posY, so the box sits 20 pixels below the
        // chart's top whichever row is touched.
        offset.x = 0;
        offset.y = 20;

        Chart chart = getChartView();

        float width = getWidth();
        float height = getHeight();

        float chartWidth = chart.getWidth();
        float chartHeight = chart.getHeight();

        // The box goes to the side away from the touch. With chartWidth 1000 and posX 700, it is
        // drawn at x 20; with posX 300 and a marker width of 200, it is drawn at 1000 - 200 - 20 =
        // 780. This requires a chart to have been set.
        if ((posX) > (chartWidth / 2)) {
            offset.x = -posX + 20;
        } else {
            offset.x = chartWidth - posX - width - 20;
        }

        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            openView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(ce.getOpen())));
            highView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(ce.getHigh())));
            lowView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(ce.getLow())));
            closeView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(ce.getClose())));

        } else if (null != e.getData()) {
            // Entries that are not a CandleEntry must carry a CandlePoint as their data, or this
            // cast throws; entries with no data leave the rows unchanged.
            CandlePoint candlePoint = (CandlePoint) e.getData();
            openView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(candlePoint.getOpen())));
            highView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(candlePoint.getLow())));
            lowView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(candlePoint.getClose())));
            closeView.setRightTxt(NumberFormatter.format(10, decimals, String.valueOf(candlePoint.getHigh())));
        }

        // this will perform necessary layouting
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The marker is drawn straight onto the chart canvas rather than through a parent's layout
        // pass, so it measures itself without bounds and lays itself out at that natural size.
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
