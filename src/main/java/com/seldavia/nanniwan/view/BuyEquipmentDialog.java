/*
 * Bottom-anchored payment dialog that pays either an equipment order (after setData) or rent (when
 * only setMoney was used), by balance, Alipay or WeChat. Three check boxes act as one choice that
 * sets payType. The pay button then calls payOrder or payRent, which send payType and the stored
 * token to EquipmentService on a new thread and handle the reply on the main thread. On status 1
 * the dialog either closes (balance), runs the Alipay PayTask off the main thread, or hands a
 * PayReq to the WeChat API. setData or setMoney must come before the first show, because onCreate
 * reads them once.
 */
package com.seldavia.nanniwan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.EquipmentService;
import com.seldavia.nanniwan.modle.bean.BuyEquipmentAfterBean;
import com.seldavia.nanniwan.modle.bean.PayedBean;
import com.seldavia.nanniwan.tool.PUB;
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

public class BuyEquipmentDialog extends Dialog {
    /**
     * Set only by the single-argument constructor. It is used for the API factory and the toasts,
     * and it is cast to Activity for the Alipay PayTask.
     */
    private Context mContext;
    /**
     * ButterKnife.bind in onCreate fills these from the inflated pay_order_dialog_layout, so they
     * stay null until the dialog is first created.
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
     * Order being paid. When it is non-null the dialog works in order mode (payOrder, which uses
     * its pay_no); when it is null it works in rent mode (payRent).
     */
    private BuyEquipmentAfterBean mBean;
    /**
     * Payment choice sent to the server, also used after a successful reply to pick the follow-up.
     * Only "balance", "appAlipay" and "appWeixinPay" are ever assigned, and the default matches
     * the box checked first in initView.
     */
    private String payType = "balance";
    /**
     * Rent-mode amount and balance strings. setMoney sets them, and they are read only when mBean
     * is null.
     */
    private String total;
    private String balance;

