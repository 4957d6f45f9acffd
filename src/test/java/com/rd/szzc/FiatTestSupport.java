package com.rd.szzc;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** What the fiat-order job tests share: a verified session, finding and clicking shown views, photo picks and screen results. */
final class FiatTestSupport {

    private FiatTestSupport() {
    }

    /** Logs the user (password Demo1234) in at the server and stores the session the way LoginSession does. */
    static State.User logIn(AppRunner runner, String phone) {
        return com.rd.szzc.testing.Sessions.logIn(runner.server.state(), phone, "Demo1234");
    }

    /** Makes the user pass AuthChecker: real name, mailbox and deal password (Demo1234). */
    static void verify(State state, State.User user, String realName) {
        state.setIdState(user, State.ID_PASSED);
        state.setRealName(user, realName);
        state.setEmail(user, user.phone + "@example.com");
        state.setDealPwd(user, "Demo1234");
    }

    /** Clicks the shown text, or the nearest clickable view holding it. */
    static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("not shown: " + text + " in " + AppRunner.visibleTexts(activity));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views of a type, in layout order. */
    static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(view, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    static <T extends View> T find(Activity activity, Class<T> type) {
        List<T> all = findAll(activity.getWindow().getDecorView(), type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The texts shown in a view, top to bottom. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView text : findAll(view, TextView.class)) {
            if (text.getText() != null && text.getText().length() > 0) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /**
     * Picks a photo the way the system picker would answer PhotoPicker: the picker the click opened
     * is taken off the queue of started activities, and the screen gets a small PNG as its result.
     */
    static void pickPhoto(android.app.Activity activity, Runnable opener) throws Exception {
        opener.run();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        if (picker == null || !android.content.Intent.ACTION_CHOOSER.equals(picker.getAction())) {
            throw new AssertionError("the photo picker was not opened: " + picker);
        }
        shadow.getNextStartedActivityForResult();
        java.io.File png = new java.io.File(activity.getCacheDir(), "picked.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        java.lang.reflect.Method result = activity.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
        result.setAccessible(true);
        result.invoke(activity, com.rd.logic.PhotoPicker.REQUEST_PICK_PHOTO, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));
    }

    /**
     * Hands a finishing screen's result to the screen that started it for a result, as the system
     * does (AppRunner starts and stops screens but delivers no results).
     */
    static void deliverResult(android.app.Activity from, android.app.Activity to, int requestCode) throws Exception {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(from);
        java.lang.reflect.Method result = to.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
        result.setAccessible(true);
        result.invoke(to, requestCode, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The ad lists of the fiat tab's pages (buy, sell, my ads). */
    static List<RecyclerView> adLists(Activity main) {
        View pager = main.findViewById(com.rd.factory.R.id.pager);
        List<RecyclerView> out = new ArrayList<>();
        for (View list : com.rd.szzc.testing.Views.all(pager, v -> v instanceof RecyclerView)) {
            out.add((RecyclerView) list);
        }
        return out;
    }

    /** The advertiser of each row of an ad list, in order. */
    static List<String> advertisers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (String row : com.rd.szzc.testing.Lists.rows(list)) {
            out.add(row.split(" ")[0]);
        }
        return out;
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        View view = com.rd.szzc.testing.Views.text(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger tap on a view inside a list row (a child the row's holder listens to). */
    static void tapChild(RecyclerView list, View child) {
        android.graphics.Rect bounds = new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight());
        list.offsetDescendantRectToMyCoords(child, bounds);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
    }

    /** A finger tap on a list row (the BRVAH stand-in reacts to touches, not to performClick). */
    static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
