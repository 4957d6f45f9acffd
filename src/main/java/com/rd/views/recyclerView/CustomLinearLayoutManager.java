/*
 * Adds nothing to LinearLayoutManager; its single constructor keeps the default vertical,
 * non-reversed orientation.
 */
package com.rd.views.recyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager of the popup lists.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
