/*
 * Shows the result of one order action, chosen by the "pay_result_from" extra: payment,
 * cancellation, confirmed receipt or return. initView reads that mode and the order id, adds a
 * header view to the list and sets the title and header actions for the mode. It then calls the
 * one request method for that mode. Each request runs off the main thread. On status 1 it fills
 * the header icon and texts and appends the returned favourite goods to mlist, which the adapter
 * shares. Tapping a goods row opens that item's detail screen. Only the confirm-receipt request
 * keeps its result bean, which the comment button needs.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment1.CommodityDetailsActivity;
import com.seldavia.nanniwan.fragment5.adapter.CancleOrderAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.CancleOrderResulte;
import com.seldavia.nanniwan.modle.bean.FavouriteGoodsBean;
import com.seldavia.nanniwan.modle.bean.PayResultBean;
import com.seldavia.nanniwan.modle.bean.SaleAfterDetailBean;
import com.seldavia.nanniwan.modle.bean.SureOrderResult;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class CancleOrderActivity extends BaseActivity {
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;

    private TextView moreTv;
    private TextView commentTv;
    private TextView successTv;
    private ImageView successIcon;

    @BindView(R.id.can_order_frcv)
    FamiliarRecyclerView canOrderFrcv;
    private Disposable disposable;
    private CancleOrderAdapter mAdapter;
    /**
     * The adapter holds this list. The requests only ever append to it, and each mode sends
     * exactly one request.
     */
    private List<FavouriteGoodsBean> mlist = new ArrayList<>();

    private int from;//0代表支付结果 1代表取消成功 2代表确认收获 3代表退货成功
    /**
     * Stays null until sureResult gets a status-1 answer.
     */
    private SureOrderResult.ResultBean mBean;
    private int orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancle_order);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // A missing extra gives 0, so the screen falls back to payment mode. A missing order id is
        // sent as 0.
        from = getIntent().getIntExtra("pay_result_from", 0);
        orderid = getIntent().getIntExtra("orderid", 0);
        // The header carries the icon, status text and action links. It is added as a list header,
        // so it scrolls with the goods.
        View head = View.inflate(this, R.layout.order_header_layout, null);
        successIcon = (ImageView) head.findViewById(R.id.success_icon);
        successTv = (TextView) head.findViewById(R.id.success_tv);
        moreTv = (TextView) head.findViewById(R.id.more_tv);
        commentTv = (TextView) head.findViewById(R.id.comment_tv);
        // Mode 0 replaces this empty listener. Modes 1 and 3 keep it, so tapping moreTv there does
        // nothing. Mode 2 hides moreTv.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        canOrderFrcv.addHeaderView(head);
        mAdapter = new CancleOrderAdapter(this, mlist);

        // Opens the detail screen with the goods id of the tapped row.
        canOrderFrcv.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                Intent intent = new Intent(CancleOrderActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("id", mlist.get(position).getGoods_id());
                startActivity(intent);
            }
        });

        canOrderFrcv.setAdapter(mAdapter);
        // The getColor overload that takes a Theme exists only from API 23. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        // A mode outside 0 to 3 matches no case, so no title is set and no request is sent.
        switch (from) {
            case 0:
                commentTv.setVisibility(View.GONE);
                viewHeaderTitle.setText("支付成功");
                moreTv.setText("查看订单详情>>");
                // Opens the order list with a "position" extra of 1.
                moreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CancleOrderActivity.this, MyOrderActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    }
                });
                // If the answer reports an unpaid order, payResult later changes this title to
                // payment failed.
                payResult();
                break;
            case 1:
                commentTv.setVisibility(View.GONE);
                viewHeaderTitle.setText("取消成功");
                cancleResult();
                break;
            case 2:
                moreTv.setVisibility(View.GONE);
                sureResult();
                viewHeaderTitle.setText("确认收货");
                commentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing to comment on until the confirm-receipt answer has arrived.
                        if (mBean == null) {
                            return;
                        }
                        Intent intent = new Intent(CancleOrderActivity.this, CommentActivity.class);
                        intent.putExtra("orderid", mBean.getOrder_id());
                        startActivity(intent);
                    }
                });
                break;
            case 3:
                commentTv.setVisibility(View.GONE);
                viewHeaderTitle.setText("退货成功");
                saleAfterResult();
                break;
        }
    }

    //取消订单成功后的数据
    public void cancleResult() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(CancleOrderActivity.this, OrderService.class)
                .cancleOrderResult(orderid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CancleOrderResulte>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(CancleOrderResulte cancleOrderResulte) {
                        // A status other than 1 leaves the header and list untouched.
                        if (cancleOrderResulte.getStatus() == 1) {
                            successIcon.setImageDrawable(getResources().getDrawable(R.mipmap.success_icon));
                            successTv.setText("取消成功");
                            // For a cancellation, the server's tip text replaces the header link
                            // text.
                            moreTv.setText(cancleOrderResulte.getResult().getTip());
                            mlist.addAll(cancleOrderResulte.getResult().getFavourite_goods());
                            mAdapter.notifyDataSetChanged();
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

    //确认收货成功后的数据
    public void sureResult() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(CancleOrderActivity.this, OrderService.class)
                .sureOrderResult(orderid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SureOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SureOrderResult sureOrderResult) {
                        if (sureOrderResult.getStatus() == 1) {
                            successIcon.setImageDrawable(getResources().getDrawable(R.mipmap.success_icon));
                            successTv.setText("确认成功");
                            // Appends here, just as the other modes do.
                            mlist.addAll(sureOrderResult.getResult().getFavourite_goods());
                            // Kept so the comment button can send this order id.
                            mBean = sureOrderResult.getResult();
                            mAdapter.notifyDataSetChanged();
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

    //支付结果成功后的数据
    public void payResult() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(CancleOrderActivity.this, OrderService.class)
                .payResult(orderid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(PayResultBean payResultBean) {
                        if (payResultBean.getStatus() == 1) {
                            PayResultBean.ResultBean bean = payResultBean.getResult();
                            // Only pay_status 1 counts as paid. Any other value, for example 0,
                            // shows the fail icon and a failure-reason label. The favourite goods
                            // are appended in either case.
                            if (bean.getPay_status() == 1) {
                                viewHeaderTitle.setText("支付成功");
                                successIcon.setImageDrawable(getResources().getDrawable(R.mipmap.success_icon));
                                successTv.setText("支付成功");
                                moreTv.setText("查看订单详情>>");

                            } else {
                                viewHeaderTitle.setText("支付失败");
                                successIcon.setImageDrawable(getResources().getDrawable(R.mipmap.fail_icon));
                                successTv.setText("支付失败");
                                moreTv.setText("失败原因");
                            }
                            mlist.addAll(bean.getFavourite_goods());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-1 status shows the server's message. The other modes show
                            // nothing in that case.
                            Toasty.info(CancleOrderActivity.this, payResultBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP error responses are logged, with their error body. Other
                        // errors, such as Retrofit's IOException for a network failure, are
                        // ignored.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Logger.e(body.string());
                            } catch (IOException IOe) {
                                IOe.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //退货成功后的数据
    public void saleAfterResult() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(CancleOrderActivity.this, OrderService.class)
                .getSaleAfterDetailResult(orderid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaleAfterDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaleAfterDetailBean saleAfterDetailBean) {
                        if (saleAfterDetailBean.getStatus() == 1) {
                            successIcon.setImageDrawable(getResources().getDrawable(R.mipmap.success_icon));
                            successTv.setText("退货成功");
                            // For a return, the status info from the answer replaces the header
                            // link text.
                            moreTv.setText(saleAfterDetailBean.getResult().getStatus_info());
                            mlist.addAll(saleAfterDetailBean.getResult().getFavourite_goods());
                            mAdapter.notifyDataSetChanged();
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

    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        finish();
    }
}
