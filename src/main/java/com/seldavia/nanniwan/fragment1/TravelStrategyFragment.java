/*
 * Shows travel categories as tabs over a pager of child pages. onCreateView binds the views, and
 * initView attaches the adapter and links the TabLayout to the pager. getData then asks the server
 * for the categories. A status 1 response refills mList, hands it to the adapter and restyles the
 * tabs through setIndicator. setIndicator uses reflection to reach TabLayout's private tab strip
 * and sets each tab's padding and margins. The single subscription is kept in disposable and
 * disposed in onDestroyView.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.ArticleService;
import com.seldavia.nanniwan.modle.bean.TravelerClassifyBean;
import com.seldavia.nanniwan.tool.PUB;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TravelStrategyFragment extends Fragment {
    @BindView(R.id.travel_strategy_tl)
    TabLayout travelStrategyTl;
    @BindView(R.id.travel_strategy_vp)
    ViewPager travelStrategyVp;
    Unbinder unbinder;
    /**
     * Categories from the last status 1 response, handed to the adapter as this same list
     * instance.
     */
    private List<TravelerClassifyBean.ResultBean> mList = new ArrayList<>();
    private TravelerStrategyAdapter mAdapter;
    /**
     * The request's subscription, kept so onDestroyView can dispose of it.
     */
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travaler_strategy, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // disposable is set as soon as getData subscribes. The check covers a view destroyed
        // before that happens.
        if(disposable!=null){
            disposable.dispose();
        }
    }
    public void initView() {
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mAdapter = new TravelerStrategyAdapter(getChildFragmentManager());
        travelStrategyVp.setAdapter(mAdapter);
        // Passing true makes TabLayout refill its tabs whenever the adapter reports a data change.
        travelStrategyTl.setupWithViewPager(travelStrategyVp, true);
        // Styles only the tabs that exist now. Tabs rebuilt after the data arrives are styled
        // again in onNext.
        setIndicator(travelStrategyTl);
    }

    public void getData() {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        ArticleService service = new ApiFactory().createApi(getContext(), ArticleService.class);
        Observable<TravelerClassifyBean> observable = service.getTravelerClassify(token);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravelerClassifyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(TravelerClassifyBean travelerClassifyBean) {
                        if (travelerClassifyBean.getStatus() == 1) {
                            // Refills mList, so a view made again shows each category once.
                            mList.clear();
                            mList.addAll(travelerClassifyBean.getResult());
                            mAdapter.setData(mList);
                            // Called again because the tab views made for the new categories do
                            // not yet have the padding and margins.
                            setIndicator(travelStrategyTl);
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
     * 通过反射修改tablayout指示器属性
     * 不写的时候点击效果和指示器长度使用默认，无法修改
     */
    public void setIndicator(TabLayout tabs) {
        // Reads the field mTabStrip declared on the TabLayout's runtime class as a LinearLayout of
        // tab views. Each child then gets about 20 dp of horizontal padding, 10 dp top and bottom
        // margins, and 14 dp left and right margins, with wrap-content width. Example: at density
        // 2.0, top is 20 px, so each tab has 40 px of padding on each side.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        //开始反射mTabStrip属性并给mTabStrip赋值
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Sizes are converted from dp using the system display metrics, and the int cast drops any
        // fraction. Example: 10 dp at density 1.75 gives 17.5, stored as 17 px.
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources
                .getSystem().getDisplayMetrics());
        int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources
                .getSystem().getDisplayMetrics());
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Resources
                .getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Resources
                .getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Horizontal padding reuses top, doubled, rather than left or right. Vertical padding
            // is zero.
            child.setPadding(top * 2, 0, top * 2, 0);
            // New params replace the tab's own: width wraps the tab content and height fills the
            // strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = top;
            params.bottomMargin = bottom;
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
