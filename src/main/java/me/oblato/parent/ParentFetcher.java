/*
 * Looks up the referral record for this device off the main thread and hands the result back on
 * the main thread. setUrl() must run before start2(). start2() reads the volatile url once,
 * appends the device id and enqueues a GET on one shared OkHttp client. A missing url, a URL
 * OkHttp rejects, a network error, a non-2xx answer, malformed JSON or a couponId that is not an
 * int each post onFailed() to the main looper; a good answer posts onFetched().
 */
package me.oblato.parent;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import me.oblato.device.DeviceInfo2;
import me.oblato.referral.FetchCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the referral service who brought this device: GET url + device id answers
 * {"timestamp": "..", "couponId": ".."}. Any failure, or no URL set, ends in onFailed().
 */
public class ParentFetcher {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Volatile, so a url set on one thread is seen by start2() on another.
     */
    private static volatile String url;

    public static void setUrl(String url) {
        ParentFetcher.url = url;
    }

    public static void start2(final FetchCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Read once into a local so that a concurrent setUrl() cannot change the value between the
        // null check and the request build.
        String base = url;
        if (base == null) {
            main.post(callback::onFailed);
            return;
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a string that is not an http
            // or https URL, such as a base with no scheme.
            request = new Request.Builder().url(base + DeviceInfo2.getDeviceId()).build();
        } catch (IllegalArgumentException e) {
            main.post(callback::onFailed);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, including the parse failures
                // caught below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JSONObject json = new JSONObject(body.string());
                    final String timestamp = json.getString("timestamp");
                    final String couponId = json.getString("couponId");
                    // Parsed only to reject a couponId that is not a decimal int, such as "12a" or
                    // "3000000000"; the original string is what gets passed on.
                    Integer.parseInt(couponId);
                    main.post(() -> callback.onFetched(timestamp, couponId));
                } catch (IOException | JSONException | NumberFormatException e) {
                    main.post(callback::onFailed);
                }
            }
        });
    }
}
