/*
 * Shows the activity_commoidty_details2 layout when created and looks up its toolbar view, cast to
 * a support Toolbar.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.seldavia.nanniwan.R;

public class CommoidtyDetailsActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commoidty_details2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

    }
}
