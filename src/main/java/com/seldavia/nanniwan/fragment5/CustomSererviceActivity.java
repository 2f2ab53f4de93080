/*
 * Shows one ordered goods line for an after-sales request and sends that request. onCreate binds
 * views, then initView reads "goodsid" from the intent and initData loads the line's image, name,
 * price, spec, return rule, count and total. The user sets a quantity, picks return-goods
 * (is_receive 1) or refund-only (0) and types a reason; submitReturnGoods checks these and posts
 * them with the loaded ids. A successful reply opens SaleAfter2Activity with the new record's id
 * and closes this screen.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.SaleAfterBean;
import com.seldavia.nanniwan.modle.bean.SaleAfterResult;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomSererviceActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.my_order_img)
    ImageView myOrderImg;
    @BindView(R.id.sale_after_title)
    TextView saleAfterTitle;
    @BindView(R.id.sale_after_deposit)
    TextView saleAfterDeposit;
    @BindView(R.id.sale_after_price)
    TextView saleAfterPrice;
    @BindView(R.id.my_order_cardetail)
    LinearLayout myOrderCardetail;
    @BindView(R.id.order_goods_container)
    LinearLayout orderGoodsContainer;
    @BindView(R.id.custom_price)
    TextView customPrice;
    @BindView(R.id.custom_edt)
    EditText customEdt;
    @BindView(R.id.custom_submit)
    TextView customSubmit;
    @BindView(R.id.sale_after_return_money)
    TextView saleAfterReturnMoney;
    @BindView(R.id.sale_after_return)
    TextView saleAfterReturn;
    @BindView(R.id.sale_after_dingjin)
    TextView saleAfterDingjin;
    @BindView(R.id.sale_after_num)
    TextView saleAfterNum;
    @BindView(R.id.sale_after_num1)
    TextView saleAfterNum1;
    @BindView(R.id.sale_after_return_amount)
    TextView saleAfterReturnAmount;
    /**
     * Quantity to return; starts at 1 and the plus and minus buttons keep it between 1 and the
     * loaded goods_num.
     */
    private int acount = 1;
    /**
     * Stays -1 until an option is tapped; 1 means return the goods, 0 means refund only.
     */
    private int is_receive = -1;
    /**
     * Null until the load returns status 1; the plus button and submit both wait for it.
     */
    private SaleAfterBean.ResultBean bean;
    private int goodsid;
    /**
     * Holds only the load subscription; the submit subscription is not stored here.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_serervice);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setText("售后服务");
        viewHeaderRl.setBackgroundColor(Color.parseColor("#FBFBFB"));
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        saleAfterNum.setText(acount + "");
        // Defaults to 0 when the intent has no "goodsid".
        goodsid = getIntent().getIntExtra("goodsid", 0);
    }

    public void initData() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        OrderService api = new ApiFactory().createApi(this, OrderService.class);
        api.saleAfter(goodsid, token).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SaleAfterBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(SaleAfterBean saleAfterBean) {
                // Only status 1 fills the views; any other reply or an error leaves bean null, so
                // submit does nothing.
                if (saleAfterBean.getStatus() == 1) {
                    bean = saleAfterBean.getResult();
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.ease_default_image);
                    Glide.with(CustomSererviceActivity.this)
                            .load(PUB.appendStringUrl(bean.getGoods_img()))
                            .apply(options)
                            .into(myOrderImg);
                    saleAfterTitle.setText(bean.getGoods_name());
                    saleAfterPrice.setText("¥" + bean.getMember_goods_price());
                    saleAfterDeposit.setText("规格：" + bean.getSpec_key_name());
                    // An is_return of 1 shows the seven-day return label; every other value shows
                    // the no-return label.
                    if (bean.getIs_return() == 1) {
                        saleAfterDingjin.setText("7天可退货");
                    }else {
                        saleAfterDingjin.setText("不可退货");
                    }
                    saleAfterNum1.setText("共"+bean.getGoods_num()+"件");
                    // Total uses the full goods_num, not the chosen quantity; a price of 12.5 with
                    // goods_num 3 shows "¥37.5".
                    Float total = Float.valueOf(bean.getMember_goods_price())*bean.getGoods_num();
                    saleAfterReturnAmount.setText("¥"+total);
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

    @OnClick({R.id.view_header_back, R.id.sale_after_add, R.id.custom_submit, R.id.sale_after_return, R.id.sale_after_return_money, R.id.sale_after_minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.sale_after_add:
                // Before the goods load, the plus button does nothing, since the upper limit is
                // unknown.
                if (bean != null) {
                    // Capped at goods_num: with 2 goods, a count of 1 rises to 2 and further taps
                    // are ignored.
                    if (acount < bean.getGoods_num()) {
                        acount++;
                        saleAfterNum.setText(acount + "");
                    }

                }
                break;
            case R.id.sale_after_minus:
                // Never drops below 1; this works even before the goods load.
                if (acount != 1) {
                    acount--;
                    saleAfterNum.setText(acount + "");
                }
                break;
            case R.id.sale_after_return:
                // The two options toggle each other: the tapped one is disabled to mark it chosen
                // and the other is enabled again.
                saleAfterReturn.setEnabled(false);
                saleAfterReturnMoney.setEnabled(true);
                is_receive = 1;
                break;
            case R.id.sale_after_return_money:
                saleAfterReturn.setEnabled(true);
                saleAfterReturnMoney.setEnabled(false);
                is_receive = 0;
                break;
            case R.id.custom_submit:
                submitReturnGoods();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void submitReturnGoods() {
        // The request needs the loaded goods, so nothing is sent before they have arrived.
        if (bean == null) {
            return;
        }
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        String content = customEdt.getText().toString();
        // The option is checked before the reason, and the missing-reason message matches whether
        // return or refund is chosen.
        if (is_receive < 0) {
            Toasty.info(this, "请选择服务选项", Toast.LENGTH_SHORT, false).show();
        } else if (TextUtils.isEmpty(content)) {
            if (is_receive == 1) {
                Toasty.info(this, "退货原因未填写", Toast.LENGTH_SHORT, false).show();
            } else {
                Toasty.info(this, "退款原因未填写", Toast.LENGTH_SHORT, false).show();
            }
        } else {
            OrderService api = new ApiFactory().createApi(this, OrderService.class);
            // Sends the chosen quantity, the reason text, the service option and the goods, order
            // and order-goods ids from the loaded bean.
            api.submitReturnGoods(bean.getGoods_id(), bean.getOrder_id(), bean.getOrder_goods_id(),
                    acount, content, is_receive, token).subscribeOn(Schedulers.newThread()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SaleAfterResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SaleAfterResult saleAfterResult) {
                    // Success opens the follow-up screen with the returned record id and closes
                    // this one; the server's message is toasted in every case.
                    if (saleAfterResult.getStatus() == 1) {
                        Intent intent = new Intent(CustomSererviceActivity.this, SaleAfter2Activity.class);
                        intent.putExtra("id",saleAfterResult.getResult().getId());
                        startActivity(intent);
                        finish();
                    }
                    Toasty.info(CustomSererviceActivity.this,saleAfterResult.getMsg(), Toast.LENGTH_SHORT, false).show();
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

}
