/*
 * Builds the pages of an order-list ViewPager, one page for each title. Every page has its own
 * refresh layout and a recycler list driven by an OrderBaseAdapter. The last page uses
 * MySaleAfterOrderAdapter, and the others use MyOrderLvAdapter with the page index passed in.
 * Pull-to-refresh and load-more call getOrderList on that adapter, which reports back through
 * OnLoadedListener to stop the matching spinner. The adapter is stored as the page view's tag so
 * destroyItem can find it when the page is removed.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyOrderAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The array length sets the page count, and index 4, the last title, selects the after-sales
     * adapter in instantiateItem.
     */
    private String[] titles = new String[]{"待付款", "待发货", "待收货", "待评价", "退款/售后"};

    public MyOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // is enough here.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.pub_listview, null);
        FamiliarRecyclerView lv = (FamiliarRecyclerView) view.findViewById(R.id.my_order_frcv);
        // A second copy of the same page layout is inflated and added as the list footer. Setting
        // it to GONE means it takes no space on screen.
        View footerView = View.inflate(mContext, R.layout.pub_listview, null);
        footerView.setVisibility(View.GONE);
        lv.addFooterView(footerView);
        final SmartRefreshLayout srf = (SmartRefreshLayout) view.findViewById(R.id.my_order_srf);
        final OrderBaseAdapter mAdapter;
        // Each branch gives the refresh layout the same listener. It only closes the refresh or
        // load-more spinner when the adapter reports that loading has finished.
        if (position != 4) {
            mAdapter = new MyOrderLvAdapter(mContext, position);
            mAdapter.setOnLoadedListener(new OrderBaseAdapter.OnLoadedListener() {
                @Override
                public void onRefresh() {
                    srf.finishRefresh();
                }

                @Override
                public void onLoad() {
                    srf.finishLoadMore();
                }
            });
        } else {
            mAdapter = new MySaleAfterOrderAdapter(mContext, position);
            mAdapter.setOnLoadedListener(new OrderBaseAdapter.OnLoadedListener() {
                @Override
                public void onRefresh() {
                    srf.finishRefresh();
                }

                @Override
                public void onLoad() {
                    srf.finishLoadMore();
                }
            });
        }
        // Load-more calls getOrderList with 0 and refresh calls it with 1. The adapter's loaded
        // callbacks above then end the matching spinner.
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mAdapter.getOrderList(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mAdapter.getOrderList(1);
            }
        });
        lv.setAdapter(mAdapter);
        // The tag is the only link from the page view back to its adapter, and destroyItem reads
        // it from there.
        view.setTag(mAdapter);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tag is cast to MyOrderLvAdapter, and cancle is called on it before the page view is
        // detached from the container.
        MyOrderLvAdapter adapter = (MyOrderLvAdapter) ((View) object).getTag();
        adapter.cancle();
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes titles directly, so it must be within 0 to 4.
        return titles[position];
    }
}
