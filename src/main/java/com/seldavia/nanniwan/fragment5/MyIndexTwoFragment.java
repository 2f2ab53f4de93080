package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldavia.nanniwan.R;

/**
 * The fourth page, "更多" (more), of both home pages (MyIndexFragment and OtherIndexActivity). It
 * is a static page: it gets no user and touches neither its activity nor its parent fragment.
 */
public class MyIndexTwoFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two_my_index, container, false);
    }
}
