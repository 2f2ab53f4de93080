/*
 * Shows one page of articles for a single category. onCreateView binds the views, wires the
 * adapter, footer, click and refresh listeners, then loads the first page. getData fetches a page
 * from ArticleService on a new thread and handles the reply on the main thread. A first page
 * replaces the shared mList and later pages are appended. The page counter, mList and the
 * disposables are shared by refresh and load-more, and onDestroyView unbinds the views and
 * disposes any request still pending.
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HealthCareKnowledgeItemFragment extends Fragment {

    @BindView(R.id.health_care_item_fragment_frc)
    FamiliarRecyclerView healthCareItemFragmentFrc;
    @BindView(R.id.health_care_item_srf)
    SmartRefreshLayout healthCareItemSrf;
    Unbinder unbinder;
    /**
     * Category id sent with every request. initView reads it from the "cat_id" int argument, which
     * HealthcareKnowledgeAdapter sets when it creates this fragment.
     */
    private int cat_id;
    private HealthCareKnowledgeItemAdapter mAdapter;
    private List<ArticlesListBean.ResultBean.ArticleListBean> mList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and grows only after a
     * successful reply that is not empty.
     */
    private int page = 1;
    /**
     * Holds every request subscription so that onDestroyView can cancel them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public HealthCareKnowledgeItemFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_care_item_knowledge, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // pull 1 means refresh: page 1 is requested, and its reply replaces whatever mList holds.
        getData(1);
        return view;
    }

    public void initView() {
        Bundle arguments = getArguments();
        cat_id = arguments.getInt("cat_id");
        mAdapter = new HealthCareKnowledgeItemAdapter(getContext(), mList);
        healthCareItemFragmentFrc.setAdapter(mAdapter);
        //设置footerview
        View footerEmpty = LayoutInflater.from(getContext()).inflate(R.layout.public_empty_footer, null, false);
        footerEmpty.setVisibility(View.GONE);
        healthCareItemFragmentFrc.addFooterView(footerEmpty);
        healthCareItemFragmentFrc.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                // The click position indexes mList directly, and the article's content string is
                // handed to WebCoreAction.
                ArticlesListBean.ResultBean.ArticleListBean bean = mList.get(position);
                new WebCoreAction(getContext(), bean.getContent());
            }
        });
        healthCareItemSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });


    }

    public void getData(int pull) {
        if (pull == 1) {
            page = 1;
        }
        String accessTooken = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        ApiFactory apiFactory = new ApiFactory();
        ArticleService articleService = apiFactory.createApi(getContext(), ArticleService.class);
        Observable<ArticlesListBean> schoolArticleList = articleService.getSchoolArticleList(cat_id, page, accessTooken);
        // The request runs on a new thread and its callbacks run on the main thread, so onNext can
        // touch mList, the adapter and the refresh layout directly.
        schoolArticleList.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ArticlesListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call adds its subscription here. clear() in onDestroyView disposes
                        // them, so no callback reaches the views that unbind has nulled.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArticlesListBean articlesListBean) {
                        if (articlesListBean.getStatus() == 1) {
                            // Example: refresh sets page to 1, and a reply of 10 items clears the
                            // list, appends them and moves page to 2. A load-more that then gets 0
                            // items appends nothing and leaves page at 2, so the next load-more
                            // asks for page 2 again.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(articlesListBean.getResult().getArticle_list());
                            mAdapter.notifyDataSetChanged();
                            int size = articlesListBean.getResult().getArticle_list().size();
                            if (size > 0) {
                                page++;
                            }
                        }
                        // Both spinners are stopped whatever the status, since either a refresh or
                        // a load-more may have started this request.
                        healthCareItemSrf.finishLoadMore();
                        healthCareItemSrf.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and page stay as they were.
                        healthCareItemSrf.finishLoadMore();
                        healthCareItemSrf.finishRefresh();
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
        disposables.clear();
    }
}
