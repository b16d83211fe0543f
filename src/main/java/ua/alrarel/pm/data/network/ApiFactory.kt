/*
 * Builds one Retrofit client for the mobile backend and exposes its ApiService implementation.
 * Each request first passes the body-level logger, which is an application interceptor, and then
 * NetworkHeadersInterceptor, which adds device type, app language and device time just before the
 * request goes out; so the logged request does not show those three headers.
 */
package ua.alrarel.pm.data.network

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ua.alrarel.pm.common.Common

object ApiFactory {
    const val BASE_URL = "https://app-backend.example/api/mobile/v4/"
    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * Built once, on first access to ApiFactory, so the base URL property is read only then and a
     * later change has no effect.
     */
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        // The system property "pm.api.url" points the app at another backend (the stand-in here).
        .baseUrl(System.getProperty("pm.api.url") ?: BASE_URL)
        .client(provideOkhttpClient())
        .build()

    val apiService: ApiService = retrofit.create(ApiService::class.java)

    private fun provideOkhttpClient(): OkHttpClient {
        val logger = HttpLoggingInterceptor { message ->
            // Long messages are cut before being passed to Logcat
            val msg = if (message.length > 4096)
                // For example, a 5000-character message is logged as its first 4095 characters.
                message.substring(0, 4095)
            else
                message
            Log.d("OkHttp", msg)
        }
        logger.redactHeader("Authorization")
        return OkHttpClient.Builder().apply {
            addNetworkInterceptor(NetworkHeadersInterceptor())
            logger.level = HttpLoggingInterceptor.Level.BODY
            interceptors().add(logger)
        }.build()
    }

    class NetworkHeadersInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            request.addHeader("X-Device-Type", "android")
            request.addHeader("X-Language", language)
            // Language and time are read again on every request, not once when the client is
            // built.
            request.addHeader("X-Device-Time", currentTime)
            return chain.proceed(request.build())
        }
    }

    private val language: String
        get() = Common.applicationLanguage

    val currentTime: String
        get() {
            val calendar = Calendar.getInstance()
            // Minute precision in the device's default time zone, with no offset in the text, so
            // the server gets only the local wall-clock time.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            return simpleDateFormat.format(calendar.time).toString()
        }
}
