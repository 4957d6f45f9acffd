package com.rd.szzc.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the rows of a list show, and the windows popups open. */
public final class Lists {

    private Lists() {
    }

    /** The texts each row of the list shows, in order (empty texts left out), one string per row. */
    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (View v : Views.all(list.getChildAt(i), v -> v instanceof TextView && v.isShown()
                    && ((TextView) v).getText().length() > 0)) {
                row.append(row.length() == 0 ? "" : " ").append(((TextView) v).getText());
            }
            out.add(row.toString());
        }
        return out;
    }

    /** The root views of every window now open (activities, dialogs, popups), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with this id and type in the newest open window that has one (a popup over its screen). */
    public static <T extends View> T inWindows(int id, Class<T> type) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (type.isInstance(found)) {
                return type.cast(found);
            }
        }
        throw new AssertionError("no open window with a " + type.getSimpleName() + " " + id);
    }
}
