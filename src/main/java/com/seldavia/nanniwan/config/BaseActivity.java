package com.seldavia.nanniwan.config;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens. It sets no content of its own (several subclasses call
 * requestWindowFeature before super.onCreate); its one duty is to keep ActivityCollector up to
 * date while the activity is alive.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this, getClass());
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.unregister(this);
        super.onDestroy();
    }
}
