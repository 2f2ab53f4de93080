/*
 * Shows the user's products in a paged list with pull-to-refresh and load-more. onStart and
 * refresh fetch page 1, and load-more fetches the page stored in page. Rows accumulate in mList,
 * which the adapter displays, and each accepted reply also passes the avatar and background URLs
 * to the parent MyIndexFragment. The footer button opens ReleaseProductsActivity.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.adapter.MyIndexOneAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.MyProductBean;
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

public class MyIndexOneFragment extends Fragment {
    @BindView(R.id.my_in_frcv)
    FamiliarRecyclerView myInFrcv;
    Unbinder unbinder;
    @BindView(R.id.my_index_one_srf)
    SmartRefreshLayout myIndexOneSrf;
    @BindView(R.id.index_footer_submit)
    TextView indexFooterSubmit;
    private MyIndexOneAdapter mAdapter;
    /**
     * Cleared in onDestroyView.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The next page to request, starting at 1 and advancing only when a reply brings rows. For
     * example, a page 1 reply with rows moves it to 2, while an empty page 2 reply leaves it at 2
     * so the next load-more asks for 2 again.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initView. It is only cleared and appended to, with
     * notifyDataSetChanged after each change.
     */
    private List<MyProductBean.ResultBean.CoopGoodsBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_my_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    /**
     * Runs on every start, so returning from ReleaseProductsActivity or any other screen reloads
     * from the first page.
     */
    @Override
    public void onStart() {
        super.onStart();
        getData(1);
    }

    private void initView() {
        indexFooterSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ReleaseProductsActivity.class));
            }
        });
        mAdapter = new MyIndexOneAdapter(getActivity());
        mAdapter.setData(mList);
        myInFrcv.setAdapter(mAdapter);

        myIndexOneSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
     * type 1 means refresh and resets page to 1; any other value, 0 from load-more, requests the
     * current page.
     */
    public void getData(int type) {
        if (type == 1) {
            page = 1;
        }
        // The page asked for stays with its request. A later page's reply that a refresh overtook
        // (page has moved back since) is dropped; a first page's reply always replaces the rows.
        final int requested = page;
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class)
                .getMyProduct(PUB.sharedPreferences(getContext(), "user_id", "#read"), "" + page, "CoopMyProdAlService", token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request is kept, so onDestroyView cancels all that are pending.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyProductBean myProductBean) {
                        // Example: page is 3 and load-more sends page 3, then a refresh resets
                        // page to 1 and sends page 1. The page 3 reply fails requested == page and
                        // is skipped, while the page 1 reply clears mList, refills it and sets
                        // page to 2.
                        if (myProductBean.getStatus() == 1 && (requested == 1 || requested == page)) {
                            List<MyProductBean.ResultBean.CoopGoodsBean> list = myProductBean.getResult().getCoop_Goods();
                            if (requested == 1) {
                                mList.clear();
                            }
                            if (list != null && list.size() > 0) {
                                mList.addAll(list);
                                // Derived from requested rather than incremented, so it is correct
                                // whichever accepted reply arrives last.
                                page = requested + 1;
                            }
                            // Called even when the list is empty, so a refresh that returns no
                            // rows still clears the shown items.
                            mAdapter.notifyDataSetChanged();
                            ((MyIndexFragment) getParentFragment()).setView(myProductBean.getResult().getHead_pic(), myProductBean.getResult().getCooper_background_img());
                        }
                        // Both indicators are finished whichever action started the request,
                        // including replies that were skipped.
                        myIndexOneSrf.finishLoadMore();
                        myIndexOneSrf.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the indicators; page and mList stay as they were.
                        myIndexOneSrf.finishLoadMore();
                        myIndexOneSrf.finishRefresh();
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
        // clear, unlike dispose, cancels the pending requests but leaves the container usable for
        // requests made after the view is recreated.
        compositeDisposable.clear();
    }

}
