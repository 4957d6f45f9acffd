// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Which part of the x range a chart shows. The stand-in's touch matrix keeps the visible x range as its
 * x scale and the lowest visible x as its x translation (NaN range: the whole axis), so handing one
 * chart's matrix to another's refresh makes both show the same x values.
 */
public class ViewPortHandler {

    private float mVisibleRange = Float.NaN;
    private float mLowestX = Float.NaN;
    private final Matrix mMatrixTouch = new Matrix();

    public Matrix getMatrixTouch() {
        float[] values = new float[9];
        values[Matrix.MSCALE_X] = mVisibleRange;
        values[Matrix.MTRANS_X] = mLowestX;
        values[Matrix.MSCALE_Y] = 1f;
        values[Matrix.MPERSP_2] = 1f;
        mMatrixTouch.setValues(values);
        return mMatrixTouch;
    }

    /** Takes over the given touch matrix and redraws the chart when invalidate is set. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        mVisibleRange = values[Matrix.MSCALE_X];
        mLowestX = values[Matrix.MTRANS_X];
        if (invalidate) {
            chart.invalidate();
        }
        return getMatrixTouch();
    }

    /** The visible x range, NaN when the whole axis shows. */
    public float getVisibleRange() {
        return mVisibleRange;
    }

    public void setVisibleRange(float range) {
        mVisibleRange = range;
    }

    /** The lowest visible x asked for, NaN when none was (the chart then shows the start of the axis). */
    public float getLowestX() {
        return mLowestX;
    }

    public void setLowestX(float x) {
        mLowestX = x;
    }
}
