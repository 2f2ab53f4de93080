/*
 * Shows an order-confirmation screen: it reads where the purchase came from and its parameters
 * from the launching Intent, asks the server for the items, totals and default address, and lets
 * the user pick another address before submitting. initView builds the header, an address footer
 * and the adapter, then stores the Intent extras. initData picks fromDetail or fromShopCart by
 * `from`, and both pass their reply to setDataView. setDataView sets addressI, which onViewClicked
 * checks before calling submitOrder. A successful submission opens a PayOrderDialog whose
 * dismissal closes the screen.
 */
package com.seldavia.nanniwan.fragment5;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment5.adapter.PayOrderAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.api.ShopCartService;
import com.seldavia.nanniwan.modle.bean.AddressListBean;
import com.seldavia.nanniwan.modle.bean.OrderSureBean;
import com.seldavia.nanniwan.modle.bean.SubmitOrderBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.PayOrderDialog;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 确认信息页面
 */
public class PayOrderActivity extends BaseActivity {


    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.pay_order_frcv)
    FamiliarRecyclerView payOrderFrcv;
    @BindView(R.id.pay_order_total)
    TextView payOrderTotal;
    @BindView(R.id.pay_order_yunfei)
    TextView payOrderYunfei;
    @BindView(R.id.pay_order_pay)
    TextView payOrderPay;

    /**
     * Backing list handed to mAdapter; setDataView replaces its contents in place and notifies the
     * adapter, so this same list object must stay the one the adapter holds.
     */
    private List<OrderSureBean.ResultBean.CartListBean> mList = new ArrayList<>();
    private PayOrderAdapter mAdapter;
    /**
     * action, goods_id, goods_num and item_id are filled only when from is 0 or 2; otherwise they
     * keep null and 0, yet submitOrder still sends the three ids.
     */
    private String action;
    private int goods_id;
    private int goods_num;
    private int item_id;
    private PromptDialog promptDialog;
    /**
     * JSON text from the "cart" extra, posted as the request body by fromShopCart; set only when
     * from is 1.
     */
    private String cart;
    /**
     * Subscription of the latest confirmation request, overwritten by each fromDetail or
     * fromShopCart call and disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Address id sent with the order; -1 means none, and onViewClicked refuses to submit while it
     * is negative.
     */
    private int addressI =-1;
    /**
     * Address returned by ChooseAddressActivity; once non-null it overrides the server default in
     * every later setDataView.
     */
    private AddressListBean.DataBean selectedAddress;
    /**
     * Footer views, looked up by hand in initView because they live in the inflated footer layout
     * rather than the bound content view.
     */
    LinearLayout payOrderAddressLl,payOrderXuanze;
    TextView payOrderName, payOrderChangeAddress, payOrderPhone, payOrderAddress;
    /**
     * 从哪跳转来
     * 0是普通商品购买，1式是购物车跳转来的
     */
    private int from = 0;


    /**
     * ButterKnife.bind must run before initView, which uses the bound views, and initData runs
     * last because it needs `from` and the extras that initView reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @SuppressLint("InflateParams")
    public void initView() {
        viewHeaderTitle.setText("确认订单");
        viewHeaderRight.setImageDrawable(getResources().getDrawable(R.mipmap.header_right_kefu));
        viewHeaderRl.setBackgroundResource(R.mipmap.fragment1_header_bg);
        viewHeaderRight.setVisibility(View.GONE);
        // Inflated with no parent and added to the list as a footer, so the address block scrolls
        // below the items.
        View view = View.inflate(this, R.layout.pay_order_footer, null);
        payOrderAddressLl = view.findViewById(R.id.pay_order_address_ll);
        payOrderName = view.findViewById(R.id.pay_order_name);
        payOrderPhone = view.findViewById(R.id.pay_order_phone);
        payOrderAddress = view.findViewById(R.id.pay_order_address);
        payOrderChangeAddress = view.findViewById(R.id.pay_order_change_address);
        payOrderXuanze = view.findViewById(R.id.pay_order_xuanze);
        // The "choose" and "change" buttons both open ChooseAddressActivity with request code 200,
        // the code onActivityResult checks for.
        payOrderXuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PayOrderActivity.this,ChooseAddressActivity.class),
                        200);
            }
        });
        payOrderChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PayOrderActivity.this,ChooseAddressActivity.class),
                        200);
            }
        });
        payOrderFrcv.addFooterView(view);
        mAdapter = new PayOrderAdapter(this, mList);
        payOrderFrcv.setAdapter(mAdapter);
        Intent intent = getIntent();
        // A missing extra gives 0; values 0 and 2 are handled the same everywhere, and any other
        // value loads nothing, leaving addressI at -1 so payment is refused.
        from = intent.getIntExtra("order_where_from", 0);
        switch (from) {
            case 0:
                action = intent.getStringExtra("action");
                goods_id = intent.getIntExtra("goods_id", 0);
                goods_num = intent.getIntExtra("goods_num", 0);
                item_id = intent.getIntExtra("item_id", 0);
                break;
            case 1:
                cart = intent.getStringExtra("cart");
                break;
            case 2:
                action = intent.getStringExtra("action");
                goods_id = intent.getIntExtra("goods_id", 0);
                goods_num = intent.getIntExtra("goods_num", 0);
                item_id = intent.getIntExtra("item_id", 0);
                break;
            default:
                break;
        }

        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 200 counts; the picked address is
        // stored and initData fetches the confirmation again, so setDataView shows the picked
        // address instead of the default.
        if (requestCode==200&&resultCode==200){
            selectedAddress =
                    data.getParcelableExtra("address");
            payOrderAddressLl.setVisibility(View.VISIBLE);
            initData();
            payOrderXuanze.setVisibility(View.GONE);
        }
    }

    public void fromDetail() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        promptDialog.showLoading("加载中");
        // The request runs on a new thread and results are delivered on the main thread, so
        // setDataView can touch views.
        new ApiFactory().createApi(this, OrderService.class).getSorderDetail(action, goods_id, goods_num,
                item_id, token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderSureBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(OrderSureBean orderSureBean) {
                        setDataView(orderSureBean);
                    }

                    // On failure only the loading dialog is closed; the screen keeps whatever it
                    // showed before.
                    @Override
                    public void onError(Throwable e) {
                        promptDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void fromShopCart() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        promptDialog.showLoading("加载中");

        // The cart string is posted unchanged as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), cart);
        new ApiFactory().createApi(this, ShopCartService.class).shopCartSure(body,token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderSureBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(OrderSureBean orderSureBean) {
                setDataView(orderSureBean);
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
                // For HTTP errors the server's error body is logged; any other failure only closes
                // the loading dialog.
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

    /**
     * Status 1 fills the address, totals and item list; -1 hides the address block, shows the
     * chooser and clears addressI; -5 sends the user to login and closes the screen. Any other
     * status only closes the loading dialog.
     */
    public void setDataView(OrderSureBean orderSureBean) {
        int status = orderSureBean.getStatus();
        promptDialog.dismiss();
        if (status == 1) {
                OrderSureBean.ResultBean result = orderSureBean.getResult();
                payOrderAddressLl.setVisibility(View.VISIBLE);
                // The server default is taken first and then replaced by selectedAddress if one
                // exists; for example a default id of 7 with a picked id of 12 leaves addressI at
                // 12.
                addressI =
                        result.getAddress().getAddress_id();
                payOrderXuanze.setVisibility(View.GONE);
                if (selectedAddress!=null){
                    addressI = selectedAddress.getAddress_id();
                    payOrderName.setText("收货人：" + selectedAddress.getConsignee());
                    payOrderPhone.setText("收货电话" + selectedAddress.getMobile());
                    // Province, city, district, town and street are joined with no separators.
                    String address = selectedAddress.getProvince()
                            + selectedAddress.getCity()
                            + selectedAddress.getDistrict()
                            + selectedAddress.getTwon()
                            + selectedAddress.getAddress();
                    payOrderAddress.setText(address);
                }else {
                    payOrderName.setText("收货人：" + result.getAddress().getConsignee());
                    payOrderPhone.setText("收货电话" + result.getAddress().getMobile());
                    payOrderAddress.setText(result.getAddress().getAddress_info());
                }
                payOrderFrcv.setVisibility(View.VISIBLE);
                payOrderYunfei.setText("包含运费 ¥" + orderSureBean.getResult().getShipping_fee());
                payOrderTotal.setText("¥ " + orderSureBean.getResult().getTotal_fee());
                // Clearing before addAll replaces the items instead of appending to the previous
                // load.
                mList.clear();
                mList.addAll(result.getCartList());
                mAdapter.notifyDataSetChanged();
        } else if (status == -1) {
            payOrderAddressLl.setVisibility(View.GONE);
            payOrderXuanze.setVisibility(View.VISIBLE);
            addressI = -1;
            Toasty.info(this, orderSureBean.getMsg(), Toast.LENGTH_SHORT, false).show();
        } else if (status == -5) {
            // Opens login with type -1 and closes this screen; the toast is shown after finish.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", -1);
            startActivity(intent);
            finish();
            Toasty.info(this, "请先登录", Toast.LENGTH_SHORT, false).show();
        }
    }


    public void initData() {
        switch (from) {
            case 0:
                fromDetail();
                break;
            case 1:
                fromShopCart();
                break;
            case 2:
                fromDetail();
                break;
            default:
                break;
        }

    }

    /**
     * The header-right icon is hidden in initView, so its id reaches the default branch only if it
     * is shown elsewhere.
     */
    @OnClick({R.id.view_header_back, R.id.view_header_right, R.id.pay_order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_order_pay:
                // A negative id means no usable address, from either the initial -1 or a status -1
                // reply.
                if (addressI <0){
                    Toasty.info(this, "请选择地址", Toast.LENGTH_SHORT, false).show();
                }else {
                    //普通商品购买提交订单,

                    switch (from) {
                        case 0:
                            submitOrder(action);
                            break;
                        case 1:
                            // Cart orders are submitted with an empty action.
                            submitOrder("");
                            break;
                        case 2:
                            submitOrder(action);
                            break;
                        default:
                            break;
                    }
                }

                break;
            case R.id.view_header_back:
                finish();
                break;
            default:
                break;
        }


    }

    /**
     * Sends the fixed "submit_order" operation with the given action, addressI, the goods fields
     * and the stored token.
     */
    public void submitOrder(String action) {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        promptDialog.showLoading("提交订单中");
        new ApiFactory().createApi(this, OrderService.class)
                .submitOrder("submit_order", action, addressI, goods_id, goods_num, item_id, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitOrderBean submitOrderBean) {
                        // On success the order id goes to a PayOrderDialog; touches outside cannot
                        // dismiss it, and any dismissal finishes this activity.
                        if (submitOrderBean.getStatus() == 1) {
                            promptDialog.dismiss();
                            PayOrderDialog dialog = new PayOrderDialog(PayOrderActivity.this);
                            dialog.setOrderId(submitOrderBean.getResult().getOrder_id());
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        } else if (submitOrderBean.getStatus() == -5) {
                            Intent intent = new Intent(PayOrderActivity.this, LoginActivity.class);
                            intent.putExtra("type", -1);
                            startActivity(intent);
                            finish();
                            Toasty.info(PayOrderActivity.this, "请先登录", Toast.LENGTH_SHORT, false).show();
                        } else {
                            promptDialog.dismiss();
                            Toasty.info(PayOrderActivity.this, submitOrderBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the loading dialog and, for HTTP errors, logs the server's error
                        // body.
                        promptDialog.dismiss();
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

    /**
     * Disposes the most recent confirmation subscription so its reply no longer reaches
     * setDataView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }
}
