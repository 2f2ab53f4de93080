/*
 * Activity that only shows the activity_edit_pwd layout; it binds no views and sends no requests.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

public class EditPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
    }
}
