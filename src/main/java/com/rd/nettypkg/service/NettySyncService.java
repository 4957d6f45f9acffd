/*
 * Performs the same address parsing, NettyConfig update and NettyClient connect as the sticky
 * service, but as an IntentService on its worker thread, one intent at a time. When its queue
 * empties it stops itself, and onDestroy then closes the shared client.
 */
package com.rd.nettypkg.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.rd.nettypkg.NettyConfig;
import com.rd.nettypkg.IntParser;

import unnamed.NettyClient;

public class NettySyncService extends IntentService {

    public NettySyncService() {
        super("NettySyncService");

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.d("NettySyncService", "onStartCommand  ／ " + Thread.currentThread());
        // Unlike the sticky service there is no null check here; a null intent or missing extra
        // throws.
        String qserversAddress = intent.getStringExtra("qserversAddress");
        String[] ipAndPort = qserversAddress.split(":");
        NettyConfig.host.set(ipAndPort[0]);
        NettyConfig.port.set(IntParser.parseInt(ipAndPort[1]));
        String wsAddress = intent.getStringExtra("wsAddress");
        NettyConfig.wsAddress.set(wsAddress);
        //            netty长连接
        NettyClient.getInstance().connect(NettyConfig.host.get(), NettyConfig.port.get());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("NettySyncService", "unbindService");

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d("NettySyncService", "onDestroy");
        NettyClient.getInstance().close();

        super.onDestroy();
    }
}
