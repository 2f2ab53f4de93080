/*
 * Shows page 0's pictures: onCreateView binds the views and fills a fresh adapter from the
 * arguments, and onDestroyView releases the binding.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldavia.nanniwan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of the goods detail pager ("商品详情"): the goods' detail pictures, which
 * CommodityDetailVpAdapter puts in the "images" argument, as a column of full-width pictures.
 */
public class CommodityDetailFragment extends Fragment {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    Unbinder unbinder;
    /**
     * Owned by the fragment and handed to the adapter by reference, so the adapter shows whatever
     * this list holds.
     */
    private List<String> images = new ArrayList<>();

    public CommodityDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // onCreateView can run again on the same instance when its view is rebuilt; clearing first
        // stops the pictures from being added twice.
        images.clear();
        Bundle arguments = getArguments();
        // A goods without detail pictures has no list under "images".
        if (arguments != null && arguments.getStringArrayList("images") != null) {
            images.addAll(arguments.getStringArrayList("images"));
        }
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time, tied to the current view's context.
        rcv.setAdapter(new AriticalDetailAdapter(getContext(), images));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, rcv is null, so initView must not run again until a new onCreateView.
        unbinder.unbind();
    }
}
