// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;

import java.util.List;

/**
 * Candles, lines and bars over one x axis, scaled against a left and a right y axis. Shows a window of
 * the x range (dragged and pinched sideways), grid, labels, limit lines, the highlight's cross line and
 * the marker. Plain drawing, no animation.
 */
public class CombinedChart extends Chart<CombinedData> {

    /** The order the kinds of data are drawn in (later ones on top). */
    public enum DrawOrder {
        /**
         * Nothing in this stub draws BUBBLE or SCATTER data, so those entries in the order have no
         * effect, unlike MPAndroidChart, which draws bubble and scatter data in their place in the
         * order.
         */
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mMinVisibleRange = 0f;
    private float mMaxVisibleRange = Float.MAX_VALUE;
    /** the drawing area, in pixels */
    private float mContentLeft, mContentTop, mContentRight, mContentBottom;

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLimitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint();

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private MotionEvent mCurrentEvent;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    public CombinedChart(Context context) {
        super(context);
        init();
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(0.5f));
        mLabelPaint.setTextSize(dp(10f));
        mLimitPaint.setTextSize(dp(10f));
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(dp(0.5f));
        mHighlightPaint.setColor(0xFF888888);
        mXAxis.setTextColor(0xFF000000);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /** The stand-in only zooms along x; kept for the caller. */
    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /**
     * The flag is stored but never read: a double tap here only reports to the gesture listener,
     * while MPAndroidChart zooms in on a double tap when this is enabled.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    // ------------------------------------------------------------------ the visible window of x

    /** Shows at most this much of the x range; a wider window shrinks at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mMaxVisibleRange = maxXRange;
        if (currentRange() > maxXRange) {
            mViewPortHandler.setVisibleRange(maxXRange);
        }
        invalidate();
    }

    /** Shows at least this much of the x range; a narrower window widens at once. */
    public void setVisibleXRangeMinimum(float minXRange) {
        mMinVisibleRange = minXRange;
        if (currentRange() < minXRange) {
            mViewPortHandler.setVisibleRange(minXRange);
        }
        invalidate();
    }

    /** Puts the left edge of the window at xValue (kept inside the axis when drawn). */
    public void moveViewToX(float xValue) {
        mViewPortHandler.setLowestX(xValue);
        invalidate();
    }

    public float getLowestVisibleX() {
        calcMinMax();
        return lowestX();
    }

    public float getHighestVisibleX() {
        calcMinMax();
        return Math.min(mXAxis.mAxisMaximum, lowestX() + visibleRange());
    }

    private float currentRange() {
        float range = mViewPortHandler.getVisibleRange();
        if (Float.isNaN(range)) {
            if (mData == null) {
                return Float.MAX_VALUE;
            }
            calcMinMax();
            return fullRange();
        }
        return range;
    }

    private float fullRange() {
        return mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
    }

    /** The window's width in x units, within the limits and the axis. */
    private float visibleRange() {
        float full = fullRange();
        float range = mViewPortHandler.getVisibleRange();
        if (Float.isNaN(range)) {
            range = full;
        }
        range = Math.max(Math.min(range, mMaxVisibleRange), mMinVisibleRange);
        range = Math.min(range, full);
        return range > 0 ? range : (full > 0 ? full : 1f);
    }

    private float lowestX() {
        float low = mViewPortHandler.getLowestX();
        if (Float.isNaN(low)) {
            low = mXAxis.mAxisMinimum;
        }
        float highestStart = Math.max(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum - visibleRange());
        return Math.max(mXAxis.mAxisMinimum, Math.min(low, highestStart));
    }

    // ------------------------------------------------------------------ ranges and offsets

