package com.seldavia.nanniwan.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.seldavia.nanniwan.config.Urls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the whole app: the preferences store, image URLs, sizes, versions and
 * time formats.
 */
public class PUB {

    /**
     * Passing this as the value of sharedPreferences reads the key instead of writing it.
     */
    public static final String READ = "#read";

    private static final String PREFS_NAME = "nanniwan";

    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern BLANK = Pattern.compile("\\s+");

    /**
     * Writes value under key, or, when value is "#read", returns what is stored under key ("" for
     * a key never written). A write returns the value written.
     */
    public static String sharedPreferences(Context context, String key, String value) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (READ.equals(value)) {
            return sp.getString(key, "");
        }
        // apply() updates the in-memory copy at once, so the next screen reads the new value.
        sp.edit().putString(key, value).apply();
        return value;
    }

    /**
     * Turns a server-relative media path into an absolute URL on Urls.BASE_URL. A value that is
     * already a full URL is returned as it is; null or "" gives "".
     * Example: "uploads/a.png" and "/uploads/a.png" both give "http://app.shop.example/uploads/a.png".
     */
    public static String appendStringUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return path;
        }
        String base = Urls.BASE_URL;
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True for an 11-digit mainland China mobile number, e.g. "13812345678".
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_MOBILE.matcher(phone).matches();
    }

    /**
     * The app's versionName; "" when it cannot be read (it is sent as a header, so never null).
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Formats a remaining duration in milliseconds as a countdown, "mm:ss" under an hour and
     * "HH:mm:ss" from an hour on. It is a duration, so no time zone is applied.
     * Example: 3723000 gives "01:02:03", 65000 gives "01:05".
     */
    public static String stampToTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }

    /**
     * Formats an instant in epoch milliseconds with the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String stampToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Removes every space, tab and line break; null gives "".
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }

    /**
     * The current time in Unix seconds, as text (10 digits).
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
