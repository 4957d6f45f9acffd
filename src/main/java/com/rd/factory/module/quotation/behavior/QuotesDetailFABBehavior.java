/*
 * Shrinks a FloatingActionButton to nothing and grows it back as a sibling NestedScrollView
 * scrolls. The FAB depends on every NestedScrollView, accepts each nested scroll, and on each
 * scroll step runs two ObjectAnimators together, one on scaleX and one on scaleY, from 1 to 0 for
 * forward scrolling or from 0 to 1 for backward scrolling. The visible flag remembers the last
 * direction so the same direction does not retrigger, and only the X animator's running state
 * gates new runs.
 */
package com.rd.factory.module.quotation.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppLog;

public class QuotesDetailFABBehavior extends CoordinatorLayout.Behavior {

    /**
     * Both animators get their property and duration once at construction; target and values are
     * set before each run.
     */
    private ObjectAnimator scaleYAnimator;
    private ObjectAnimator scaleXAnimator;

    public QuotesDetailFABBehavior() {
        initAnimators();
    }

    /**
     * Used when the behavior is declared in layout XML; both constructors call initAnimators.
     */
    public QuotesDetailFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimators();
    }

    private void initAnimators() {
        scaleXAnimator = new ObjectAnimator();
        scaleYAnimator = new ObjectAnimator();
        // The two animators share a 500 ms duration, so they finish together and checking one of
        // them covers both.
        scaleXAnimator.setDuration(500);
        scaleXAnimator.setPropertyName("scaleX");
        scaleYAnimator.setDuration(500);
        scaleYAnimator.setPropertyName("scaleY");
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Throws ClassCastException if the behavior sits on a view that is not a
        // FloatingActionButton.
        return dependsOnScrollView(parent, (FloatingActionButton) child, dependency);
    }

    /**
     * Whether the child depends on the given view.
     */
    public boolean dependsOnScrollView(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Any NestedScrollView child of the same CoordinatorLayout counts as a dependency.
        return dependency instanceof NestedScrollView;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return handleDependentChange(parent, (FloatingActionButton) child, dependency);
    }

    /**
     * Called when the dependent view changed
     */
    public boolean handleDependentChange(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        AppLog.logView(dependency);
        // Only logs the dependency; the true result reports a change though the FAB is left
        // untouched.
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return startNestedScrollTracking(coordinatorLayout, (FloatingActionButton) child, directTargetChild, target, axes, type);
    }

    /**
     * Called when Scroll started
     */
    public boolean startNestedScrollTracking(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        AppLog.logValue(target.getScrollY());
        // Accepting every axis and scroll type lets each nested scroll, fling steps included,
        // reach scaleOnNestedScroll.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        scaleOnNestedScroll(coordinatorLayout, (FloatingActionButton) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * Called when Scroll  is in progress
     */
    public void scaleOnNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        AppLog.debug(dyConsumed + "/" + dyUnconsumed);
        // Example: FAB shown, dyConsumed 12 arrives; both scales go 1 to 0 over 500 ms and visible
        // becomes false, so further positive steps are ignored and a negative step after the
        // animation grows it back from 0 to 1.
        if (dyConsumed > 0 && !scaleXAnimator.isRunning() && visible) {
            scaleYAnimator.setTarget(child);
            scaleXAnimator.setTarget(child);

            scaleYAnimator.setFloatValues(1, 0);
            scaleXAnimator.setFloatValues(1, 0);
            // Started one after the other in the same call, so both axes shrink in step.
            scaleXAnimator.start();
            scaleYAnimator.start();
            // Set at the start of the animation, so a reversal has to wait only for the running
            // check.
            visible = false;
        } else if (dyConsumed < 0 && !scaleXAnimator.isRunning() && !visible) {
            scaleYAnimator.setTarget(child);
            scaleXAnimator.setTarget(child);
            scaleYAnimator.setFloatValues(0, 1);
            scaleXAnimator.setFloatValues(0, 1);
            scaleXAnimator.start();
            scaleYAnimator.start();
            visible = true;
        }
    }

    /**
     * Starts true, so the first forward scroll shrinks the FAB.
     */
    private boolean visible = true;


}
