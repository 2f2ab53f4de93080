/*
 * Shows a list of MeStarBean entries in a recycler with pull-to-refresh. onCreateView binds the
 * views, builds the adapter over mList and starts one load; each pull calls getMeStarList again.
 * Responses are handled on the main thread: a status-1 response replaces mList's contents, then
 * either attaches the adapter (first success for this view) or notifies it. Every request's
 * Disposable goes into compositeDisposable, which onDestroyView clears after unbinding the views.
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
import com.seldavia.nanniwan.fragment5.adapter.MeStarAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.MeStarBean;
import com.seldavia.nanniwan.tool.PUB;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MeStarFragment extends Fragment {
    @BindView(R.id.me_star_frc)
    FamiliarRecyclerView meStarFrc;
    @BindView(R.id.me_star_srf)
    SmartRefreshLayout meStarSrf;
    Unbinder unbinder;
    private MeStarAdapter mAdapter;
    /**
     * Backing list handed to the adapter; loads clear and refill it in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<MeStarBean.ResultBean.CoopUsrFanBean> mList = new ArrayList<>();
    /**
     * Set again for each new view and stays true until its first status-1 response; the adapter is
     * attached to the recycler only then.
     */
    private boolean isFirst = true;
    /**
     * clear() in onDestroyView disposes pending requests but leaves the container usable, so a
     * recreated view can add new ones.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root are not applied.
        View view = inflater.inflate(R.layout.me_star_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The fragment can outlive its view; resetting here makes the next success attach the
        // adapter to the new recycler.
        isFirst = true;
        initView();
        getMeStarList();
        return view;
    }

    public void initView() {
        mAdapter = new MeStarAdapter(getContext());
        mAdapter.setData(mList);
        //添加隐藏的空底部布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.public_empty_footer, null, false);
        // The footer is added hidden and nothing in this class makes it visible.
        emptyView.setVisibility(View.GONE);
        meStarFrc.addFooterView(emptyView);
        // A pull reloads the whole list; both onNext and onError call finishRefresh, so the
        // spinner stops either way.
        meStarSrf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMeStarList();
            }
        });

    }

    /*获取列表数据*/
    public void getMeStarList() {
        // Token and user id both come from shared preferences through PUB and are sent with every
        // load.
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        // The call runs on a new thread and is observed on the main thread, so the callbacks can
        // touch views directly.
        new ApiFactory().createApi(getContext(), CooperativeService.class)
                .getMeStarList(PUB.sharedPreferences(getActivity(), "user_id", "#read"), "CoopMyFocusService", token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MeStarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets onDestroyView cancel a load still in
                        // flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MeStarBean meStarBean) {
                        // Any status other than 1 leaves the shown list unchanged.
                        if (meStarBean.getStatus() == 1) {
                            List<MeStarBean.ResultBean.CoopUsrFanBean> list = meStarBean.getResult().getCoop_usr_fan();
                            mList.clear();
                            mList.addAll(list);
                            // First success sets the adapter, later ones only notify: initial load
                            // calls setAdapter, and a following pull calls notifyDataSetChanged.
                            if (isFirst) {
                                meStarFrc.setAdapter(mAdapter);
                                isFirst = false;
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs for every response, whatever its status, so a pull never stays
                        // spinning after a reply.
                        meStarSrf.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load keeps the previous list and only ends the refresh.
                        meStarSrf.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both steps run on the main thread, so no queued response can reach the nulled view
        // fields once clear() has disposed it.
        unbinder.unbind();
        compositeDisposable.clear();
    }
}
