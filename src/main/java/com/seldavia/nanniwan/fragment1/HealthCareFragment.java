/*
 * Builds a health-care screen: a list of favourite goods under a header that holds a banner and
 * four navigation images. A title bar above turns opaque once the banner has scrolled away.
 * onCreateView binds the views, initView adds the header and adapter, and initData fetches the
 * page and feeds the banner, the goods list and the four images. mList is shared with
 * HealthCareAdapter, so it is refilled in place and the adapter is notified, rather than the list
 * being replaced. Any pending request is disposed when the view is destroyed.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.HomeService;
import com.seldavia.nanniwan.modle.bean.HealthCareBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HealthCareFragment extends Fragment {

    @BindView(R.id.health_care_rcv)
    FamiliarRecyclerView healthCareRcv;
    /**
     * Returned by bind in onCreateView and used once in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;
    private Banner banner;
    private ImageView iv1,iv2,iv3,iv4;
    private List<String> images=new ArrayList<>();
    /**
     * Banner entries from the last successful reply; initBanner does nothing while this is null.
     */
    private List<HealthCareBean.ResultBean.AdvBean> data;
    private List<HealthCareBean.ResultBean.FavouriteGoodsBean> mList = new ArrayList<>();
    private HealthCareAdapter mAdapter;
    /**
     * Handle of the current request, kept so onDestroyView can cancel a reply that would otherwise
     * arrive after the views are gone.
     */
    private Disposable disposable;
    private View head;
    @BindView(R.id.health_header_iv)
    ImageView healthHeaderIv;
    @BindView(R.id.health_header_title)
    TextView healthHeaderTitle;
    @BindView(R.id.health_care_rl)
    RelativeLayout healthCareRl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which uses healthCareRcv. initView must come before
        // initData, whose reply writes to the adapter and header views that initView creates.
        View view=inflater.inflate(R.layout.fragment_health_care, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public void initView() {
        // The header is inflated separately and added to the list, so its views are found through
        // head rather than bound.
        head = View.inflate(getContext(), R.layout.health_care_rev_header, null);
        healthCareRcv.addHeaderView(head);
        // Passing mList itself ties the adapter to this list, and refilling it plus
        // notifyDataSetChanged is what updates the rows.
        mAdapter = new HealthCareAdapter(getActivity(), mList);
        healthCareRcv.setAdapter(mAdapter);
        healthCareRcv.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                int goodid = mList.get(position).getGoods_id();
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                intent.putExtra("id",goodid);
                startActivity(intent);
            }
        });
        banner = head.findViewById(R.id.health_rev_header_cb);
        iv1 = head.findViewById(R.id.health_care_iv1);
        iv2 = head.findViewById(R.id.health_care_iv2);
        iv3 = head.findViewById(R.id.health_care_iv3);
        iv4 = head.findViewById(R.id.health_care_iv4);
        healthCareRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas since the listener was added, used as the
            // list's scroll offset. Scrolling down adds to it and scrolling up subtracts.
            private int totalDy = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                 // Once the offset reaches the banner's measured height, the bar turns white with
                 // black text; below that it shows header_bg_tran with white text. For example,
                 // with a 400 px banner, offsets 0 to 399 keep header_bg_tran and 400 or more
                 // switch to white.
                 if (totalDy >= banner.getMeasuredHeight()) {
                     healthCareRl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                     healthHeaderTitle.setTextColor(Color.parseColor("#000000"));
                 } else {
                     healthCareRl.setBackgroundResource(R.drawable.header_bg_tran);
                     healthHeaderTitle.setTextColor(Color.parseColor("#FFFFFF"));
                 }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views first, then cancels any request still in flight.
        unbinder.unbind();
        if(disposable!=null){
            disposable.dispose();
        }
    }

    public void initData(){
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(),HomeService.class).getHealthcare(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthCareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(HealthCareBean healthCareBean) {
                        // Only status 1 updates the screen; other statuses and errors leave it as
                        // it is.
                        if (healthCareBean.getStatus()==1){
                            data = healthCareBean.getResult().getAdv();
                            initBanner();
                            // The list is refilled, as a view made again loads again.
                            mList.clear();
                            mList.addAll(healthCareBean.getResult().getFavourite_goods());
                            mAdapter.notifyDataSetChanged();
                            // Expects the nav list to hold at least four entries, one per header
                            // image, in order.
                            Glide.with(getActivity()).load(PUB.appendStringUrl(healthCareBean.getResult().getNav().get(0).getImage())).into(iv1);
                            Glide.with(getActivity()).load(PUB.appendStringUrl(healthCareBean.getResult().getNav().get(1).getImage())).into(iv2);
                            Glide.with(getActivity()).load(PUB.appendStringUrl(healthCareBean.getResult().getNav().get(2).getImage())).into(iv3);
                            Glide.with(getActivity()).load(PUB.appendStringUrl(healthCareBean.getResult().getNav().get(3).getImage())).into(iv4);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.health_header_iv)
    public void onViewClicked() {
        // The back image closes the hosting activity rather than popping this fragment.
        getActivity().finish();

    }
    public void initBanner(){
        if (data!=null){
            // images is refilled, as a view made again loads again.
            images.clear();
            for (HealthCareBean.ResultBean.AdvBean resultBean : data) {
                images.add(PUB.appendStringUrl(resultBean.getAd_code()));
            }

            // Shows circle indicators, loads each URL through GlideImageLoader, and advances pages
            // automatically every 3000 ms.
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
            // Clicks on banner pages are accepted but do nothing.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        }
    }
}
