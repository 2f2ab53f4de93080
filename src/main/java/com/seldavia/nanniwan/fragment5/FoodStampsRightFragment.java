/*
 * Second tab: a pull-to-refresh list whose data loading and paging live in FoodStampsRightAdapter.
 * A pull-down calls getData(1) and a load-more calls getData(0). When a load finishes, the adapter
 * reports back through OnLoadedListener, and the fragment then stops the matching spinner on the
 * list.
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

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.adapter.FoodStampsRightAdapter;

public class FoodStampsRightFragment extends Fragment {


    @BindView(R.id.vegetable_mRecyclerView)
    FamiliarRefreshRecyclerView vegetableMRecyclerView;
    Unbinder unbinder;

    private FoodStampsRightAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_stamps_right, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        mAdapter = new FoodStampsRightAdapter(getContext());
        // The adapter calls onRefresh or onLoad when its data arrives, which ends the pull or
        // load-more animation the list started.
        mAdapter.setOnLoadedListener(new FoodStampsRightAdapter.OnLoadedListener() {
            @Override
            public void onRefresh() {
                vegetableMRecyclerView.pullRefreshComplete();
            }

            @Override
            public void onLoad() {
                vegetableMRecyclerView.loadMoreComplete();

            }
        });
        vegetableMRecyclerView.setAdapter(mAdapter);
        vegetableMRecyclerView.setOnPullRefreshListener(new FamiliarRefreshRecyclerView.OnPullRefreshListener() {
            @Override
            public void onPullRefresh() {
                // A pull-down passes 1 and a load-more passes 0, and the adapter tells the two
                // cases apart by this argument.
                mAdapter.getData(1);
            }
        });
        vegetableMRecyclerView.setOnLoadMoreListener(new FamiliarRefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mAdapter.getData(0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list view, so the adapter's callbacks arriving after this are dropped.
        unbinder.unbind();
        // Clearing the listener after unbind means a late adapter callback has no list view to
        // reach.
        mAdapter.setOnLoadedListener(null);
    }
}
