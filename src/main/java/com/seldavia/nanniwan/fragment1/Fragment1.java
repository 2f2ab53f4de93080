/*
 * Builds the home tab: a pull-to-refresh scroll page with an ad banner, a scrolling headline
 * strip, a flash-sale list, a grid of favourite goods, and the current location in the header.
 * onCreateView binds the views and wires adapters and listeners in initView. It then starts three
 * independent jobs: headlines (getNewS), home data (initData) and a one-shot location fix, which
 * setLocation shows and changeLocation sends to the server. The home and headline requests share
 * compositeDisposable, and the two goods lists are shared with their adapters and only changed in
 * place. Pulling to refresh repeats initData only.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.HomeService;
import com.seldavia.nanniwan.modle.bean.HomeBean;
import com.seldavia.nanniwan.modle.bean.LocationBean;
import com.seldavia.nanniwan.modle.bean.NewsBean;
import com.seldavia.nanniwan.open.zxing.android.ZxingCaptureActivity;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.GlideImageLoader1;
import com.seldavia.nanniwan.view.NewScrollView;
import com.seldavia.nanniwan.view.NoScrollGridView;
import com.seldavia.nanniwan.view.VerticalTextview;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Fragment1 extends Fragment {
    @BindView(R.id.fragment1_header_scan)
    ImageView fragment1HeaderScan;
    @BindView(R.id.fragment1_convenientBanner)
    Banner fragment1ConvenientBanner;
    @BindView(R.id.fragment1_header_location)
    TextView fragment1HeaderLocation;
    @BindView(R.id.fragment1_sv)
    NewScrollView fragment1Sv;
    @BindView(R.id.fragment1_location_ll)
    LinearLayout fragment1LocationLl;
    @BindView(R.id.fragment_header)
    RelativeLayout fragmentHeader;

    /**
     * Sent with every location upload; nothing in this class assigns it, so it stays 0.
     */
    private int is_close_loca = 0;

    /**
     * Holds the view bindings made in onCreateView; onDestroyView unbinds it, so the bound fields
     * must not be used after that.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment1_rev)
    FamiliarRecyclerView fragment1Rev;
    /**
     * Collects the home and headline requests so onDestroyView can drop their callbacks together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Ad entries from the last successful home load; initData replaces it wholesale and initBanner
     * turns it into image URLs. It may become null when a response carries no ad list.
     */
    private List<HomeBean.ResultBean.AdvBean> data = new ArrayList<>();
    /**
     * Backing list of the flash-sale adapter, which keeps this same instance, so it is refilled in
     * place and never reassigned.
     */
    private List<HomeBean.ResultBean.FlashSaleListBean> flashSaleListBeans = new ArrayList<>();
    /**
     * Backing list of the favourite-goods grid adapter; like the flash-sale list it is only
     * cleared and refilled, and the adapter also flips is_collected on its beans.
     */
    private List<HomeBean.ResultBean.FavouriteGoodsBean> favouriteGoodsBeans = new ArrayList<>();
    private Fragment1RevAdapter fragment1RevAdapter;
    private Fragment1NgvAdapter fragment1NgvAdapter;
    @BindView(R.id.fragment1_ngv)
    NoScrollGridView fragment1Ngv;
    @BindView(R.id.fragment1_srf)
    SmartRefreshLayout fragment1Srf;

    @BindView(R.id.fragment1_vtv)
    VerticalTextview fragment1Vtv;
    @BindView(R.id.fragment1_new_iv)
    ImageView fragment1NewIv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1_layout, null);
        // Binding must come first, because initView and every request callback use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // Adapters are created before any request starts, so the first onNext always has them to
        // notify.
        initView();
        getNewS();
        initData();
        getLocation();
        return view;
    }

    public void initView() {
        //初始化刷新view
        fragment1Srf.setRefreshHeader(new WaterDropHeader(getContext()));
        fragment1Srf.setEnableLoadMore(false);
        fragment1Srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the home data is reloaded; the headline strip and the location are left as
                // they are.
                initData();
            }
        });
        //sv滚动监测
        fragment1Sv.setScrollViewListener(new NewScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Switches when the scroll offset reaches the point where the banner's bottom
                // meets the header's bottom. Example: a banner of 600px and a header of 150px give
                // 450. At y = 450 or more the header gets its background image and the location
                // row loses its own. Below 450 it reverts.
                if (y >= (fragment1ConvenientBanner.getHeight() - fragmentHeader.getHeight())) {
                    //滚过banner后header显示背景
                    fragmentHeader.setBackgroundResource(R.mipmap.fragment1_header_bg);
                    fragment1LocationLl.setBackgroundResource(R.color.transparent);
                } else {
                    fragmentHeader.setBackgroundResource(R.color.transparent);
                    fragment1LocationLl.setBackgroundResource(R.drawable.fragment1_location_bg);
                }
            }
        });
        //初始化限时抢购适配器
        fragment1RevAdapter = new Fragment1RevAdapter(getContext(), flashSaleListBeans);
        fragment1Rev.setAdapter(fragment1RevAdapter);
        fragment1Rev.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                // The position indexes the same list the adapter shows, so it maps straight to the
                // tapped sale item; its goods id goes to the details screen as the int extra "id".
                int goodsid = flashSaleListBeans.get(position).getGoods_id();
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                intent.putExtra("id", goodsid);
                startActivity(intent);
            }
        });
        //初始化喜爱商品适配器
        fragment1NgvAdapter = new Fragment1NgvAdapter(getContext(), favouriteGoodsBeans);
        fragment1Ngv.setAdapter(fragment1NgvAdapter);
        fragment1Ngv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter's getItem returns null, so the bean is read from the shared
                // list by position.
                HomeBean.ResultBean.FavouriteGoodsBean favouriteGoodsBean = favouriteGoodsBeans.get(position);
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                intent.putExtra("id", favouriteGoodsBeans.get(position).getGoods_id());
                startActivity(intent);
            }
        });


    }

    //启动高精度定位
    public void getLocation() {
        AMapLocationClient mlocationClient;
        AMapLocationClientOption mLocationOption;
        // A new client is made on each call; its listener hands the delivered result to
        // setLocation.
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                setLocation(aMapLocation);
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);//单次定位
        mLocationOption.setNeedAddress(true);//返回逆地理地址信息
        // With the cache off, the single fix is a fresh one rather than a stored earlier location.
        mLocationOption.setLocationCacheEnable(false);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Rebuilds the whole banner from data each time and does nothing when the last response had no
     * ad list.
     */
    public void initBanner() {
        if (data != null) {
            List<String> images = new ArrayList<>();
            // Each ad code becomes a full image URL via PUB.appendStringUrl, in the same order as
            // the ads.
            for (HomeBean.ResultBean.AdvBean advbean : data) {
                images.add(PUB.appendStringUrl(advbean.getAd_code()));
            }
            //设置banner样式
            fragment1ConvenientBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            fragment1ConvenientBanner.setImageLoader(new GlideImageLoader1());
            //设置图片集合
            fragment1ConvenientBanner.setImages(images);
            //设置banner动画效果
            fragment1ConvenientBanner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            fragment1ConvenientBanner.isAutoPlay(true);
            //设置轮播时间
            fragment1ConvenientBanner.setDelayTime(3000);
            //设置指示器位置
            fragment1ConvenientBanner.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            fragment1ConvenientBanner.start();
            fragment1ConvenientBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        }
    }

    /**
     * Loads home data for the stored user token; a status of 1 fills the banner and both goods
     * lists. The request runs on a new thread and the callbacks run on the main thread, because
     * they touch views.
     */
    public void initData() {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), HomeService.class).getHomeInfo(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HomeBean homeBean) {
                        // Only status 1 changes the screen. Within it, a null list in the result
                        // keeps that section's old items.
                        if (homeBean.getStatus() == 1) {
                            data = homeBean.getResult().getAdv();
                            if (homeBean.getResult().getFlash_sale_list() != null) {
                                // Cleared and refilled rather than reassigned, because the adapter
                                // holds this list object.
                                flashSaleListBeans.clear();
                                flashSaleListBeans.addAll(homeBean.getResult().getFlash_sale_list());
                                fragment1RevAdapter.notifyDataSetChanged();
                            }
                            if (homeBean.getResult().getFavourite_goods() != null) {
                                favouriteGoodsBeans.clear();
                                favouriteGoodsBeans.addAll(homeBean.getResult().getFavourite_goods());
                                fragment1NgvAdapter.notifyDataSetChanged();

                            }

                            if (homeBean.getResult().getNews() != null) {
                                homeBean.getResult().getNews();
                            }
                            // The banner is rebuilt once data is set. Then the page jumps back to
                            // the top and the refresh header is closed.
                            initBanner();
                            fragment1Sv.smoothScrollTo(0, 0);
                            fragment1Srf.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still ends the refresh, so the header does not stay in
                        // its loading state.
                        fragment1Srf.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the headline strip once per view creation; pull-to-refresh does not call it.
     */
    public void getNewS() {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), HomeService.class).getNews(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(NewsBean newsBean) {
                        if (newsBean.getStatus() == 1) {
                            if (newsBean.getResult() != null) {
                                // The strip's old children are removed before the new headline
                                // list is set and auto-scroll restarts. The values 1000 and 2000
                                // set the switch animation time and how long each headline stays.
                                fragment1Vtv.removeAllViews();
                                fragment1Vtv.setTextList(newsBean.getResult().getHeadline_list());
                                fragment1Vtv.setAnimTime(1000);
                                fragment1Vtv.setTextStillTime(2000);
                                fragment1Vtv.startAutoScroll();
                                // The headline image URL is completed by PUB.appendStringUrl, like
                                // the banner and grid images.
                                Glide.with(getContext()).load(PUB.appendStringUrl(newsBean.getResult().getHeadline_img())).into(fragment1NewIv);
                            }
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
    public void onStart() {
        super.onStart();

    }

    /**
     * Handles the single location result. Error code 0 is success: the header shows city, district
     * and street, and the coordinates are sent. Any other code hides the location row and sends
     * "0","0" with whatever address the result carries. A result that comes after the view is
     * destroyed is dropped.
     */
    public void setLocation(AMapLocation aMapLocation) {
        if (aMapLocation != null && getView() != null) {
            if (aMapLocation.getErrorCode() == 0) {

                fragment1HeaderLocation.setText(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet());
                changeLocation(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", aMapLocation.getAddress(), is_close_loca);
            } else {
                if (aMapLocation.getErrorCode() == 12) {
                    Toasty.info(getContext(), "定位权限未开启,请开启", Toast.LENGTH_SHORT, false).show();
                }
                fragment1LocationLl.setVisibility(View.INVISIBLE);
                changeLocation("0", "0", aMapLocation.getAddress(), is_close_loca);


            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view bindings, the adapter's collect requests and the home requests are all released
        // here, so no callback writes to views of a destroyed layout. Cleared, not disposed, so a
        // view made again loads again.
        unbinder.unbind();
        fragment1NgvAdapter.cancle();
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Auto-scroll runs only while the fragment is resumed; onPause stops it again.
        fragment1Vtv.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragment1Vtv.stopAutoScroll();
    }

    @OnClick({R.id.garden_ll, R.id.traval_ll, R.id.health_care_ll, R.id.fragment1_header_scan, R.id.all_thing_ll})
    public void onViewClicked(View view) {
        // Each entry row opens its own screen, and the scan icon starts the code scanner for a
        // result.
        switch (view.getId()) {
            case R.id.fragment1_header_scan:

                Intent intent1 = new Intent(getContext(), ZxingCaptureActivity.class);
                // Started from the fragment, so the scan result returns to this fragment's
                // onActivityResult with request code 300.
                startActivityForResult(intent1, 300);
                break;
            case R.id.garden_ll:
                startActivity(new Intent(getContext(), VegetablegardenActivity.class));
                break;
            case R.id.traval_ll:
                startActivity(new Intent(getContext(), TravalerActivity.class));
                break;
            case R.id.health_care_ll:
                startActivity(new Intent(getContext(), BaicaoGardenActivity.class));
                break;
            case R.id.all_thing_ll:
                startActivity(new Intent(getContext(), CommuneSchoolActivity.class));
                break;
        }
    }

    /**
     * Sends the coordinates, address and is_close_loca with the stored token. The reply and any
     * error are ignored.
     */
    public void changeLocation(String longitude, String latitude, String address, int is_close_loca) {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), HomeService.class).changeLocation(longitude, latitude, address, is_close_loca, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LocationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LocationBean locationBean) {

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
