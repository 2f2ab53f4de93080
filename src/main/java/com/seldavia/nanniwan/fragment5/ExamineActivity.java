/*
 * Shows a fixed "under review" header: after binding the header views it sets a light grey
 * background, the title text and the title color, and loads nothing else.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

public class ExamineActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;

    /**
     * getColor(int, Theme) exists only from API 23, which is why both methods are marked as
     * requiring M.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        ButterKnife.bind(this);
        initView();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        viewHeaderTitle.setText("审核中");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A,null));
    }
}
