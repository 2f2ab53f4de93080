/*
 * Screen for requesting a home visit for one order. onCreate binds the views, sets defaults
 * (tomorrow, 08:00) and reads order_id from the intent. It then loads a province, city and area
 * hierarchy from a bundled JSON file in the background, and fetches the order's current address
 * from the server. Click handlers change the date, the time, or an alternative address built from
 * a region picker plus typed detail text. The shared fields visitDay, time, tx and address carry
 * those choices to submitDoor, which the submit button calls only after checking that an address
 * and a phone number are present.
 */
package com.seldavia.nanniwan.fragment5;

import android.graphics.Color;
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

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.DoorBean;
import com.seldavia.nanniwan.modle.bean.JsonBean;
import com.seldavia.nanniwan.tool.GetJsonDataUtil;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONArray;

/**
 * 上门服务的提交
 */
public class DoorToDoorServiceActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.door_to_door_date)
    TextView doorToDoorDate;
    @BindView(R.id.door_to_door_time)
    TextView doorToDoorTime;
    @BindView(R.id.door_to_door_address)
    TextView doorToDoorAddress;
    @BindView(R.id.door_to_door_genghuan)
    TextView doorToDoorGenghuan;
    @BindView(R.id.door_to_door_edt1)
    TextView doorToDoorEdt1;
    @BindView(R.id.door_to_door_edt2)
    EditText doorToDoorEdt2;
    @BindView(R.id.door_to_door_phone)
    EditText doorToDoorPhone;
    @BindView(R.id.throw_alease_submit)
    TextView throwAleaseSubmit;
    /**
     * Loading prompt shown while the region data is parsed and dismissed when the area level is
     * built.
     */
    private PromptDialog dialog;

    /**
     * Three parallel levels for the region picker: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(j) holds the areas of city j in province i. They
     * stay aligned only because they are filled in the same province and city order.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<List<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private List<List<List<JsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    private String phone;

    /**
     * Province, city and area names joined without separators by the region picker; it stays null
     * until a region is picked, and a typed address is not applied until then.
     */
    private String tx;
    private String visitDay;
    private String time;
    /**
     * Whether the alternative-address inputs are showing; the change-address button flips it.
     */
    private boolean isOpen = false;
    /**
     * 0 when the intent carries no order_id extra.
     */
    private int order_id;
    /**
     * Sent as the visit time in the form "visitDay time"; rebuilt at submit, so the value set in
     * initView is only a default.
     */
    private String date;
    private String address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_to_door_service);
        // Binding must precede initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initView because the request needs order_id, which initView reads.
        getData();
    }

    public void initView() {
        dialog = new PromptDialog(this);
        order_id = getIntent().getIntExtra("order_id",0);

        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setText("上门服务");
        // The getColor overload taking a Theme exists only from API 23, so older devices use the
        // one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A,null));
        }else{
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
        viewHeaderBack.setImageResource(R.mipmap.header_left_icon);
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);

        Calendar calendar = Calendar.getInstance();
        // The default visit day is tomorrow.
        calendar.add(Calendar.DAY_OF_YEAR,1);
        // Calendar months are zero-based, hence the +1. Neither month nor day is zero-padded.
        visitDay = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
        doorToDoorDate.setText(visitDay);
        time = "08:00";
        doorToDoorTime.setText(time);
        date = visitDay+" "+time;


    }

    public void getData(){
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // The request runs on a new thread and the result comes back on the main thread, so its
        // handler can update views directly.
        new ApiFactory().createApi(this, OrderService.class)
                .getDoor(order_id,token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoorBean doorBean) {
                        // Only status 1 fills the address. On any other result, address keeps its
                        // previous value and may still be null, which a submit refuses.
                        if(doorBean.getStatus() == 1){
                            doorToDoorAddress.setText(doorBean.getResult().getAddress());
                            address = doorBean.getResult().getAddress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; address keeps whatever value it
                        // had.
                        Toasty.info(DoorToDoorServiceActivity.this, "网络错误", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.view_header_back, R.id.door_to_door_date, R.id.door_to_door_time, R.id.door_to_door_genghuan,R.id.door_to_door_edt1, R.id.throw_alease_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.door_to_door_date:
                // The pick range starts at tomorrow, as the default does. The month is passed +1
                // because Calendar months start at 0.
                DatePicker picker = new DatePicker(this);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR,1);
                picker.setRangeStart(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH));
                picker.setRangeEnd(2199,1,1);
                picker.setSelectedItem(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Only visitDay and the label change here; date is assembled again at
                        // submit.
                        visitDay = year+"-"+month+"-"+day;
                        doorToDoorDate.setText(visitDay);
                    }
                });
                picker.show();
                break;
            case R.id.door_to_door_time:
                TimePicker picker1 = new TimePicker(this);
                // Visits can be booked from 08:00 to 18:00, and the picker starts on 08:00, the
                // same as the initView default.
                picker1.setRangeStart(8, 0);
                picker1.setRangeEnd(18, 0);
                picker1.setSelectedItem(8, 0);
                picker1.setTopLineVisible(false);
                picker1.setOnTimePickListener(new TimePicker.OnTimePickListener() {

                    @Override
                    public void onTimePicked(String hour, String minute) {
                        time = hour+":"+minute;
                        doorToDoorTime.setText(time);
                    }
                });
                picker1.show();
                break;
            case R.id.door_to_door_genghuan:
                // The first tap shows the region and detail inputs. The next tap hides them and
                // applies what was entered.
                if(!isOpen){
                    doorToDoorEdt1.setVisibility(View.VISIBLE);
                    doorToDoorEdt2.setVisibility(View.VISIBLE);
                    doorToDoorGenghuan.setText("确定");
                    isOpen = true;
                }else{
                    doorToDoorEdt1.setVisibility(View.GONE);
                    doorToDoorEdt2.setVisibility(View.GONE);
                    doorToDoorGenghuan.setText("不是这个地址>>");
                    isOpen = false;
                    String addressDetail = doorToDoorEdt2.getText().toString();
                    // Both parts are needed before address is replaced. For example, a region of
                    // "AB" with detail "C" gives "ABC"; if either part is empty, the looked-up
                    // address stays.
                    if(!TextUtils.isEmpty(addressDetail) && !TextUtils.isEmpty(tx)){
                        address = tx+addressDetail;
                    }
                }
                break;
            case R.id.door_to_door_edt1:
                // A fresh picker is built on each tap from the three lists that initData fills,
                // and it reads whatever they hold at that moment.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(DoorToDoorServiceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three selected indexes walk down the parallel lists, so each index
                        // is only valid inside the list chosen by the level above it.
                        String province = options1Items.get(options1).getPickerViewText();
                        String city = options2Items.get(options1).get(options2).getPickerViewText();
                        String area = options3Items.get(options1).get(options2).get(options3).getName();

                        tx = province + city + area;
                        doorToDoorEdt1.setText(tx);
                    }
                })
                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();
                // Hands all three levels to the picker, which uses the outer index to choose each
                // nested list.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;

            case R.id.throw_alease_submit:
                phone = doorToDoorPhone.getText().toString();
                // The phone and an address (the looked-up one or one entered here) are required.
                // date is rebuilt from the current picks, so later picker changes reach the request.
                if(TextUtils.isEmpty(address)){
                    Toasty.info(this, "请输入地址", Toast.LENGTH_SHORT, false).show();
                }else if(!TextUtils.isEmpty(phone)){
                    date = visitDay+" "+time;
                    submitDoor();
                }else{
                    Toasty.info(this, "请输入联系电话", Toast.LENGTH_SHORT, false).show();
                }
                break;
        }
    }

    private void initData() {
        // The prompt stays up until the consumer at the end of the chain runs.
        dialog.showLoading("加载中");
        Observable<List<JsonBean>> observable = Observable.create(new ObservableOnSubscribe<List<JsonBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<JsonBean>> emitter) throws Exception {
                // Reading and parsing the asset happen on the new thread, away from the UI.
                String JsonData = new GetJsonDataUtil().getJson(DoorToDoorServiceActivity.this,"pcas-code.json");//获取json文件数据

                // Replaces the province list with the parsed one. If parsing failed, the list may
                // be empty and the later levels stay empty too.
                options1Items = parseData(JsonData);
                // Emits once and never completes, so each later stage runs exactly once.
                emitter.onNext(options1Items);
            }
        });
        // The chain builds the levels in order: provinces, then one city list per province, then
        // one list of area lists per province. The loading prompt is dismissed at the end.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<JsonBean>, Observable<List<List<JsonBean.CityBean>>>>() {
                    @Override
                    public Observable<List<List<JsonBean.CityBean>>> apply(List<JsonBean> jsonBeans) throws Exception {
                        // One entry is appended per province, so city lists share their province's
                        // index.
                        for (int i = 0; i < jsonBeans.size(); i++) {
                            options2Items.add(jsonBeans.get(i).getChilds());
                        }
                        return Observable.just(options2Items);
                    }
                })
                .map(new Function<List<List<JsonBean.CityBean>>, List<List<List<JsonBean.CityBean.AreaBean>>>>() {
                    @Override
                    public List<List<List<JsonBean.CityBean.AreaBean>>> apply(List<List<JsonBean.CityBean>> arrayListArrayList) throws Exception {
                        // For each province, collects every city's area list in city order,
                        // keeping the indexes aligned with options2Items.
                        for(List<JsonBean.CityBean> mCityList :arrayListArrayList){
                            List<List<JsonBean.CityBean.AreaBean>> areaBeans1 = new ArrayList<>();
                            for(JsonBean.CityBean mCityBean:mCityList){
                                areaBeans1.add(mCityBean.getChilds());
                            }
                            options3Items.add(areaBeans1);
                        }
                        return options3Items;
                    }
                }).subscribe(new Consumer<List<List<List<JsonBean.CityBean.AreaBean>>>>() {
                    @Override
                    public void accept(List<List<List<JsonBean.CityBean.AreaBean>>> arrayListArrayListArrayList) throws Exception {
                        // The consumer runs on an io thread, so the dialog is dismissed through
                        // the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                        });
}

    /**
     * Parses a JSON array of objects one by one with Gson. Any exception is printed and the
     * elements parsed so far are returned. An empty or malformed string gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, so toString throws;
                // parsing stops there and keeps the earlier entries.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    /**
     * Sends order_id, date ("visitDay time"), address, phone and token. The activity closes only on
     * status 1, but the server message is shown in every case.
     */
    public void submitDoor(){
        // The token is read the same way as in getData and sent with the request.
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(this, OrderService.class)
                .submitDoor(order_id,date,address,phone,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        // A status other than 1 keeps the screen open so the user can retry after
                        // reading the message.
                        if(baseMessageBean.getStatus() == 1){
                            finish();
                        }
                        Toasty.info(DoorToDoorServiceActivity.this, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself show a generic network-error toast, and the
                        // screen stays open.
                        Toasty.info(DoorToDoorServiceActivity.this, "网络错误", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
