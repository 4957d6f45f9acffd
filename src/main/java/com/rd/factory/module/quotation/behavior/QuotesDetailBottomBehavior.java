/*
 * Slides a LinearLayout child of a CoordinatorLayout out of view and back as a sibling
 * NestedScrollView scrolls. The child is tied to every NestedScrollView dependency, accepts each
 * nested scroll, and on scroll steps animates its translationY between 0 and its measured height.
 * A single ObjectAnimator serves both directions, and bottomVisible records the last direction so
 * each change fires once.
 */
package com.rd.factory.module.quotation.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AppLog;

public class QuotesDetailBottomBehavior extends CoordinatorLayout.Behavior {

    /**
     * Reused for both directions; target, property and values are set again before each start.
     */
    private ObjectAnimator slideAnimator;

    public QuotesDetailBottomBehavior() {
        initAnimator();
    }

    /**
     * CoordinatorLayout uses this constructor for a behavior named in layout XML; both
     * constructors prepare the animator.
     */
    public QuotesDetailBottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    private void initAnimator() {
        slideAnimator = new ObjectAnimator();
        // Each slide takes 500 ms; scroll steps arriving meanwhile are dropped by the isRunning
        // checks.
        slideAnimator.setDuration(500);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The cast throws ClassCastException if this behavior is attached to a view other than a
        // LinearLayout; the same holds for the other overrides.
        return dependsOnScrollView(parent, (LinearLayout) child, dependency);
    }

    /**
     * Whether the child depends on the given view.
     */
    public boolean dependsOnScrollView(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof NestedScrollView;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return handleDependentChange(parent, (LinearLayout) child, dependency);
    }

    /**
     * Called when the dependent view changed
     */
    public boolean handleDependentChange(CoordinatorLayout parent, LinearLayout child, View dependency) {
        AppLog.logView(dependency);
        // Only logs; true tells CoordinatorLayout the child changed although nothing is moved
        // here.
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return startNestedScrollTracking(coordinatorLayout, (LinearLayout) child, directTargetChild, target, axes, type);
    }

    /**
     * Called when Scroll started
     */
    public boolean startNestedScrollTracking(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        AppLog.logValue(target.getScrollY());
        // True for any axes and type, so horizontal and non-touch nested scrolls also reach
        // onNestedScroll.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        slideOnNestedScroll(coordinatorLayout, (LinearLayout) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * Called when Scroll  is in progress
     */
    public void slideOnNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        AppLog.debug(dyConsumed + "/" + dyUnconsumed);
        // Example: child 120 px tall and shown; a step with dyConsumed 15 animates translationY 0
        // to 120 and clears bottomVisible; later positive steps do nothing until a negative one
        // comes after the animation ends.
        if (dyConsumed > 0 && !slideAnimator.isRunning() && bottomVisible) {
            slideAnimator.setTarget(child);
            slideAnimator.setPropertyName("translationY");
            slideAnimator.setFloatValues(0, child.getMeasuredHeight());
            slideAnimator.start();
            // The flag changes as the animation starts, not when it finishes.
            bottomVisible = false;

        } else if (dyConsumed < 0 && !slideAnimator.isRunning() && !bottomVisible) {
            slideAnimator.setTarget(child);
            slideAnimator.setPropertyName("translationY");

            slideAnimator.setFloatValues(child.getMeasuredHeight(), 0);
            slideAnimator.start();
            bottomVisible = true;
        }

    }

    /**
     * Starts true, so the first forward scroll is the one that hides the child.
     */
    private boolean bottomVisible = true;


}
