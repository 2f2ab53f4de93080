/*
 * Shows a paged list of cooperative goods for the user, sorted against a fresh device location.
 * Each load first asks the AMap client for one location fix. It then requests a page with that
 * latitude and longitude, or with 0.0, 0.0 when the fix fails. The field type decides the kind of
 * load: 1 restarts at page 1 and clears the list, while 0 fetches the page after the last
 * non-empty one. Pull-to-refresh, load-more and the first view creation all go through
 * getLocation. Every list response or error finishes both the refresh and the load-more indicator.
 */
package com.seldavia.nanniwan.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.OtherIndexActivity;
import com.seldavia.nanniwan.fragment5.ReleaseProductsActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.CooperativeListBean;
import com.seldavia.nanniwan.tool.PUB;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


public class MycooperativeFragment extends Fragment {
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    TextView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.cooperative_frc)
    FamiliarRecyclerView cooperativeFrc;
    @BindView(R.id.cooperative_fragment_srf)
    SmartRefreshLayout cooperativeFragmentSrf;
    Unbinder unbinder;
    /**
     * The adapter is given this same instance in initView, so clearing or adding here changes what
     * it shows after a notify.
     */
    List<CooperativeListBean.ResultBean.CooperGoodsBean> list = new ArrayList<>();
    /**
     * Next page to request: reset to 1 for a refresh and raised only after a page that brought
     * items.
     */
    private int page = 1;
    /**
     * 1 means refresh from the first page and 0 means load the next page; the refresh listener
     * sets it before calling getLocation.
     */
    private int type = 1;
    private CooperativeAdapter mAdapter;
    /**
     * Stays true until the first status-1 answer attaches the adapter; later answers only notify
     * it.
     */
    private boolean isFirst = true;
    /**
     * Collects every list request so onDestroyView can cancel all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cooperative_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The first load uses the default type 1, so it asks for page 1.
        getLocation();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A list answer still on its way would touch the unbound views.
        disposables.clear();
    }

    public void getLocation() {
        // A new client is created per call; with setOnceLocation(true) it reports a single fix for
        // this load.
        AMapLocationClient mlocationClient = new AMapLocationClient(getContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location, or one that comes after the view is gone, sends no request, so
                // the refresh and load-more indicators are not finished on this path.
                if (aMapLocation != null && getView() != null) {
                    // Only error code 0 sends the real coordinates.
                    if (aMapLocation.getErrorCode() == 0) {
                        getData(type, aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    } else {
                        // Code 12 alone also shows a toast, but any nonzero code still loads the
                        // list with 0.0, 0.0.
                        if (aMapLocation.getErrorCode() == 12) {
                            Toasty.info(getContext(), "定位权限未开启,请开启", Toast.LENGTH_SHORT, false).show();
                        }
                        getData(type, 0.0, 0.0);
                    }
                }
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        // Asks for a new fix rather than a cached one, so each refresh reflects the current
        // position.
        mLocationOption.setLocationCacheEnable(false);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }


    public void getData(int type, double la, double lo) {
        // Example: after pages 1 and 2 came back with items, page is 3, so a load-more asks for 3
        // and a refresh asks for 1.
        if (type == 1) {
            page = 1;
        }
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class)
                .getCooperativeList(PUB.sharedPreferences(getContext(), "user_id", "#read"), page, "CoopFonPgService", la, lo, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CooperativeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(CooperativeListBean cooperativeListBean) {
                        if (cooperativeListBean.getStatus() == 1) {
                            // page is still 1 only for a first-page answer, so old rows are
                            // dropped; this also happens on a load-more while no page has been
                            // filled yet.
                            if (page == 1) {
                                list.clear();
                            }
                            List<CooperativeListBean.ResultBean.CooperGoodsBean> lists =
                                    cooperativeListBean.getResult().getCooper_goods();
                            // A null or empty page leaves page unchanged, so the next load-more
                            // asks for the same page again.
                            if (lists != null && lists.size() > 0) {
                                list.addAll(lists);
                                page++;
                            }
                            if (isFirst) {
                                cooperativeFrc.setAdapter(mAdapter);
                                isFirst = false;

                            } else {
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                        // Both indicators are finished whichever gesture started the load, and
                        // also when the status is not 1.
                        cooperativeFragmentSrf.finishRefresh();
                        cooperativeFragmentSrf.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cooperativeFragmentSrf.finishRefresh();
                        cooperativeFragmentSrf.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void initView() {
        viewHeaderBack.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.mipmap.fragment1_header_bg);
        viewHeaderRight.setText("添加");
        viewHeaderTitle.setText("我的合作社");
        mAdapter = new CooperativeAdapter(getContext());
        mAdapter.setData(list);
        cooperativeFrc.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                // position indexes list directly.
                CooperativeListBean.ResultBean.CooperGoodsBean
                        dataBean = list.get(position);
                Intent intent = new Intent(getContext(), OtherIndexActivity.class);
                // The numeric id is turned into a string by concatenating it with "".
                intent.putExtra("other_user_id", "" + dataBean.getOther_user_id());
                intent.putExtra("username", dataBean.getNickname());
                intent.putExtra("other_head_pic", dataBean.getHead_pic());
                startActivity(intent);
            }
        });
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.public_empty_footer, null, false);
        // The footer is added hidden.
        footer.setVisibility(View.GONE);
        cooperativeFrc.addFooterView(footer);
        cooperativeFragmentSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both gestures only set type and fetch a new location; the page handling happens
                // in getData.
                type = 0;
                getLocation();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                type = 1;
                getLocation();
            }
        });
    }

    @OnClick({R.id.view_header_back, R.id.view_header_right})
    public void onViewClicked(View view) {
        // Only the right header view has a case; the back view is made invisible in initView, and
        // a click on it does nothing here.
        switch (view.getId()) {

            case R.id.view_header_right:
                startActivity(new Intent(getContext(), ReleaseProductsActivity.class));
                break;

        }
    }
}
