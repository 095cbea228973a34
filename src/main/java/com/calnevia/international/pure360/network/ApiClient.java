/*
 * Builds and caches one Retrofit service for the backend, picking the host from a stored override
 * or else the current region, and attaching the stored member token to outgoing requests. Callers
 * get the service from getApi; setRegion and reset drop the cached one, so the next getApi
 * rebuilds it with the host then in effect. toErrorResponse turns a failed call into the
 * ErrorResponse that ApiCallback2 passes on.
 */
package com.calnevia.international.pure360.network;

import android.text.TextUtils;
import android.util.Log;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.restful.model.response.BaseResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorModel;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.util.AppUtils;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the region's host. The host is the "server_url" setting when one
 * is set, else the region's own host. Every request carries the signed-in member's token.
 */
public class ApiClient {
    private static final String TAG = "ApiClient";
    private static final String DEFAULT_HOST = "https://api.studio-app.example";

    /**
     * Starts at 0, which getHost maps to DEFAULT_HOST until setRegion stores another value.
     */
    private static int regionId;
    /**
     * The cached service; null means the next getApi builds a fresh one. It is read and written
     * only inside synchronized static methods, so all access shares the class lock.
     */
    private static Api api;

    public static synchronized Api getApi() {
        // The host is read only here, at build time, so a changed server_url or region takes
        // effect only after setRegion or reset clears the cache.
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read on every request, not at build time, so a token saved after sign-in
                        // is used without rebuilding the client.
                        String token = AppPreferences.getInstance().getToken();
                        // A null token sends no header, and a header the call set itself is left
                        // untouched.
                        if (token != null && request.header("Authorization") == null) {
                            request = request.newBuilder()
                                    .header("Authorization", AppUtils.formatToken(token)).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(getHost() + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /** Points the client at the host of the given region. */
    public static synchronized void setRegion(int regionId) {
        ApiClient.regionId = regionId;
        api = null;
    }

    /** Rebuilds the client on its next use. */
    public static synchronized void reset() {
        api = null;
    }

    static String getHost() {
        String serverUrl = AppPreferences.getInstance().getServerUrl();
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the region check,
        // and any non-empty override wins for every region. Example: no override with region 2
        // gives that region's own host; region 3 gives DEFAULT_HOST.
        if (!TextUtils.isEmpty(serverUrl)) {
            return serverUrl;
        }
        // regions 2 and 4 are served by their own hosts
        if (regionId == 2) {
            return "https://api-sg.studio-app.example";
        } else if (regionId == 4) {
            return "https://api.wellness-club.example";
        }
        return DEFAULT_HOST;
    }

    /** Turns a failed call into the ErrorResponse that the screens read. */
    static ErrorResponse toErrorResponse(String tag, Throwable e) {
        Log.w(TAG, tag + " failed", e);
        ErrorResponse errorResponse = new ErrorResponse();
        ErrorModel error = null;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorResponse.setHttpStatusCode(httpException.code());
            try {
                // The error body can be missing or not be JSON; either failure is swallowed by the
                // catch, so the fallback below applies.
                BaseResponse body = new Gson().fromJson(httpException.response().errorBody().string(),
                        BaseResponse.class);
                error = body == null ? null : body.getError();
            } catch (Exception ignored) {
                // the body holds no error object
            }
            if (error == null) {
                // Used when no error object was read. It takes the HTTP status as code and
                // HttpException's message; for example, a 404 with an HTML page becomes code 404
                // with that message.
                error = new ErrorModel(httpException.code(), httpException.message());
            }
        } else {
            // Failures without an HTTP response, such as I/O errors, get code 0 and the
            // throwable's message, which may be null; no HTTP status is set on the response.
            error = new ErrorModel(0, e.getMessage());
        }
        errorResponse.setError(error);
        return errorResponse;
    }
}
