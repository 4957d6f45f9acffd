/*
 * Process-wide observable host, port and wsAddress that both Netty services fill in before
 * connecting.
 */
package com.rd.nettypkg;

import android.databinding.ObservableField;

public class NettyConfig {
    public static ObservableField<Integer> port = new ObservableField<>();
    public static ObservableField<String> host = new ObservableField<>();
    public static ObservableField<String> wsAddress = new ObservableField<>();
}
