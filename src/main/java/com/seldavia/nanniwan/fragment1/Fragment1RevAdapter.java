/*
 * Maps the flash-sale bean at each position to one card. onCreateViewHolder inflates a card and
 * binds its three views once. onBindViewHolder refills them from the bean at that position
 * whenever the card is shown or reused. getItemCount reads the shared list's size live, so a
 * refill followed by notifyDataSetChanged is picked up without passing a new list.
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
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.HomeBean;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

/**
 * Flash-sale ("限时抢购") cards of the home tab: picture, name and price. It keeps Fragment1's list
 * by reference, which the fragment clears and refills in place before notifyDataSetChanged. Taps
 * are handled by the FamiliarRecyclerView's item click listener in Fragment1, so none are set here.
 */
public class Fragment1RevAdapter extends RecyclerView.Adapter<Fragment1RevAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.ResultBean.FlashSaleListBean> mList;

    public Fragment1RevAdapter(Context context, List<HomeBean.ResultBean.FlashSaleListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment1_rev_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeBean.ResultBean.FlashSaleListBean bean = mList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        // The picture path goes through PUB.appendStringUrl, and the placeholder covers the fetch.
        // Loading into a recycled card's ImageView replaces the request left from its earlier
        // position.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).apply(options).into(holder.fragment1RevIv);
        holder.fragment1RevTitle.setText(bean.getGoods_remark());
        // The price is shown as getShop_price gives it, behind a yen sign and a space, so a value
        // printed as 12.5 becomes "¥ 12.5"; nothing is rounded or formatted here.
        holder.fragment1RevPrice.setText("¥ " + bean.getShop_price());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards, so mList.get is never reached before a list exists.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment1_rev_iv)
        ImageView fragment1RevIv;
        @BindView(R.id.fragment1_rev_title)
        TextView fragment1RevTitle;
        @BindView(R.id.fragment1_rev_price)
        TextView fragment1RevPrice;

        ViewHolder(View itemView) {
            super(itemView);
            // The three annotated fields are bound to this card's views once per holder; a missing
            // view or a wrong type throws at this point.
            ButterKnife.bind(this, itemView);
        }
    }
}
