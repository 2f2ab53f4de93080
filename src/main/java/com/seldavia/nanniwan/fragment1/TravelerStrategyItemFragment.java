/*
 * Shows the paged article list for one category. It takes cat_id from its arguments, fetches pages
 * with Retrofit and RxJava, and appends them to mList, which the adapter shares. Pull-to-refresh
 * reloads from page 1 and load-more asks for the next page; both end through the
 * SmartRefreshLayout finish calls. onDestroyView releases the view bindings and disposes the
 * requests still running.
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

public class TravelerStrategyItemFragment extends Fragment {


    private TravelerStrategyItemAdpater mAdapter;
    /**
     * Passed by reference to the adapter in initView, so clear and addAll here change what the
     * adapter shows.
     */
    private List<ArticlesListBean.ResultBean.ArticleListBean> mList =new ArrayList<>();
    private int cat_id;
    /**
     * Next page to request; it moves forward only after a successful page that holds at least one
     * article.
     */
    private int page =1;
    /**
     * Collects every request subscription so onDestroyView can dispose them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_travaler_strategy_item,container,false);
        // Binding has to come before initView, which uses the bound views; initView has to come
        // before getData, which needs cat_id and mAdapter.
        unbinder = ButterKnife.bind(this,view);
        initView();
        getData(1);
        return view;
    }

    public void initView(){
        Bundle bundle = getArguments();
        // Relies on the "cat_id" argument set by TravelerStrategyAdapter.setData. Without
        // arguments, getArguments returns null and this line throws.
        cat_id = bundle.getInt("cat_id");
        mAdapter = new TravelerStrategyItemAdpater(getContext(),mList);
        travelTravelerItemFrc.setAdapter(mAdapter);
        // The footer is added hidden, so it takes no visible space below the list.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.public_empty_footer, null, false);
        footer.setVisibility(View.GONE);
        travelTravelerItemFrc.addFooterView(footer);
        travelTravelerItemFrc.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                // The click position indexes mList directly, and the article's content is handed
                // to WebCoreAction.
                ArticlesListBean.ResultBean.ArticleListBean bean  = mList.get(position);
                new WebCoreAction(getContext(),bean.getContent());
            }

        });

        travelStrategyItemSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
    }

    /**
     * With type 1 (refresh) page goes back to 1; with any other value, as load-more's 0, the
     * current page is requested. Example: the first load asks for page 1 and, if it returns
     * articles, leaves page at 2; load-more then asks for page 2 and moves page to 3.
     */
    public void getData(final int type){
        if (type ==1) {
            page = 1;
        }
        String token = PUB.sharedPreferences(getContext(),"access-user-token","#read");
        new ApiFactory().createApi(getContext(),ArticleService.class)
                .getSchoolArticleList(cat_id,page,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArticlesListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArticlesListBean articlesListBean) {
                        // A status other than 1 leaves the list and page unchanged but still stops
                        // the refresh indicators below.
                        if (articlesListBean.getStatus()==1) {
                            if (page == 1) {
                                // Only a page-1 response replaces the list, so a refresh drops old
                                // rows while load-more appends to them.
                                mList.clear();
                            }
                            mList.addAll(articlesListBean.getResult().getArticle_list());
                            mAdapter.notifyDataSetChanged();
                            // An empty page keeps page as it is, so the next load-more asks for
                            // the same page again.
                            if (articlesListBean.getResult().getArticle_list().size() >  0){
                                page++;
                            }
                        }
                        // Both indicators are finished whichever action started the request, since
                        // this observer does not know which one it was.
                        travelStrategyItemSrf.finishLoadMore();
                        travelStrategyItemSrf.finishRefresh();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and page stay as they were; only the indicators are
                        // stopped, so the user can try again.
                        travelStrategyItemSrf.finishLoadMore();
                        travelStrategyItemSrf.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @BindView(R.id.travel_traveler_item_frc)
    FamiliarRecyclerView travelTravelerItemFrc;
    @BindView(R.id.travel_strategy_item_srf)
    SmartRefreshLayout travelStrategyItemSrf;
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so pending requests are dropped too.
        unbinder.unbind();
        // Disposing every request after the views are unbound keeps onNext and onError from
        // reaching travelStrategyItemSrf, whose field unbind has just set to null.
        disposables.clear();
    }

}
