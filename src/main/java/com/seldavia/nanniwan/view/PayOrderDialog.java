/*
 * Shows a bottom payment dialog for one order. It loads the amount due and the wallet balance for
 * orderid, lets the user pick one of three payment methods and sends that choice to the server.
 * setOrderId must be called before the dialog is first shown, because onCreate binds the views,
 * wires the checkbox group and at once fetches pay info with whatever orderid holds. When pay
 * succeeds, the reply either drives the WeChat or Alipay SDK or, for balance, goes straight to
 * CancleOrderActivity. onStop disposes only the pay-info request.
 */
package com.seldavia.nanniwan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.MyApplication;
import com.seldavia.nanniwan.fragment5.CancleOrderActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.PayOrderBean;
import com.seldavia.nanniwan.modle.bean.PayedBean;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class PayOrderDialog extends Dialog {

    /**
     * PayOrderDialog_ViewBinding fills these package-private fields during ButterKnife.bind in
     * onCreate, so they are null before onCreate and must not become private.
     */
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_cancle_pay)
    TextView orderCanclePay;
    @BindView(R.id.food_stamps_balance)
    TextView foodStampsBalance;
    @BindView(R.id.order_food_pay)
    SmoothCheckBox orderFoodPay;
    @BindView(R.id.order_alipay)
    SmoothCheckBox orderAlipay;
    @BindView(R.id.order_wechat_pay)
    SmoothCheckBox orderWechatPay;
    @BindView(R.id.order_pay)
    TextView orderPay;
    /**
     * Holds the last pay-info reply whose status was 1.
     */
    private PayOrderBean mPayOrderBean;
    /**
     * Subscription of the initData request, saved in onSubscribe and disposed in onStop.
     */
    private Disposable disposable;

    /**
     * Assigned in the one-argument constructor.
     */
    private Context mContext;
    /**
     * Stays 0 until setOrderId is called; initData and payOrder both send it as-is.
     */
    private int orderid;
    /**
     * Used to create the API and, in the Alipay path, cast to Activity for PayTask; only the
     * one-argument constructor assigns it.
     */
    private Context context;
    /**
     * Server code for the chosen method; the default "balance" matches initView, which starts with
     * orderFoodPay checked.
     */
    private String payType = "balance";//balance  appWeixinPay  appAlipay

    public PayOrderDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        //获取当前Activity所在的窗体
        Window dialogWindow = this.getWindow();
        // Zeroing the decor padding lets the content reach the screen edges once the width below
        // is MATCH_PARENT.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;;//宽度;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(lp);

        this.context = context;
        PUB.sharedPreferences(context, "WHERE_TO_WECHAT_PAY", "PAYORDER");
    }

    public PayOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PayOrderDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOrderId(int orderid) {
        this.orderid = orderid;
        // Besides the field, the id also goes to PUB.sharedPreferences as text under the key
        // pay_order_id.
        PUB.sharedPreferences(context, "pay_order_id", "" + orderid);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.pay_order_dialog_layout, null);
        setContentView(view);
        // Binding must come before initView and initData, which use the bound checkboxes and text
        // views.
        ButterKnife.bind(this, view);
        initView();
        initData();
    }

    public void initView() {
        // The three listeners below act as a radio group. Checking one unchecks the other two,
        // re-enables them, disables itself and sets payType. For example, tapping Alipay gives
        // orderAlipay checked and disabled, the other two unchecked and enabled, and payType
        // "appAlipay".
        orderFoodPay.setChecked(true);
        orderAlipay.setChecked(false);
        orderWechatPay.setChecked(false);
        orderWechatPay.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Only a check event acts. Uncheck events, including any caused by the
                // setChecked(false) calls in the sibling listeners, are ignored, so the listeners
                // do not set each other off in a loop.
                if (isChecked) {
                    orderFoodPay.setChecked(false);
                    orderAlipay.setChecked(false);
                    orderFoodPay.setEnabled(true);
                    orderAlipay.setEnabled(true);
                    // Disabling the box that was just checked stops it from being tapped off, so
                    // once chosen it stays selected until another method is picked.
                    orderWechatPay.setEnabled(false);
                    payType = "appWeixinPay";
                }
            }
        });
        orderAlipay.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    orderFoodPay.setChecked(false);
                    orderWechatPay.setChecked(false);
                    payType = "appAlipay";
                    orderFoodPay.setEnabled(true);
                    orderAlipay.setEnabled(false);
                    orderWechatPay.setEnabled(true);
                }
            }
        });
        orderFoodPay.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    orderAlipay.setChecked(false);
                    orderWechatPay.setChecked(false);
                    payType = "balance";
                    orderFoodPay.setEnabled(false);
                    orderAlipay.setEnabled(true);
                    orderWechatPay.setEnabled(true);
                }
            }
        });

    }


    public void initData() {
        // The "#read" argument fetches the saved user token, which goes with orderid in the
        // request.
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(context, OrderService.class)
                .getPayinfo(orderid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so that closing the dialog can cancel a reply still on its way.
                        PayOrderDialog.this.disposable = d;
                    }

                    @Override
                    public void onNext(PayOrderBean payOrderBean) {
                        // Status 1 fills the price from result.order.order_amount with a ¥ prefix,
                        // and the balance from result.user_money_pay.user_balance.
                        if (payOrderBean.getStatus() == 1) {
                            mPayOrderBean = payOrderBean;
                            orderPrice.setText("¥ " + payOrderBean.getResult().getOrder().getOrder_amount());
                            foodStampsBalance.setText("余额：" + payOrderBean.getResult().getUser_money_pay().getUser_balance());
                        } else {
                            // Any other status shows the server's msg and leaves the price and
                            // balance texts as the layout has them.
                            Toasty.info(getContext(), payOrderBean.getMsg(), Toast.LENGTH_SHORT, false).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, by reading the error body once. Other
                        // failures, such as no network, end here without any message.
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

    @OnClick({R.id.order_cancle_pay, R.id.order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_cancle_pay:
                // cancel() dismisses the dialog, and that runs onStop, which disposes the pay-info
                // request.
                this.cancel();
                break;
            case R.id.order_pay:
                payOrder();
                break;
        }
    }

    /**
     * Sends the selected payType for orderid. Only a status 1 reply acts. Any other status shows
     * the server's message and an error shows 支付失败; both leave the dialog open. This request is not tracked by disposable,
     * so onStop does not cancel it.
     */
    public void payOrder() {

        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(context, OrderService.class)
                .payOrder(payType, orderid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayedBean payedBean) {
                        if (payedBean.getStatus() == 1) {
                            // payType is read when the reply arrives, not when pay was pressed, so
                            // a method picked in between decides the path.
                            switch (payType) {
                                case "appWeixinPay":

                                    // The bean that has already arrived is emitted again on a new
                                    // Observable, so the WeChat request is built and sent off the
                                    // main thread.
                                    Observable.create(new ObservableOnSubscribe<PayedBean>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<PayedBean> e) throws Exception {
                                            e.onNext(payedBean);
                                        }
                                    }).subscribeOn(Schedulers.newThread())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new Consumer<PayedBean>() {
                                                @Override
                                                public void accept(PayedBean payedBean) throws Exception {
                                                    PayOrderDialog.this.dismiss();
                                                    PayReq request = new PayReq();
                                                    request.appId = payedBean.getResult().getAppid();
                                                    request.partnerId = payedBean.getResult().getPartnerid();
                                                    request.prepayId = payedBean.getResult().getPrepayid();
                                                    // WeChat app payment expects this fixed package
                                                    // value; the other fields are copied from the
                                                    // server's signed reply.
                                                    request.packageValue = "Sign=WXPay";
                                                    request.nonceStr = payedBean.getResult().getNoncestr();
                                                    // The timestamp is turned into the String that
                                                    // PayReq.timeStamp needs.
                                                    request.timeStamp = payedBean.getResult().getTimestamp() + "";
                                                    request.sign = payedBean.getResult().getSign();
                                                    // Only the request is sent here; this dialog does
                                                    // not handle the outcome of the WeChat payment.
                                                    MyApplication.WiexinAPI.sendReq(request);
                                                }
                                            });
                                    break;
                                case "appAlipay":

                                    // The order string from the server is passed to the Alipay SDK
                                    // unchanged.
                                    Observable.just(payedBean.getResult().getRequest_str())
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(Schedulers.io())
                                            .flatMap(new Function<String, ObservableSource<String>>() {
                                                @Override
                                                public ObservableSource<String> apply(String s) throws Exception {
                                                    // context must be an Activity for this cast.
                                                    // PayTask.pay blocks until the user leaves the
                                                    // Alipay screen, which is why it runs on the io
                                                    // scheduler. The true argument lets the SDK show its
                                                    // loading view.
                                                    PayTask alipay = new PayTask((Activity) context);
                                                    String result = alipay.pay(s, true);
                                                    return Observable.just(result);
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<String>() {
                                                @Override
                                                public void accept(String s) throws Exception {
                                                    // The result string s is not inspected, so whatever
                                                    // Alipay returns, this opens the same screen with
                                                    // the same extras as the balance path.
                                                    PayOrderDialog.this.dismiss();
                                                    Intent intent = new Intent(getContext(), CancleOrderActivity.class);
                                                    // pay_result_from 0, result_type 0 and orderid are
                                                    // the extras CancleOrderActivity receives from both
                                                    // the Alipay and balance paths.
                                                    intent.putExtra("pay_result_from", 0);
                                                    intent.putExtra("result_type", 0);
                                                    intent.putExtra("orderid", orderid);
                                                    getContext().startActivity(intent);
                                                }
                                            });
                                    break;
                                case "balance":
                                    // Balance payment needs no SDK step, so a status 1 reply goes
                                    // straight to the result screen.
                                    PayOrderDialog.this.dismiss();
                                    Intent intent = new Intent(getContext(), CancleOrderActivity.class);
                                    intent.putExtra("pay_result_from", 0);
                                    intent.putExtra("result_type", 0);
                                    intent.putExtra("orderid", orderid);
                                    getContext().startActivity(intent);
                                    break;
                            }
                        } else {
                            Toasty.info(getContext(), payedBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.info(getContext(), "支付失败", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // This ends only the initData subscription; a payOrder request in flight keeps running.
        disposable.dispose();
    }
}