    private void calcMinMax() {
        if (mData == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (ChartData<? extends DataSet<? extends Entry>> data : mData.getAllData()) {
            if (data.getEntryCount() > 0) {
                xMin = Math.min(xMin, data.getXMin());
                xMax = Math.max(xMax, data.getXMax());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        float space = mData.getCandleData() != null || mData.getBarData() != null ? 0.5f : 0f;
        mXAxis.calculate(xMin, xMax, space, space);
        calcAxis(mAxisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        calcAxis(mAxisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);
    }

    private void calcAxis(YAxis axis, YAxis.AxisDependency own, YAxis.AxisDependency other) {
        float min = yMin(own), max = yMax(own);
        if (min > max) {
            min = yMin(other);
            max = yMax(other);
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        float space = (max - min) * 0.1f;
        axis.calculate(min, max, space, space);
    }

    private float yMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (ChartData<? extends DataSet<? extends Entry>> data : mData.getAllData()) {
            min = Math.min(min, data.getYMin(axis));
        }
        return min;
    }

    private float yMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (ChartData<? extends DataSet<? extends Entry>> data : mData.getAllData()) {
            max = Math.max(max, data.getYMax(axis));
        }
        return max;
    }

    private void calculateOffsets() {
        float left = mExtraLeftOffset, right = mExtraRightOffset, top = mExtraTopOffset, bottom = mExtraBottomOffset;
        float labelHeight = mLabelPaint.getTextSize() + dp(4f);
        if (showsLabels(mAxisLeft) && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            // The stub reserves the width of eight zeros in the label paint, while MPAndroidChart
            // sizes this offset from the widest formatted label of the axis.
            left += mLabelPaint.measureText("00000000") + dp(4f);
        }
        if (showsLabels(mAxisRight) && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += mLabelPaint.measureText("00000000") + dp(4f);
        }
        if (showsLabels(mXAxis)) {
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        mContentLeft = Math.max(mMinOffset, left);
        mContentTop = Math.max(mMinOffset, top);
        mContentRight = getWidth() - Math.max(mMinOffset, right);
        mContentBottom = getHeight() - Math.max(mMinOffset, bottom);
    }

    private static boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float xToPixel(float x) {
        return mContentLeft + (x - lowestX()) / visibleRange() * (mContentRight - mContentLeft);
    }

    private float pixelToX(float pixel) {
        float width = mContentRight - mContentLeft;
        return lowestX() + (width <= 0 ? 0 : (pixel - mContentLeft) / width * visibleRange());
    }

    private float yToPixel(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0) {
            return (mContentTop + mContentBottom) / 2f;
        }
        return mContentBottom - (y - axis.mAxisMinimum) / range * (mContentBottom - mContentTop);
    }

    private YAxis axisOf(DataSet<? extends Entry> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        calculateOffsets();
        if (mContentRight <= mContentLeft || mContentBottom <= mContentTop) {
            return;
        }
        // The legend and description are kept but never drawn by this stub, while MPAndroidChart
        // draws both when they are enabled.
        drawGrid(canvas);
        drawLimitLines(canvas, true);
        canvas.save();
        canvas.clipRect(mContentLeft, mContentTop, mContentRight, mContentBottom);
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR && mData.getBarData() != null) {
                for (BarDataSet set : mData.getBarData().getDataSets()) {
                    drawBars(canvas, set, mData.getBarData().getBarWidth());
                }
            } else if (order == DrawOrder.LINE && mData.getLineData() != null) {
                for (LineDataSet set : mData.getLineData().getDataSets()) {
                    drawLine(canvas, set);
                }
            } else if (order == DrawOrder.CANDLE && mData.getCandleData() != null) {
                for (CandleDataSet set : mData.getCandleData().getDataSets()) {
                    drawCandles(canvas, set);
                }
            }
        }
        canvas.restore();
        drawLimitLines(canvas, false);
        drawAxisLines(canvas);
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
        drawHighlight(canvas);
    }

    private boolean inView(float x) {
        return x >= lowestX() - 1f && x <= lowestX() + visibleRange() + 1f;
    }

    private void drawCandles(Canvas canvas, CandleDataSet set) {
        YAxis axis = axisOf(set);
        float halfBody = (1f - set.getBarSpace() * 2f) / 2f;
        for (CandleEntry e : set.getValues()) {
            if (!inView(e.getX())) {
                continue;
            }
            int color;
            Paint.Style style;
            if (e.getClose() > e.getOpen()) {
                color = set.getIncreasingColor();
                style = set.getIncreasingPaintStyle();
            } else if (e.getClose() < e.getOpen()) {
                color = set.getDecreasingColor();
                style = set.getDecreasingPaintStyle();
            } else {
                color = set.getNeutralColor();
                style = Paint.Style.STROKE;
            }
            float x = xToPixel(e.getX());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getShadowWidth() / 3f));
            mRenderPaint.setColor(set.getShadowColorSameAsCandle() ? color : set.getColor());
            canvas.drawLine(x, yToPixel(e.getHigh(), axis), x, yToPixel(e.getLow(), axis), mRenderPaint);
            if (set.getShowCandleBar()) {
                float top = yToPixel(Math.max(e.getOpen(), e.getClose()), axis);
                float bottom = yToPixel(Math.min(e.getOpen(), e.getClose()), axis);
                mRenderPaint.setStyle(style);
                mRenderPaint.setStrokeWidth(dp(1f));
                mRenderPaint.setColor(color);
                canvas.drawRect(xToPixel(e.getX() - halfBody), top, xToPixel(e.getX() + halfBody), Math.max(bottom, top + 1f), mRenderPaint);
            }
        }
    }

