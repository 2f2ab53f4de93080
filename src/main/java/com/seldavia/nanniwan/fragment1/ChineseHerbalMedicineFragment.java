/*
 * Shows herbal medicine goods in a paged list with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped item. onCreateView binds the views, builds the adapter over mList and
 * loads page 1. The refresh layout calls getData with 1 to reload from page 1, or with 0 to fetch
 * the next page. Replies are handled on the main thread, where page 1 replaces mList and later
 * pages append to it. All request subscriptions sit in disposables until onDestroyView.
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
import com.seldavia.nanniwan.modle.bean.BaiCaoMedicineBean;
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

public class ChineseHerbalMedicineFragment extends Fragment {
    @BindView(R.id.chinese_herbal_medicine_frc)
    FamiliarRecyclerView chineseHerbalMedicineFrc;
    @BindView(R.id.chinese_herbal_medicine_srf)
    SmartRefreshLayout chineseHerbalMedicineSrf;

    Unbinder unbinder;
    /**
     * Built over mList itself, so changes to mList show once notifyDataSetChanged runs.
     */
    private ChineseHerbalMedicineAdapter mAdapter;


    /**
     * Next page to request: reset to 1 on refresh, and advanced only after a non-empty page
     * arrives.
     */
    private int page = 1;
    private List<BaiCaoMedicineBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_herbal_medicine, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData(1);
        return view;
    }

    public void initView() {
        mAdapter = new ChineseHerbalMedicineAdapter(getContext(), mList);
        chineseHerbalMedicineFrc.setAdapter(mAdapter);

        chineseHerbalMedicineFrc.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                // The position indexes mList, the same list the adapter draws its rows from.
                BaiCaoMedicineBean.ResultBean.GoodsListBean bean = mList.get(position);
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                // The detail screen receives the goods ID under the extra key id.
                intent.putExtra("id", bean.getGoods_id());
                startActivity(intent);
            }
        });

        chineseHerbalMedicineSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
     * A type of 1 restarts from page 1; any other value requests the current page for load-more.
     * For example, after page 1 returns ten items, page becomes 2. A load-more that then returns
     * none leaves page at 2, so the next load-more asks for page 2 again.
     */
    public void getData(int type) {
        if (type == 1) {
            // Drops a load-more still pending, whose reply would otherwise be taken for page 1.
            disposables.clear();
            page = 1;
        }

        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory()
                .createApi(getContext(), ArticleService.class)
                .getMedicineList(page, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaiCaoMedicineBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request is kept, and onDestroyView disposes them all.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaiCaoMedicineBean baiCaoMedicineBean) {
                        if (baiCaoMedicineBean.getStatus() == 1) {
                            // On page 1 the old rows are cleared first, so a refresh replaces the
                            // list instead of appending duplicates.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(baiCaoMedicineBean.getResult().getGoods_list());
                            mAdapter.notifyDataSetChanged();

                            if (baiCaoMedicineBean.getResult().getGoods_list().size() > 0) {
                                page++;
                            }
                        }

                        // Both indicators are stopped on every reply, whatever its status, because
                        // either a refresh or a load-more may have started this call; a non-1
                        // status leaves mList unchanged.
                        chineseHerbalMedicineSrf.finishLoadMore();
                        chineseHerbalMedicineSrf.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only stop the indicators; the list and page stay as they were,
                        // so the next try asks for the same page.
                        chineseHerbalMedicineSrf.finishLoadMore();
                        chineseHerbalMedicineSrf.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Clearing then keeps a pending reply from reaching
        // them.
        unbinder.unbind();
        disposables.clear();
    }
}
