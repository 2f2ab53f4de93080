/*
 * Shows the user's equipment and the monthly rent due, loaded from the server with the stored
 * token. onCreate binds the views, gives a ViewPager adapter and a recycler view adapter the same
 * list, and then calls getData. A status 1 reply is stored in bean and refills the shared list, or
 * shows the empty view when it has no equipment. The pay button opens a dialog with amounts from
 * bean and reloads the data when that dialog is dismissed, and the buy button opens
 * BuyEquipmentActivity.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment5.adapter.EquipmentCenterAdapter;
import com.seldavia.nanniwan.fragment5.adapter.EquipmentCenterRcvAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.EquipmentService;
import com.seldavia.nanniwan.modle.bean.EquipmentIndexBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.BuyEquipmentDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EquipmentCenterActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.equipment_center_frcv2)
    FamiliarRecyclerView equipmentCenterFrcv2;
    @BindView(R.id.equipment_center_vp)
    ViewPager equipmentCenterVp;
    @BindView(R.id.equipment_center_money)
    TextView equipmentCenterMoney;
    @BindView(R.id.equipment_center_content)
    LinearLayout equipmentCenterContent;

    /**
     * Both adapters get this same mList object, so clearing and refilling it in place updates both
     * views once they are notified; assigning a new list would leave them on the old one.
     */
    private EquipmentCenterAdapter mAdpter1;
    private EquipmentCenterRcvAdapter mAdapter2;
    private List<EquipmentIndexBean.ResultBean.EquipmentsBean> mList = new ArrayList<>();
    /**
     * Last reply with status 1, and null until one arrives, which makes the pay button do nothing.
     */
    private EquipmentIndexBean bean;
    private View empty;
    /**
     * Overwritten by each getData call, so it holds only the latest subscription.
     */
    private Disposable disposable;

    @OnClick({R.id.equipment_center_buy, R.id.equipment_center_pay, R.id.view_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.equipment_center_buy:
                startActivity(new Intent(this, BuyEquipmentActivity.class));
                break;
            case R.id.equipment_center_pay:
                if (bean == null) {
                    return;
                }
                BuyEquipmentDialog dialog = new BuyEquipmentDialog(this);
                // The dialog gets getPay_rent_amount and getUser_money from the latest successful
                // reply.
                dialog.setMoney(bean.getResult().getPay_rent_amount(), bean.getResult().getUser_money());
                // The data is fetched again on every dismissal, including a cancel, so the amounts
                // shown reflect whatever happened in the dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getData();
                    }
                });
                dialog.show();
                break;
            case R.id.view_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_center);
        ButterKnife.bind(this);
        // empty is found by hand instead of bound, and it must be set before any reply arrives
        // because onNext toggles it.
        empty = findViewById(R.id.equipment_center_empty);
        // initView creates the two adapters that onNext later notifies, so it runs before getData.
        initView();
        getData();
    }

    public void initView() {

        mAdpter1 = new EquipmentCenterAdapter(this, mList);
        equipmentCenterVp.setAdapter(mAdpter1);

        mAdapter2 = new EquipmentCenterRcvAdapter(this, mList);
        equipmentCenterFrcv2.setAdapter(mAdapter2);

        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        viewHeaderBack.setImageResource(R.mipmap.header_left_icon);
        viewHeaderTitle.setText("设备中心");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
        viewHeaderRight.setVisibility(View.INVISIBLE);

    }

    public void getData() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // The request runs on a new thread and its result comes back on the main thread, which
        // lets onNext change views directly.
        new ApiFactory().createApi(this, EquipmentService.class).getEquipmentIndex(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EquipmentIndexBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(EquipmentIndexBean equipmentIndexBean) {
                        // Any other status leaves bean, the list and the visibility as they were,
                        // though both adapters are still notified below.
                        if (equipmentIndexBean.getStatus() == 1) {
                            bean = equipmentIndexBean;
                            // A null list and an empty list are treated alike: the empty view
                            // appears and the content block is hidden.
                            if (equipmentIndexBean.getResult().getEquipments() == null || equipmentIndexBean.getResult().getEquipments().size() == 0) {
                                //无数据
                                empty.setVisibility(View.VISIBLE);
                                equipmentCenterContent.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.GONE);
                                equipmentCenterContent.setVisibility(View.VISIBLE);
                                mList.clear();
                                mList.addAll(equipmentIndexBean.getResult().getEquipments());
                                //应付月租
                                equipmentCenterMoney.setText(equipmentIndexBean.getResult().getPay_date()+"前需支付月租："+bean.getResult().getPay_rent_amount()+"元");
                            }
                        }
                        mAdapter2.notifyDataSetChanged();
                        mAdpter1.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
