/*
 * Shows a paged list of travel goods with pull-to-refresh and load-more, and opens a detail screen
 * when an item is tapped. mList is shared by the adapter and the request callbacks. getData(1)
 * restarts at page 1 and replaces the list, while getData(0) appends the next page. page advances
 * only after a non-empty page arrives, so after an empty page the next load-more requests that
 * same page again. Every subscription is added to disposables, which onDestroyView clears.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Intent;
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
import com.seldavia.nanniwan.modle.bean.TravelerStrategyBean;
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

public class TravelPackageFragment extends Fragment {
    @BindView(R.id.travel_package_frc)
    FamiliarRecyclerView travelPackageFrc;
    @BindView(R.id.travel_package_srf)
    SmartRefreshLayout travelPackageSrf;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Next page to request. It starts at 1, onNext moves it forward, and getData(1) resets it.
     */
    private int page = 1;
    /**
     * The same list instance the adapter holds. It is changed in place and never reassigned, so
     * notifyDataSetChanged sees every update.
     */
    private List<TravelerStrategyBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private TravelpackageAdapter mAdapter;
    private CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travel_package, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Binding and initView must run first, because the response callback uses mAdapter and
        // travelPackageSrf.
        getData(1);
        return view;
    }

    public void initView() {
        mAdapter = new TravelpackageAdapter(getContext(), mList);
        travelPackageFrc.setAdapter(mAdapter);
        travelPackageFrc.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                TravelerStrategyBean.ResultBean.GoodsListBean goodsListBean = mList.get(position);
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                // The detail screen receives the tapped item's goods id under the key "id".
                intent.putExtra("id", goodsListBean.getGoods_id());
                startActivity(intent);
            }
        });
        // Inflated without a parent and set to GONE, so the footer takes no space in the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.public_empty_footer, null, false);
        view.setVisibility(View.GONE);
        travelPackageFrc.addFooterView(view);
        // Load-more passes 0 and refresh passes 1. Any value other than 1 leaves page unchanged.
        travelPackageSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
     * When type is 1, page is reset to 1 before the request; otherwise the current page is sent.
     * Example: after pages 1 and 2 have loaded, page is 3. A load-more then asks for page 3, while
     * a refresh sets page to 1 and replaces the list once the answer arrives.
     */
    public void getData(final int type) {
        if (type == 1) {
            page = 1;
        }
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        ArticleService service = new ApiFactory().createApi(getContext(), ArticleService.class);
        Observable<TravelerStrategyBean> observable = service.getTravelerStrategy(page, token);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravelerStrategyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TravelerStrategyBean travelerStrategyBean) {
                        if (travelerStrategyBean.getStatus() == 1) {
                            // Tests page rather than type, so the first load from onCreateView
                            // also clears the list.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(travelerStrategyBean.getResult().getGoods_list());
                            mAdapter.notifyDataSetChanged();
                            // Example: a page 2 answer with 10 items appends them and sets page to
                            // 3. A page 2 answer with 0 items leaves page at 2.
                            if (travelerStrategyBean.getResult().getGoods_list().size() > 0)
                                page++;
                        }
                        // Both spinners stop after any response, whatever its status. onError
                        // stops them the same way.
                        travelPackageSrf.finishLoadMore();
                        travelPackageSrf.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        travelPackageSrf.finishLoadMore();
                        travelPackageSrf.finishRefresh();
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
        // Every request still pending is dropped.
        disposables.clear();
    }
}
