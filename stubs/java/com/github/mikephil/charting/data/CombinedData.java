// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Line, candle and bar data drawn together in one chart. */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private LineData mLineData;
    private CandleData mCandleData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    /** The parts set, in the order candle, line, bar. */
    public List<ChartData<? extends DataSet<? extends Entry>>> getAllData() {
        List<ChartData<? extends DataSet<? extends Entry>>> all = new ArrayList<>();
        if (mCandleData != null) {
            all.add(mCandleData);
        }
        if (mLineData != null) {
            all.add(mLineData);
        }
        if (mBarData != null) {
            all.add(mBarData);
        }
        return all;
    }

    /** Rebuilds the list of all sets from the parts. */
    @Override
    public void notifyDataChanged() {
        mDataSets.clear();
        for (ChartData<? extends DataSet<? extends Entry>> data : getAllData()) {
            mDataSets.addAll(data.getDataSets());
        }
    }

    @Override
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight highlight) {
        notifyDataChanged();
        return super.getEntryForHighlight(highlight);
    }

    /** Removes the set from whichever part holds it. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean removeDataSet(DataSet<? extends Entry> d) {
        boolean removed = false;
        for (ChartData data : getAllData()) {
            removed |= data.removeDataSet(d);
        }
        notifyDataChanged();
        return removed;
    }
}
