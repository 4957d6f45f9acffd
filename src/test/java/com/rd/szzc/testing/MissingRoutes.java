package com.rd.szzc.testing;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ARouter's logger, set by a test to see the paths the app navigated to that have no activity in
 * the build yet: ARouter reports each such navigation as a NoRouteFoundException warning, whether
 * or not its log is on.
 */
public final class MissingRoutes implements ILogger {

    private static final Pattern PATH = Pattern.compile("path \\[([^\\]]+)\\]");
    private final List<String> paths = new CopyOnWriteArrayList<>();

    /** Sets a new recorder as ARouter's logger. */
    public static MissingRoutes install() {
        MissingRoutes routes = new MissingRoutes();
        ARouter.setLogger(routes);
        return routes;
    }

    /** The paths asked for so far, oldest first. */
    public List<String> paths() {
        return paths;
    }

    @Override
    public void warning(String tag, String message) {
        Matcher m = PATH.matcher(String.valueOf(message));
        if (m.find()) {
            paths.add(m.group(1));
        }
    }

    @Override
    public void showLog(boolean showLog) {
    }

    @Override
    public void showStackTrace(boolean showStackTrace) {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void info(String tag, String message) {
    }

    @Override
    public void error(String tag, String message) {
    }

    @Override
    public void error(String tag, String message, Throwable e) {
    }

    @Override
    public void monitor(String message) {
    }

    @Override
    public boolean isMonitorMode() {
        return false;
    }

    @Override
    public String getDefaultTag() {
        return "ARouter";
    }
}
