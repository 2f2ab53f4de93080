/*
 * Shows the user's photo posts as a paged list with pull-to-refresh and load-more, and opens
 * AddPhotoActivity from a footer button. onCreateView binds the views and calls initView, which
 * hands mList to the adapter and wires the refresh, load-more and footer listeners. onStart and
 * refresh call getData(1), and load-more calls getData(0). getData fetches one page off the main
 * thread; its main-thread callback clears or extends mList, moves the shared page counter and
 * redraws the adapter. onDestroyView unbinds the views and clears the pending requests.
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
import com.seldavia.nanniwan.fragment5.adapter.MyIndexThreeAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.MyPhotoListBean;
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

/**
 * 图片信息
 */
public class MyIndexThreeFragment extends Fragment {


    @BindView(R.id.my_index_three_frcv)
    FamiliarRecyclerView myIndexThreeFrcv;
    @BindView(R.id.my_index_thress_srf)
    SmartRefreshLayout myIndexThressSrf;
    Unbinder unbinder;
    @BindView(R.id.index_footer_submit)
    TextView indexFooterSubmit;
    /**
     * Next page number to request. A refresh resets it to 1, and a reply with rows sets it to one
     * past the page that reply asked for. Example: page 1 returns 10 rows, so page becomes 2; if
     * page 2 then returns no rows, page stays 2 and the next load-more asks for page 2 again.
     */
    private int page = 1;
    /**
     * Uses clear rather than dispose in onDestroyView, so the container stays usable and a
     * recreated view can add new requests to it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Handed to the adapter once in initView. Later changes are made in place, each followed by
     * notifyDataSetChanged; no new list is passed.
     */
    private List<MyPhotoListBean.ResultBean.CoopPostsBean> mList = new ArrayList<>();
    private MyIndexThreeAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_my_index, container, false);
        // Bound before initView, because initView dereferences the three bound view fields. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        indexFooterSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AddPhotoActivity.class));
            }
        });

        mAdapter = new MyIndexThreeAdapter(getActivity());
        mAdapter.setData(mList);
        myIndexThreeFrcv.setAdapter(mAdapter);


        // Load-more passes 0, so getData keeps the current page. Refresh passes 1, which resets
        // it.
        myIndexThressSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment starts, so coming back from AddPhotoActivity reloads the
        // list from page 1.
        getData(1);
    }

    /**
     * type 1 restarts at page 1; any other value requests the page currently stored in page.
     */
    public void getData(int type) {

        if (type == 1) {
            page = 1;
        }
        // The page asked for stays with its request. A later page's reply that a refresh overtook
        // (page has moved back since) is dropped; a first page's reply always replaces the rows.
        final int requested = page;
        // The token comes from PUB.sharedPreferences under the key access-user-token. It is sent
        // with every page request.
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        // The request carries the user_id value, the page number as a string, the fixed service
        // name and the token. It runs on a new thread, and the results come back on the main
        // thread because onNext touches the adapter and the refresh layout.
        new ApiFactory().createApi(getContext(), CooperativeService.class)
                .getPhotosList(PUB.sharedPreferences(getContext(), "user_id", "#read")
                        , page + ""
                        , "CoopMyPhotoAlService"
                        , token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyPhotoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request is kept; onDestroyView disposes them so no callback
                        // reaches unbound views.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyPhotoListBean myPhotoListBean) {
                        // Example: load-more asks for page 3, then a refresh resets page to 1 and
                        // its reply sets page to 2. When the page-3 reply arrives late, requested
                        // is 3 and page is 2, so it is skipped. A status other than 1 also leaves
                        // the list and page as they are.
                        if (myPhotoListBean.getStatus() == 1 && (requested == 1 || requested == page)) {
                            List<MyPhotoListBean.ResultBean.CoopPostsBean> list = myPhotoListBean.getResult().getCoop_posts();

                            // This checks the page the request asked for, so a first-page reply
                            // replaces the list instead of appending to it.
                            if (requested == 1) {
                                mList.clear();
                            }

                            // A null or empty page adds nothing and leaves page unchanged. The
                            // adapter is still notified, so a first-page reply with no rows shows
                            // an empty list.
                            if (list != null && list.size() > 0) {
                                mList.addAll(list);
                                // The new value is based on requested, not on the current page, so
                                // it always points past the page whose rows were just added.
                                page = requested + 1;
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // Both indicators are stopped whichever gesture started the request, and
                        // also when the reply was skipped.
                        myIndexThressSrf.finishRefresh();
                        myIndexThressSrf.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the indicators; mList and page keep their
                        // previous values.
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
        // After unbind the view fields are null. Clearing the disposables cuts off any reply that
        // is still in flight.
        unbinder.unbind();
        compositeDisposable.clear();

    }
}
