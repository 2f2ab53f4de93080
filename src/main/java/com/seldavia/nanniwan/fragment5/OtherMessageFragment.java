/*
 * Shows the messages left for another user and lets the viewer post a new one. The fragment hands
 * its list to the adapter once, so each reply is written into that shared list and the adapter is
 * told to redraw. Every start reloads from the first page, and a successful post clears the input
 * and reloads as well. Requests run on a new thread and report back on the main thread; their
 * disposables are collected so that destroying the view disposes them.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.AddMessageBean;
import com.seldavia.nanniwan.modle.bean.OtherMessageBean;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OtherMessageFragment extends Fragment {
    @BindView(R.id.my_index_four_frcv)
    FamiliarRecyclerView myIndexFourFrcv;
    @BindView(R.id.message_edt)
    EditText messageEdt;
    Unbinder unbinder;
    /**
     * Id of the user whose messages are shown. setOtherUserId needs to run before onStart, because
     * every request sends it.
     */
    private String other_user_id;
    private OtherMessageAdatper mAdapter;
    private List<OtherMessageBean.ResultBean.MessagesBean> mList = new ArrayList<>();
    /**
     * Reset to 1 by getData(1) and raised after each non-empty reply. A reply that arrives while
     * it is 1 replaces the rows instead of adding to them.
     */
    private int page = 1;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four_my_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void setOtherUserId(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    private void initView() {
        mAdapter = new OtherMessageAdatper(getActivity());
        // The adapter keeps this same list object, so later changes to mList show up after
        // notifyDataSetChanged.
        mAdapter.setData(mList);
        myIndexFourFrcv.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment is started, so returning to it fetches again from the first
        // page.
        getData(1);
    }

    public void getData(final int type) {
        if (type == 1) {
            page = 1;
        }
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class).getOtherMessagelist(PUB.sharedPreferences(getContext(), "user_id", "#read"), other_user_id, "CoopOthLvMsgAlService", token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OtherMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroyView can dispose the request if the view goes away before the
                // reply arrives.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(OtherMessageBean otherMessageBean) {
                if (otherMessageBean.getStatus() == 1) {
                    List<OtherMessageBean.ResultBean.MessagesBean> list = otherMessageBean.getResult().getMessages();
                    // Example: after getData(1) page is 1, so the old rows are cleared and the
                    // reply's rows become the list. Page then becomes 2 if the reply had rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        page++;
                    }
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear disposes the pending requests but leaves the container usable. This matters
        // because the same fragment can create its view again.
        compositeDisposable.clear();
    }

    @OnClick(R.id.tv_pushd_post)
    public void onViewClicked() {
        String content = messageEdt.getText().toString();
        // isEmpty rejects only an empty string. Input made only of spaces still counts as content
        // and is sent.
        if (TextUtils.isEmpty(content)) {
            Toasty.info(getContext(), "请填写留言", Toast.LENGTH_SHORT, false).show();
        } else {
            addMessage(content);
        }

    }

    public void addMessage(String content) {
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        String user_id = PUB.sharedPreferences(getActivity(), "user_id", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class).addmessage(user_id, other_user_id, content, "CoopOthLvMsgSendService", token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(AddMessageBean addMessageBean) {
                // On success the box is emptied and the first page is reloaded so the new message
                // appears; otherwise the server's message is shown in a toast.
                if (addMessageBean.getStatus() == 1) {
                    messageEdt.setText("");
                    getData(1);
                } else {
                    Toasty.info(getContext(), addMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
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
}
