/*
 * Talks to the platform server. post sends a JSON body to the server URL from the string resource
 * plus a path, and returns the body text of the answer. report uses post on a background thread to
 * send the package and version name to "status", and keeps the "location" field of the answer.
 * This class and AdConfigRequester both store answers in the "platform" preferences that
 * getPreferences opens. Those preferences can only be opened once AppContext has been filled, as
 * the application's onCreate does.
 */
package com.obnonia.euroc.messenger.interfacecenter.advconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports the app's status to the platform server and keeps the location that it answers.
 */
public class AdStatusReporter {
    public static final String KEY_LOCATION = "location";
    private static final String PREFS_NAME = "platform";
    private static final AdStatusReporter instance = new AdStatusReporter();

    public static AdStatusReporter getInstance() {
        return instance;
    }

    // where the answers of the platform server are kept
    public static SharedPreferences getPreferences() {
        // The context comes from AppContext, so a call made before AppContext.setContext fails
        // with a NullPointerException on the null context.
        return AppContext.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void report() {
        // The context is read on the calling thread, before the worker starts.
        final Context context = AppContext.getInstance().getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject status = new JSONObject();
                    status.put("package", context.getPackageName());
                    // getPackageInfo throws when the package is not found, and the catch below
                    // then drops the whole report.
                    status.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                    String answer = post(context, "status", status);
                    // A null answer and a missing field both end with no location. optString
                    // returns an empty value for a missing key, isEmpty rejects it, and any
                    // location stored earlier is kept.
                    String location = answer == null ? null : new JSONObject(answer).optString(KEY_LOCATION);
                    if (!TextUtils.isEmpty(location)) {
                        getPreferences().edit().putString(KEY_LOCATION, location).apply();
                    }
                } catch (Exception ignored) {
                    // the next start reports again
                }
            }
        }).start();
    }

    /**
     * Posts the JSON body to the path of the platform server; the answer, or null when the
     * server cannot be reached or refuses. Runs off the main thread.
     */
    static String post(Context context, String path, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            // The path is appended as it is, with no separator added between it and the URL.
            URL url = new URL(context.getString(R.string.platform_server_url) + path);
            connection = (HttpURLConnection) url.openConnection();
            // Connecting and reading get ten seconds each. A timeout throws and ends in null like
            // any other failure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 counts as a refusal, including the other 2xx codes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, and the loop stops at any count that is
            // not above 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // The answer bytes are decoded as UTF-8, whatever charset the response declares.
            return answer.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            // This runs on every path, including the early null return for a non-200 status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
