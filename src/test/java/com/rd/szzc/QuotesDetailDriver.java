package com.rd.szzc;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.mikephil.charting.charts.CombinedChart;
import com.rd.factory.MainActivity;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Coin2CoinFragmentBinding;

/** Test support for the pair detail and trade tab jobs (J50-J58): reaches the detail from the app's start and works its views and the trade tab's. */
final class QuotesDetailDriver {

    private QuotesDetailDriver() {
    }

    /** Starts the app, opens the Quotation tab and taps the row of the first market whose pair is title. */
    static QuotesDetailAct openDetail(AppRunner runner, String title) {
        // the home tab's rate list arriving shows the push channel is up
        runner.launch(() -> runner.current() instanceof MainActivity && AppRunner.visibleTexts(runner.current()).contains("LTC"));
        return openFromQuotationTab(runner, title);
    }

    /** On the main screen: opens the Quotation tab and taps the row of the first market whose pair is title. */
    static QuotesDetailAct openFromQuotationTab(AppRunner runner, String title) {
        RecyclerView[] list = new RecyclerView[1];
        int[] row = new int[1];
        // (a login broadcast at start may switch tabs: the Quotation tab is chosen again until its rows show)
        if (!runner.waitUntil(() -> {
            View root = runner.current().getWindow().getDecorView();
            BottomNavigationBar tabs = Views.first(root, BottomNavigationBar.class);
            if (tabs.getCurrentSelectedPosition() != 1) {
                Views.tap(Views.text(tabs, runner.app.getString(R.string.tab_quotation)));
            }
            return findRow(root, title, list, row);
        }, 20_000)) {
            throw new AssertionError("no row " + title + " in " + AppRunner.visibleTexts(runner.current()));
        }
        tap(list[0], list[0].getChildAt(row[0]));
        if (!runner.waitUntil(() -> runner.current() instanceof QuotesDetailAct, 10_000)) {
            throw new AssertionError("the detail did not open");
        }
        return (QuotesDetailAct) runner.current();
    }

    /** A shown list with a row reading "COIN" and "/BASIC" (the pair title split over its texts). */
    private static boolean findRow(View view, String title, RecyclerView[] list, int[] row) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView recycler = (RecyclerView) view;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (String.join("", texts(recycler.getChildAt(i))).contains(title.split("/")[0])
                        && String.join("", texts(recycler.getChildAt(i))).contains(title.split("/")[1])) {
                    list[0] = recycler;
                    row[0] = i;
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findRow(((ViewGroup) view).getChildAt(i), title, list, row)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The detail's bottom-bar button with this text (deal rows show the same words). */
    static View button(QuotesDetailAct detail, String text) {
        return Views.all(detail.getWindow().getDecorView(),
                v -> v instanceof NoDoubleClickTextView && text.contentEquals(((NoDoubleClickTextView) v).getText())).get(0);
    }

    /** The trade tab's binding, once its fragment has a view. */
    static Coin2CoinFragmentBinding tradeBinding(MainActivity main) {
        Fragment trade = main.getSupportFragmentManager().findFragmentByTag("Coin2CoinFrag");
        return trade == null || trade.getView() == null ? null : DataBindingUtil.getBinding(trade.getView());
    }

    static CombinedChart chart(Activity activity, int id) {
        return (CombinedChart) activity.findViewById(id);
    }

    /** Draws the view once, as a frame would (the chart hands its marker the highlighted value while drawing). */
    static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** The texts under the view, top to bottom (hidden ones too). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A tap (down and up) at the centre of the child, sent to its parent. */
    static void tap(ViewGroup parent, View child) {
        tapAt(parent, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
