/*
 * Shows one category's paged article list with pull-to-refresh and load-more. onCreateView binds
 * the views, reads the category id and sets up the adapter and listeners in initView, then fetches
 * the first page. getData shares the page counter and mList with its callbacks: a refresh resets
 * to page 1 and replaces the list, a load-more appends, and page advances only after a successful
 * page that has articles. Each request subscription is collected in a CompositeDisposable, which
 * onDestroyView clears along with the view bindings.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.ArticleService;
import com.seldavia.nanniwan.modle.bean.ArticlesListBean;
import com.seldavia.nanniwan.open.tbs.WebCoreAction;
import com.seldavia.nanniwan.tool.PUB;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommuneSchoolItemFragment extends Fragment {


    Unbinder unbinder;

    @BindView(R.id.commune_school_item_frc)
    FamiliarRecyclerView communeSchoolItemFrc;
    @BindView(R.id.commune_school_item_srf)
    SmartRefreshLayout communeSchoolItemSrf;
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful response that
     * contains articles.
     */
    private int page = 1;
    private CommuneSchoolItemAdapter mAdapter;
    private int cat_id;
    /**
     * Shared with the adapter by reference, so changes made here are what the list displays.
     */
    private List<ArticlesListBean.ResultBean.ArticleListBean> mList = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commune_school_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The first load passes type 0, which keeps page as it is. Because page starts at 1, the
        // response still replaces the list.
        getData(0);
        return view;
    }

    public void initView() {
        // Requires the arguments the activity sets. The category id is sent with every request.
        cat_id = getArguments().getInt("cat_id");
        mAdapter = new CommuneSchoolItemAdapter(getContext(), mList);
        communeSchoolItemFrc.setAdapter(mAdapter);
        View footer  =  LayoutInflater.from(getContext()).inflate(R.layout.public_empty_footer, null,false);
        footer.setVisibility(View.GONE);
        communeSchoolItemFrc.addFooterView(footer);

        communeSchoolItemFrc.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {
                // The clicked position i is used directly as the index into mList.
                ArticlesListBean.ResultBean.ArticleListBean bean = mList.get(i);
                new WebCoreAction(getContext(),bean.getContent());
            }
        });
        communeSchoolItemSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes 0, so page keeps the value set by the last non-empty response.
                getData(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh passes 1, which resets page to 1 before the request is made.
                getData(1);
            }
        });


    }

    public void getData(int type) {
        if (type == 1) page = 1;
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), ArticleService.class).getSchoolArticleList(cat_id, page, token).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArticlesListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every request is kept. onDestroyView clears them so a late response does not
                // touch unbound views.
                disposables.add(d);
            }

            @Override
            public void onNext(ArticlesListBean articleListBean) {
                if (articleListBean.getStatus() == 1) {
                    // Page 1 replaces the list and later pages append to it. For example, if pages
                    // 1 and 2 each returned 10 items, page is now 3. A refresh then sets page to
                    // 1, clears the list, loads 10 items and sets page to 2.
                    if (page == 1) mList.clear();
                    mList.addAll(articleListBean.getResult().getArticle_list());
                    mAdapter.notifyDataSetChanged();
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again.
                    if (articleListBean.getResult().getArticle_list().size() > 0) page++;
                }
                // Both finish calls are made whatever the status, so whichever gesture started the
                // request stops its indicator.
                communeSchoolItemSrf.finishRefresh();
                communeSchoolItemSrf.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // On a failure both indicators are stopped as well, and mList and page stay
                // unchanged.
                communeSchoolItemSrf.finishRefresh();
                communeSchoolItemSrf.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing disposes any requests still in flight, and unlike dispose it keeps the
        // container usable if the view is created again.
        disposables.clear();
    }
}
