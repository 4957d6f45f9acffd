// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description text (the stand-in draws none). */
public class Description extends ComponentBase {
}
