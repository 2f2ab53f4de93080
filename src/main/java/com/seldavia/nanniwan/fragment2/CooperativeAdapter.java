/*
 * Lists cooperative goods with one row per item. Each row shows the product image, the name with
 * its count, the distance, and the owner's nickname and avatar. Tapping the row's "want" text
 * opens ChatActivity with the owner's id, nickname and avatar URL. The list is replaced through
 * setData, and the caller must tell the adapter the data changed.
 */
package com.seldavia.nanniwan.fragment2;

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
import com.seldavia.nanniwan.modle.bean.CooperativeListBean;
import com.seldavia.nanniwan.tool.PUB;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CooperativeAdapter extends RecyclerView.Adapter<CooperativeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so the adapter reports zero rows until setData is called.
     */
    private List<CooperativeListBean.ResultBean.CooperGoodsBean> mList = new ArrayList<>();

    public CooperativeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cooperative_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CooperativeListBean.ResultBean.CooperGoodsBean bean = mList.get(position);
        // One options object serves both image loads. The product image uses 300x300 and the
        // default placeholder, and the later override changes it to 100x100 with the default icon
        // for the avatar.
        RequestOptions options = new RequestOptions();
        // Skipping the memory cache means each bind loads the images again instead of taking them
        // from memory.
        options.skipMemoryCache(true).override(300,300).placeholder(R.drawable.ease_default_image);
        Glide.with(mContext)
                .load(PUB.appendStringUrl(bean.getOriginal_img()))
                .apply(options)
                .into(holder.cooperativeProductIcon);

        // Distance is shown as given, with "m" added after it.
        holder.cooperativeDistance.setText("距离：" + bean.getDistance() + "m");
        holder.cooperativeUserName.setText(bean.getNickname());
        holder.cooperativeShuliang.setText("数量：" + bean.getGoods_num());
        options.override(100,100).placeholder(R.mipmap.default_icon);

        Glide.with(mContext)
                .load(PUB.appendStringUrl(bean.getHead_pic()))
                .apply(options)
                .into(holder.cooperativeUserIcon);


        // The name is followed directly by the count and a unit, so a name "X" with 5 items shows
        // as "X5" followed by the unit.
        holder.cooperativeNum.setText(bean.getGoods_name() + bean.getGoods_num() + "颗");
        // A new listener is set on each bind, so a reused row always opens chat for the item it
        // currently shows.
        holder.cooperativeIWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // Adding "" turns the id into a string, because the extra is passed as text.
                intent.putExtra("id", bean.getOther_user_id()+"");
                intent.putExtra("username", bean.getNickname());
                intent.putExtra("other_head_pic",PUB.appendStringUrl(bean.getHead_pic()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, since setData stores whatever it is given.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<CooperativeListBean.ResultBean.CooperGoodsBean> list) {
        // Stores the caller's list itself without copying it or calling notify.
        mList = list;
    }

    /**
     * Its views are bound once per created row. After that, onBindViewHolder only changes their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cooperative_product_icon)
        ImageView cooperativeProductIcon;
        @BindView(R.id.cooperative_num)
        TextView cooperativeNum;
        @BindView(R.id.cooperative_distance)
        TextView cooperativeDistance;
        @BindView(R.id.cooperative_i_want)
        TextView cooperativeIWant;
        @BindView(R.id.cooperative_user_icon)
        CircleImageView cooperativeUserIcon;
        @BindView(R.id.cooperative_user_name)
        TextView cooperativeUserName;
        @BindView(R.id.cooperative_shuliang)
        TextView cooperativeShuliang;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
