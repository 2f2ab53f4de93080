/*
 * Shows a delivery-address form that either creates a new address or edits an existing one: the
 * "where_to_add_address" intent extra set to 1 means add, and any other value, including the
 * default 0, means edit. A nested province/city/district list is parsed off the main thread into
 * three index-aligned lists that feed a three-level picker, and the chosen district's children
 * feed a separate street picker. In edit mode getEditAddress loads the stored address into mBean
 * and the form, and later picks write their changes back into mBean. Saving validates the inputs,
 * then getID turns region names into numeric ids, whose callback calls addAddress or submitAddress
 * according to the mode.
 */
package com.seldavia.nanniwan.fragment5;

import android.graphics.Color;
import android.os.Build;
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

import cn.qqtheme.framework.entity.Province;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.AddAddressBean;
import com.seldavia.nanniwan.modle.bean.EditAddressBean;
import com.seldavia.nanniwan.modle.bean.EditBean;
import com.seldavia.nanniwan.modle.bean.GetProvinceIdBean;
import com.seldavia.nanniwan.modle.bean.JsonBean;
import com.seldavia.nanniwan.tool.GetJsonDataUtil;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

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

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.add_address_default)
    SwitchButton addAddressDefault;
    @BindView(R.id.add_address_name)
    LinearLayout addAddressName;
    @BindView(R.id.add_address_name_edt)
    EditText addAddressNameEdt;
    @BindView(R.id.add_address_phone_ll)
    LinearLayout addAddressPhoneLl;
    @BindView(R.id.add_address_phone_edt)
    EditText addAddressPhoneEdt;
    @BindView(R.id.add_address_province_ll)
    LinearLayout addAddressProvinceLl;
    @BindView(R.id.add_address_province_tv)
    TextView addAddressProvinceTv;
    @BindView(R.id.add_address_street_ll)
    LinearLayout addAddressStreetLl;
    @BindView(R.id.add_address_street_tv)
    TextView addAddressStreetTv;
    @BindView(R.id.add_address_detail_edt)
    EditText addAddressDetailEdt;
    /**
     * The three optionsNItems lists are index-aligned with each other, so options2Items[i] holds
     * the cities of options1Items[i] and options3Items[i][j] holds the districts of city j in
     * province i; the region picker depends on this.
     */
    private ArrayList<Province> provinces;
    private JsonBean jsonBean;
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<List<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private List<List<List<JsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Streets of the district most recently picked; it is replaced on every region pick, and the
     * street picker refuses to open while it is null or empty.
     */
    private List<JsonBean.CityBean.AreaBean.StreetBean> options4Items = new ArrayList<>();
    private JsonBean.CityBean cityBean;
    private JsonBean.CityBean.AreaBean areaBean;
    private JsonBean.CityBean.AreaBean.StreetBean streetBean;
    /**
     * Set to true once the region lists have finished building; nothing in this class reads it.
     */
    private boolean isComplete = false;
    /**
     * 1 selects add mode; every other value selects edit mode, and the branches below test only
     * for 1 or not 1.
     */
    private int mode;
    /**
     * These three are captured on save so that the asynchronous getID callback can send the same
     * values the user had entered when save was tapped.
     */
    private String name;
    private String phone;
    private String detailAddress;
    /**
     * Address being edited; it stays null in add mode, and in edit mode until getEditAddress
     * succeeds, which is why the pick and save paths check it first.
     */
    private EditAddressBean.ResultBean.AddressInfoBean mBean;
    private PromptDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and initData run, because both use the bound fields
        // straight away.
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        dialog = new PromptDialog(this);
        viewHeaderRl.setBackgroundResource(R.color.white);
        // The two-argument getColor with a theme exists only from API 23, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
        // Likewise, getDrawable with a theme exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon, null));
        } else {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        }
        mode = getIntent().getIntExtra("where_to_add_address", 0);
        // Edit mode starts the address fetch here, so it runs alongside the region loading started
        // by initData; the address id defaults to 0 when the extra is missing.
        if (mode != 1) {
            int addressid = getIntent().getIntExtra("address_id", 0);
            getEditAddress(addressid);
        }
        viewHeaderTitle.setText(mode == 1 ? "添加新地址" : "编辑地址");
    }

    private void initData() {
        // The loading dialog stays up until the region lists are built, because the accept
        // callback below is the only place it is dismissed.
        dialog.showLoading("加载中");
        Observable<List<JsonBean>> observable = Observable.create(new ObservableOnSubscribe<List<JsonBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<JsonBean>> emitter) throws Exception {
                // The region file is read and parsed on the background thread that subscribeOn
                // supplies, so the UI thread does not block on it.
                String JsonData = new GetJsonDataUtil().getJson(AddAddressActivity.this, "pcas-code.json");//读取json文件数据
                options1Items = parseData(JsonData);
                emitter.onNext(options1Items);
            }
        });
        // After parsing, the later steps run on an io thread, so the final accept callback also
        // runs off the UI thread and has to post the dialog dismissal through runOnUiThread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<JsonBean>, ObservableSource<List<List<JsonBean.CityBean>>>>() {
                    @Override
                    public ObservableSource<List<List<JsonBean.CityBean>>> apply(List<JsonBean> jsonBeans) throws Exception {
                        // Adds one city list per province in province order, which keeps
                        // options2Items index-aligned with options1Items.
                        for (int i = 0; i < jsonBeans.size(); i++) {
                            options2Items.add(jsonBeans.get(i).getChilds());
                        }
                        return Observable.just(options2Items);
                    }
                })
                .map(new Function<List<List<JsonBean.CityBean>>, List<List<List<JsonBean.CityBean.AreaBean>>>>() {
                    @Override
                    public List<List<List<JsonBean.CityBean.AreaBean>>> apply(List<List<JsonBean.CityBean>> lists) throws Exception {
                        // For each province this builds a list holding one district list per city,
                        // so options3Items[i][j] matches city j of province i.
                        for (List<JsonBean.CityBean> mlists : lists) {
                            List<List<JsonBean.CityBean.AreaBean>> areaBeans1 = new ArrayList<>();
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
                        isComplete = true;
                        //数据全部加载完毕
                        AddAddressActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }


    @OnClick({R.id.add_address_province_ll, R.id.add_address_street_ll, R.id.view_header_back, R.id.save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address_province_ll:
                // Picked indices map directly onto the aligned lists; for example, picks 2, 0 and
                // 5 read options1Items[2], options2Items[2][0] and options3Items[2][0][5].
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddAddressActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        // In edit mode a pick before the address has loaded has nothing to go into.
                        if (mode != 1 && mBean == null) {
                            return;
                        }
                        jsonBean = options1Items.get(options1);
                        cityBean = options2Items.get(options1).get(options2);
                        areaBean = options3Items.get(options1).get(options2).get(options3);
                        String tx = jsonBean.getPickerViewText() + "  " +
                                cityBean.getPickerViewText() + "  " +
                                areaBean.getPickerViewText();
                        // In edit mode the pick is written into mBean because the save path reads
                        // the region from mBean rather than from the picker fields; the town is
                        // cleared because a town from the earlier district would not fit the new
                        // one.
                        if (mode != 1) {
                            mBean.setProvince(jsonBean.getPickerViewText());
                            mBean.setCity(cityBean.getPickerViewText());
                            mBean.setDistrict(areaBean.getPickerViewText());
                            mBean.setTwon("");
                        }
                        addAddressProvinceTv.setText(tx);
                        // The street choices belong to the district just picked, so the previous
                        // street choice is dropped.
                        options4Items = options3Items.get(options1).get(options2).get(options3).getChilds();
                        streetBean = null;
                        addAddressStreetTv.setText("");
                    }
                })

                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                // Passing all three aligned lists makes the picker cascade, so the city and
                // district columns follow the selected province and city.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.add_address_street_ll:
                // No street list exists until a district has been picked in this session, so in
                // edit mode the loaded town text alone does not open this picker.
                if (options4Items != null && options4Items.size() > 0) {
                    OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(AddAddressActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            addAddressStreetTv.setText(options4Items.get(options1).getPickerViewText());
                            streetBean = options4Items.get(options1);
                            // In edit mode the full street display text is stored into mBean, and
                            // that stored value is what getID receives on save.
                            if (mode != 1) {
                                mBean.setTwon(streetBean.getPickerViewText());
                            }

                        }
                    })

                            .setTitleText("城市选择")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(20)
                            .build();
                    pvOptions1.setPicker(options4Items);
                    pvOptions1.show();
                } else {
                    Toasty.info(this, "请先选择省市", Toast.LENGTH_SHORT, false).show();
                }
                break;
            case R.id.view_header_back:
                finish();
                break;
            case R.id.save_address:
                // The checks below run in order, and each one stops at its first failure with a
                // toast, so only one message appears per tap.
                name = addAddressNameEdt.getText().toString();
                phone = addAddressPhoneEdt.getText().toString();
                detailAddress = addAddressDetailEdt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toasty.info(this, "未填写收货人", Toast.LENGTH_SHORT, false).show();
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toasty.info(this, "手机号未填写", Toast.LENGTH_SHORT, false).show();
                    break;
                }
                // Beyond being non-empty, the phone must also pass PUB.isChinaPhoneLegal before
                // the save goes on.
                if (!PUB.isChinaPhoneLegal(phone)) {
                    Toasty.info(this, "手机号格式不正确", Toast.LENGTH_SHORT, false).show();
                    break;
                }

                if (TextUtils.isEmpty(detailAddress)) {
                    Toasty.info(this, "需要填写详细地址", Toast.LENGTH_SHORT, false).show();
                    break;
                }
                // In edit mode the region comes from the loaded address, so no pick is required,
                // but nothing can be saved before that address has loaded.
                if (mode != 1 && mBean == null) {
                    break;
                }
                // Add mode needs a region pick, because jsonBean, cityBean and areaBean come only
                // from the picker; they are set together, so checking jsonBean is enough.
                if (mode == 1) {
                    if (jsonBean == null) {
                        Toasty.info(this, "未选择地区", Toast.LENGTH_SHORT, false).show();
                        break;
                    }
                }

                // An empty string is sent when no street was picked.
                String street = "";
                if (streetBean != null) {
                    //去掉名称末尾的两个字
                    street = streetBean.getName().substring(0, streetBean.getName().length() - 2);
                }
                if (mode == 1) {
                    getID(jsonBean.getName(), cityBean.getName(), areaBean.getName(), street);
                } else {
                    // Edit mode sends region names from mBean, which holds either the loaded
                    // address or the changes written into it by the pickers.
                    getID(mBean.getProvince(), mBean.getCity(), mBean.getDistrict(), mBean.getTwon());
                }
                break;
        }
    }

    /**
     * Sends the four region names to the server for numeric ids and hands those ids to addAddress
     * or submitAddress according to mode, so this is the one entry point for saving in both modes.
     */
    public void getID(String province, String city, String area, String street) {
        // The request is authorised with the user token read through PUB.sharedPreferences under
        // the key "access-user-token".
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory()
                .createApi(this, MineService.class)
                .getProvinceId(province, city, area, street, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetProvinceIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetProvinceIdBean getProvinceIdBean) {
                        // Status 1 counts as success; any other status shows the server message,
                        // and nothing is saved.
                        if (getProvinceIdBean.getStatus() == 1) {
                            GetProvinceIdBean.ResultBean bean = getProvinceIdBean.getResult();
                            int isDefault;
                            // In edit mode, a loaded address that is already the default has this
                            // switch checked and disabled, so it is always sent as 1 again.
                            if (addAddressDefault.isChecked()) {
                                isDefault = 1;
                            } else {
                                isDefault = 0;
                            }
                            // Logs the four ids returned by the server before the save call is
                            // made.
                            Logger.e(bean.getProv_id() + ":" + bean.getCity_id() + "::" + bean.getDist_id() + ":" + bean.getTwon_id());
                            if (mode == 1) {
                                addAddress(name, phone, detailAddress, bean.getProv_id(), bean.getCity_id(), bean.getDist_id(), bean.getTwon_id(), isDefault);
                            } else {
                                // The address id is turned into a String by concatenation because
                                // submitAddress takes the id as a String.
                                submitAddress(mBean.getAddress_id() + "", name, phone, bean.getProv_id(), bean.getCity_id(), bean.getDist_id(), bean.getTwon_id(), detailAddress, isDefault);
                            }
                        } else {
                            Toasty.info(AddAddressActivity.this, getProvinceIdBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    // Network or parse errors here are swallowed; no loading dialog is shown for
                    // this call, so the screen simply stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;
    }

    /**
     * Creates a new address from the form values and region ids, closing the screen on status 1
     * and otherwise showing the server message.
     */
    public void addAddress(String consignee, String mobile, String address, int province,
                           int city, int district, int twon, int is_default) {
        // The loading dialog is dismissed in both onNext and onError, so it cannot stay up after a
        // reply or a failure.
        dialog.showLoading("提交中");
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory()
                .createApi(this, MineService.class)
                .addAddress(consignee, mobile, province, city, district, twon, address, is_default, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddAddressBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddAddressBean addAddressBean) {
                        dialog.dismiss();
                        if (addAddressBean.getStatus() == 1) {
                            // finish is called before the toast; the toast is tied to the
                            // application window, so it still appears after the screen closes.
                            finish();
                            Toasty.info(AddAddressActivity.this, "添加成功", Toast.LENGTH_SHORT, false).show();
                        } else {
                            Toasty.info(AddAddressActivity.this, addAddressBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as addAddress, but for updating the address whose id is given; status 1 closes the
     * screen.
     */
    public void submitAddress(String addressid, String consignee, String mobile, int province,
                              int city, int district, int twon, String address, int is_default) {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        dialog.showLoading("提交中");
        new ApiFactory()
                .createApi(this, MineService.class)
                .submitEditAddress(addressid, consignee, mobile, province, city, district, twon, address, is_default, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EditBean editBean) {
                        dialog.dismiss();
                        if (editBean.getStatus() == 1) {
                            finish();
                            Toasty.info(AddAddressActivity.this, "编辑成功", Toast.LENGTH_SHORT, false).show();
                        } else {
                            Toasty.info(AddAddressActivity.this, editBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the address being edited, stores it in mBean and fills the form, which enables the
     * edit-mode pick and save paths that wait for mBean.
     */
    public void getEditAddress(int addressId) {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory()
                .createApi(this, MineService.class)
                .getEditAddress(addressId, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditAddressBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EditAddressBean editAddressBean) {
                        // On any status other than 1, mBean stays null, so edit-mode saves and
                        // region picks do nothing.
                        if (editAddressBean.getStatus() == 1) {
                            mBean = editAddressBean.getResult().getAddress_info();
                            addAddressNameEdt.setText(mBean.getConsignee());
                            addAddressPhoneEdt.setText(mBean.getMobile());
                            // The region line uses the same two-space separator as the region
                            // picker, so loaded text and picked text look the same.
                            addAddressProvinceTv.setText(mBean.getProvince() + "  " + mBean.getCity() + "  " + mBean.getDistrict());
                            addAddressStreetTv.setText(mBean.getTwon());
                            addAddressDetailEdt.setText(mBean.getAddress());
                            addAddressDefault.setChecked(mBean.getIs_default() == 1);
                            // A default address cannot be switched off here; only a non-default
                            // address can be made the default.
                            addAddressDefault.setEnabled(mBean.getIs_default() != 1);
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
     * Turns each element of the JSON array back into a string and parses it with Gson into a
     * JsonBean.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        // Any exception, such as malformed text or a non-object element, stops the loop and
        // returns only the entries parsed before it; input that is not a JSON array yields an
        // empty list, and the picker then has no choices.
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


}
