/*
 * Shows goods packages in a RecyclerView, one row per item with its image, name and market price.
 * The list is passed in by reference and read on each bind, so the caller has to call
 * notifyDataSetChanged after changing it; ViewHolder finds its views once when it is created.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.TravelerStrategyBean;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

public class TravelpackageAdapter extends RecyclerView.Adapter<TravelpackageAdapter.ViewHolder> {

    private Context mContext;
    /**
     * A null list gives an item count of 0 instead of failing.
     */
    private List<TravelerStrategyBean.ResultBean.GoodsListBean> mList;

    public TravelpackageAdapter(Context context, List<TravelerStrategyBean.ResultBean.GoodsListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.travel_package_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TravelerStrategyBean.ResultBean.GoodsListBean bean = mList.get(position);
        holder.travelerPackageTitle.setText(bean.getGoods_name());
        // Puts the "¥ " prefix before the market price; for example, a price of 88 shows as "¥
        // 88".
        holder.travelerPackagePrice.setText("¥ "+bean.getMarket_price()  );
        // The original_img path is passed through PUB.appendStringUrl before Glide loads it, so a
        // recycled row shows the new item's image.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).into(holder.travelerPackageIv);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.traveler_package_iv)
        ImageView travelerPackageIv;
        @BindView(R.id.traveler_package_title)
        TextView travelerPackageTitle;
        @BindView(R.id.traveler_package_price)
        TextView travelerPackagePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Finding the views once here means each bind only sets text and images.
            ButterKnife.bind(this, itemView);
        }
    }
}
