/*
 * Shows the delivery tracking of one order: onCreate reads the "orderid" extra, sets up the list
 * adapter and header, then requests OrderService.getLogistics with the stored token. A successful
 * response fills the status text, the tracking entries, the carrier and tracking number, the
 * delivery address and the goods image. initView must run before initData because it sets orderid
 * and the adapter that initData uses. The single request's Disposable is kept and disposed in
 * onDestroy.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment5.adapter.LogisticsAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.LogisticsBean;
import com.seldavia.nanniwan.tool.PUB;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Logisticsactivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.logistics_iv)
    ImageView logisticsIv;
    @BindView(R.id.logistics_name)
    TextView logisticsName;
    @BindView(R.id.logistics_state)
    TextView logisticsState;
    @BindView(R.id.logistics_frcv)
    FamiliarRecyclerView logisticsFrcv;
    @BindView(R.id.logistics_address)
    TextView logisticsAddress;

    /**
     * The same list instance is handed to LogisticsAdapter, so onNext adds entries here and then
     * notifies the adapter rather than creating a new one.
     */
    private List<LogisticsBean.ResultBean.DeliveryBean.ListBean> mList = new ArrayList<>();
    private LogisticsAdapter mAdapter;
    private int orderid;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        // If the extra is missing, 0 is used as the order id and sent as is.
        orderid = getIntent().getIntExtra("orderid", 0);
        mAdapter = new LogisticsAdapter(this, mList);
        logisticsFrcv.setAdapter(mAdapter);
        viewHeaderTitle.setText("查看物流");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));

    }

    public void initData() {
        String token = PUB.sharedPreferences(Logisticsactivity.this, "access-user-token", "#read");
        // The token from PUB.sharedPreferences goes with the order id; the call runs on a new
        // thread and results come back on the main thread for the view updates.
        new ApiFactory().createApi(this, OrderService.class).getLogistics(orderid, token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LogisticsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel the request if it is still in flight.
                disposable = d;
            }

            @Override
            public void onNext(LogisticsBean logisticsBean) {
                // Any status other than 1 leaves every view as the layout defined it.
                if (logisticsBean.getStatus() == 1) {
                    // With no delivery data the status reads shipped and the tracking list stays
                    // empty, but the carrier, address and image below are still filled.
                    if (logisticsBean.getResult().getDelivery() != null) {
                        String deliverystatus = logisticsBean.getResult().getDelivery().getDeliverystatus();
                        // Codes "1" to "4" map to four state texts; any other code leaves the
                        // state text as the layout set it.
                        switch (deliverystatus) {
                            case "1":
                                logisticsState.setText("运送中");
                                break;
                            case "2":
                                logisticsState.setText("派送中");
                                break;
                            case "3":
                                logisticsState.setText("已签收");
                                break;
                            case "4":
                                logisticsState.setText("派送失败");
                                break;
                            default:
                                break;
                        }
                        // Entries are appended rather than replacing the list; since the request
                        // runs once per onCreate, the list starts empty.
                        mList.addAll(logisticsBean.getResult().getDelivery().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        logisticsState.setText("已发货");
                    }
                    String shippingName = logisticsBean.getResult().getOrder().getShipping_name();
                    String invoiceNo = logisticsBean.getResult().getOrder().getInvoice_no();
                    // Carrier name and tracking number are joined by a full-width colon, e.g. name
                    // X and number 123 give "X：123".
                    logisticsName.setText(shippingName + "：" + invoiceNo);
                    logisticsAddress.setText("收货地址：" + logisticsBean.getResult().getOrder().getAddress());
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ease_default_image);
                    // The goods image path goes through PUB.appendStringUrl before loading, with a
                    // placeholder shown until it arrives.
                    Glide.with(Logisticsactivity.this).load(PUB.appendStringUrl(logisticsBean.getResult().getOrder().getGoods_img())).apply(options).into(logisticsIv);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the request if it has not finished, so no response reaches this
        // activity after it is destroyed.
        disposable.dispose();
    }

    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        // Only the back icon is wired here; it simply closes this screen.
        finish();
    }
}
