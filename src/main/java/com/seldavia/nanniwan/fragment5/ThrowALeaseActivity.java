/*
 * Screen for asking to return a rented device, identified by rent_id from the launching intent.
 * onCreate binds the views, sets up the header, then getData loads the device details for that
 * rent_id and fills the image, name, deposit and serial number. The submit click checks first the
 * name and then the phone for text before sendRetire posts both with rent_id. On status 1 it opens
 * SaleAfter2Activity and closes this screen. Both requests run on a new thread and deliver on the
 * main thread, so the view updates in their callbacks are made on the UI thread.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.os.Build;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.EquipmentService;
import com.seldavia.nanniwan.modle.bean.RetireEquipmentBean;
import com.seldavia.nanniwan.modle.bean.ReturnEquipmentBean;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ 描述：申请退租
 */

public class ThrowALeaseActivity extends BaseActivity {
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.throw_alease_iv)
    ImageView throwAleaseIv;
    @BindView(R.id.throw_alease_name)
    TextView throwAleaseName;
    @BindView(R.id.throw_alease_type)
    TextView throwAleaseType;
    @BindView(R.id.throw_alease_button)
    TextView throwAleaseButton;
    @BindView(R.id.throw_alease_price)
    TextView throwAleasePrice;
    @BindView(R.id.throw_alease_num)
    TextView throwAleaseNum;
    @BindView(R.id.throw_alease_name_edt)
    EditText throwAleaseNameEdt;
    @BindView(R.id.throw_alease_phone_edt)
    EditText throwAleasePhoneEdt;
    /**
     * Set in initView before getData runs; it is 0 when the intent has no "rent_id" extra, and
     * both requests send it.
     */
    private int rent_id;//租赁订单id
    /**
     * The detail request; onDestroy disposes it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_throw_alease);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void initView() {
        // getColor(int, Theme) exists only from API 23 (M); older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
        viewHeaderTitle.setText("退租设备");
        viewHeaderBack.setImageResource(R.mipmap.header_left_icon);
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        // Has to be read here, because onCreate calls getData right after initView and the request
        // uses this value.
        rent_id = getIntent().getIntExtra("rent_id", 0);
        // INVISIBLE hides the right icon but keeps its space in the header layout.
        viewHeaderRight.setVisibility(View.INVISIBLE);

    }

    //获取最新数据
    public void getData() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");

        new ApiFactory().createApi(this, EquipmentService.class)
                .getReturnEquipment(rent_id, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnEquipmentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the detail request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(ReturnEquipmentBean returnEquipmentBean) {
                        // Only status 1 fills the views; otherwise they keep what the layout
                        // shows.
                        if (returnEquipmentBean.getStatus() == 1) {
                            // The placeholder shows while the image loads.
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.ease_default_image);
                            Glide.with(ThrowALeaseActivity.this)
                                    .load(PUB.appendStringUrl(returnEquipmentBean.getResult().getOriginal_img()))
                                    .apply(options)
                                    .into(throwAleaseIv);

                            throwAleaseName.setText(returnEquipmentBean.getResult().getGoods_name());
                            // Values are appended as returned, so a pledge of 200 shows as
                            // "押金：200".
                            throwAleasePrice.setText("押金：" + returnEquipmentBean.getResult().getPledge_cash());
                            throwAleaseNum.setText("设备编号：" + returnEquipmentBean.getResult().getEquipment_sn());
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


    /**
     * The binding routes clicks on both ids to this method.
     */
    @OnClick({R.id.view_header_back, R.id.throw_alease_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.throw_alease_submit:
                String name = throwAleaseNameEdt.getText().toString();
                String phone = throwAleasePhoneEdt.getText().toString();
                // Name is checked first, so with both fields empty only the name message shows;
                // TextUtils.isEmpty is false for text made only of spaces, so such input passes.
                if (TextUtils.isEmpty(name)) {
                    Toasty.info(this, "请填写姓名", Toast.LENGTH_SHORT, false).show();
                } else if (TextUtils.isEmpty(phone)) {
                    Toasty.info(this, "请填写手机号码", Toast.LENGTH_SHORT, false).show();
                } else {
                    sendRetire(name, phone);
                }

                break;
        }
    }

    public void sendRetire(String name, String phone) {
        String token = PUB.sharedPreferences(ThrowALeaseActivity.this, "access-user-token", "#read");

        new ApiFactory().createApi(ThrowALeaseActivity.this, EquipmentService.class)
                .getRetiireEquipment(rent_id, phone, name, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetireEquipmentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RetireEquipmentBean retireEquipmentBean) {
                        // On success the next screen opens; any other status leaves this form
                        // open.
                        if (retireEquipmentBean.getStatus() == 1) {
                            //发送退租申请成功
                            Intent intent = new Intent(ThrowALeaseActivity.this, SaleAfter2Activity.class);
                            // The id passed on is the rent_id from the response, not the local
                            // field.
                            intent.putExtra("id", retireEquipmentBean.getResult().getRent_id());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            // Closing here means going back from the next screen does not reopen
                            // the form.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null if the activity is destroyed before the detail request subscribes.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
