package com.rd.basic;

/**
 * The property ids (generated BR) that RecyclerViewModel fires by name, numbered as its bindings listen to them.
 */
public final class PropertyIds {
    public static final int selectedIndex = 128;
    public static final int adapter = 129;
    public static final int spacing = 130;
    public static final int touchListener = 172;
    public static final int placeholder = 176;
    public static final int progress = 208;

    private PropertyIds() {
    }
}
