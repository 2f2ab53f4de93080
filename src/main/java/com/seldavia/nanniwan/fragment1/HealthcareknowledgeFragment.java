/*
 * Category screen: a tab strip over a ViewPager, with one page per category. onCreateView binds
 * the views, attaches a HealthcareKnowledgeAdapter built on the child fragment manager, then
 * fetches the category list. On a status-1 reply the list goes to the adapter, which builds the
 * pages, and the tab spacing is applied again. setIndicator reaches the tab strip by reflection to
 * set each tab's padding and margins. onDestroyView unbinds the views and disposes the pending
 * request.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.seldavia.nanniwan.modle.bean.BaiCaoClassifyBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.MyTabLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HealthcareknowledgeFragment extends Fragment {


    @BindView(R.id.health_care_knowledge_tbl)
    MyTabLayout healthCareKnowledgeTbl;
    @BindView(R.id.health_care_knowledge_vp)
    ViewPager healthCareKnowledgeVp;
    Unbinder unbinder;
    private HealthcareKnowledgeAdapter mAdapter;
    private List<BaiCaoClassifyBean.ResultBean> mList = new ArrayList<>();
    /**
     * Subscription of the category request, kept so that onDestroyView can dispose it.
     */
    private Disposable disposable;


    public HealthcareknowledgeFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_care_knowledge, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData();
        return view;
    }

    public void initView() {
        mAdapter = new HealthcareKnowledgeAdapter(getChildFragmentManager());
        healthCareKnowledgeVp.setAdapter(mAdapter);
        // The true argument makes the tabs rebuild whenever the adapter reports a change, which is
        // how the tabs from setData appear.
        healthCareKnowledgeTbl.setupWithViewPager(healthCareKnowledgeVp, true);
        // Here it reaches only the tabs present before any data has loaded. The call in onNext
        // covers the tabs built from the reply.
        setIndicator(healthCareKnowledgeTbl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposing the pending request keeps onNext from reaching the unbound views and the
        // adapter once the view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void getData() {
        String accessTooken = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        ApiFactory apiFactory = new ApiFactory();
        ArticleService articleService = apiFactory.createApi(getContext(), ArticleService.class);
        Observable<BaiCaoClassifyBean> baicaoClassify = articleService.getBaicaoClassify(accessTooken);
        baicaoClassify.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaiCaoClassifyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaiCaoClassifyBean baiCaoClassifyBean) {
                        if (baiCaoClassifyBean.getStatus() == 1) {
                            // mList is the same list the adapter keeps, so entries are added
                            // before setData builds the pages. It is refilled, as a view made
                            // again loads again.
                            mList.clear();
                            mList.addAll(baiCaoClassifyBean.getResult());
                            mAdapter.setData(mList);
                            // Called again because the tabs for the new categories exist only
                            // after setData's notifyDataSetChanged.
                            setIndicator(healthCareKnowledgeTbl);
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



    public void setIndicator(MyTabLayout tabs) {
        // getDeclaredField looks only at fields of the runtime class of tabs, not its
        // superclasses, so "mTabStrip" must be declared by that class. setAccessible then lets it
        // be read even if it is private.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // These convert dp to pixels with the system display metrics. At density 2.0, top is 20
        // px, and left and right are 10 px each.
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // The value named top is used as horizontal padding, doubled: 20 dp on each side, or
            // 40 px at density 2.0, with no vertical padding.
            child.setPadding(top * 2, 0, top * 2, 0);
            // Each tab gets new params: its own width, the strip's full height, and left and right
            // margins. Adjacent tabs therefore sit left plus right apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
