/*
 * Hosts the Fragment4 declared in the activity_shop_cart layout. After setContentView inflates the
 * layout, the activity finds that fragment by the id shop_car_fragment and calls setBackVisible(0)
 * on it.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment4.Fragment4;

public class ShopCartActivity extends BaseActivity {
    private Fragment4 fragment4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        fragment4 = (Fragment4)getSupportFragmentManager().findFragmentById(R.id.shop_car_fragment);
        fragment4.setBackVisible(0);
    }
}
