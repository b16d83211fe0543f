/*
 * Retrofit interface with two POST endpoints, one for log batches and one for sessions. Each sends
 * a caller-supplied JSON body plus a localtime header and returns the raw response body as a
 * String.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.http;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiLogger  {


    /**
     * The relative path "logs" resolves against the Retrofit base URL, and the localtime header
     * carries whatever string the caller passes.
     */
    @POST("logs")
    public Call<String> logs(
            @Header("localtime") String clientUnixTime,
            @Body RequestBody data
    );
    @POST("sessions")
    public Call<String> session(
            @Header("localtime") String clientUnixTime,
            @Body RequestBody data
    );

}
