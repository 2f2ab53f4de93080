package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;

/**
 * Page 1 of the goods detail pager ("购买评论"): the buyers' comments on the goods whose id is in
 * the "goodsid" argument. CommodityDetailsCommentAdapter loads page 1 as soon as it is made; the
 * next page is asked for when the list is scrolled to its end, and an empty list shows the
 * "暂无评论" text.
 */
public class GoodsDetailFragment extends Fragment {

    @BindView(R.id.goods_detail_fcv)
    FamiliarRecyclerView goodsDetailFcv;
    Unbinder unbinder;
    private View emptyView;
    private CommodityDetailsCommentAdapter mAdapter;
    /**
     * True while a page of comments is on its way, so that scrolling asks for one page at a time.
     */
    private boolean loading = true;

    public GoodsDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        emptyView = view.findViewById(R.id.goods_detail_empty);
        initView();
        return view;
    }

    public void initView() {
        int goodsid = getArguments().getInt("goodsid");
        loading = true;
        mAdapter = new CommodityDetailsCommentAdapter(getContext(), goodsid);
        // Set right after construction: the first page's answer arrives later on the main thread.
        mAdapter.setOnLoadedListener(new CommodityDetailsCommentAdapter.OnLoadedListener() {
            @Override
            public void onRefresh(boolean flag) {
                loading = false;
                if (emptyView != null) {
                    emptyView.setVisibility(flag ? View.VISIBLE : View.GONE);
                }
            }
        });
        goodsDetailFcv.setAdapter(mAdapter);
        goodsDetailFcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    // 0: the adapter's current page, appended; 1: the comment type it loads first.
                    mAdapter.getData(0, 1);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that comes after this finds no empty view to change.
        emptyView = null;
        unbinder.unbind();
    }
}
