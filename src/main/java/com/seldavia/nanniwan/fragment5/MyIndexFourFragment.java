/*
 * Shows a message list and lets the user post a new message. onCreateView binds the views,
 * attaches the adapter over mList and loads with getData(1). Tapping send checks the edit text and
 * calls addMessage; a successful post clears the input and reloads with getData(1). Both requests
 * run on a new thread, deliver on the main thread and add their Disposable to compositeDisposable,
 * which onDestroyView clears. The page field decides whether a response replaces mList or is
 * appended to it.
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
import com.seldavia.nanniwan.fragment5.adapter.MyIndexFourAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.AddMessageBean;
import com.seldavia.nanniwan.modle.bean.MyMessageBean;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyIndexFourFragment extends Fragment {
    @BindView(R.id.my_index_four_frcv)
    FamiliarRecyclerView myIndexFourFrcv;
    Unbinder unbinder;
    private MyIndexFourAdapter mAdapter;
    /**
     * 1 means the next successful response replaces mList; any higher value means it is appended.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter, changed in place and followed by notifyDataSetChanged.
     */
    private List<MyMessageBean.ResultBean.MessagesBean> mList = new ArrayList<>();
    /**
     * Holds every pending request, so onDestroyView disposes them all.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @BindView(R.id.message_edt)
    EditText messageEdt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_four_my_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData(1);
        return view;
    }

    private void initView() {
        mAdapter = new MyIndexFourAdapter(getActivity());
        mAdapter.setData(mList);
        // The adapter is attached before any data arrives, so later loads only need to notify it.
        myIndexFourFrcv.setAdapter(mAdapter);
    }

    /*初始化数据*/
    public void getData(int type) {
        // Type 1 restarts at page 1 and replaces the list; any other type keeps page, so its
        // result is appended. Example: getData(1) returns 5 messages, page goes 1→2, then
        // getData(2) adds its results after those 5.
        if (type == 1) {
            page = 1;
        }
        // Token and user id are read from shared preferences through PUB for each request.
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class)
                .getMessageList(PUB.sharedPreferences(getContext(),"user_id","#read"), "CoopMyLvMsgAlService", token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MyMessageBean myMessageBean) {
                        // Responses with any status other than 1 change nothing.
                        if (myMessageBean.getStatus() == 1) {
                            List<MyMessageBean.ResultBean.MessagesBean> list = myMessageBean.getResult().getMessages();
                            // Clearing happens only when page is 1, before the new items are
                            // added.
                            if (page == 1) {
                                mList.clear();
                            }
                            // A null or empty list adds nothing and leaves page where it was.
                            if (list != null && list.size() > 0) {
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                page = page + 1;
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
        // Clearing disposes requests still in flight, so their callbacks do not reach the unbound
        // views.
        compositeDisposable.clear();
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Reads the typed text when send is tapped; an empty string only shows a toast and sends
        // nothing.
        String message = messageEdt.getText().toString();
        if (TextUtils.isEmpty(message)) {
            Toasty.info(getContext(), "亲输入内容", Toast.LENGTH_SHORT, false).show();
        } else {
            //发送
            addMessage(message);
        }
    }

    public void addMessage(String message) {
        String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
        // The same user_id fills both of the first two addmessage arguments.
        String user_id = PUB.sharedPreferences(getActivity(), "user_id", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class)
                .addmessage(user_id,user_id, message, "CoopOthLvMsgSendService", token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AddMessageBean addMessageBean) {
                        // On status 1 the input is cleared and the list is reloaded from page 1;
                        // other statuses keep the typed text.
                        if (addMessageBean.getStatus() == 1) {
                            messageEdt.setText("");
                            getData(1);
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
