// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or on the right. */
public class YAxis extends AxisBase {

    /** Which y axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }
}