    private void drawBars(Canvas canvas, BarDataSet set, float barWidth) {
        YAxis axis = axisOf(set);
        List<BarEntry> values = set.getValues();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size(); i++) {
            BarEntry e = values.get(i);
            if (!inView(e.getX())) {
                continue;
            }
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawRect(xToPixel(e.getX() - barWidth / 2f), yToPixel(Math.max(0f, e.getY()), axis),
                    xToPixel(e.getX() + barWidth / 2f), yToPixel(Math.min(0f, e.getY()), axis), mRenderPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        YAxis axis = axisOf(set);
        Path path = new Path();
        float firstX = 0, lastX = 0;
        boolean started = false;
        for (Entry e : set.getValues()) {
            if (!inView(e.getX())) {
                continue;
            }
            float x = xToPixel(e.getX()), y = yToPixel(e.getY(), axis);
            if (!started) {
                path.moveTo(x, y);
                firstX = x;
                started = true;
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                canvas.drawCircle(x, y, dp(2f), mRenderPaint);
            }
        }
        if (!started) {
            return;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(lastX, mContentBottom);
            fill.lineTo(firstX, mContentBottom);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor((set.getFillColor() & 0x00FFFFFF) | (85 << 24));
            canvas.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1f));
        mRenderPaint.setColor(set.getColor());
        canvas.drawPath(path, mRenderPaint);
    }

    private void drawGrid(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            for (float x : xLabelPositions()) {
                float px = xToPixel(x);
                canvas.drawLine(px, mContentTop, px, mContentBottom, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(axis.getGridColor());
                for (float y : yLabelPositions(axis)) {
                    float py = yToPixel(y, axis);
                    canvas.drawLine(mContentLeft, py, mContentRight, py, mGridPaint);
                }
            }
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                float y = yToPixel(line.getLimit(), axis);
                if (y < mContentTop || y > mContentBottom) {
                    continue;
                }
                mLimitPaint.setStyle(Paint.Style.STROKE);
                mLimitPaint.setStrokeWidth(dp(1f));
                mLimitPaint.setColor(line.getLineColor());
                float[] dash = line.getDash();
                mLimitPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
                canvas.drawLine(mContentLeft, y, mContentRight, y, mLimitPaint);
                mLimitPaint.setPathEffect(null);
                if (!line.getLabel().isEmpty()) {
                    mLimitPaint.setStyle(Paint.Style.FILL);
                    mLimitPaint.setColor(line.getTextColor());
                    LimitLine.LimitLabelPosition position = line.getLabelPosition();
                    boolean left = position == LimitLine.LimitLabelPosition.LEFT_TOP || position == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                    boolean below = position == LimitLine.LimitLabelPosition.LEFT_BOTTOM || position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                    float textX = left ? mContentLeft + dp(2f) : mContentRight - dp(2f) - mLimitPaint.measureText(line.getLabel());
                    canvas.drawText(line.getLabel(), textX, below ? y + mLimitPaint.getTextSize() + dp(1f) : y - dp(2f), mLimitPaint);
                }
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContentTop : mContentBottom;
            canvas.drawLine(mContentLeft, y, mContentRight, y, mGridPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisLeft.getGridColor());
            canvas.drawLine(mContentLeft, mContentTop, mContentLeft, mContentBottom, mGridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisRight.getGridColor());
            canvas.drawLine(mContentRight, mContentTop, mContentRight, mContentBottom, mGridPaint);
        }
    }

    /**
     * This stub spreads exactly the label count evenly over the visible window, as yLabelPositions
     * does over the axis range, with no rounding to tidy intervals as MPAndroidChart's axis
     * renderer does.
     */
    private float[] xLabelPositions() {
        int count = mXAxis.getLabelCount();
        float[] positions = new float[count];
        float low = lowestX(), range = visibleRange();
        for (int i = 0; i < count; i++) {
            positions[i] = low + range * i / (count - 1);
        }
        return positions;
    }

    private float[] yLabelPositions(YAxis axis) {
        int count = axis.getLabelCount();
        float[] positions = new float[count];
        for (int i = 0; i < count; i++) {
            positions[i] = axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (count - 1);
        }
        return positions;
    }

