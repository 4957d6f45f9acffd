// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend (the stand-in draws none). */
public class Legend extends ComponentBase {
}
