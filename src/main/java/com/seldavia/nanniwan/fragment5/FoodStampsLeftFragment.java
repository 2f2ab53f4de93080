/*
 * Recharge screen: it loads the user's balance and the recharge options from
 * MineService.getReCharge, draws one grid cell per option, and keeps one option selected. The
 * selection lives in selectView and amount, and the payment method lives in pay_code, which a pair
 * of checkboxes set. On submit it asks getRechargResult for a payment order, then passes the order
 * to Alipay's PayTask or to the WeChat API, depending on pay_code. After an Alipay payment
 * returns, initData runs again to refresh the balance and options. Request streams go into one
 * CompositeDisposable, which onDestroy clears.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.MyApplication;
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

/**
 * First tab of FoodstampsActivity. In initData, the cast to FoodstampsActivity means this fragment
 * only works inside that activity.
 */
public class FoodStampsLeftFragment extends Fragment {


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.food_stamps_total)
    TextView foodStampsTotal;
    @BindView(R.id.re_charge_alipay)
    SmoothCheckBox reChargeAlipay;
    @BindView(R.id.re_charge_wechat)
    SmoothCheckBox reChargeWechat;
    @BindView(R.id.recharge_gl)
    GridLayout rechargeGl;
    @BindView(R.id.food_stamps_submit)
    TextView foodStampsSubmit;

    /**
     * Stays "0" until the charge list loads; a submit before then sends nothing.
     */
    private String amount = "0";
    /**
     * Points at the grid cell now chosen, and stays null until a charge list with at least one
     * entry has loaded. A chosen cell is shown by disabling it and its first two children, so the
     * disabled state is the highlight.
     */
    private View selectView;//充值gridlayout的选中状态改变
    /**
     * Sent to the server as the payment method, and read again when the order comes back to choose
     * the SDK. It starts as WeChat to match the box checked in initView.
     */
    private String pay_code = "appWeixinPay";
    private CompositeDisposable disposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_stamps_left, container, false);
        // Binding must come before initView and initData, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public void initView() {
        // The WeChat box starts checked, to match the default value of pay_code.
        reChargeWechat.setChecked(true);
        // Together the two listeners make the boxes act as a radio pair: the checked box is
        // disabled so a tap can't uncheck it, and the other box is unchecked and enabled again.
        // Both listeners act only on isChecked == true, so the unchecking each does to the other
        // does not start a loop.
        reChargeAlipay.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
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
                    pay_code = "appWeixinPay";//默认微信支付
                    reChargeWechat.setEnabled(false);
                    reChargeAlipay.setEnabled(true);
                    reChargeAlipay.setChecked(false);

                }
            }
        });
        // Writes an empty value for the key that weChatPay later sets to "RECHARGE".
        PUB.sharedPreferences(getContext(), "WHERE_TO_WECHAT_PAY", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void initData() {

        // The "#read" argument is the marker used throughout this file when reading the saved user
        // token.
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), MineService.class)
                .getReCharge(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReChargeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request and payment stream is kept, and onDestroy cancels them
                        // all.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(ReChargeBean reChargeBean) {
                        // Only status 1 changes the screen; any other status leaves the balance
                        // and grid as they were.
                        if (reChargeBean.getStatus()==1){
                            foodStampsTotal.setText("¥ "+reChargeBean.getResult().getUser_money());
                           final List<ReChargeBean.ResultBean.ChargeListBean> chargeListBeans=reChargeBean.getResult().getCharge_list();

                            // Clearing first keeps the grid from getting a second set of cells
                            // when initData runs again after an Alipay payment.
                            rechargeGl.removeAllViews();
                            for (ReChargeBean.ResultBean.ChargeListBean bean : chargeListBeans) {
                                final View view=createItem(bean);
                                rechargeGl.addView(view);
                            }
                            // The first option is selected by default. For options [50, 100], cell
                            // 0 is disabled as the highlight, selectView points at it and amount
                            // becomes "50". With an empty list getChildAt returns null, and
                            // selectView keeps its old value.
                            View view=rechargeGl.getChildAt(0);
                            if (view!=null){
                                view.setEnabled(false);
                                LinearLayout first=(LinearLayout)view;
                                first.getChildAt(0).setEnabled(false);
                                first.getChildAt(1).setEnabled(false);
                                selectView=view;
                                amount=chargeListBeans.get(0).getAmount();

                            }
                            ((FoodstampsActivity)getActivity()).setkeFu(reChargeBean.getResult().getWaiter_uid(),reChargeBean.getResult().getWaiter_name(),reChargeBean.getResult().getWaiter_head_pic());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; the earlier grid and balance stay
                        // on screen.
                        Toasty.info(getContext(), "网络异常", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one grid cell that shows the face amount and the selling price, and attaches the tap
     * handling that moves the selection to this cell.
     */
    public View createItem(final ReChargeBean.ResultBean.ChargeListBean bean) {
        final View view = View.inflate(getContext(), R.layout.recharge_item_layout, null);
        LinearLayout numLL=view.findViewById(R.id.recharge_num_ll);
        TextView numTv1 = view.findViewById(R.id.recharge_num_tv1);
        TextView numTv2 = view.findViewById(R.id.recharge_num_tv2);
        numTv1.setText(bean.getAmount() + "元");
        numTv2.setText("售价" + bean.getPrice() + "元");
        // Weight-1 specs with width 0 make every cell in a row share the row width equally, with a
        // 10-pixel margin on each side.
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        layoutParams.width = 0;
        layoutParams.setMargins(10,10,10,10);
        view.setLayoutParams(layoutParams);
        // The listener is on the inner layout, not on the root cell. The root's enabled state only
        // draws the highlight, so it does not stop the tap.
        numLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setEnabled(false);
                // Assumes the root of recharge_item_layout is a LinearLayout with at least two
                // children.
                LinearLayout current= (LinearLayout) view;
                current.getChildAt(0).setEnabled(false);
                current.getChildAt(1).setEnabled(false);

                // selectView is non-null here, because cells only exist after the load set it to
                // the first cell.
                selectView.setEnabled(true);
                LinearLayout selectLL=(LinearLayout)selectView;
                selectLL.getChildAt(0).setEnabled(true);
                selectLL.getChildAt(1).setEnabled(true);

                selectView=view;
                // amount holds the face amount, not the price, and submitReCharge sends it as is.
                amount=bean.getAmount();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the initData and submit requests and the Alipay stream; the WeChat hand-off is
        // not tracked.
        disposable.dispose();
    }


    @OnClick(R.id.food_stamps_submit)
    public void onViewClicked() {
        // Until the options load and one is chosen there is no amount to send.
        if (selectView == null) {
            Toasty.info(getContext(), "请选择充值金额", Toast.LENGTH_SHORT, false).show();
            return;
        }
        submitReCharge();
    }

    public void submitReCharge() {
        // Sends the current amount and pay_code together with the saved token, and the reply comes
        // back on the main thread.
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), MineService.class)
                .getRechargResult(amount, pay_code, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(PayedBean payedBean) {
                        if (payedBean.getStatus()==1){
                            // pay_code is read when the reply arrives, not when the request was
                            // sent. Only the two codes set in initView lead to a payment.
                            switch (pay_code){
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
     * PayTask.pay blocks until the Alipay screen returns, so it runs off the main thread on the io
     * scheduler. The true argument asks PayTask to show its loading view. The result string is
     * ignored: initData reloads the balance whatever the outcome.
     */
    public void aliPay(final PayedBean payedBean) {
        disposable.add(Observable.just(payedBean.getResult().getRequest_str())
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        PayTask alipay = new PayTask(getActivity());
                        String result = alipay.pay(s, true);
                        return Observable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        initData();
                    }
                }));
    }


    /**
     * Fills a WeChat PayReq from the fields of the server's order and hands it to the shared API
     * object in MyApplication. The request is built on the io scheduler.
     */
    public void weChatPay(final PayedBean payedBean) {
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
                        // Saves "RECHARGE" under WHERE_TO_WECHAT_PAY before the request goes out,
                        // so the saved value marks this WeChat payment as a recharge.
                        PUB.sharedPreferences(getActivity(),"WHERE_TO_WECHAT_PAY","RECHARGE");
                        PayReq request = new PayReq();
                        request.appId = payedBean.getResult().getAppid();

                        request.partnerId =payedBean.getResult().getPartnerid();
                        request.prepayId= payedBean.getResult().getPrepayid();
                        // WeChat's app-pay request uses the fixed package value "Sign=WXPay", and
                        // the server's sign covers the other fields as given.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr= payedBean.getResult().getNoncestr();
                        // The timestamp arrives as a number and PayReq takes it as a string.
                        request.timeStamp=payedBean.getResult().getTimestamp()+"";
                        request.sign= payedBean.getResult().getSign();

                        MyApplication.WiexinAPI.sendReq(request);
                    }
                });
    }
}
