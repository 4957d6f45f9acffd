/*
 * Opens the Quotation tab, taps its toolbar's search icon, and types keywords into SearchAct.
 * "eth" must list the stub server's matching pairs in the server's order, and "xrp" must list
 * none. Tapping ETH/BTC opens QuotesDetailAct with the pair's ids and title and stores the pair in
 * the local search table. A second tap must not add a second record. An empty keyword lists the
 * stored history, and the clear action empties both the list and the table. The private helpers
 * find views by type or text, read the list's rows only once they are complete, and tap rows with
 * raw touch events.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.factory.MainActivity;
import com.rd.factory.module.common.ui.SearchAct;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.views.appbar.ToolBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import unnamed.DatabaseManager;
import unnamed.SearchBean;

/** J7: pair search from the Quotation tab's toolbar: server results, saved history, the pair's detail opened, clear. */
@RunWith(RobolectricTestRunner.class)
public class PairSearchTest {

    @Test
    public void keywordFindsPairsTapSavesHistoryOnceAndClearEmptiesIt() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            runner.launch(() -> runner.current() instanceof MainActivity);
            clickText(runner.current(), runner.app.getString(R.string.tab_quotation));
            runner.step();
            // Only a shown ToolBar will do, because hidden tabs stay in the tree with their views
            // GONE.
            ToolBar quotation = find(runner.current().getWindow().getDecorView(), ToolBar.class, true);
            // the bar's right action is the search icon
            ((ViewGroup) ((ViewGroup) quotation.getChildAt(0)).getChildAt(2)).getChildAt(0).performClick();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SearchAct, 5000));
            Activity search = runner.current();
            // Shown state is ignored here, so the list and field are found even before results
            // appear.
            RecyclerView list = find(search.getWindow().getDecorView(), RecyclerView.class, false);
            EditText keyword = find(search.getWindow().getDecorView(), EditText.class, false);
            assertEquals(0, list.getAdapter().getItemCount());

            // a keyword lists the server's matching pairs; none match an unknown coin
            keyword.setText("eth");
            // The expected rows come from the server's own search, written as benchmarking over
            // basic; for example benchmarking ETH with basic USDT gives "ETH/USDT".
            List<String> eth = state.searchPairs("eth").stream().map(p -> p.benchmarking.name + "/" + p.basic.name).collect(Collectors.toList());
            assertEquals(Arrays.asList("ETH/USDT", "ETH/BTC"), eth);
            // rows gives null until every item has a laid-out child, so the wait passes only on a
            // complete, matching list.
            assertTrue(runner.waitUntil(() -> eth.equals(rows(list)), 5000));
            // Going to "xrp" and back to "eth" shows that each result replaces the last one rather
            // than adding to it.
            keyword.setText("xrp");
            assertTrue(runner.waitUntil(() -> list.getAdapter().getItemCount() == 0, 5000));
            keyword.setText("eth");
            assertTrue(runner.waitUntil(() -> eth.equals(rows(list)), 5000));

            // a tap opens the pair's detail and saves the pair, once however often it is tapped
            tap(list, list.getChildAt(1));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof QuotesDetailAct, 5000));
            Intent detail = runner.current().getIntent();
            // The basic coin, BTC, goes in baseCurrencyId, and the benchmarking coin, ETH, goes in
            // benchmarkingCurrencyId.
            assertEquals(state.coinByName("BTC").id, detail.getStringExtra("baseCurrencyId"));
            assertEquals(state.coinByName("ETH").id, detail.getStringExtra("benchmarkingCurrencyId"));
            assertEquals("ETH/BTC", detail.getStringExtra("title"));
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() == search, 5000));
            // Moves the main looper's clock a second on, so the second tap comes a full second
            // after the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tap(list, list.getChildAt(1));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof QuotesDetailAct, 5000));
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() == search, 5000));
            List<SearchBean> saved = DatabaseManager.getDaoSession().getSearchBeanDao().loadAll();
            // One record after two taps on the same pair.
            assertEquals(1, saved.size());
            assertEquals(state.coinByName("BTC").id, saved.get(0).getBasicCurrencyId());
            assertEquals(state.coinByName("ETH").id, saved.get(0).getBenchmarkingCurrencyId());

            // an empty keyword shows the history; clearing empties both list and store
            keyword.setText("");
            // With an empty keyword, the list shows the stored history, which holds only the
            // tapped pair.
            assertTrue(runner.waitUntil(() -> Arrays.asList("ETH/BTC").equals(rows(list)), 5000));
            clickText(search, search.getString(R.string.search_clear_history));
            runner.step();
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(0, DatabaseManager.getDaoSession().getSearchBeanDao().count());
        } finally {
            runner.stop();
        }
    }

    /**
     * Reads the first text of each laid-out row. It returns null while the child count differs
     * from the adapter's item count, so callers comparing against a list keep waiting.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return list.getChildCount() == list.getAdapter().getItemCount() ? texts : null;
    }

    /** Clicks the shown text, or the nearest clickable view holding it. */
    private static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        // Climbs from the text view to its nearest clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters, so styled text matches a plain string too.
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

    private static <T extends View> T find(View view, Class<T> type, boolean shownOnly) {
        // With shownOnly false, hidden views match too.
        if (type.isInstance(view) && (!shownOnly || view.isShown())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(RecyclerView list, View row) {
        // The row's centre in list coordinates; the press and release 50 ms apart read as a tap.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
