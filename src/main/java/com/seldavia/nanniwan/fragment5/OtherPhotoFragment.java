/*
 * Shows another user's posts in a list with pull-to-refresh and load-more. Refresh and each start
 * ask for page 1 and replace the rows, while load-more asks for the current page and appends it.
 * The fragment gives its list to the adapter once and edits it in place. Every pending request is
 * disposed when the view is destroyed.
 */
package com.seldavia.nanniwan.fragment5;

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
import com.seldavia.nanniwan.fragment5.adapter.OtherPhotoAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.OtherPhotoBean;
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

public class OtherPhotoFragment extends Fragment {
    @BindView(R.id.my_index_three_frcv)
    FamiliarRecyclerView myIndexThreeFrcv;
    @BindView(R.id.my_index_thress_srf)
    SmartRefreshLayout myIndexThressSrf;
    Unbinder unbinder;
    /**
     * Has to be set before onStart, since each request sends it.
     */
    private String other_user_id;
    private OtherPhotoAdapter mAdapter;
    private List<OtherPhotoBean.ResultBean.CoopPostsBean> mList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and moves past a page only once that page has returned
     * rows.
     */
    private int page = 1;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_my_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Hides the layout's footer. It is looked up directly because it is not one of the bound
        // fields.
        view.findViewById(R.id.photo_footer).setVisibility(View.GONE);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getData(1);
    }


    public void setOtherUserId(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    private void initView() {
        mAdapter = new OtherPhotoAdapter(getActivity());
        mAdapter.setData(mList);
        myIndexThreeFrcv.setAdapter(mAdapter);
        myIndexThressSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more leaves page unchanged, so it asks for the page after the last one that
                // returned rows.
                getData(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
    }

    public void getData(final int type) {
        if (type == 1) {
            page = 1;
        }
        // The page asked for stays with its request. A later page's reply that a refresh overtook
        // (page has moved back since) is dropped; a first page's reply always replaces the rows.
        final int requested = page;
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        // The page goes to the server as a string, for example "2".
        new ApiFactory().createApi(getContext(), CooperativeService.class).getOtherPhotoList(PUB.sharedPreferences(getContext(), "user_id", "#read"), other_user_id, page + "", "CoopOthPhotoAlService", token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OtherPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(OtherPhotoBean otherPhotoBean) {
                // Example: pages 1 and 2 are loaded, so page is 3 and load-more sends requested 3;
                // a refresh then sets page to 1. Whichever reply arrives first, the page-3 reply
                // fails this check because page is then 1 or 2. The refresh reply passes because
                // its requested value is 1.
                if (otherPhotoBean.getStatus() == 1 && (requested == 1 || requested == page)) {
                    List<OtherPhotoBean.ResultBean.CoopPostsBean> list = otherPhotoBean.getResult().getCoop_posts();
                    if (requested == 1) {
                        mList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        // An empty reply leaves page alone, so the next load-more asks for the
                        // same page again.
                        page = requested + 1;
                    }
                    // Notifying even when nothing was added lets a cleared first page show as
                    // empty.
                    mAdapter.notifyDataSetChanged();
                }
                // Both spinners are stopped whatever started the request, and also for dropped
                // replies, so neither keeps running.
                myIndexThressSrf.finishRefresh();
                myIndexThressSrf.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                myIndexThressSrf.finishRefresh();
                myIndexThressSrf.finishLoadMore();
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
        compositeDisposable.clear();
    }
}
