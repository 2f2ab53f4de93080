/*
 * Shows a list of equipment loaded from the server and submits a purchase of the row the adapter
 * marks as chosen. onCreate binds the views and builds the adapter around mList, then getData
 * fetches the list on a worker thread and refills mList on the main thread. The submit button
 * calls buyEquipment, which sends the chosen row's equipment id. A status-1 answer opens a result
 * dialog. Closing that dialog calls getData again, so the list reloads after each successful
 * purchase.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.DialogInterface;
import android.graphics.Color;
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
import com.seldavia.nanniwan.fragment5.adapter.BuyEquipmentAdpter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.EquipmentService;
import com.seldavia.nanniwan.modle.bean.BuyEquipmentAfterBean;
import com.seldavia.nanniwan.modle.bean.BuyEquipmentBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.BuyEquipmentDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BuyEquipmentActivity extends BaseActivity {

    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.buy_equipment_frc)
    FamiliarRecyclerView buyEquipmentFrc;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;

    private BuyEquipmentAdpter buyEquipmentAdpter;
    /**
     * The adapter keeps this same list object, so the list is changed in place with clear and
     * addAll. Assigning a new list would leave the adapter showing the old rows.
     */
    private List<BuyEquipmentBean.ResultBean.EquipmentListBean> mList =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_equipment);
        // Binding must come before initView because initView uses the @BindView fields.
        ButterKnife.bind(this);
        initView();
        // initView runs first so buyEquipmentAdpter exists before any response calls
        // notifyDataSetChanged.
        getData();
    }

    public void initView() {
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundColor(Color.parseColor("#F9F9F9"));
        viewHeaderTitle.setText("设备购买");
        viewHeaderTitle.setTextColor(Color.parseColor("#4A4A4A"));
        viewHeaderBack.setImageResource(R.mipmap.header_left_icon);
        buyEquipmentAdpter =new BuyEquipmentAdpter(this,mList);
        buyEquipmentFrc.setAdapter(buyEquipmentAdpter);
    }

    public void getData() {
        // The stored user token is sent with every request on this screen.
        String token = PUB.sharedPreferences(BuyEquipmentActivity.this, "access-user-token", "#read");
        // The request runs on a new thread and its result is delivered on the main thread, where
        // the views may be touched.
        new ApiFactory().createApi(BuyEquipmentActivity.this,EquipmentService.class)
                .getBuyEquipment(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyEquipmentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BuyEquipmentBean buyEquipmentBean) {
                        // Only status 1 replaces the rows. Any other status leaves the previous
                        // rows on screen.
                        if(buyEquipmentBean.getStatus()==1){
                            // Clearing before adding makes a reload replace the rows instead of
                            // appending to them. A reload after a purchase therefore shows no
                            // duplicates.
                            mList.clear();
                            mList.addAll(buyEquipmentBean.getResult().getEquipment_list());
                            buyEquipmentAdpter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the id of the row at the adapter's current position; while mList does not hold that
     * index (not loaded yet, or the load failed) nothing is sent. Only status 1 shows the result
     * dialog; other statuses and errors show nothing.
     */
    public void buyEquipment(){
        // With an empty list, position 0 gives 0 >= 0 and returns. This keeps mList.get below from
        // going out of range.
        if (buyEquipmentAdpter.getPosition() >= mList.size()) {
            return;
        }
        String token = PUB.sharedPreferences(BuyEquipmentActivity.this, "access-user-token", "#read");
        new ApiFactory().createApi(BuyEquipmentActivity.this,EquipmentService.class)
                .submitBuyEquipment(mList.get(buyEquipmentAdpter.getPosition()).getEquipment_id(),token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyEquipmentAfterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BuyEquipmentAfterBean buyEquipmentAfterBean) {
                        if(buyEquipmentAfterBean.getStatus()==1){
                            BuyEquipmentDialog dialog =new BuyEquipmentDialog(BuyEquipmentActivity.this);
                            dialog.setData(buyEquipmentAfterBean);
                            // The reload waits for the user to close the dialog, not for the
                            // response itself.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getData();//窗口消失时重新更新数据
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The generated binding routes clicks on both ids to this method, and the switch tells them
     * apart.
     */
    @OnClick({R.id.view_header_back, R.id.buy_equipment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.buy_equipment_submit:
                //提交订购
                buyEquipment();
                break;
        }
    }
}
