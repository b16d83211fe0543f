/*
 * Wraps the Retrofit ApiLogger so each upload becomes one blocking call that reports success as a
 * boolean. Both send methods stamp the localtime header with the current epoch milliseconds, wrap
 * the given JSON string as an application/json body and log failures under the "MSLogger" tag
 * instead of throwing.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class ApiObservablesLogger {
    private final static String TAG = ApiObservablesLogger.class.getSimpleName();

    private ApiLogger mApiInterface;

    /**
     * Package-private constructor; ApiServiceLogger builds the instance and supplies the
     * Retrofit-generated interface.
     */
    ApiObservablesLogger(ApiLogger apiInterface) {
        this.mApiInterface = apiInterface;
    }

    public boolean sendSessions(String sessionJson) {

        boolean isSuccess = false;
        try {
            // execute() runs synchronously, so this blocks the calling thread for up to the client
            // timeouts, and Android rejects it on the main thread.
            Response<String> response = mApiInterface.session(String.valueOf(System.currentTimeMillis()), createRequestBodyJson(sessionJson)).execute();
            isSuccess = response.isSuccessful();
            if (!isSuccess) {
                // A non-2xx reply is wrapped in an Exception so that Log.e records the server's
                // error text along with a stack trace.
                Log.e("MSLogger", "ApiObservables", new Exception(response.errorBody().string()));
            }
        } catch (IOException e) {
            // Only IOException is caught, which covers network and timeout failures; the method
            // then returns false, and runtime exceptions still propagate.
            Log.e("MSLogger", "ApiObservables", e);
        }
        return isSuccess;
    }
    /**
     * Same flow as sendSessions, but it posts to the "logs" endpoint.
     */
    public boolean sendLogs(String sessionJson) {

        boolean isSuccess = false;
        try {
            Response<String> response = mApiInterface.logs(String.valueOf(System.currentTimeMillis()), createRequestBodyJson(sessionJson)).execute();
            isSuccess = response.isSuccessful();
            if (!isSuccess) {
                Log.e("MSLogger", "ApiObservables", new Exception(response.errorBody().string()));
            }
        } catch (IOException e) {
            Log.e("MSLogger", "ApiObservables", e);
        }
        return isSuccess;
    }

    private static RequestBody createRequestBody(JSONObject json) {
        return createRequestBodyJson(json.toString());
    }
    /**
     * The string is sent as-is with no JSON validation, so a malformed payload is only caught by
     * the server.
     */
    private static RequestBody createRequestBodyJson(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

}
