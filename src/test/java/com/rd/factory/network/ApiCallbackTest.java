/*
 * Drives a list screen's pager through every reply a page request can get, using a MockWebServer
 * that the app's Retrofit service is pointed at through the saved inputUrl preference. The test
 * builds a BaseListPage whose RefreshHandler issues the request in onRetry, with an ApiCallback
 * bound to the page's pager. Each refresh or loadMore on the pager must reach onRetry, because
 * that callback is where outcomes are recorded. Each step queues a canned reply before it triggers
 * the request, then calls await, which idles the main looper until the callback has recorded a new
 * outcome. The asserts then check the placeholder state, the latest toast and the page index.
 */
package com.rd.factory.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.factory.R;
import com.rd.factory.network.api.QuotationService;
import com.rd.views.PlaceholderLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Response;
import unnamed.ApiResponse;
import unnamed.AppContext;
import unnamed.BaseListPage;
import unnamed.CoinDetail;
import unnamed.CoinSummary;
import unnamed.PageResult;
import unnamed.PreferenceCache;
import unnamed.RefreshHandler;

/** Rules every list screen rests on: BaseListPage's pager and ApiCallback's outcomes (placeholder state, toast, page index). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCallbackTest {

    /**
     * One server per test instance; it is started inside the test and shut down after each run.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled only by the callbacks' overrides, one entry per finished request; await compares its
     * size before and after a request.
     */
    private final List<String> outcomes = new ArrayList<>();

    /**
     * Runs even when an assertion fails, so the server's port and threads are released for the
     * next test.
     */
    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void pagerFollowsTheOutcomeOfEachPageRequest() throws Exception {
        // AppContext must be initialised before anything below reads preferences or shows a toast.
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The server has to be started before url() can give its address.
        server.start();
        // The prefs name is set before the first getInstance call so the cache opens that
        // preferences file.
        PreferenceCache.setPrefsName("strange_params");
        PreferenceCache.getInstance().put("inputUrl", server.url("/").toString());

        // a list screen as the presenters write it: a refresh or retry loads the pager's page
        final BaseListPage page = new BaseListPage();
        // The pager calls back into this handler, so every page the test asks for, whether a
        // refresh or a load-more, ends in onRetry below.
        page.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
                // The adapter argument is ignored, which lets the test pass null when it simulates
                // a load-more.
                page.getPager().loadMore();
            }

            @Override
            public void onRetry() {
                // Every page sends the same empty CoinDetail; the test does not check the request
                // body, only what ApiCallback does with the reply.
                RetrofitClient.getService(QuotationService.class).getQueryCurrency(new CoinDetail())
                        .enqueue(new ApiCallback<ApiResponse<PageResult<CoinSummary>>>(page.getPager()) {
                            @Override
                            public void onSuccess(Call<ApiResponse<PageResult<CoinSummary>>> call,
                                    Response<ApiResponse<PageResult<CoinSummary>>> response) {
                                // Records the row count, for example "rows 2" for a list of two
                                // objects, so await can tell replies with rows from empty ones.
                                outcomes.add("rows " + response.body().getData().getList().size());
                            }

                            @Override
                            public void onFailedResponse(Call<ApiResponse<PageResult<CoinSummary>>> call,
                                    Response<ApiResponse<PageResult<CoinSummary>>> response) {
                                // super runs first so the toast, the pager step-back and the
                                // placeholder change have already happened when await sees the
                                // outcome.
                                super.onFailedResponse(call, response);
                                outcomes.add("failed");
                            }

                            @Override
                            public void onFailure(Call<ApiResponse<PageResult<CoinSummary>>> call, Throwable t) {
                                // As above, super handles the missing reply before the outcome
                                // becomes visible.
                                super.onFailure(call, t);
                                outcomes.add("no reply");
                            }
                        });
            }
        });

        // first page with rows: content
        page.setLoadingState(PlaceholderLayout.STATE_LOADING);
        // MockWebServer serves queued replies in order, so each reply is queued before the request
        // that should receive it.
        reply("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{},{}]}}");
        page.getPager().refresh();
        await("rows 2");
        assertEquals(PlaceholderLayout.STATE_CONTENT, page.getLoadingState().get());

        // a later page the server refuses: its msg is shown and the pager steps back to page 1
        reply("{\"code\":500,\"msg\":\"server busy\"}");
        // Going through the handler, as a list's scroll would, moves the pager to page 2 at once,
        // before the reply arrives.
        page.getRefreshHandler().onLoadMore(null);
        assertEquals(2, page.getPager().getCurrentPage());
        await("failed");
        assertEquals("server busy", ShadowToast.getTextOfLatestToast());
        // A refused later page returns the index to 1, while the content already on screen stays,
        // so no error placeholder appears.
        assertEquals(1, page.getPager().getCurrentPage());
        assertTrue(page.getPager().isFirstPage());
        assertEquals(PlaceholderLayout.STATE_CONTENT, page.getLoadingState().get());

        // a later page that comes back keeps its index
        reply("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{}]}}");
        // Steps from page 1 to 2 again; this time the success keeps 2.
        page.getPager().loadMore();
        await("rows 1");
        assertEquals(2, page.getPager().getCurrentPage());

        // first page without rows: empty
        reply("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        // A refresh starts again from page 1 whatever page was loaded before.
        page.getPager().refresh();
        await("rows 0");
        assertEquals(1, page.getPager().getCurrentPage());
        assertEquals(PlaceholderLayout.STATE_EMPTY, page.getLoadingState().get());

        // first page refused, or no reply at all: error, with the server's msg or the network error text
        reply("{\"code\":401,\"msg\":\"please log in\"}");
        // An error on the first page, unlike on a later one, switches the placeholder to the error
        // state.
        page.getPager().refresh();
        await("failed");
        assertEquals(PlaceholderLayout.STATE_ERROR, page.getLoadingState().get());
        assertEquals("please log in", ShadowToast.getTextOfLatestToast());

        // Resetting the state first means the error asserted below can only come from the no-reply
        // path.
        page.setLoadingState(PlaceholderLayout.STATE_CONTENT);
        // The server drops the connection before sending anything, so Retrofit calls onFailure
        // instead of giving a response.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        page.getPager().refresh();
        await("no reply");
        assertEquals(PlaceholderLayout.STATE_ERROR, page.getLoadingState().get());
        assertEquals(app.getString(R.string.base_network_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Queues a 200 reply carrying the given JSON body.
     */
    private void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Idles the main looper, where Retrofit posts the callbacks, until the next outcome is the expected one. */
    private void await(String expected) throws InterruptedException {
        // Only an outcome added after this point ends the wait.
        int seen = outcomes.size();
        // Gives up after five seconds; the assertion then fails unless the last outcome already
        // matches.
        long end = System.currentTimeMillis() + 5000;
        while (outcomes.size() == seen && System.currentTimeMillis() < end) {
            // Idling runs callbacks already posted to the main looper; the short sleep gives
            // OkHttp's own thread time to finish the call and post the next one.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, outcomes.isEmpty() ? null : outcomes.get(outcomes.size() - 1));
    }
}
