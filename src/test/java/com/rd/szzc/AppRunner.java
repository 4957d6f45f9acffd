package com.rd.szzc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.factory.module.common.ui.SplashAct;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.HttpClientCodec;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.StubServer;
import unnamed.IpcClient;
import unnamed.NettyClient;

/**
 * Runs the app in Robolectric the way Android would: points its settings at the stand-in server, starts
 * the launcher activity, and then starts each Activity and Service the app asks for (Robolectric only
 * records those requests) and hands a started service's binder to the app's ServiceConnection.
 */
public final class AppRunner {

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Activity> activities = new ArrayList<>();
    public final StubServer server;
    private final Map<String, android.app.Service> services = new HashMap<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private int bindsSeen;

    public AppRunner() throws InterruptedException {
        server = StubServer.start(0, 0);
        createServices();
        app.getSharedPreferences("strange_params", Context.MODE_PRIVATE).edit()
                .putString("inputUrl", "http://127.0.0.1:" + server.httpPort() + "/")
                .putString("wsUrl", "ws://127.0.0.1:" + server.wsPort())
                .commit();
    }

    /** Starts the launcher activity and lets the app run until {@code until} holds (or 20 s pass). */
    public Activity launch(BooleanSupplier until) {
        start(Robolectric.buildActivity(SplashAct.class, new Intent(app, SplashAct.class)));
        waitUntil(until, 20_000);
        return current();
    }

    public Activity current() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Idles the main looper, follows started activities and services, until the condition holds. */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The main looper's clock moves with real time, as the app's delays race real sockets.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            runDueTasks();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Sends a broadcast as another app on the device would, then lets the app handle it. */
    public void broadcastFromOtherApp(Intent intent) throws PackageManager.NameNotFoundException {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app.getPackageManager()).installPackage(other);
        app.createPackageContext(other.packageName, 0).sendBroadcast(intent);
        step();
    }

    /** One round of what the system would do for the requests the app made since the last round. */
    public void step() {
        runDueTasks();
        ShadowApplication shadowApp = shadowOf(app);
        // Robolectric lists each bindService call among the started services too; on a device a bind
        // creates the service (see createServices) but does not start it.
        int newBinds = shadowApp.getBoundServiceConnections().size() - bindsSeen;
        bindsSeen += newBinds;
        Intent service;
        while ((service = shadowApp.getNextStartedService()) != null) {
            if (newBinds > 0 && service.getExtras() == null) {
                newBinds--;
            } else {
                startService(service);
            }
        }
        // Robolectric hands the newest request out first; the system starts them in the order they were made.
        List<Intent> requested = new ArrayList<>();
        Intent next;
        while ((next = shadowApp.getNextStartedActivity()) != null) {
            requested.add(0, next);
        }
        requested.forEach(this::startActivity);
        // As Android: a finishing activity pauses, the one below it comes back, then the finishing one stops.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = controllers.get(i);
            if (controller.get().isFinishing()) {
                boolean top = i == controllers.size() - 1;
                controller.pause();
                controllers.remove(i);
                activities.remove(i);
                if (top && !controllers.isEmpty() && !current().isFinishing()) {
                    controllers.get(controllers.size() - 1).restart().resume();
                }
                controller.stop().destroy();
            }
        }
        runDueTasks();
    }

    /**
     * Runs the main looper's tasks that are due; a bounded number, since a task that posts itself again
     * until time has passed (a scroller) would keep the looper busy while its clock stands still.
     */
    private static void runDueTasks() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 10_000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!deliverToExisting(cls, intent)) {
                start(Robolectric.buildActivity(cls, intent));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As Android does for the manifest's launch modes: a singleTask activity already in the stack (or a
     * singleTop one on top) gets the intent through onNewIntent, and singleTask finishes those above it.
     */
    private boolean deliverToExisting(Class<? extends Activity> cls, Intent intent) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            boolean top = i == controllers.size() - 1;
            if (activity.getClass() == cls && !activity.isFinishing()
                    && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || (mode == ActivityInfo.LAUNCH_SINGLE_TOP && top))) {
                for (int j = controllers.size() - 1; j > i; j--) {
                    controllers.get(j).get().finish();
                }
                controllers.get(i).newIntent(intent);
                return true;
            }
        }
        return false;
    }

    private void start(ActivityController<? extends Activity> controller) {
        ActivityController<? extends Activity> previous = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        controllers.add(controller);
        activities.add(controller.setup().get());
        if (previous != null && !previous.get().isFinishing()) {
            previous.stop();
        }
    }

    /**
     * Creates the manifest's services and registers each one's binder, so that a bindService call of the
     * app reaches its ServiceConnection with that binder, as BIND_AUTO_CREATE does on a device.
     */
    @SuppressWarnings("unchecked")
    private void createServices() {
        try {
            ServiceInfo[] declared = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : declared == null ? new ServiceInfo[0] : declared) {
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(info.name);
                Intent intent = new Intent(app, cls);
                android.app.Service service = Robolectric.buildService(cls, intent).create().get();
                services.put(info.name, service);
                IBinder binder = service.onBind(intent);
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), binder);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void startService(Intent intent) {
        services.get(intent.getComponent().getClassName()).onStartCommand(intent, 0, 1);
    }

    /** The app's push channel is up: its IPC client bound, the socket open and the WebSocket handshake done. */
    public static boolean pushReady() {
        Channel channel = NettyClient.getInstance().getChannel();
        return IpcClient.getInstance().isConnected() && channel != null && channel.isActive()
                && channel.pipeline().get(HttpClientCodec.class) == null;
    }

    /** The texts a user sees in the activity's window, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public void stop() {
        server.stop();
    }
}
