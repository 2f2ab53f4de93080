/*
 * Stub: stands in for DownloadBuilder of AllenVersionChecker (com.allenliu.versionchecklib).
 * excuteMission runs the version request (a GET through java.net, so the JVM's proxy settings
 * apply), hands the body to the listener on the main thread, and when it answers with UIData
 * shows a dialog whose button downloads the file into the app's cache (it is not installed).
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public class DownloadBuilder {
    private static final String TAG = "VersionChecker";
    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void excuteMission(Context context) {
        new Thread(() -> {
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                get(request.url, request.headers, body);
                String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
                main.post(() -> {
                    UIData ui = listener.onRequestVersionSuccess(text);
                    if (ui != null) {
                        showDialog(context, ui);
                    }
                });
            } catch (IOException e) {
                main.post(() -> listener.onRequestVersionFailure(String.valueOf(e.getMessage())));
            }
        }, TAG).start();
    }

    private void showDialog(Context context, UIData ui) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A plain AlertDialog on the given context replaces the library's own update screen, so
        // there is no force-update choice and no progress display.
        new AlertDialog.Builder(context)
                .setTitle(ui.title)
                .setMessage(ui.content)
                .setPositiveButton("下载", (dialog, which) -> download(context.getApplicationContext(), ui.downloadUrl))
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(Context context, String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        File file = new File(context.getCacheDir(), name == null || name.isEmpty() ? "update.apk" : name);
        new Thread(() -> {
            String message;
            try (OutputStream out = new FileOutputStream(file)) {
                get(url, Collections.<String, String>emptyMap(), out);
                message = "已下载: " + file;
            } catch (IOException e) {
                file.delete();
                message = "下载失败: " + e.getMessage();
            }
            Log.i(TAG, message);
            String shown = message;
            // A log line and a toast are the only report of the result; the library instead
            // reports the download in a notification.
            main.post(() -> Toast.makeText(context, shown, Toast.LENGTH_SHORT).show());
        }, TAG).start();
    }

    /** GETs the URL with the headers into out; a status other than 2xx is an IOException. */
    private static void get(String url, Map<String, String> headers, OutputStream out) throws IOException {
        if (url == null) {
            throw new IOException("no url");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
