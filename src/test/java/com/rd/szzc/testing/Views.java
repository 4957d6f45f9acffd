package com.rd.szzc.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Finds views in a window the way a user picks them: by type, by text, by what can be tapped. */
public final class Views {

    private Views() {
    }

    /** Every view under root (root included) that matches, in layout order. */
    public static List<View> all(View root, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        collect(root, match, out);
        return out;
    }

    /** The first view under root of this type; fails when there is none. */
    public static <T extends View> T first(View root, Class<T> type) {
        List<View> found = all(root, type::isInstance);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " under " + root);
        }
        return type.cast(found.get(0));
    }

    /** The shown TextView under root with exactly this text; fails when there is none. */
    public static TextView text(View root, String text) {
        List<View> found = all(root, v -> v instanceof TextView && v.isShown()
                && text.equals(String.valueOf(((TextView) v).getText())));
        if (found.isEmpty()) {
            throw new AssertionError("no shown text \"" + text + "\" under " + root);
        }
        return (TextView) found.get(0);
    }

    /** Taps the view, or the nearest ancestor that reacts to taps. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing reacts to a tap on " + view);
        }
        target.performClick();
    }

    private static void collect(View view, Predicate<View> match, List<View> out) {
        if (match.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), match, out);
            }
        }
    }
}
