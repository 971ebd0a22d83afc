package com.example.apexfooty.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared ApiService. The base URL comes from the system property apexfooty.api.url and the
 * key from apexfooty.api.key (sent as x-apisports-key only when set); both are read when the
 * client is built, and a changed URL or key builds a new one. Responses are cached in
 * getCacheDir()/api_cache, the folder SettingsFragment clears.
 */
public class ApiClient {

    /**
     * Used when apexfooty.api.url is unset. Retrofit rejects a base URL that does not end in "/".
     */
    private static final String DEFAULT_URL = "https://v3.football.api-sports.io/";

    private static ApiService service;
    private static String builtFor;
    private static boolean hasCache;

    /**
     * Synchronized so only one client is built at a time. Callers get the same instance until the
     * URL, the key or the cache state changes.
     */
    public static synchronized ApiService getApiService(Context context) {
        String url = System.getProperty("apexfooty.api.url", DEFAULT_URL);
        String key = System.getProperty("apexfooty.api.key");
        // The key is joined to the URL, so a change to either one no longer matches builtFor and
        // forces a rebuild.
        String settings = url + "|" + key;
        // A client built without a Context is rebuilt once a Context arrives, so it gains the
        // cache. A later null Context keeps the cached client.
        if (service == null || !settings.equals(builtFor) || (!hasCache && context != null)) {
            OkHttpClient.Builder http = new OkHttpClient.Builder();
            hasCache = context != null;
            if (hasCache) {
                // The application context is preferred, so the cache directory does not depend on
                // the caller's lifetime.
                Context app = context.getApplicationContext() != null
                        ? context.getApplicationContext() : context;
                // 10 × 1024 × 1024 = 10,485,760 bytes of cached responses.
                http.cache(new Cache(new File(app.getCacheDir(), "api_cache"), 10L * 1024 * 1024));
            }
            // An empty key is treated as unset, and no header is sent.
            if (key != null && !key.isEmpty()) {
                http.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("x-apisports-key", key).build()));
            }
            // Numbers inside untyped (List<Object>) responses stay as written, so a stat of 6
            // reads back as "6" and not "6.0".
            GsonBuilder gson = new GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER);
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(http.build())
                    // Callbacks run on the main thread as on a device; Retrofit only finds that
                    // thread itself on Dalvik, not on a JVM host such as Robolectric.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson.create()))
                    .build()
                    .create(ApiService.class);
            // Recorded only after a successful build. If building throws, for example on a base
            // URL Retrofit rejects, the next call tries again.
            builtFor = settings;
        }
        return service;
    }
}
