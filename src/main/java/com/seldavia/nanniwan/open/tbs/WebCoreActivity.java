package com.seldavia.nanniwan.open.tbs;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.config.Urls;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows a web page or an HTML body, started by WebCoreAction. WebCoreChromeClient drives the
 * progress bar and the title; the back button goes back in the page history, then closes.
 */
public class WebCoreActivity extends BaseActivity {

    /** A URL (with a scheme) or an HTML body. */
    public static final String EXTRA_CONTENT = "content";
    /** The title to show; "" shows the page's own title. */
    public static final String EXTRA_TITLE = "title";

    @BindView(R.id.webview_toolbar)
    Toolbar webviewToolbar;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.content_web_core)
    RelativeLayout contentWebCore;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_core);
        unbinder = ButterKnife.bind(this);

        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title == null) {
            title = "";
        }
        // A preset title shows at once; otherwise the page's title arrives through the client.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            tvTitle.setText(title);
        }

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llRight.setVisibility(View.INVISIBLE);

        tbsContent.getSettings().setJavaScriptEnabled(true);
        tbsContent.getSettings().setDomStorageEnabled(true);
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(this), "android");
        tbsContent.setWebChromeClient(new WebCoreChromeClient(this, pbBar, title, tvTitle));

        load(content);
    }

    /**
     * A URL ("http://...", "file:///android_asset/...") is loaded as such;
     * anything else is taken as an HTML body, with the server as base for relative links.
     */
    private void load(String content) {
        if (content == null) {
            content = "";
        }
        String trimmed = content.trim();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://")
                || lower.startsWith("content://") || lower.startsWith("about:")) {
            tbsContent.loadUrl(trimmed);
        } else {
            tbsContent.loadDataWithBaseURL(Urls.BASE_URL, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (tbsContent != null && tbsContent.canGoBack()) {
            tbsContent.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (tbsContent != null) {
            ViewGroup parent = (ViewGroup) tbsContent.getParent();
            if (parent != null) {
                parent.removeView(tbsContent);
            }
            tbsContent.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
