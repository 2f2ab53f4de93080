/*
 * Shows a pull-to-refresh list of CoopUsrFanBean entries loaded from CooperativeService for the
 * stored user. onCreateView binds the views, builds the adapter over the shared mList and starts
 * the first load, and each pull on the refresh layout calls getStarMeList again. The request runs
 * on a new thread and its result comes back on the main thread, where mList is refilled in place
 * and the refresh indicator is stopped. onDestroyView unbinds the views and cancels every request
 * still pending, so no callback reaches a view that has gone.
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
import com.seldavia.nanniwan.fragment5.adapter.StarMeAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.StarMeBean;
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

public class StarMeFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.star_me_frc)
    FamiliarRecyclerView starMeFrc;
    @BindView(R.id.star_me_srf)
    SmartRefreshLayout starMeSrf;
    private StarMeAdapter mAdapter;
    /**
     * The adapter is given this exact list instance in initView, so it is only cleared and
     * refilled, never reassigned.
     */
    private List<StarMeBean.ResultBean.CoopUsrFanBean> mList = new ArrayList<>();
    /**
     * The adapter is attached on the first successful load of each new view. Later loads only
     * notify it.
     */
    private boolean isFirst = true;
    /**
     * clear() in onDestroyView disposes the held requests but leaves the container usable, so a
     * recreated view can add new ones.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.star_me_fragment, null);
        // Must run before initView, which reads starMeFrc and starMeSrf.
        unbinder = ButterKnife.bind(this, view);
        // The fragment instance can outlive its view, and a freshly inflated RecyclerView has no
        // adapter until the next successful load sets one.
        isFirst = true;
        initView();
        getStarMeList();
        return view;
    }

    //获取关注我的列表
    public void getStarMeList() {
        // The token and the user_id sent with the request are both read from shared preferences
        // through PUB.
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class)
                .getStarMeList(PUB.sharedPreferences(getActivity(), "user_id", "#read"), "CoopOthFocusService", token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StarMeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel every pending request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StarMeBean starMeBean) {
                        // Only status 1 replaces the rows; any other status keeps the old rows but
                        // still stops the refresh below.
                        if (starMeBean.getStatus() == 1) {
                            List<StarMeBean.ResultBean.CoopUsrFanBean> list = starMeBean.getResult().getCoop_usr_fan();
                            // Clearing then adding replaces the contents in place; an empty result
                            // leaves an empty list.
                            mList.clear();
                            mList.addAll(list);
                            if (isFirst) {
                                starMeFrc.setAdapter(mAdapter);
                                isFirst = false;
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Called in both onNext and onError so the refresh indicator stops whether
                        // the load succeeds or fails.
                        starMeSrf.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        starMeSrf.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void initView() {
        mAdapter = new StarMeAdapter(getContext());
        mAdapter.setData(mList);
        // The footer is added hidden; GONE means it takes no space in the list.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.public_empty_footer, null, false);
        footer.setVisibility(View.GONE);
        starMeFrc.addFooterView(footer);

        // Each pull starts a new request, and each one is added to compositeDisposable in
        // onSubscribe.
        starMeSrf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getStarMeList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Callbacks run on the main thread, so clearing here means no later onNext or onError
        // touches the fields that unbind has just set to null.
        compositeDisposable.clear();
    }
}
