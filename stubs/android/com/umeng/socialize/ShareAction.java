/*
 * Stub: stands in for ShareAction of Umeng share (com.umeng.socialize), sharing into another
 * program. No program is reached: share() (or a choice in the chooser that open() shows) logs the
 * text handed over and reports onStart, then onResult, for the platform on the UI thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private String text;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shows a chooser of the display list; a choice shares to that platform. */
    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(displayList[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, (dialog, which) -> setPlatform(displayList[which]).share())
                .setNegativeButton("取消", null)
                .show();
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            default:
                return "微信收藏";
        }
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final String sent = text;
        final UMShareListener listener = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onStart(target);
            }
            Log.i("ShareAction", "share to " + target + ": " + sent);
            if (listener != null) {
                listener.onResult(target);
            }
        });
    }
}
