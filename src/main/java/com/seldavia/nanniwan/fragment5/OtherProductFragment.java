/*
 * Lists another user's products with pull-to-refresh and load-more, and passes the user's
 * background image and avatar to the host screen. Refresh and each start request page 1, which
 * replaces the rows, while load-more appends the current page. An accepted reply updates the list
 * the adapter shares, hands the adapter the user's id, name and avatar, and calls setView on the
 * host activity. setOtherUserId and setUserName are expected to run before the fragment starts.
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
import com.seldavia.nanniwan.fragment5.adapter.OtherProductAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.OtherProductBean;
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

public class OtherProductFragment extends Fragment {
    @BindView(R.id.my_in_frcv)
    FamiliarRecyclerView myInFrcv;
    @BindView(R.id.my_index_one_srf)
    SmartRefreshLayout myIndexOneSrf;
    Unbinder unbinder;
    private String other_user_id;
    /**
     * Passed to the adapter along with the id and avatar. It stays null unless setUserName is
     * called.
     */
    private String username;
    private OtherProductAdapter mAdapter;
    private int page = 1;
    private List<OtherProductBean.ResultBean.OtherCoopGoodsBean> mList = new ArrayList<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Avatar address from the latest reply that had rows.
     */
    private String other_head_pic;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_my_index, container, false);
        // The footer is found and hidden on the raw view before binding, since no bound field
        // refers to it.
        view.findViewById(R.id.footer).setVisibility(View.GONE);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void setOtherUserId(String other_user_id) {
        this.other_user_id = other_user_id;
    }
    public void setUserName(String username) {
        this.username = username;
    }

    private void initView() {
        mAdapter = new OtherProductAdapter(getContext());
        mAdapter.setData(mList);
        myInFrcv.setAdapter(mAdapter);
        myIndexOneSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends the current page unchanged, which is one past the last page that
                // returned rows.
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
        getData(1);
    }

    public void getData(final int type) {
        if (type == 1) {
            page = 1;
        }
        // The page asked for stays with its request. A later page's reply that a refresh overtook
        // (page has moved back since) is dropped; a first page's reply always replaces the rows.
        final int requested = page;
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class).getOtherProductList(PUB.sharedPreferences(getContext(), "user_id", "#read"), other_user_id, page + "", "CoopOthProdPgService", token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OtherProductBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(OtherProductBean otherProductBean) {
                // Accepted only for status 1 and only if no refresh has moved page since the
                // request. For example, requested 4 is dropped once a refresh has set page to 1,
                // or to 2 after the refresh reply.
                if (otherProductBean.getStatus() == 1 && (requested == 1 || requested == page)) {
                    List<OtherProductBean.ResultBean.OtherCoopGoodsBean> list = otherProductBean.getResult().getOther_coopGoods();
                    if (requested == 1) {
                        mList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        // The adapter gets the id, name and avatar only when this reply has rows;
                        // after an empty page it keeps whatever it was given before.
                        other_head_pic = otherProductBean.getResult().getOther_head_pic();
                        mAdapter.setId(other_user_id,username,other_head_pic);
                        // Page advances from the requested page, not the current one: a page-1
                        // reply with rows sets it to 2.
                        page = requested + 1;
                    }
                    // Next the host activity receives the background image and avatar. The host
                    // must be an OtherIndexActivity, or the cast throws ClassCastException.
                    mAdapter.notifyDataSetChanged();
                    ((OtherIndexActivity) getActivity()).setView(otherProductBean.getResult().getCooper_background_img(),otherProductBean.getResult().getOther_head_pic());
                }
                // Both spinners are stopped on every reply, accepted or not, so the spinner from
                // either gesture ends.
                myIndexOneSrf.finishLoadMore();
                myIndexOneSrf.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request also stops both spinners, and the list keeps its rows.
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
        // Disposing every pending subscription stops their callbacks from touching views that were
        // just unbound.
        compositeDisposable.clear();
    }
}
