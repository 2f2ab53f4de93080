/*
 * Lets a user publish a product by collecting a name, a count, one uploaded cover image and a
 * position, then posting them. On create it binds views, starts a one-shot location fix that
 * writes la and lo and shows the address, and loads a region tree from a bundled JSON asset into
 * three parallel lists for a cascading picker. Choosing an image uploads it at once and keeps the
 * returned path in bgImag. Confirming an edited address geocodes region plus detail text and
 * overwrites la and lo. Submit reads these shared fields as they stand at that moment.
 */
package com.seldavia.nanniwan.fragment5;

import android.app.Activity;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.JsonBean;
import com.seldavia.nanniwan.modle.bean.ProductContentSubmitBean;
import com.seldavia.nanniwan.modle.bean.ProductSubmitBean;
import com.seldavia.nanniwan.tool.GetJsonDataUtil;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class ReleaseProductsActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    /**
     * City-level code from the picker, passed as the second GeocodeQuery argument; it stays null
     * until a region is chosen, and the change-address branch only geocodes once tx, and so this
     * code, has been set.
     */
    private String code;
    /**
     * Latitude and longitude sent on submit; written by the location callback and by a successful
     * geocode, whichever lands last, and 0.0 if neither has run.
     */
    private double la;
    private double lo;
    /**
     * Region text plus detail from the last confirmed address edit; shown in releaseProductAddress
     * once geocoding succeeds.
     */
    private String address;
    private GeocodeSearch geocoderSearch;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.release_product_name)
    EditText releaseProductName;
    @BindView(R.id.release_product_num)
    EditText releaseProductNum;
    @BindView(R.id.release_add_photo)
    LinearLayout releaseAddPhoto;
    @BindView(R.id.release_product_address)
    TextView releaseProductAddress;
    @BindView(R.id.release_change_address)
    TextView releaseChangeAddress;
    @BindView(R.id.release_check_province)
    TextView releaseCheckProvince;
    @BindView(R.id.release_detail)
    EditText releaseDetail;
    @BindView(R.id.index_footer_submit)
    TextView indexFooterSubmit;
    @BindView(R.id.release_add_iv)
    ImageView releaseAddIv;
    @BindView(R.id.delete_select_iamge)
    ImageView deleteSelectIamge;
    /**
     * Picker data as three parallel lists: options2Items.get(p) holds the cities of province p and
     * options3Items.get(p).get(c) the areas of city c, so one index triple from the picker
     * addresses all three.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<List<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private List<List<List<JsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * 1 while the manual address fields are hidden, 0 while they are shown; each click on
     * releaseChangeAddress flips it.
     */
    private int changeType = 1;
    /**
     * Province, city and area names from the last picker choice, joined without separators.
     */
    private String tx;
    /**
     * Server path of the uploaded cover image; null before any upload and empty after the delete
     * icon is pressed, and sent as imgPath either way.
     */
    private String bgImag;
    private PromptDialog dialog;
    /**
     * The latest image upload; onDestroy disposes it.
     */
    private Disposable upload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_products);
        ButterKnife.bind(this);
        initView();
        // Location starts before initData, so the fix and the region load run side by side and
        // neither waits for the other.
        getLocation();
        initData();

    }

    public void initView() {
        dialog = new PromptDialog(this);
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        viewHeaderRl.setBackgroundResource(R.color.white);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        viewHeaderTitle.setText("发布产品");
        // The activity is its own geocode listener, so addressToGps results come back through
        // onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        deleteSelectIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectIamge.setVisibility(View.GONE);
                releaseAddIv.setImageResource(R.mipmap.comment_iv_empty_iv);
                // Clearing the path means a later submit sends an empty imgPath instead of the
                // removed image.
                bgImag = "";
            }
        });
    }

    /**
     * Starts an asynchronous forward geocode of the text within the picked city code; nothing is
     * returned here, and onGeocodeSearched receives the outcome.
     */
    public void addressToGps(String address) {
        GeocodeQuery query = new GeocodeQuery(address, code);
        geocoderSearch.getFromLocationNameAsyn(query);
    }


    /**
     * One handler for the five views wired by the binding class; it branches on the clicked view's
     * id.
     */
    @OnClick({R.id.view_header_back, R.id.release_add_photo, R.id.release_change_address, R.id.release_check_province, R.id.index_footer_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.index_footer_submit:
                String name = releaseProductName.getText().toString();
                String num = releaseProductNum.getText().toString();
                // Name and count go through as typed, together with the current bgImag, la and lo.
                productContentSubmit(bgImag, name, num);
                break;
            case R.id.release_add_photo:
                // Opens a single-image gallery with camera, square crop and compression; request
                // code 188 is matched in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .theme(R.style.picture)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)// 是否压缩
                        .imageFormat(".png")
                        .glideOverride(160, 160)
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .withAspectRatio(1, 1)// 剪裁时相关属性
                        .hideBottomControls(false)// 设置显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片

                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(true)
                        .forResult(188);
                break;
            case R.id.release_change_address:
                // The first click reveals the region picker and detail box. The second hides them
                // and, only if both a region and detail text exist, geocodes their concatenation.
                // Example: tx "PCA" with detail "No. 5" gives address "PCANo. 5".
                if (changeType == 1) {
                    releaseChangeAddress.setText("确定");
                    releaseCheckProvince.setVisibility(View.VISIBLE);
                    releaseDetail.setVisibility(View.VISIBLE);
                    changeType = 0;
                } else {
                    releaseChangeAddress.setText("不是这个位置?");
                    releaseCheckProvince.setVisibility(View.GONE);
                    releaseDetail.setVisibility(View.GONE);
                    changeType = 1;
                    if (!TextUtils.isEmpty(tx)) {
                        String detail = releaseDetail.getText().toString();
                        if (!TextUtils.isEmpty(detail)) {
                            address = tx + detail;
                            addressToGps(address);
                        }
                    }
                }
                break;
            case R.id.release_check_province:
                // Cascading three-level picker over the lists built in initData.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(ReleaseProductsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String province = options1Items.get(options1).getPickerViewText();
                        // The city index is resolved inside the chosen province's list, and the
                        // area index inside that city's list, matching the nesting built in
                        // initData.
                        String city = options2Items.get(options1).get(options2).getPickerViewText();
                        String area = options3Items.get(options1).get(options2).get(options3).getName();
                        tx = province + city + area;
                        // Only the city level supplies the code used by the geocoder.
                        code = options2Items.get(options1).get(options2).getCode();
                        releaseCheckProvince.setText(tx);
                    }
                })
                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;
        }

    }

    public void getLocation() {
        // Requests one high-accuracy fix with address text and no cached result; the callback then
        // updates the label and la and lo once.
        AMapLocationClient mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                releaseProductAddress.setText(aMapLocation.getAddress());
                la = aMapLocation.getLatitude();
                lo = aMapLocation.getLongitude();
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式
        mLocationOption.setOnceLocation(true);//设置成单次定位
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        mlocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mlocationClient.startLocation();//启动定位
    }

    /**
     * Reads the asset on a new thread, then on an io thread flattens provinces into options2Items
     * and cities into options3Items, appending to the existing lists.
     */
    private void initData() {
        dialog.showLoading("加载中");
        Observable<List<JsonBean>> observable = Observable.create(new ObservableOnSubscribe<List<JsonBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<JsonBean>> emitter) throws Exception {
                // options1Items is replaced here off the main thread; the two later stages append
                // to options2Items and options3Items in province order, so indices line up with
                // it.
                String JsonData = new GetJsonDataUtil().getJson(ReleaseProductsActivity.this, "pcas-code.json");//获取json文件数据
                options1Items = parseData(JsonData);//用Gson 转成实体
                emitter.onNext(options1Items);
            }
        });

        observable.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).flatMap(new Function<List<JsonBean>, Observable<List<List<JsonBean.CityBean>>>>() {
            @Override
            public Observable<List<List<JsonBean.CityBean>>> apply(List<JsonBean> jsonBeans) throws Exception {
                // Each province contributes its city list at the same index, e.g. province 0's
                // cities become options2Items.get(0).
                for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
                    options2Items.add(jsonBeans.get(i).getChilds());
                }
                return Observable.just(options2Items);
            }
        }).map(new Function<List<List<JsonBean.CityBean>>, List<List<List<JsonBean.CityBean.AreaBean>>>>() {
            @Override
            public List<List<List<JsonBean.CityBean.AreaBean>>> apply(List<List<JsonBean.CityBean>> lists) throws Exception {
                //遍历各省份的所有城市
                for (List<JsonBean.CityBean> mlists : lists) {
                    // One new list per province, holding each city's area list in city order.
                    List<List<JsonBean.CityBean.AreaBean>> areaBeans1 = new ArrayList<>();
                    for (JsonBean.CityBean bean : mlists) {
                        areaBeans1.add(bean.getChilds());
                    }
                    options3Items.add(areaBeans1);
                }
                return options3Items;
            }
        }).subscribe(new Consumer<List<List<List<JsonBean.CityBean.AreaBean>>>>() {
            @Override
            public void accept(List<List<List<JsonBean.CityBean.AreaBean>>> lists) throws Exception {
                // The consumer runs on an io thread because of observeOn(Schedulers.io()), so
                // dismissing the dialog has to be posted to the UI thread.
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
     * 解析数据
     *
     * @param result 结果
     * @return 结果
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Each array element is converted to JsonBean by Gson on its own. If parsing throws, the
        // beans collected so far are returned, so malformed input yields an empty or partial list
        // rather than an exception.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks are ignored; only request code 188 from the gallery is handled.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker allows exactly one image and has compression on, so the first
                    // entry's compressed file is what gets uploaded.
                    String compressPath = selectList.get(0).getCompressPath();
                    File file = new File(compressPath);
                    // Type id 0 is the only category this screen uses, matching type_id "0" on
                    // submit.
                    productSubmit(0, file);
                    break;
            }
        }
    }

    /**
     * 上传产品图片
     *
     * @param typeid 分类ID
     * @param img    图片文件
     */
    public void productSubmit(int typeid, File img) {
        // Builds four multipart parts: the type id, the user id read from shared preferences, the
        // service name, and the image file under the form name backgroundImg; the token is passed
        // alongside them.
        String token = PUB.sharedPreferences(ReleaseProductsActivity.this, "access-user-token", "#read");
        RequestBody RequestBodyType = RequestBody.create(MediaType.parse("multipart/form-data"), typeid + "");
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), PUB.sharedPreferences(ReleaseProductsActivity.this, "user_id", "#read"));
        RequestBody service = RequestBody.create(MediaType.parse("multipart/form-data"), "CoopPicService");
        RequestBody requsetBody = RequestBody.create(MediaType.parse("multipart/form-data"), img);
        MultipartBody.Part forpart = MultipartBody.Part.createFormData("backgroundImg", img.getName(), requsetBody);
        new ApiFactory().createApi(this, CooperativeService.class)
                .productSubmit(user_id, RequestBodyType, service, forpart, token).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductSubmitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose an upload still running when the screen
                        // closes; each new upload overwrites it.
                        upload = d;
                    }

                    @Override
                    public void onNext(ProductSubmitBean productSubmitBean) {
                        // Status 1 counts as success: the returned path is stored, the image shown
                        // and the delete icon revealed. The server message is toasted in every
                        // case.
                        if (productSubmitBean.getStatus() == 1) {
                            bgImag = productSubmitBean.getResult().getImg();
                            Glide.with(ReleaseProductsActivity.this).load(PUB.appendStringUrl(bgImag)).into(releaseAddIv);
                            deleteSelectIamge.setVisibility(View.VISIBLE);
                        }
                        Toasty.info(ReleaseProductsActivity.this, productSubmitBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void productContentSubmit(String imgPath, String goods_name, String goods_num) {
        String token = PUB.sharedPreferences(ReleaseProductsActivity.this, "access-user-token", "#read");
        // All values are strings. With no location fix, la stays 0.0 and is sent as "0.0", and
        // imgPath is whatever bgImag holds at this point.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PUB.sharedPreferences(ReleaseProductsActivity.this, "user_id", "#read"));//用户ID
        map.put("type_id", "0");//分类ID
        map.put("imgPath", imgPath);//封面图片
        map.put("goods_name", goods_name);//产品名称
        map.put("goods_num", goods_num);//产品数量
        map.put("self_latitude", la + "");//纬度
        map.put("self_longitude", lo + "");//经度
        map.put("service", "CoopMyRelSendService");
        new ApiFactory().createApi(this, CooperativeService.class)
                .productContentSubmit(map, token).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductContentSubmitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductContentSubmitBean productContentSubmitBean) {
                        // On status 1 the screen closes and a success toast is shown; otherwise
                        // the server message is shown and the form stays open for another try.
                        if (productContentSubmitBean.getStatus() == 1) {
                            finish();
                            Toasty.info(ReleaseProductsActivity.this, "发布成功", Toast.LENGTH_SHORT, false).show();
                        } else {
                            Toasty.info(ReleaseProductsActivity.this, productContentSubmitBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the user sees no message.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only rCode 1000 is treated as success, and only the first match is used; empty or null
        // results leave la, lo and the label as they were.
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                la = address.getLatLonPoint().getLatitude();
                lo = address.getLatLonPoint().getLongitude();
                // The local GeocodeAddress shadows the field, so this.address is needed to show
                // the text that was geocoded.
                releaseProductAddress.setText(this.address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // upload is null if no image was ever chosen.
        if (upload != null) {
            upload.dispose();
        }
    }
}
