/*
 * Shows the entries of an order in a RecyclerView, one row per entry. Each row has a picture, the
 * goods name, a return-policy label, the price, an optional spec line and the item count. The list
 * is passed to the constructor and is only read, never changed. Rows follow whatever the caller
 * does to that same list once the caller notifies the adapter.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.OrderSureBean;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

public class PayOrderAdapter extends RecyclerView.Adapter<PayOrderAdapter.ViewHolder> {

    private List<OrderSureBean.ResultBean.CartListBean> mList;
    private Context mContext;

    public PayOrderAdapter(Context context, List<OrderSureBean.ResultBean.CartListBean> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public PayOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_order_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderSureBean.ResultBean.CartListBean bean = mList.get(position);

        // An is_return of exactly 1 shows 7天可退货 (returnable within seven days). Any other value,
        // including 0, shows 不可退货 (not returnable).
        if (bean.getIs_return() == 1) {
            holder.payOrderTuihuo.setText("7天可退货");
        } else {
            holder.payOrderTuihuo.setText("不可退货");
        }
        holder.tvItemShopcartGoodsname.setText(bean.getGoods_name());
        // The price is shown as it comes, after the yuan sign, so 12.5 shows as ¥12.5 with no
        // rounding or formatting.
        holder.tvItemShopcartClothPrice.setText("¥" + bean.getMember_goods_price());
        if (!TextUtils.isEmpty(bean.getSpec_key_name())) {
            // The spec line gets the label 规格 (spec) and is written only when the entry has a spec
            // name.
            holder.tvItemShopcartProperty.setText("规格：" + bean.getSpec_key_name());
        }
        // The count is followed by the unit 件, so a goods_num of 3 shows as 3件.
        holder.tvItemShopcartClothMinus.setText(bean.getGoods_num() + "件");
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).into(holder.ivItemShopcartClothPic);
    }

    @Override
    public int getItemCount() {
        // The null guard lets the adapter be built with a null list and show no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_shopcart_cloth_pic)
        ImageView ivItemShopcartClothPic;
        @BindView(R.id.tv_item_shopcart_goodsname)
        TextView tvItemShopcartGoodsname;
        @BindView(R.id.pay_order_tuihuo)
        TextView payOrderTuihuo;
        @BindView(R.id.tv_item_shopcart_property)
        TextView tvItemShopcartProperty;
        @BindView(R.id.tv_item_shopcart_cloth_price)
        TextView tvItemShopcartClothPrice;
        @BindView(R.id.tv_item_shopcart_cloth_minus)
        TextView tvItemShopcartClothMinus;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
