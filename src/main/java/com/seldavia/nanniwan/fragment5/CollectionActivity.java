/*
 * Shows the user's saved items as a paged list with pull-to-refresh, load-more, select-all,
 * clear-all and delete-selected. getData is the only loader: type 1 restarts at page 1 and
 * replaces mList, and other values append the next page. page records the next page to request.
 * mList is shared with the adapter by reference, so editing it and calling notifyDataSetChanged is
 * how the rows update. After a successful clear or delete, the list reloads from page 1, and
 * selections are held as ids in the adapter's collection set.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.google.gson.Gson;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment5.adapter.CollectionAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.MyCollectionBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.SmoothCheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.collection_num)
    TextView collectionNum;
    @BindView(R.id.collection_clear_ll)
    LinearLayout collectionClearLl;
    @BindView(R.id.collection_frv)
    FamiliarRecyclerView collectionFrv;
    @BindView(R.id.collection_scb)
    SmoothCheckBox collectionScb;
    @BindView(R.id.collection_delete)
    TextView collectionDelete;
    @BindView(R.id.collection_srf)
    SmartRefreshLayout collectionSrf;

    /**
     * The adapter gets this same list instance in initView, so mList must be changed in place and
     * never reassigned.
     */
    private CollectionAdapter mAdapter;

    private List<MyCollectionBean.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * The next page to request, starting at 1; it moves forward only after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * Holds only the subscription of the latest getData call, so onDestroy disposes that one
     * request and not earlier loads or clear and delete calls.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        initView();
        // The first load runs after initView because the reply handler writes into mAdapter and
        // the bound views.
        getData(1);
    }

    public void initView() {
        viewHeaderRl.setBackgroundResource(R.mipmap.fragment1_header_bg);
        viewHeaderTitle.setText("收藏夹");
        viewHeaderRight.setVisibility(View.INVISIBLE);
        mAdapter = new CollectionAdapter(this);
        mAdapter.setData(mList);
        collectionFrv.setAdapter(mAdapter);
        collectionSrf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        // Checking adds the collect_id of every loaded row to the adapter's set, where repeats
        // collapse, and unchecking empties the set. Only rows already loaded are selected, not
        // later pages.
        collectionScb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    for (MyCollectionBean.ResultBean.ListBean bean : mList) {
                        mAdapter.getCollections().add(bean.getCollect_id());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.getCollections().clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets the select-all box to match ischeck.
     */
    public void reFreshCb(boolean ischeck) {
        collectionScb.setChecked(ischeck, 1);
    }

    public void getData(int type) {
        // Any type other than 1, such as the 0 sent by load-more, keeps the current page.
        if (type == 1)
            page = 1;
        // A later page's reply that a refresh overtook (page has moved back since) is dropped.
        final int asked = page;
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(this, MineService.class).getCollectionList(page, token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyCollectionBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(MyCollectionBean myCollectionBean) {
                // Example: load-more asks page 3, a refresh then asks page 1 and its reply moves
                // page to 2, so the late page-3 reply fails 3 == 2 and is dropped. A status other
                // than 1 changes nothing.
                if (myCollectionBean.getStatus() == 1 && (asked == 1 || asked == page)) {
                    if (asked == 1) {
                        mList.clear();
                    }
                    mList.addAll(myCollectionBean.getResult().getList());
                    mAdapter.notifyDataSetChanged();
                    collectionNum.setText("共" + myCollectionBean.getResult().getCount() + "件");
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again. Example: asked 2 with 10 rows sets page to 3.
                    if (myCollectionBean.getResult().getList().size() > 0)
                        page = asked + 1;
                }
                // Both indicators are stopped on every reply, even one that was dropped, so
                // neither spinner stays stuck whichever gesture started the load.
                collectionSrf.finishLoadMore();
                collectionSrf.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                collectionSrf.finishLoadMore();
                collectionSrf.finishRefresh();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.view_header_back, R.id.collection_clear_ll, R.id.collection_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.collection_clear_ll:
                clearCollection();
                break;
            case R.id.collection_delete:
                deleteCollections();
                break;
        }
    }

    public void clearCollection() {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(this, MineService.class).clearCollection(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseMessageBean baseMessageBean) {
                // Status 1 means success and reloads from page 1. The server's message is shown in
                // either case, and a network error shows nothing.
                if (baseMessageBean.getStatus() == 1) {
                    getData(1);
                }
                Toasty.info(CollectionActivity.this, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deleteCollections() {
        Map<String, Set<Integer>> map = new HashMap<>();
        // With no row selected, a notice is shown and no request is sent.
        if (mAdapter.getCollections().size() <= 0) {
            Toasty.info(this, "未选择商品", Toast.LENGTH_SHORT, false).show();
        } else {
            map.put("collect_ids", mAdapter.getCollections());
            String token = PUB.sharedPreferences(this, "access-user-token", "#read");
            // The set is sent as JSON, for example ids 4 and 9 become {"collect_ids":[4,9]} in the
            // set's iteration order.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            new ApiFactory().createApi(this, MineService.class).deleteCollection(body, token).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseMessageBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseMessageBean baseMessageBean) {
                    // On success the list reloads from page 1. The selection set is not emptied
                    // here.
                    if (baseMessageBean.getStatus() == 1) {
                        getData(1);
                    }
                    Toasty.info(CollectionActivity.this, baseMessageBean.getMsg()).show();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
