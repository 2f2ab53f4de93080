/*
 * Shows the activity_health_care layout on creation, after BaseActivity's own setup runs in
 * super.onCreate.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

public class HealthCareActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_health_care);
  }
}
