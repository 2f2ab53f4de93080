/*
 * Shows the user's addresses in a FamiliarRecyclerView through AddressAdapter and opens
 * AddAddressActivity to add one. The add button starts that screen for a result with ADD_ADDRESS
 * and the extra where_to_add_address set to 1. Any return under that request code calls the
 * adapter's reflesh. Header setup chooses between the theme-taking and the older resource getters
 * by API level.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment5.adapter.AddressAdapter;

public class AddressActivity extends BaseActivity {

    /**
     * This request code both starts AddAddressActivity and identifies its return in
     * onActivityResult, where any other code is ignored.
     */
    private static final int ADD_ADDRESS = 200;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.address_frcv)
    FamiliarRecyclerView addressFrcv;
    private AddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mAdapter = new AddressAdapter(this);
        addressFrcv.setAdapter(mAdapter);
        // The footer is inflated from pub_listview and hidden with GONE, so it takes no space in
        // the list until something makes it visible.
        View footerview = View.inflate(this, R.layout.pub_listview, null);
        footerview.setVisibility(View.GONE);
        addressFrcv.addFooterView(footerview);
        // getDrawable with a theme argument exists from API 21 and getColor with one from API 23,
        // so older devices fall back to the single-argument forms. Both branches pass a null theme
        // or none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon, null));
        } else {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        }
        viewHeaderTitle.setText("管理收货地址");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }

        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.white);

    }

    @OnClick({R.id.view_header_back, R.id.address_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.address_submit:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("where_to_add_address", 1);
                startActivityForResult(intent, ADD_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so reflesh also runs when the user backs out of
        // AddAddressActivity without saving.
        switch (requestCode) {
            case ADD_ADDRESS:
                mAdapter.reflesh();
                break;
        }
    }
}
