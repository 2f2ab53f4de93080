/*
 * Screen for asking that a rented device be taken back. It loads the rental's details by the
 * "rent_id" extra, lets the user pick province, city and area from a bundled JSON file, and posts
 * a phone number and address for the return. onCreate reads the extra, starts building the three
 * picker levels on background threads, then requests the details. The details reply supplies
 * back_rent_id, which submit needs. The picker opens only once isComplete is set. Submit checks
 * back_rent_id, the phone, the picked region and the detail text before it calls submitRetireDoor.
 */
package com.seldavia.nanniwan.fragment5;

import android.graphics.Color;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.EquipmentService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.JsonBean;
import com.seldavia.nanniwan.modle.bean.RetireDoorBean;
import com.seldavia.nanniwan.tool.GetJsonDataUtil;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class EquipmentReturnActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.equipment_return_iv)
    ImageView equipmentReturnIv;
    @BindView(R.id.equipment_return_name)
    TextView equipmentReturnName;
    @BindView(R.id.equipment_return_type)
    TextView equipmentReturnType;
    @BindView(R.id.equipment_return_price)
    TextView equipmentReturnPrice;
    @BindView(R.id.equipment_return_num)
    TextView equipmentReturnNum;
    @BindView(R.id.equipment_return_phone_edt)
    EditText equipmentReturnPhoneEdt;
    @BindView(R.id.equipment_return_edt1)
    TextView equipmentReturnEdt1;
    @BindView(R.id.equipment_return_edt2)
    EditText equipmentReturnEdt2;

    /**
     * Rental whose details are requested. It is read from the "rent_id" intent extra and is 0 when
     * that extra is missing.
     */
    private int rent_id;
    /**
     * Province, city and area names joined with no separator, as picked. It stays null until the
     * picker is used, and submit refuses to run while it is empty.
     */
    private String tx;
    private String phone;
    private String addressDetail;
    /**
     * tx followed by the typed detail text; this is the address sent with the return.
     */
    private String address;
    /**
     * Set only by a getRetireDoor reply with status 1. It stays 0 otherwise, and a submit then
     * sends nothing.
     */
    private int back_rent_id;
    /**
     * Picker level one, with one JsonBean per province. The parsed file replaces this list on a
     * background thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Picker level two: get(p) is the city list of province p, so its indices line up with
     * options1Items.
     */
    private List<List<JsonBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Picker level three: get(p).get(c) is the area list of city c in province p.
     */
    private List<List<List<JsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Set once the background threads have built all three picker levels; the picker waits for it.
     */
    private volatile boolean isComplete = false;
    /**
     * The details request; onDestroy disposes it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_return);
        // Binding must come before initView, which writes to the bound header views.
        ButterKnife.bind(this);
        initView();
        // initData only starts background work and returns at once, so the details request runs
        // alongside the picker build.
        initData();
        getData();
    }

    public void initView() {
        rent_id = getIntent().getIntExtra("rent_id", 0);
        viewHeaderRl.setBackgroundColor(Color.parseColor("#F9F9F9"));
        viewHeaderTitle.setText("退租中");
        viewHeaderBack.setImageResource(R.mipmap.header_left_icon);
        viewHeaderRight.setVisibility(View.INVISIBLE);
    }

    public void getData() {
        final String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // The request runs on a new thread and the reply is handled on the main thread, so onNext
        // may touch views.
        new ApiFactory().createApi(this, EquipmentService.class)
                .getRetireDoor(rent_id, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetireDoorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(RetireDoorBean retireDoorBean) {
                        // Any status other than 1 leaves the screen blank and back_rent_id at 0,
                        // and shows no message.
                        if (retireDoorBean.getStatus() == 1) {
                            equipmentReturnName.setText(retireDoorBean.getResult().getGoods_name());
                            equipmentReturnPrice.setText("押金：¥" + retireDoorBean.getResult().getPledge_cash());
                            equipmentReturnNum.setText("设备编号：" + retireDoorBean.getResult().getEquipment_sn());
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.ease_default_image);
                            // The image path is passed through PUB.appendStringUrl before loading.
                            // The placeholder shows while the image loads.
                            Glide.with(EquipmentReturnActivity.this).load(PUB.appendStringUrl(retireDoorBean.getResult().getOriginal_img()))
                                    .apply(options)
                                    .into(equipmentReturnIv);
                            back_rent_id = retireDoorBean.getResult().getBack_rent_id();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request only shows a short toast, and the fields keep
                        // their layout defaults.
                        Toasty.info(EquipmentReturnActivity.this, "网络错误", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The three clickable views wired in EquipmentReturnActivity_ViewBinding share this method,
     * which branches on the view id.
     */
    @OnClick({R.id.view_header_back,R.id.equipment_return_edt1,R.id.equipment_return_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.equipment_return_edt1:
                // Taps made before all three picker levels are built are ignored, with no message.
                if (!isComplete) {
                    break;
                }
                // A new picker is built on each tap, so the wheels start fresh rather than at the
                // last choice.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(EquipmentReturnActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The arguments are wheel positions. For example (2, 0, 3) takes province
                        // 2, that province's first city and that city's fourth area, and tx
                        // becomes their three names joined.
                        String province = options1Items.get(options1).getPickerViewText();
                        String city = options2Items.get(options1).get(options2).getPickerViewText();
                        String area = options3Items.get(options1).get(options2).get(options3).getName();
                        tx = province + city + area;
                        equipmentReturnEdt1.setText(tx);
                    }
                })
                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                // The three lists must share index structure, with levels two and three indexed
                // first by province.
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;
            case R.id.equipment_return_submit:
                // Without the rental's details there is no back_rent_id to send.
                if (back_rent_id == 0) {
                    Toasty.info(this, "网络错误", Toast.LENGTH_SHORT, false).show();
                    return;
                }
                // Only emptiness is checked, so any non-empty text is accepted as the phone.
                phone = equipmentReturnPhoneEdt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toasty.info(this, "请输入联系电话", Toast.LENGTH_SHORT, false).show();
                    return;
                }
                addressDetail = equipmentReturnEdt2.getText().toString();
                if (TextUtils.isEmpty(tx) || TextUtils.isEmpty(addressDetail)) {
                    Toasty.info(this, "请输入地址", Toast.LENGTH_SHORT, false).show();
                    return;
                }
                // Region and detail are joined directly; for example tx "XY" and detail "No.5"
                // give "XYNo.5".
                address = tx + addressDetail;
                submitRetireDoor();
                break;
        }
    }

    /**
     * Builds the three picker levels off the main thread. The file is read and parsed on a new
     * thread, then the city and area levels are filled on an io thread, and isComplete is set at
     * the end of the chain.
     */
    private void initData() {
        Observable<List<JsonBean>> observable = Observable.create(new ObservableOnSubscribe<List<JsonBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<JsonBean>> emitter) throws Exception {
                String JsonData = new GetJsonDataUtil().getJson(EquipmentReturnActivity.this, "pcas-code.json");//获取json文件数据
                options1Items = parseData(JsonData);//用Gson 转成实体
                // One list is emitted, so each later step in the chain runs once.
                emitter.onNext(options1Items);
            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<JsonBean>, ObservableSource<List<List<JsonBean.CityBean>>>>() {
                    @Override
                    public ObservableSource<List<List<JsonBean.CityBean>>> apply(List<JsonBean> jsonBeans) throws Exception {
                        // Each province's city list is appended in province order, so index p here
                        // matches index p in options1Items.
                        for (int i = 0; i < jsonBeans.size(); i++) {
                            options2Items.add(jsonBeans.get(i).getChilds());
                        }
                        return Observable.just(options2Items);
                    }
                })
                .map(new Function<List<List<JsonBean.CityBean>>, List<List<List<JsonBean.CityBean.AreaBean>>>>() {
                    @Override
                    public List<List<List<JsonBean.CityBean.AreaBean>>> apply(List<List<JsonBean.CityBean>> lists) throws Exception {
                        List<List<JsonBean.CityBean.AreaBean>> areaBeans1;
                        // For each province, this collects every city's area list, so
                        // options3Items.get(p).get(c) pairs with options2Items.get(p).get(c).
                        for (List<JsonBean.CityBean> mlists : lists) {
                            areaBeans1 = new ArrayList<>();
                            for (JsonBean.CityBean bean : mlists) {
                                areaBeans1.add(bean.getChilds());
                            }
                            options3Items.add(areaBeans1);
                        }
                        return options3Items;
                    }
                })
                .subscribe(new Consumer<List<List<List<JsonBean.CityBean.AreaBean>>>>() {
                    @Override
                    public void accept(List<List<List<JsonBean.CityBean.AreaBean>>> lists) throws Exception {
                        // Logs the three top-level sizes, which all equal the province count.
                        Logger.e(options1Items.size() + ":" + options2Items.size() + ":" + options3Items.size());
                        isComplete = true;
                    }
                });
    }

    /**
     * Turns JSON array text into JsonBeans, one per element, using Gson. On any parse error the
     * stack trace is printed and the beans parsed so far are returned, so bad input gives a short
     * or empty list rather than an exception.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Posts the phone, address and back_rent_id with the stored token. On status 1 the screen
     * closes and a success toast is shown. Other statuses and errors show nothing, so the user
     * stays on the form.
     */
    public void submitRetireDoor() {
        final String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(this, EquipmentService.class)
                .submitRetireDoor(phone, address, back_rent_id, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        if (baseMessageBean.getStatus() == 1) {
                            finish();
                            Toasty.info(EquipmentReturnActivity.this, "提交成功", Toast.LENGTH_SHORT, false).show();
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
        // disposable is null if the details request was never subscribed; only that request is
        // disposed here.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
