/*
 * Shows that a request is under review and lets the user withdraw it. The int "type" extra picks
 * both the header title and the request that the revoke view sends. Type 0 cancels an after-sale
 * request through OrderService, and any other value cancels a return through EquipmentService.
 * Both requests send the string "id" extra with the stored token and close the screen when the
 * status is 1. initView loads id and type, so it must run before any click is handled.
 */
package com.seldavia.nanniwan.fragment5;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.EquipmentService;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SaleAfter2Activity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;

    /**
     * A String here, unlike the int id in ReturnGoodsActivity, and null when the extra is absent.
     * It is sent as is to whichever cancel request is made.
     */
    private String id;
    /**
     * 0 when the extra is missing, which selects the after-sale title and the after-sale cancel
     * path.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after2);
        // Binding has to happen before initView touches the header views.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);

        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));

        viewHeaderRl.setBackgroundColor(Color.parseColor("#F9F9F9"));
        // This uses the same test on type as onViewClicked, so the title always matches the
        // request that revoke will send.
        if (type == 0) {
            viewHeaderTitle.setText("审核中");
        } else {
            viewHeaderTitle.setText("退租审核中");
        }
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._9B9B9B));
    }

    @OnClick({R.id.view_header_back, R.id.revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.revoke:
                // For example, type 2 shows the return-review title and, on revoke, calls
                // cancleRetire.
                if (type == 0) {
                    cancleSaleAfter();
                } else {
                    cancleRetire();
                }
                break;
        }
    }

    //取消售后
    public void cancleSaleAfter() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // The request runs on a new thread and its result is delivered on the main thread, where
        // finish and the toast are safe to call.
        new ApiFactory().createApi(SaleAfter2Activity.this, OrderService.class).cancleSaleAfter(id, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        // Success closes the screen. Any other status keeps it open and shows the
                        // server's message.
                        if (baseMessageBean.getStatus() == 1) {
                            finish();
                        } else {
                            Toasty.info(SaleAfter2Activity.this, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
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

    //取消归还
    public void cancleRetire() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // The same pattern as cancleSaleAfter, but the request goes through EquipmentService.
        new ApiFactory().createApi(SaleAfter2Activity.this, EquipmentService.class).cancleRetire(id, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        // Only status 1 is acted on. Any other status leaves the screen open with
                        // no message.
                        if (baseMessageBean.getStatus() == 1) {
                            finish();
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
}
