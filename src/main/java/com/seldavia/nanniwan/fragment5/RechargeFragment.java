/*
 * Shows a recharge screen that loads the user's balance, deposit and recharge options from the
 * server, then lays the options out as grid cells with one cell always marked as selected. Two
 * check boxes choose WeChat or Alipay. Submitting sends the selected amount and pay code, and the
 * server's reply is handed to the Alipay SDK or the WeChat SDK. The grid click handlers and check
 * box listeners write the shared fields amount, pay_code and selectView, which submitReCharge and
 * its reply handler read. Requests are kept in compositeDisposable, which onDestroyView clears
 * after unbinding the views.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.MyApplication;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.PayedBean;
import com.seldavia.nanniwan.modle.bean.ReChargeBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.SmoothCheckBox;
import com.tencent.mm.opensdk.modelpay.PayReq;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RechargeFragment extends Fragment {
    /**
     * Amount sent by submitReCharge; it stays "0" until initData preselects the first option or a
     * cell is clicked.
     */
    private String amount = "0";
    /**
     * Read when the server's reply arrives to choose the SDK; its default matches reChargeWechat
     * being checked in initView.
     */
    private String pay_code = "appWeixinPay";
    @BindView(R.id.re_charge_wechat)
    SmoothCheckBox reChargeWechat;
    @BindView(R.id.re_charge_alipay)
    SmoothCheckBox reChargeAlipay;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.recharge_deposit_tv)
    TextView rechargeDepositTv;
    /**
     * The cell that currently has the selected look, meaning it and its first two children are
     * disabled; it is null until options load, and onViewClicked refuses to submit while it is
     * null.
     */
    private View selectView;
    /**
     * Support contact fields, filled from the recharge response and passed to ChatActivity; before
     * that they are null, and waiter_uid is 0.
     */
    private String waiter_head_pic;
    private String waiter_name;
    private int waiter_uid;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        // Binding must happen before initView, because initView uses the bound fields; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.recharge_food_stamps_total)
    TextView rechargeFoodStampsTotal;
    @BindView(R.id.recharge_gl)
    GridLayout rechargeGl;
    Unbinder unbinder;
    @BindView(R.id.recharge_submit)
    TextView rechargeSubmit;

    public void initView() {
        //关于微信支付结果处理的独立判断
        PUB.sharedPreferences(getContext(), "WHERE_TO_WECHAT_PAY", "");
        viewHeaderTitle.setText("充值");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHeaderRl.setElevation(0);
        }
        viewHeaderTitle.setTextColor(getResources().getColor(R.color.white));
        viewHeaderRl.setBackgroundResource(R
                .drawable.recharge_food_stamps_bg);
        viewHeaderRight.setImageResource(R.mipmap.header_right_kefu);
        // No listener is attached yet at this point, so this fires nothing, and pay_code relies on
        // its field default.
        reChargeWechat.setChecked(true);
        reChargeAlipay.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Each listener acts only on becoming checked: it records its pay code, disables
                // itself and unchecks and re-enables the other box, so one method stays chosen;
                // the other box's listener then receives false and does nothing.
                if (isChecked) {
                    pay_code = "appAlipay";
                    reChargeAlipay.setEnabled(false);
                    reChargeWechat.setChecked(false);
                    reChargeWechat.setEnabled(true);
                }
            }
        });

        reChargeWechat.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    pay_code = "appWeixinPay";
                    reChargeWechat.setEnabled(false);
                    reChargeAlipay.setEnabled(true);
                    reChargeAlipay.setChecked(false);
                }
            }
        });
        // Called last, so both listeners are in place before any data arrives.
        initData();
    }

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void initData() {
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), MineService.class)
                .getReCharge(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReChargeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request's subscription is kept, so onDestroyView can stop them
                        // from touching views that are already unbound.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ReChargeBean reChargeBean) {
                        // Any other status is ignored, and the screen keeps its earlier values.
                        if (reChargeBean.getStatus() == 1) {
                            rechargeFoodStampsTotal.setText("\u00A5 " + reChargeBean.getResult().getUser_money());
                            rechargeDepositTv.setText("\u00A5 " + reChargeBean.getResult().getPledge_money() + "为押金不可用于消费");
                            List<ReChargeBean.ResultBean.ChargeListBean> chargeListBeans = reChargeBean.getResult().getCharge_list();
                            // initData runs again after an Alipay payment, so the old cells are
                            // cleared here; otherwise the options would be appended a second time.
                            rechargeGl.removeAllViews();
                            for (ReChargeBean.ResultBean.ChargeListBean chargeListBean : chargeListBeans) {
                                View view = createItem(chargeListBean);
                                rechargeGl.addView(view);
                            }
                            // Preselects the first option by giving it the selected look and
                            // copying its amount. With an empty list, getChildAt(0) returns null,
                            // nothing is selected, and submitting stays blocked.
                            View view = rechargeGl.getChildAt(0);
                            if (view != null) {
                                view.setEnabled(false);
                                selectView = view;
                                ((LinearLayout) view).getChildAt(0).setEnabled(false);
                                ((LinearLayout) view).getChildAt(1).setEnabled(false);
                                amount = chargeListBeans.get(0).getAmount();
                            }
                            waiter_head_pic = reChargeBean.getResult().getWaiter_head_pic();
                            waiter_name = reChargeBean.getResult().getWaiter_name();
                            waiter_uid = reChargeBean.getResult().getWaiter_uid();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.info(getContext(), "网络异常", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls run on the main thread, so no Rx callback can land between the unbinding and
        // the clearing.
        unbinder.unbind();
        compositeDisposable.clear();
    }

    //创建充值额度view
    public View createItem(final ReChargeBean.ResultBean.ChargeListBean chargeListBean) {
        View view = View.inflate(getContext(), R.layout.recharge_item_layout, null);
        LinearLayout numLL = view.findViewById(R.id.recharge_num_ll);
        TextView numTv1 = view.findViewById(R.id.recharge_num_tv1);
        TextView numTv2 = view.findViewById(R.id.recharge_num_tv2);
        numTv1.setText(chargeListBean.getAmount() + "元");
        numTv2.setText("售价" + chargeListBean.getPrice() + "元");
        // A weight of 1 on both specs, together with width 0, makes every cell take an equal share
        // of the row width.
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f)
                , GridLayout.spec(GridLayout.UNDEFINED, 1f));
        layoutParams.width = 0;
        layoutParams.setMargins(10, 10, 10, 10);
        view.setLayoutParams(layoutParams);
        numLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setEnabled(false);
                ((LinearLayout) view).getChildAt(0).setEnabled(false);
                ((LinearLayout) view).getChildAt(1).setEnabled(false);
                // selectView is set before any click can arrive, because initData preselects a
                // cell in the same callback that adds the cells.
                selectView.setEnabled(true);
                ((LinearLayout) selectView).getChildAt(0).setEnabled(true);
                ((LinearLayout) selectView).getChildAt(1).setEnabled(true);
                selectView = view;
                amount = chargeListBean.getAmount();
            }
        });
        return view;
    }

    @OnClick({R.id.view_header_back, R.id.recharge_submit, R.id.view_header_right})
    public void onViewClicked(View view) {
        // Back closes the host activity. The right header icon opens a chat with the support
        // contact, and submit is allowed only once a cell is selected.
        switch (view.getId()) {
            case R.id.recharge_submit:
                // Until the options load and one is chosen there is no amount to send.
                if (selectView == null) {
                    Toasty.info(getContext(), "请选择充值金额", Toast.LENGTH_SHORT, false).show();
                    break;
                }
                submitReCharge();
                break;
            case R.id.view_header_back:
                getActivity().finish();
                break;
            case R.id.view_header_right:
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // String concatenation turns the uid into the "id" extra; it is "0" before the
                // recharge data arrives.
                intent.putExtra("id", "" + waiter_uid);
                intent.putExtra("username", waiter_name);
                intent.putExtra("other_head_pic", waiter_head_pic);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the current amount and pay_code with the stored token. On status 1 the reply goes to
     * the SDK named by pay_code as it stands when the reply arrives, not when the request was
     * sent.
     */
    public void submitReCharge() {
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), MineService.class)
                .getRechargResult(amount, pay_code, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // An answer after the view is gone starts no payment on the dead page.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PayedBean payedBean) {
                        // Replies with any other status start no payment and show no message.
                        if (payedBean.getStatus() == 1) {
                            switch (pay_code) {
                                case "appWeixinPay":
                                    weChatPay(payedBean);
                                    break;
                                case "appAlipay":
                                    aliPay(payedBean);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.info(getContext(), "网络异常", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 支付宝支付结果处理
     */
    public void aliPay(PayedBean payedBean) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on the io scheduler and never
        // on the main thread. Leaving the screen cancels the reload that follows it.
        compositeDisposable.add(Observable.just(payedBean.getResult().getRequest_str())
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        // PayTask is built from the host activity, which it needs in order to show
                        // the payment UI.
                        PayTask alipay = new PayTask(getActivity());
                        String resultt = alipay.pay(s, true);
                        return Observable.just(resultt);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        // The result string is not examined, so any outcome reloads the balance
                        // and options.
                        initData();
                    }
                }));
    }

    //微信支付
    public void weChatPay(final PayedBean payedBean) {
        // Wraps the already received reply so that the PayReq is built and sent off the main
        // thread.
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
                        //跳转到微信支付
                        PUB.sharedPreferences(getActivity(), "WHERE_TO_WECHAT_PAY", "RECHARGE");
                        // Each PayReq field is copied from the server's reply except packageValue,
                        // which is a fixed literal.
                        PayReq req = new PayReq();
                        req.appId = payedBean.getResult().getAppid();
                        req.partnerId = payedBean.getResult().getPartnerid();
                        req.prepayId = payedBean.getResult().getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = payedBean.getResult().getNoncestr();
                        // Concatenation turns the timestamp into the string that PayReq expects.
                        req.timeStamp = payedBean.getResult().getTimestamp() + "";
                        req.sign = payedBean.getResult().getSign();
                        // Sending goes through the shared API object held by MyApplication.
                        MyApplication.WiexinAPI.sendReq(req);
                    }
                });
    }
}
