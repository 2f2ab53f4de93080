/*
 * Shows where the customer should send returned goods for one order and collects the return's
 * shipping details. onCreate binds the views, then initView reads the int "id" extra, then
 * initData uses that id and the stored token to fetch the return destination and fill three
 * labels. The submit button calls submitReturn, which checks the three input fields and posts them
 * with the same id. A status of 1 from the server closes the screen. The id field is shared by
 * both requests, so initView must run before initData and before any submit.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.SaleAfter3Bean;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReturnGoodsActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.return_goods_place)
    TextView returnGoodsPlace;
    @BindView(R.id.return_goods_phone)
    TextView returnGoodsPhone;
    @BindView(R.id.return_goods_address)
    TextView returnGoodsAddress;
    @BindView(R.id.return_goods_edt1)
    EditText returnGoodsEdt1;
    @BindView(R.id.return_goods_edt2)
    EditText returnGoodsEdt2;
    @BindView(R.id.return_goods_edt3)
    EditText returnGoodsEdt3;
    @BindView(R.id.return_goods_submit)
    TextView returnGoodsSubmit;
    private Disposable disposable;
    /**
     * Order id from the launching intent. It is 0 when the extra is missing, and it is sent
     * unchanged to both the fetch and the submit request.
     */
    private int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);
        // Binding has to come before initView, because initView dereferences the bound header
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setText("请退货");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));

        id = getIntent().getIntExtra("id", 0);


    }

    public void initData() {
        // The token comes from the PUB preferences helper with the "#read" argument and is passed
        // unchanged as the last request parameter.
        String token = PUB.sharedPreferences(ReturnGoodsActivity.this, "access-user-token", "#read");
        // The request is subscribed on a new thread and its result is delivered on the main
        // thread, because onNext writes to views.
        new ApiFactory().createApi(ReturnGoodsActivity.this, OrderService.class).returnGoods(id, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaleAfter3Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose this fetch if the screen closes
                        // before the response arrives.
                        disposable = d;
                    }

                    @Override
                    public void onNext(SaleAfter3Bean saleAfter3Bean) {
                        // The three labels are filled only for status 1. Any other status leaves
                        // them with the text they had from the layout.
                        if (saleAfter3Bean.getStatus() == 1) {
                            returnGoodsAddress.setText("退货地址：" + saleAfter3Bean.getResult().getServer_address());
                            returnGoodsPhone.setText("收货人电话：" + saleAfter3Bean.getResult().getServer_mobile());
                            returnGoodsPlace.setText("服务地点：" + saleAfter3Bean.getResult().getServer_name());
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

    public void submitReturn() {
        // The mapping is not in screen order: edt1 holds the contact phone, edt2 the carrier name
        // and edt3 the tracking number.
        String shipping_mobile = returnGoodsEdt1.getText().toString();
        String shipping_name = returnGoodsEdt2.getText().toString();
        String shipping_no = returnGoodsEdt3.getText().toString();
        // The checks run carrier name, then tracking number, then phone, so each tap shows at most
        // one message. For example, with all three fields empty only the carrier-name message
        // appears.
        if (TextUtils.isEmpty(shipping_name)) {
            Toasty.info(ReturnGoodsActivity.this, "物流名称未填写", Toast.LENGTH_SHORT, false).show();
        } else if (TextUtils.isEmpty(shipping_no)) {
            Toasty.info(ReturnGoodsActivity.this, "物流单号未填写", Toast.LENGTH_SHORT, false).show();
        } else if (TextUtils.isEmpty(shipping_mobile)) {
            Toasty.info(ReturnGoodsActivity.this, "联系电话未填写", Toast.LENGTH_SHORT, false).show();
        } else {
            String token = PUB.sharedPreferences(ReturnGoodsActivity.this, "access-user-token", "#read");
            // The arguments go in the order id, name, number, phone, token, which differs from the
            // order in which the fields were read above.
            new ApiFactory().createApi(ReturnGoodsActivity.this, OrderService.class)
                    .submitReturnGoods(id, shipping_name, shipping_no, shipping_mobile, token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseMessageBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseMessageBean baseMessageBean) {
                            // Status 1 closes the screen. Any other status shows the server's
                            // message and keeps the typed input so the user can retry.
                            if (baseMessageBean.getStatus() == 1) {
                                finish();
                            } else {
                                Toasty.info(ReturnGoodsActivity.this, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport or parsing failure shows a fixed message and also leaves
                            // the input in place.
                            Toasty.info(ReturnGoodsActivity.this, "网络错误", Toast.LENGTH_SHORT, false).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @OnClick({R.id.view_header_back, R.id.return_goods_submit})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by the @OnClick annotation, so each case here must
        // match an id listed there.
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.return_goods_submit:
                submitReturn();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposable is null when the screen is destroyed before the fetch has subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
