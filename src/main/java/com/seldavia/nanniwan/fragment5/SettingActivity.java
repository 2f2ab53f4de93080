package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

/**
 * 设置页面. Only sets the activity_setting layout, which embeds SettingFragment; the fragment does
 * all the work and finishes this activity itself.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
