package com.rd.views.spinnerwheel;

/**
 * Told when the user taps an item of a wheel.
 */
public interface WheelListener {
    void onItemClicked(AbstractWheel wheel, int index);
}
