/*
 * Activity that only sets the activity_my_index layout after BaseActivity's own onCreate.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

public class MyIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_index);
    }
}
