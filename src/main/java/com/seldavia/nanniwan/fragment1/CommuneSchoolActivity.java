/*
 * Shows a tabbed screen whose tab titles and pages both come from a category list fetched from the
 * server. onCreate binds the views, then initView connects an empty pager adapter and a tab
 * navigator to the shared titles and fragments lists, and only after that does initData start the
 * request. When a successful response arrives on the main thread, its categories are appended to
 * titles and the navigator is refreshed. One item fragment per category is then created with that
 * category's id, and the pager adapter is refreshed. The two lists are filled in the same order,
 * so tab i selects page i.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.seldavia.nanniwan.modle.bean.SchoolclassifyBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.tool.ViewPagerScroller;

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

public class CommuneSchoolActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.commune_school_mi)
    MagicIndicator communeSchoolMi;
    @BindView(R.id.commune_school_vp)
    ViewPager communeSchoolVp;
    /**
     * Holds the same fragments list object that initView passes in, so fragments appended later
     * appear after notifyDataSetChanged without building a new adapter.
     */
    private CommuneSchoolAdapter mAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Category entries from the server. The navigator adapter reads its count and labels directly
     * from this list, so it stays empty until the request succeeds.
     */
    private List<SchoolclassifyBean.ResultBean> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commune_school);
        // Binding has to happen before initView, which dereferences the bound pager, indicator and
        // header views.
        ButterKnife.bind(this);
        initView();
        // initData runs last because its callback calls notifyDataSetChanged on mAdapter and
        // commonNavigator, and both are created in initView.
        initData();
    }

    public void initView() {
        mAdapter = new CommuneSchoolAdapter(getSupportFragmentManager(), fragments);
        communeSchoolVp.setAdapter(mAdapter);

        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);//设置
        scroller.initViewPagerScroll(communeSchoolVp);//绑定

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles, so the navigator shows no tabs until onNext fills the
                // list and calls notifyDataSetChanged.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#4A4A4A"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#6BD0E3"));
                clipPagerTitleView.setTextSize(14);
                clipPagerTitleView.setText(titles.get(i).getCat_name());
                // The final index i is captured, so a tap on tab i moves the pager to page i. This
                // relies on fragments being built in the same order as titles.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        communeSchoolVp.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(PUB.dip2px(CommuneSchoolActivity.this, 30));
                indicator.setRoundRadius(3);
                indicator.setColors(Color.parseColor("#6BD0E3"));
                return indicator;
            }
        });
        communeSchoolMi.setNavigator(commonNavigator);

        // Binding the indicator to the pager makes swipes between pages move the tab highlight as
        // well as the reverse.
        ViewPagerHelper.bind(communeSchoolMi, communeSchoolVp);

        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.white);
        viewHeaderTitle.setText("公社学堂");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
    }

    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        finish();
    }

    public void initData() {
        getSchoolClassify();
    }

    //获取学堂分类列表
    public void getSchoolClassify() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // The request runs on a new thread and results are delivered on the main thread, which the
        // callbacks need because they update adapters and views.
        new ApiFactory().createApi(this, ArticleService.class).getSchoolClassify(token).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SchoolclassifyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SchoolclassifyBean schoolclassifyBean) {
                // The lists are updated only when the status is 1. Any other status leaves titles
                // and fragments as they were.
                if (schoolclassifyBean.getStatus() == 1) {
                    titles.addAll(schoolclassifyBean.getResult());
                    commonNavigator.notifyDataSetChanged();
                    // Builds one fragment per entry in titles. For example, three categories give
                    // three tabs and three fragments, and the second fragment gets the cat_id of
                    // titles.get(1).
                    for (SchoolclassifyBean.ResultBean resultBean : titles) {
                        CommuneSchoolItemFragment communeSchoolItemFragment = new CommuneSchoolItemFragment();
                        Bundle bundle = new Bundle();
                        // The item fragment reads "cat_id" from its arguments in its own initView,
                        // so the key must match on both sides.
                        bundle.putInt("cat_id",resultBean.getCat_id());
                        communeSchoolItemFragment.setArguments(bundle);
                        fragments.add(communeSchoolItemFragment);
                    }
                    // Refreshing the pager adapter after the fragments list is filled lets the
                    // pager create pages for the new entries.
                    mAdapter.notifyDataSetChanged();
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
}
