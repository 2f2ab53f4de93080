/*
 * Shows a list of messages in a RecyclerView, inflating each row from one item layout and filling
 * it with the sender's avatar, nickname, formatted post time and message text. The rows come from
 * setData, which keeps the caller's list object itself. A caller that changes that list and then
 * calls notifyDataSetChanged therefore sees the rows update.
 */
package com.seldavia.nanniwan.fragment5;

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
import com.seldavia.nanniwan.modle.bean.OtherMessageBean;
import com.seldavia.nanniwan.tool.PUB;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OtherMessageAdatper extends RecyclerView.Adapter<OtherMessageAdatper.ViewHolder> {
    private Context mContext;
    /**
     * Null until setData runs; getItemCount reports zero rows until then.
     */
    private List<OtherMessageBean.ResultBean.MessagesBean> mList;

    public OtherMessageAdatper(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_index_four_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OtherMessageBean.ResultBean.MessagesBean bean = mList.get(position);
        RequestOptions options = new RequestOptions();
        // Default avatar shown while Glide loads the picture from the URL.
        options.placeholder(R.mipmap.default_icon);
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getStart_user_pic())).apply(options).into(holder.messageUserIcon);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The add time is treated as seconds and Date takes milliseconds, so it is multiplied by
        // 1000 as a long: 90 becomes 90000. The pattern prints to the minute in the device's
        // default time zone.
        holder.messageAddTime.setText(sdf.format(new Date(bean.getAdd_time() * 1000L)));
        holder.messageContentTv.setText(bean.getContent());
        // INVISIBLE hides the delete label but keeps its space in the row layout.
        holder.messageDelete.setVisibility(View.INVISIBLE);
        holder.messageUsernick.setText(bean.getStart_user_nickname());
    }

    public void setData(List<OtherMessageBean.ResultBean.MessagesBean> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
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
}