    private void drawXLabels(Canvas canvas) {
        if (!showsLabels(mXAxis)) {
            return;
        }
        mLabelPaint.setColor(mXAxis.getTextColor());
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float baseline = top ? mContentTop - dp(4f) : mContentBottom + mLabelPaint.getTextSize() + dp(2f);
        for (float x : xLabelPositions()) {
            String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
            if (label == null || label.isEmpty()) {
                continue;
            }
            float width = mLabelPaint.measureText(label);
            float textX = xToPixel(x) - width / 2f;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                textX = Math.max(0f, Math.min(getWidth() - width, textX));
            }
            canvas.drawText(label, textX, baseline, mLabelPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!showsLabels(axis)) {
            return;
        }
        mLabelPaint.setColor(axis.getTextColor());
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        boolean right = axis.getAxisDependency() == YAxis.AxisDependency.RIGHT;
        float[] positions = yLabelPositions(axis);
        for (int i = 0; i < positions.length; i++) {
            String label = axis.getValueFormatter().getFormattedValue(positions[i], axis);
            float width = mLabelPaint.measureText(label);
            float y = yToPixel(positions[i], axis);
            // the top label sits below its line, the others above theirs
            float baseline = i == positions.length - 1 ? y + mLabelPaint.getTextSize() : y - dp(2f);
            float textX;
            if (right) {
                textX = inside ? mContentRight - dp(2f) - width : mContentRight + dp(2f);
            } else {
                textX = inside ? mContentLeft + dp(2f) : mContentLeft - dp(2f) - width;
            }
            canvas.drawText(label, textX, baseline, mLabelPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        mHighlight.setDraw(Float.NaN, Float.NaN);
        mData.notifyDataChanged();
        if (mHighlight.getDataSetIndex() >= mData.getDataSets().size()) {
            return;
        }
        DataSet<? extends Entry> set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null || !inView(e.getX())) {
            return;
        }
        float x = xToPixel(e.getX());
        float y = yToPixel(e.getY(), axisOf(set));
        if (x < mContentLeft || x > mContentRight) {
            return;
        }
        mHighlight.setDraw(x, y);
        // The stub draws the cross lines with one fixed grey paint rather than the data set's
        // highlight colour, and bar sets get a vertical line here, while MPAndroidChart shades the
        // highlighted bar instead.
        boolean lines = !(set instanceof LineScatterCandleRadarDataSet)
                || ((LineScatterCandleRadarDataSet<?>) set).isDrawHighlightIndicatorsEnabled();
        if (lines) {
            canvas.drawLine(x, mContentTop, x, mContentBottom, mHighlightPaint);
            if (set instanceof LineScatterCandleRadarDataSet) {
                canvas.drawLine(mContentLeft, y, mContentRight, y, mHighlightPaint);
            }
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        calcMinMax();
        calculateOffsets();
        mData.notifyDataChanged();
        List<DataSet<? extends Entry>> sets = mData.getDataSets();
        float xValue = pixelToX(x);
        // In this stub, the first data set in getDataSets order with an entry for the x value
        // gives the highlight, while MPAndroidChart's combined highlighter picks the entry nearest
        // the touch point.
        for (int i = 0; i < sets.size(); i++) {
            Entry e = sets.get(i).getEntryForXValue(xValue);
            if (e != null) {
                return new Highlight(e.getX(), e.getY(), i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getContext(), new Gestures());
            mScaleDetector = new ScaleGestureDetector(getContext(), new Scaling());
        }
        mCurrentEvent = event;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartTouchListener.ChartGesture.NONE;
            if (mGestureListener != null) {
                mGestureListener.onChartGestureStart(event, mLastGesture);
            }
        }
        if (mScaleXEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mGestureListener != null) {
            mGestureListener.onChartGestureEnd(event, mLastGesture);
        }
        return true;
    }

    /** Taps highlight (a second tap on the same value clears), drags move the window. */
    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartSingleTapped(e);
            }
            Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
            if (h == null || (mHighlight != null && mHighlight.getX() == h.getX()
                    && mHighlight.getDataSetIndex() == h.getDataSetIndex())) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartDoubleTapped(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
            if (mGestureListener != null) {
                mGestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mDragEnabled) {
                return false;
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            mLastGesture = ChartTouchListener.ChartGesture.DRAG;
            float width = mContentRight - mContentLeft;
            if (width > 0) {
                mViewPortHandler.setVisibleRange(visibleRange());
                mViewPortHandler.setLowestX(lowestX() + distanceX / width * visibleRange());
                mViewPortHandler.setLowestX(lowestX());
                invalidate();
            }
            if (mGestureListener != null) {
                mGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mLastGesture = ChartTouchListener.ChartGesture.FLING;
            if (mGestureListener != null) {
                mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }
    }

    /** Pinches zoom along x around the fingers' focus. */
    private class Scaling extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float width = mContentRight - mContentLeft;
            if (factor <= 0 || width <= 0) {
                return false;
            }
            mLastGesture = ChartTouchListener.ChartGesture.X_ZOOM;
            float range = visibleRange();
            float focus = (detector.getFocusX() - mContentLeft) / width;
            float focusValue = lowestX() + focus * range;
            float newRange = Math.max(Math.min(range / factor, Math.min(mMaxVisibleRange, fullRange())), mMinVisibleRange);
            mViewPortHandler.setVisibleRange(newRange);
            mViewPortHandler.setLowestX(focusValue - focus * newRange);
            mViewPortHandler.setLowestX(lowestX());
            invalidate();
            if (mGestureListener != null) {
                mGestureListener.onChartScale(mCurrentEvent, factor, 1f);
            }
            return true;
        }
    }
}
