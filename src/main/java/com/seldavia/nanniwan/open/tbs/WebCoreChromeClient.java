/*
 * Feeds page events from the Tencent SDK WebView into the hosting screen. JavaScript alerts go to
 * a custom dialog, and load progress drives a progress bar. The received page title is shown in
 * the activity and a title TextView, unless a fixed title was passed in.
 */
package com.seldavia.nanniwan.open.tbs;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebCoreChromeClient extends WebChromeClient {//处理Web页面的弹窗、标题、进度条

    Activity mActivity;
    ProgressBar mPbBar;
    String mTitle;
    TextView mTvTitle;

    public WebCoreChromeClient(Activity webCoreActivity, ProgressBar pbBar, String title, TextView tvTitle) {
        mActivity = webCoreActivity;
        mPbBar = pbBar;
        mTitle = title;
        mTvTitle = tvTitle;
    }

    /**
     * 获取JS里的alert内容
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message,
                             final JsResult result) {
        //自定义对话框提示
        WebCoreJsInterface.Dialogshow(message);
        result.confirm();// 直接confirm，结束JS的alert
        // Returning true tells the WebView the alert is handled, so it shows no default dialog of
        // its own.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mPbBar.setProgress(newProgress);//设置进度值
        // The bar shows while progress is below 100, so 45 leaves it visible at 45, and it is
        // hidden once the page reaches 100.
        if (mPbBar != null && newProgress != 100) {
            mPbBar.setVisibility(View.VISIBLE);
        } else {
            mPbBar.setVisibility(View.GONE);
        }
    }
    /**
     * 获取title
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        Logger.d("title>>>" + title);
        // A non-empty title given to the constructor always overrides the page's own title.
        if (mTitle.equals("")) {
            mActivity.setTitle(title);
            mTvTitle.setText(title);
        } else {
            mActivity.setTitle(mTitle);
            mTvTitle.setText(mTitle);
            Logger.d("mTitle>>>" + mTitle);
        }

    }
}
