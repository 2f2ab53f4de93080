/*
 * Hosts the recharge fragment declared in the layout and has it reload its data each time the
 * activity restarts after being stopped.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

/**
 * 充值页面
 */
public class ReChargeActivity extends BaseActivity {


    private RechargeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_charge);
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Looked up in onResume, after the layout has created the fragment.
       fragment= (RechargeFragment) getSupportFragmentManager()
               .findFragmentById(R.id.re_charge_fragment);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so this uses the fragment found in the previous
        // onResume.
        fragment.initData();
    }
}
