/*
 * Shows messages in a RecyclerView, one row per message with the sender's avatar, nickname, send
 * time and text, and lets the user delete a row. The caller supplies the list through setData, and
 * binding reads rows from it by position. The delete button calls deleteMessage, which sends the
 * request off the main thread and handles the reply on it. On success the reply handler removes
 * the entry from that same list and reports the removed and shifted positions to the RecyclerView.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.DeletMessageBean;
import com.seldavia.nanniwan.modle.bean.MyMessageBean;
import com.seldavia.nanniwan.tool.PUB;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyIndexFourAdapter extends RecyclerView.Adapter<MyIndexFourAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the exact list passed to setData, not a copy, so removals made after a delete also
     * change the caller's list. It stays null until setData is called.
     */
    private List<MyMessageBean.ResultBean.MessagesBean> mList;

    public MyIndexFourAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyIndexFourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_index_four_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Only swaps the reference and sends no change notification, so the caller must refresh the
     * RecyclerView itself after calling this.
     */
    public void setData(List<MyMessageBean.ResultBean.MessagesBean> list) {
        mList = list;

    }

    @Override
    public void onBindViewHolder(final MyIndexFourAdapter.ViewHolder holder, final int position) {
        // Assumes setData has been called, because a null list gives a count of zero and binding
        // is then never reached.
        final MyMessageBean.ResultBean.MessagesBean bean = mList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_icon);
        // The placeholder image shows while the avatar loads and stays if the load fails.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getStart_user_pic())).apply(options).into(holder.messageUserIcon);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // add_time is taken as seconds and scaled to milliseconds for Date; for example 90 becomes
        // 90000. The 1000L literal makes the multiplication run in long arithmetic. The text uses
        // the device's default time zone.
        holder.messageAddTime.setText(formatter.format(new Date(bean.getAdd_time() * 1000L)));
        holder.messageUsernick.setText(bean.getStart_user_nickname());
        holder.messageContentTv.setText(bean.getContent());
        holder.messageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete is keyed by the sender's id, not by a message id. The reply finds the
                // row again by that id, as the position captured at bind time may be stale by then.
                deleteMessage(bean.getStart_user_id() + "", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_user_icon)
        CircleImageView messageUserIcon;
        @BindView(R.id.message_usernick)
        TextView messageUsernick;
        @BindView(R.id.message_add_time)
        TextView messageAddTime;
        @BindView(R.id.message_delete)
        TextView messageDelete;
        @BindView(R.id.message_content_tv)
        TextView messageContentTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each call reads the saved token and user id again and builds a new service. Work is
     * subscribed on a new thread and observed on the main thread, so onNext may safely touch mList
     * and call the notify methods, which must run on the UI thread.
     */
    public void deleteMessage(final String start_user_id, final int position) {
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        ApiFactory apiFactory = new ApiFactory();
        CooperativeService messageService = apiFactory.createApi(mContext, CooperativeService.class);
        Observable<DeletMessageBean> observable = messageService.deleteMessage(PUB.sharedPreferences(mContext,
                        "user_id", "#read"),
                start_user_id, "CoopMyMsgDelService", token);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeletMessageBean deletMessageBean) {
                        // Only status 1 removes the row, found again by its sender since an
                        // earlier delete or a refresh may have moved or removed it. Any other
                        // status, or an error, leaves the list and the screen unchanged.
                        int at = -1;
                        // The scan stops at the first match, so if several messages share a sender
                        // only the earliest one is removed. The condition at == -1 ends the loop
                        // once a match is found.
                        for (int i = 0; i < mList.size() && at == -1; i++) {
                            if ((mList.get(i).getStart_user_id() + "").equals(start_user_id)) {
                                at = i;
                            }
                        }
                        if (deletMessageBean.getStatus() == 1 && at != -1) {
                            mList.remove(at);
                            notifyItemRemoved(at);
                            // Worked example: with 5 rows, removing index 1 leaves 4 rows, so
                            // positions 1 to 3 are rebound. Removing index 4 leaves 4 rows, and at
                            // equals the size, so nothing follows to rebind.
                            if (at != mList.size()) { // 如果移除的不是最后一个，用于刷新后面的数据的位置
                                notifyItemRangeChanged(at, mList.size() - at);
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
}
