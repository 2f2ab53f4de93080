/*
 * Hosts the vegetable garden screen by running the base activity setup and inflating its layout,
 * with no further logic.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

public class VegetablegardenActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetablegarden);

    }

}