    public BuyEquipmentDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        //获取当前Dialog的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Full-width window pinned to the bottom centre. Zeroing the decor view's padding lets the
        // MATCH_PARENT width reach the screen edges instead of leaving the theme's side insets.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(lp);
        // Passes RECHARGE for the key WHERE_TO_WECHAT_PAY through PUB each time this constructor
        // runs.
        PUB.sharedPreferences(context,"WHERE_TO_WECHAT_PAY","RECHARGE");
    }

    /**
     * This constructor and the protected one below skip the bottom placement and the
     * WHERE_TO_WECHAT_PAY call made by the first constructor.
     */
    public BuyEquipmentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BuyEquipmentDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the window attributes set in the constructor, not the layout
        // root, decide the dialog's width and position.
        View view = View.inflate(getContext(), R.layout.pay_order_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // initView reads mBean or total/balance here, once. Data supplied after the dialog is
        // first created is not displayed.
        initView();
    }

    /**
     * Call before show() so initView shows the order figures and the pay button routes to payOrder
     * instead of payRent.
     */
    public void setData(BuyEquipmentAfterBean bean) {
        this.mBean = bean;
    }

    public void initView() {
        // These initial checks happen before any listener is attached, so they fire nothing:
        // payType keeps its default "balance" and no enabled flag changes.
        orderFoodPay.setChecked(true);
        orderAlipay.setChecked(false);
        orderWechatPay.setChecked(false);

        // Each listener keeps exactly one box checked. On check it unchecks the other two, enables
        // them and disables itself so the chosen box can't be toggled off; unchecks do nothing.
        // Example: tapping Alipay sets payType to "appAlipay", clears balance and WeChat, and
        // locks Alipay until another box is picked.
        orderWechatPay.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    orderFoodPay.setChecked(false);
                    orderAlipay.setChecked(false);
                    orderFoodPay.setEnabled(true);
                    orderAlipay.setEnabled(true);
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
        // Order mode shows pay_amount and user_money from the bean. Rent mode shows the setMoney
        // strings, which print as "null" through string concatenation if setMoney was never
        // called.
        if (mBean != null) {
            orderPrice.setText("¥ " + mBean.getResult().getPay_amount());
            foodStampsBalance.setText("余额：" + mBean.getResult().getUser_money());
        } else {
            orderPrice.setText("¥ " + total);
            foodStampsBalance.setText("余额：" + balance);
        }
    }

    public void payOrder() {
        // The access token comes from PUB under access-user-token, with "#read" as the value
        // argument.
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        // Requires mBean, because the request names the order by its result's pay_no. The call
        // runs on a new thread and is observed on the main thread, so the Observer can show toasts
        // and dismiss directly.
        new ApiFactory().createApi(mContext, EquipmentService.class)
                .payEquipment(payType, mBean.getResult().getPay_no(), token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final PayedBean payedBean) {
                        // Only status 1 leads to any action. Any other status, and any error,
                        // leaves the dialog open with a message.
                        if (payedBean.getStatus() == 1) {
                            // Picks the follow-up from payType as it stands when the reply
                            // arrives.
                            switch (payType) {
                                case "balance":
                                    // For balance, status 1 alone counts as success: the dialog
                                    // closes and a success toast is shown.
                                    dismiss();
                                    Toasty.info(mContext, "支付成功", Toast.LENGTH_SHORT, false).show();
                                    break;
                                case "appAlipay":
                                    // request_str from the reply is passed unchanged to
                                    // PayTask.pay. That call blocks while the payment screen is
                                    // open, so it runs on an io thread and only its result string
                                    // returns to the main thread.
                                    Observable.just(payedBean.getResult().getRequest_str())
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(Schedulers.io())
                                            .flatMap(new Function<String, ObservableSource<String>>() {
                                                @Override
                                                public ObservableSource<String> apply(String s) throws Exception {
                                                    // mContext must be an Activity for this cast to
                                                    // succeed.
                                                    PayTask pay = new PayTask((Activity) mContext);
                                                    String result = pay.pay(s, true);
                                                    return Observable.just(result);
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<String>() {
                                                @Override
                                                public void accept(String s) throws Exception {
                                                    dismiss();
                                                    // Success is judged only by the substring
                                                    // resultStatus={9000} in the returned string. Any
                                                    // other result shows 支付失败, and the dialog has
                                                    // already closed in both cases.
                                                    Toasty.info(mContext, s.contains("resultStatus={9000}") ? "支付成功" : "支付失败", Toast.LENGTH_SHORT, false).show();
                                                }
                                            });

                                    break;
                                case "appWeixinPay":
                                    // Re-emits the already received reply so that the PayReq is
                                    // built and sent on an io thread.
                                    Observable.create(new ObservableOnSubscribe<PayedBean>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<PayedBean> e) throws Exception {
                                            e.onNext(payedBean);
                                        }
                                    })
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new Consumer<PayedBean>() {
                                                @Override
                                                public void accept(PayedBean payedBean) throws Exception {
                                                    dismiss();
                                                    PayReq request = new PayReq();
                                                    request.appId = payedBean.getResult().getAppid();
                                                    request.partnerId = payedBean.getResult().getPartnerid();
                                                    request.prepayId = payedBean.getResult().getPrepayid();
                                                    // Constant package value. Every other field of the
                                                    // request is copied from the reply's result.
                                                    request.packageValue = "Sign=WXPay";
                                                    request.nonceStr = payedBean.getResult().getNoncestr();
                                                    // Concatenating with "" turns whatever getTimestamp
                                                    // returns into the String that timeStamp holds.
                                                    request.timeStamp = payedBean.getResult().getTimestamp() + "";
                                                    request.sign = payedBean.getResult().getSign();
                                                    // Only hands the request to the shared API object in
                                                    // MyApplication. This method shows no success or
                                                    // failure message for the WeChat path.
                                                    MyApplication.WiexinAPI.sendReq(request);
                                                }
                                            });
                                    break;
                            }
                        } else {
                            Toasty.info(mContext, payedBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request itself shows 支付失败 and leaves the dialog open,
                        // so the pay button can be pressed again.
                        Toasty.info(mContext, "支付失败", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Rent counterpart of payOrder. It handles the reply the same way, but the request carries
     * only payType and the token with no order number, so it works without mBean.
     */
    public void payRent() {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");

        new ApiFactory().createApi(mContext, EquipmentService.class)
                .payRent(payType, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final PayedBean payedBean) {
                        // Same branching as payOrder, except that the balance and Alipay cases
                        // show the toast before dismissing.
                        if (payedBean.getStatus() == 1) {
                            switch (payType) {
                                case "balance":
                                    Toasty.info(mContext, "支付成功", Toast.LENGTH_SHORT, false).show();
                                    dismiss();
                                    break;
                                case "appAlipay":
                                    Observable.just(payedBean.getResult().getRequest_str())
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(Schedulers.io())
                                            .flatMap(new Function<String, ObservableSource<String>>() {
                                                @Override
                                                public ObservableSource<String> apply(String s) throws Exception {
                                                    // As in payOrder, mContext must be an Activity, and
                                                    // pay blocks, which is why this runs on the io
                                                    // thread.
                                                    PayTask pay = new PayTask((Activity) mContext);
                                                    String result = pay.pay(s, true);
                                                    return Observable.just(result);
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<String>() {
                                                @Override
                                                public void accept(String s) throws Exception {
                                                    // The same resultStatus={9000} substring check
                                                    // decides between 支付成功 and 支付失败.
                                                    Toasty.info(mContext, s.contains("resultStatus={9000}") ? "支付成功" : "支付失败", Toast.LENGTH_SHORT, false).show();
                                                    dismiss();
                                                }
                                            });
                                    break;
                                case "appWeixinPay":
                                    // Moves the PayReq construction and send onto an io thread,
                                    // mirroring payOrder.
                                    Observable.create(new ObservableOnSubscribe<PayedBean>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<PayedBean> e) throws Exception {
                                            e.onNext(payedBean);
                                        }
                                    })
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new Consumer<PayedBean>() {
                                                @Override
                                                public void accept(PayedBean payedBean) throws Exception {
                                                    dismiss();
                                                    PayReq request = new PayReq();
                                                    request.appId = payedBean.getResult().getAppid();
                                                    request.partnerId = payedBean.getResult().getPartnerid();
                                                    request.prepayId = payedBean.getResult().getPrepayid();
                                                    request.packageValue = "Sign=WXPay";
                                                    request.nonceStr = payedBean.getResult().getNoncestr();
                                                    request.timeStamp = payedBean.getResult().getTimestamp() + "";
                                                    request.sign = payedBean.getResult().getSign();
                                                    MyApplication.WiexinAPI.sendReq(request);
                                                }
                                            });
                                    break;
                            }
                        } else {
                            // Any status other than 1 shows the server's message and keeps the
                            // dialog open for another attempt.
                            Toasty.info(mContext, payedBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.info(mContext, "支付失败", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Supplies the rent-mode figures. Call before show(), since initView reads them only once, in
     * onCreate.
     */
    public void setMoney(String total, String balance) {
        this.total = total;
        this.balance = balance;
    }

    /**
     * ButterKnife wires both views here. The cancel view cancels the dialog, which runs any cancel
     * listener before dismissing; the pay view dispatches by mode.
     */
    @OnClick({R.id.order_cancle_pay, R.id.order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_cancle_pay:
                this.cancel();
                break;
            case R.id.order_pay:
                // The endpoint depends on mBean at click time: with a bean it pays the order,
                // without one it pays rent.
                if (mBean != null) {
                    this.payOrder();
                } else {
                    payRent();
                }
                break;
        }
    }
}
