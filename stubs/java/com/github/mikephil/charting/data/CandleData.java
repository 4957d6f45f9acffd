// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.data;

/** Candle data sets. */
public class CandleData extends ChartData<CandleDataSet> {

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }
}
