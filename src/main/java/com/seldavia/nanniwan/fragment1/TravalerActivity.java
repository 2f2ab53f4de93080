/*
 * Shows a screen with a collapsing header, an auto-playing image banner and a pager switched by a
 * title indicator. onCreate inflates the layout and binds the views. initView then sets up the
 * pager adapter, its scroll speed and the indicator, and getData requests the banner ads. The
 * response arrives on the main thread and is stored in data, and only then does initBanner run.
 * The banner therefore stays empty until a request with status 1 returns.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.ArticleService;
import com.seldavia.nanniwan.modle.bean.TraverBannerBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.tool.ViewPagerScroller;
import com.seldavia.nanniwan.view.GlideImageLoader1;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TravalerActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.bai_cao_tl)
    MagicIndicator baiCaoTl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.travaler_vp)
    ViewPager travalerVp;
    @BindView(R.id.traveler_banner)
    Banner travelerBanner;
    /**
     * The indicator shows one title per entry, and tapping the title at index i selects pager page
     * i.
     */
    private String[] titles =  {"游历攻略","游历套餐"};
    /**
     * Banner ads from the last status 1 response. It stays null until then, and while it is null
     * initBanner does nothing.
     */
    private List<TraverBannerBean.ResultBean.AdvBean> data;
    /**
     * Builds one image address per ad, in server order, by passing each ad code through
     * PUB.appendStringUrl. It then configures a circle-indicator banner that auto-plays every 3000
     * ms and starts it. An empty ad list still reaches start, with no images.
     */
    public void initBanner() {
        if (data != null) {
            List<String> images = new ArrayList<>();
            for (TraverBannerBean.ResultBean.AdvBean s : data) {
                images.add(PUB.appendStringUrl(s.getAd_code()));
            }
            travelerBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            travelerBanner.setImageLoader(new GlideImageLoader1());
            travelerBanner.setImages(images);
            travelerBanner.setBannerAnimation(Transformer.Default);
            travelerBanner.isAutoPlay(true);
            travelerBanner.setDelayTime(3000);
            travelerBanner.setIndicatorGravity(BannerConfig.CENTER);
            travelerBanner.start();
            travelerBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travaler);
        // Binding must come before initView, which reads the bound fields. getData runs last so
        // that initBanner, called later from its callback, finds travelerBanner already set.
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void initView() {
        travalerVp.setAdapter(new TravalerAdapter(getSupportFragmentManager()));
//      设置ViewPage滑动切换速率
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);
        // The duration is set on the scroller before initViewPagerScroll attaches it to
        // travalerVp.
        scroller.initViewPagerScroll(travalerVp);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                //  正常时颜色
                clipPagerTitleView.setNormalColor(Color.parseColor("#4A4A4A"));
                //  选中后的颜色
                clipPagerTitleView.setSelectedColor(Color.parseColor("#34E3AB"));
                clipPagerTitleView.setTextSize(14);
                clipPagerTitleView.setText(titles[i]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        travalerVp.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the line at exactly this width under the selected title: 30
                // dp, converted to pixels by PUB.dip2px.
                indicator.setLineWidth(PUB.dip2px(TravalerActivity.this, 30));
                indicator.setRoundRadius(3);
                indicator.setColors(Color.parseColor("#34E3AB"));
                return indicator;
            }
        });
        baiCaoTl.setNavigator(commonNavigator);
        // Linking the indicator to the pager makes swipes move the line and highlight the matching
        // title.
        ViewPagerHelper.bind(baiCaoTl, travalerVp);
        // The right header icon is hidden but still takes its space, so the title's position does
        // not shift.
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setText("说走就走");
        viewHeaderRl.setBackgroundResource(R.drawable.header_bg_tran);
    }

    /**
     * Reads the stored user token, builds ArticleService through ApiFactory, and requests banner
     * data on a new thread. Results are delivered on the main thread, where views may be changed.
     * Other statuses and errors leave data and the banner as they were.
     */
    public void getData() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        ArticleService service = new ApiFactory().createApi(this, ArticleService.class);
        Observable<TraverBannerBean> observable = service.getTraverBanner(token);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TraverBannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TraverBannerBean traverBannerBean) {
                            // Status 1 marks a usable response. Its ad list replaces data entirely
                            // before the banner is rebuilt.
                            if (traverBannerBean.getStatus() == 1) {
                                data = traverBannerBean.getResult().getAdv();
                                initBanner();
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
     * Closes the activity. TravalerActivity_ViewBinding routes header back-arrow clicks here.
     */
    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        finish();
    }
}
