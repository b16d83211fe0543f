/*
 * Builds the Retrofit stack for log uploads: an OkHttp client with 120-second timeouts, a scalars
 * converter for String responses and the fixed base URL. From these the constructor creates the
 * ApiLogger proxy and wraps it in an ApiObservablesLogger, which callers reach through
 * getApiObservables.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiServiceLogger {

    /**
     * 24 × 1024 × 1024 = 25,165,824 bytes, used by provideHttpCache.
     */
    public static final long CACHE_SIZE = 24 * 1024 * 1024;
    /**
     * Both timeouts are in seconds (TimeUnit.SECONDS below), so 120 means two minutes.
     */
    public static final int CONNECT_TIMEOUT = 120;
    public static final int READ_TIMEOUT = 120;

    /**
     * Retrofit requires a base URL with a path to end in "/", so the endpoint "logs" resolves to
     * .../v1/logs/logs.
     */
    private static final String API_ENDPOINT = "https://api.logs.example/v1/logs/";
    private final ApiObservablesLogger mApiObservables;

    public ApiServiceLogger(Context context) {
        Retrofit retrofit = provideRetrofit(context);

        mApiObservables = new ApiObservablesLogger(provideApiInterface(retrofit));
    }

    public ApiObservablesLogger getApiObservables() {
        return mApiObservables;
    }


    private Retrofit provideRetrofit(Context context) {
        return new Retrofit.Builder()
                .baseUrl(API_ENDPOINT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(provideOkhttpClient())
                .build();
    }


    private OkHttpClient provideOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Builds a disk cache of CACHE_SIZE bytes in the app's cache directory.
     */
    private Cache provideHttpCache(Context context) {
        return new Cache(context.getCacheDir(), CACHE_SIZE);
    }

    /**
     * Each call returns a new proxy whose methods turn ApiLogger's annotations into HTTP requests
     * on the given Retrofit instance.
     */
    public ApiLogger provideApiInterface(Retrofit retrofit) {
        ApiLogger requestInterface =
                retrofit.create(ApiLogger.class);
        return requestInterface;
    }


}
