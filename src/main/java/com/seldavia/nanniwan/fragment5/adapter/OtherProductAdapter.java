/*
 * Shows a list of goods in a RecyclerView, one row per item with a picture, a name and a quantity.
 * Tapping a row's request button opens ChatActivity for the user given to setId. The caller
 * supplies the rows through setData and the chat target through setId. Neither call notifies the
 * adapter, so the caller must refresh the view after changing data. The user fields are read only
 * when a button is tapped, so setId must run before any tap.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.modle.bean.OtherProductBean;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

public class OtherProductAdapter extends RecyclerView.Adapter<OtherProductAdapter.ViewHolder> {

    private List<OtherProductBean.ResultBean.OtherCoopGoodsBean> mList;
    private Context mContext;
    /**
     * These are set by setId and read inside each click handler when the tap happens, not at bind
     * time, so a later setId call changes the target for rows that are already on screen.
     */
    public String other_user_id,username,other_head_pic;

    public OtherProductAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.other_product_item, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<OtherProductBean.ResultBean.OtherCoopGoodsBean> list){
        this.mList = list;
    }
    public void setId(String other_user_id,String username,String other_pic){
        this.other_user_id=other_user_id;
        this.username=username;
        this.other_head_pic=other_pic;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OtherProductBean.ResultBean.OtherCoopGoodsBean bena = mList.get(position);
        // A new option set is built for each bind so the default image shows while Glide loads the
        // picture. The image path goes through PUB.appendStringUrl before loading.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        // The quantity gets the label 数量 (quantity), so a goods_num of 3 shows as 数量：3.
        holder.otherProductNum.setText("数量："+bena.getGoods_num());
        Glide.with(mContext).load(PUB.appendStringUrl(bena.getOriginal_img())).apply(options).into(holder.otherProductIcon);
        holder.otherProductName.setText(bena.getGoods_name());
        // A new listener replaces the old one on every bind. It does not use position; it reads
        // only the adapter's user fields, so a recycled row starts the same chat as any other row.
        holder.otherProductIwant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("id",other_user_id);
                intent.putExtra("username",username);
                // Only the avatar goes through PUB.appendStringUrl. The id and name are passed on
                // exactly as setId stored them.
                intent.putExtra("other_head_pic", PUB.appendStringUrl(other_head_pic));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData gets a non-null list, so onBindViewHolder never reads from a
        // null list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * ViewBinding class, so they are ready before the first onBindViewHolder call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.other_product_icon)
        ImageView otherProductIcon;
        @BindView(R.id.other_product_name)
        TextView otherProductName;
        @BindView(R.id.other_product_iwant)
        TextView otherProductIwant;
        @BindView(R.id.other_product_num)
        TextView otherProductNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
