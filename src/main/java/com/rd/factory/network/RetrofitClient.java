package com.rd.factory.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.PreferenceCache;
import unnamed.UserInfo;

/**
 * Creates the REST services against the base URL stored as "inputUrl"; every request carries the
 * logged-in user's token in the "token" header.
 */
public class RetrofitClient {

    /**
     * Shown by the settings dialog as the current address when nothing is stored.
     */
    private static final String DEFAULT_URL = "https://api.exchange.example/";

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    UserInfo user = PreferenceCache.getInstance().getByType(UserInfo.class);
                    if (user != null && !TextUtils.isEmpty(user.getToken())) {
                        request = request.newBuilder().header("token", user.getToken()).build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();

    /**
     * Callbacks run on the main thread, where the screens' callbacks expect them.
     */
    private static final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static <T> T getService(Class<T> service) {
        return retrofit().create(service);
    }

    private static synchronized Retrofit retrofit() {
        String baseUrl = (String) PreferenceCache.getInstance().getOrDefault("inputUrl", "");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = DEFAULT_URL;
        } else if (!baseUrl.endsWith("/")) {
            // Retrofit resolves relative paths only against a base URL ending in "/".
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(mainExecutor)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
