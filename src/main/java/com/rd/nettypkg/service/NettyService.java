/*
 * Started with an intent, splits its "qserversAddress" extra at ':' into host and port, stores
 * them and "wsAddress" in NettyConfig, then connects the NettyClient singleton from those stored
 * values. Binding returns the client's callback as the binder, and unbinding or destruction closes
 * the client.
 */
package com.rd.nettypkg.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.rd.nettypkg.NettyConfig;
import com.rd.nettypkg.IntParser;

import unnamed.NettyClient;

public class NettyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("NettyService", "onStartCommand  ／ " + Thread.currentThread() + "/" + System
                .currentTimeMillis() + "／flags is " + flags);
        // START_STICKY lets the system restart the service with a null intent, which this check
        // skips without reconnecting.
        if (null != intent) {
            String qserversAddress = intent.getStringExtra("qserversAddress");
            // Text "h:9000" gives host "h" and port 9000; text without a ':' leaves no second
            // element, so the index below throws.
            String[] ipAndPort = qserversAddress.split(":");
            NettyConfig.host.set(ipAndPort[0]);
            NettyConfig.port.set(IntParser.parseInt(ipAndPort[1]));
            String wsAddress = intent.getStringExtra("wsAddress");
            NettyConfig.wsAddress.set(wsAddress);
            //            netty长连接
            NettyClient.getInstance()
                    .connect(NettyConfig.host.get(), NettyConfig.port.get());
        }


        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
      return NettyClient.getInstance().getCallback();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("NettyService","unbindService");
        // onUnbind runs once every bound client has gone, so the connection closes then even if
        // the service keeps running.
        NettyClient.getInstance().close();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d("NettyService","onDestroy");

        NettyClient.getInstance().close();

        super.onDestroy();
    }
}
