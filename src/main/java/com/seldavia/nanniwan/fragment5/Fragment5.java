/*
 * Drives the user's profile tab: on every onStart and on each pull-to-refresh it calls
 * MineService.mineInfo with the stored token and fills in the nickname, avatar, balance, coupon
 * count, points, equipment serial and five order badges. Each request's subscription goes into
 * compositeDisposable, which onStop and onDestroyView clear so a late response is dropped instead
 * of reaching stopped or unbound views. onViewClicked routes taps to other activities, opening
 * MyOrderActivity with positions 0 to 4 for the order shortcuts. The share entry shows a dialog
 * built once and reused, whose two buttons share fixed text to WEIXIN or WEIXIN_CIRCLE through
 * UMeng, with results reported by toasts.
 */
package com.seldavia.nanniwan.fragment5;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.MineBean;
import com.seldavia.nanniwan.tool.PUB;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class Fragment5 extends Fragment {
    @BindView(R.id.fragment5_username)
    TextView fragment5Username;
    @BindView(R.id.fragment5_point_tv)
    TextView fragmentPointTv;
    @BindView(R.id.fragment5_my_main_iv)
    BGABadgeImageView fragment5MyMainIv;
    @BindView(R.id.fragment5_equipment_tv)
    TextView fragment5EquipmentTv;
    @BindView(R.id.fragment5_food_stamps_tv)
    TextView fragment5FoodStampsTv;
    @BindView(R.id.fragment5_coupon_tv)
    TextView fragment5CouponTv;
    @BindView(R.id.fragment5_pending_payment_iv)
    BGABadgeImageView fragment5PendingPaymentIv;
    @BindView(R.id.fragment5_pending_delivery_iv)
    BGABadgeImageView fragment5PendingDeliveryIv;
    @BindView(R.id.fragment5_pending_get_iv)
    BGABadgeImageView fragment5PendingGetIv;
    @BindView(R.id.fragment5_pending_comment_iv)
    BGABadgeImageView fragment5PendingCommentIv;
    @BindView(R.id.fragment5_pending_over_iv)
    BGABadgeImageView fragment5PendingOverIv;
    @BindView(R.id.fragment5_collection_iv)
    BGABadgeImageView fragment5CollectionIv;
    @BindView(R.id.fragment5_srf)
    SwipeRefreshLayout fragment5Srf;
    @BindView(R.id.fragment5_star_iv)
    BGABadgeImageView fragment5StarIv;
    @BindView(R.id.circleuser)
    ImageView circleuser;

    Unbinder unbinder;
    private static final int SETTING = 10001;
    private static final int USERINFO = 10002;
    private static final int MYORDER = 10003;
    private static final int YUE = 10004;
    /**
     * Created on the first share tap and kept, so later taps only call show.
     */
    Dialog shareDialog = null;
    /**
     * clear() cancels every pending request but leaves the container usable, which is why requests
     * started by a later onStart can still be added; dispose() would make it reject them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment5_layout, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }
    public void init(){
        // Shows the default icon until a response loads the real avatar.
        Glide.with(getContext()).load(R.mipmap.default_icon).into(circleuser);
        fragment5Srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same request as onStart, and the response handlers
                // turn the spinner off.
                initData();
            }
        });
        fragment5Srf.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

    }
    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart means that returning from any activity this screen opened shows fresh
        // values.
        initData();
    }
    /**
     * Each call starts a new request and adds its subscription to compositeDisposable, so onStop or
     * onDestroyView cancels every one still pending.
     */
    private void initData() {
        // The token comes from the PUB.sharedPreferences helper and is passed straight to
        // mineInfo.
        String token=PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory()
                .createApi(getActivity(),MineService.class)
                .mineInfo(token)

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MineBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription here is what lets onStop and onDestroyView
                        // cancel it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MineBean mineBean) {
                        // Only status 1 updates the screen; any other status leaves the previous
                        // values visible and only stops the spinner below.
                        if (mineBean.getStatus()==1){
                            MineBean.ResultBean bean= mineBean.getResult();
                            // Each badge follows one rule: a count of 0 hides it, any other count
                            // is shown as text, e.g. 3 becomes "3".
                            if (bean.getNotice_count()==0){
                                fragment5MyMainIv.hiddenBadge();
                            }else {
                                fragment5MyMainIv.showTextBadge(bean.getNotice_count()+"");
                            }
                                fragment5EquipmentTv.setText(bean.getEquipment_sn());
                                // The balance is shown after a yen sign, e.g. 12.5 becomes "¥
                                // 12.5".
                                fragment5FoodStampsTv.setText("¥ " +bean.getUser_money());
                                fragment5CouponTv.setText(bean.getCoupon_num()+"张");



                            fragment5Username.setText("用户名："+bean.getNickname());
                            RequestOptions requestOptions = new RequestOptions();
                            // Skipping the memory cache keeps a previously loaded avatar from
                            // being reused after the picture changes; the image is sized to 100 by
                            // 100 and the default icon shows while loading.
                            requestOptions.skipMemoryCache(true)
                                    .override(100, 100)
                                    .placeholder(R.mipmap.default_icon);
                            Glide.with(getContext()).load(PUB.appendStringUrl(bean.getHead_pic()))
                                    .apply(requestOptions)
                                    .into(circleuser);

                            // The nickname and picture path are passed back into
                            // PUB.sharedPreferences under the keys "username" and "headPic".
                            PUB.sharedPreferences(getContext(),"username",bean.getNickname());
                            PUB.sharedPreferences(getContext(),"headPic",bean.getHead_pic());

                            fragmentPointTv.setText(bean.getPay_points()+"工分");//工分

                            if (bean.getWait_pay()==0){
                                fragment5PendingPaymentIv.hiddenBadge();
                            }else {
                                fragment5PendingPaymentIv.showTextBadge(bean.getWait_pay()+"");
                            }
                            if (bean.getWait_send()==0){
                                fragment5PendingDeliveryIv.hiddenBadge();
                            }else {
                                fragment5PendingDeliveryIv.showTextBadge(bean.getWait_send()+"");
                            }
                            if (bean.getWait_receive()==0){
                                fragment5PendingGetIv.hiddenBadge();
                            }else {
                                fragment5PendingGetIv.showTextBadge(bean.getWait_receive()+"");
                            }
                            if (bean.getUncomment_count()==0){
                                fragment5PendingCommentIv.hiddenBadge();
                            }else {
                                fragment5PendingCommentIv.showTextBadge(bean.getUncomment_count()+"");
                            }
                            if (bean.getReturn_count()==0){
                                fragment5PendingOverIv.hiddenBadge();
                            }else {
                                fragment5PendingOverIv.showTextBadge(bean.getReturn_count()+"");
                            }



                        }
                        // Runs after any response whatever its status, so the refresh spinner
                        // always stops.
                        fragment5Srf.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the spinner; no message is shown and the old
                        // values stay.
                        fragment5Srf.setRefreshing(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing here also cancels a request started by pull-to-refresh that is still pending
        // when the view is torn down.
        compositeDisposable.clear();
    }

    @OnClick({R.id.img_shezhi, R.id.fragment5_userinfo, R.id.fragment5_share,
            R.id.fragment5_my_main, R.id.fragment5_equitment_ll, R.id.fragment5_food_stamps,
            R.id.fragment5_coupon_tv, R.id.fragment5_pending_payment_ll,
            R.id.fragment5_more_order, R.id.fragment5_pending_delivery_ll,
            R.id.fraggment5_pending_get_ll, R.id.fragment5_pending_comment_ll,
            R.id.fragment5_pending_over_ll, R.id.fragment5_collection,
            R.id.fragment5_star,R.id.fragment5_recharge})
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.img_shezhi:
                intent =  new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_userinfo:
                intent =  new Intent(getActivity(), MyInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_share:
                popShare();
                break;
            case R.id.fragment5_my_main:
                intent =  new Intent(getActivity(), MyIndexActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_equitment_ll:
                intent =  new Intent(getActivity(), EquipmentCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_food_stamps:

                intent =  new Intent(getActivity(), FoodstampsActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_recharge:

                intent =  new Intent(getActivity(), ReChargeActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_coupon_tv:
                // Tapping the coupon count does nothing.
                break;

            case R.id.fragment5_more_order:
                // The more-orders entry sends no position extra, unlike the five shortcuts below.
                intent =  new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_pending_payment_ll:
                intent =  new Intent(getActivity(), MyOrderActivity.class);
                // Positions 0 to 4 map to the payment, delivery, receive, comment and return
                // shortcuts in that order, matching the five badges set in onNext.
                intent.putExtra("position",0);
                startActivity(intent);
                break;
            case R.id.fragment5_pending_delivery_ll:
                intent =  new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position",1);
                startActivity(intent);
                break;
            case R.id.fraggment5_pending_get_ll:
                intent =  new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position",2);
                startActivity(intent);
                break;

            case R.id.fragment5_pending_comment_ll:
                intent =  new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position",3);
                startActivity(intent);
                break;
            case R.id.fragment5_pending_over_ll:
                intent =  new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position",4);
                startActivity(intent);
                break;
            case R.id.fragment5_collection:
                intent =  new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment5_star:
                intent =  new Intent(getActivity(), MyStarActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending requests while the fragment is stopped; the next onStart starts a new
        // one.
        compositeDisposable.clear();

    }

    private void popShare() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽
        View share_dialog = null;
        // The inflated view is used only when shareDialog is still null, so only the first
        // inflation becomes the dialog's content.
        if (share_dialog == null) {
            share_dialog = LayoutInflater.from(getContext()).inflate(R.layout.umeng_share_borde, null);
        }
        if (shareDialog == null) {
            shareDialog = new Dialog(getContext(), R.style.custom_dialog2);
            shareDialog.setContentView(share_dialog);
            WindowManager.LayoutParams p = shareDialog.getWindow().getAttributes();
            // The dialog window is set to the full screen width in pixels.
            p.width = screenWidth;
            shareDialog.getWindow().setAttributes(p);
            // Touching outside does not close the dialog; the dis_pop view is the way to dismiss
            // it.
            shareDialog.setCanceledOnTouchOutside(false);

            RelativeLayout dis_pop = (RelativeLayout) share_dialog.findViewById(R.id.dis_pop);
            RelativeLayout share_wechat = (RelativeLayout) share_dialog.findViewById(R.id.share_wechat);
            RelativeLayout share_wechat_circle = (RelativeLayout) share_dialog.findViewById(R.id.share_wechat_circle1);

            dis_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            share_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open after a share button is tapped; only dis_pop dismisses
                    // it.
                    share(SHARE_MEDIA.WEIXIN);
                }
            });
            share_wechat_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });

        }
        shareDialog.show();
    }

    private void share(SHARE_MEDIA platform){
        // Every share sends the same fixed text, and the outcome arrives in umShareListener.
        new ShareAction(getActivity()).setPlatform(platform).setCallback(umShareListener).withText("hello world!").share();
    }
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform is compared by enum name, so only WEIXIN_FAVORITE gets the saved
            // message and every other platform gets the shared message.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(getContext(),platform + " 收藏成功啦",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(),platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors and cancellations each show a toast naming the platform; the Throwable is not
            // shown.
            Toast.makeText(getContext(),platform + " 分享失败啦",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(),platform + " 分享取消了",Toast.LENGTH_SHORT).show();

        }
    };
}
