/*
 * Shows a screen where the user picks a delivery address from a list and hands it back to the
 * screen that opened it. The layout is inflated and its views bound before initView, because
 * initView styles the header and attaches the adapter to those bound fields. Tapping a row returns
 * that row's bean and closes the screen. The add button opens AddAddressActivity, and coming back
 * from it reloads the list.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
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
import com.seldavia.nanniwan.fragment5.adapter.ChooseAddressAdapter;
import com.seldavia.nanniwan.modle.bean.AddressListBean;

public class ChooseAddressActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.choose_address_frv)
    FamiliarRecyclerView chooseAddressFrv;

    private ChooseAddressAdapter mAdapter;

    @BindView(R.id.choose_address_add)
    TextView chooseAddressAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        // The header is restyled here (white background, dark title, back icon, hidden right
        // icon), so the shared header layout can look different on other screens.
        viewHeaderRl.setBackgroundResource(R.color.white);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setText("收货地址");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        mAdapter = new ChooseAddressAdapter(this);
        chooseAddressFrv.setAdapter(mAdapter);
        // The row position from the list is used directly as the adapter index to look up the
        // chosen address.
        chooseAddressFrv.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                AddressListBean.DataBean bean = mAdapter.getItem(position);
                Intent intent = new Intent();
                // The caller gets the address under the extra key "address" with result code 200,
                // and must use both the same key and the same code to read it.
                intent.putExtra("address", bean);
                setResult(200, intent);
                ChooseAddressActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.view_header_back, R.id.choose_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.choose_address_add:
                // The extra "where_to_add_address" = 1 is sent to AddAddressActivity, and request
                // code 200 ties its reply to this screen.
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("where_to_add_address", 1);
                startActivityForResult(intent, 200);
                break;
        }
    }

    /**
     * The list is reloaded after any returning activity, whatever the request or result code, so a
     * cancelled add also triggers a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAdapter.reFresh();
    }
}
