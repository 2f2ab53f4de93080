/*
 * Shows collected goods in a RecyclerView, each row with a checkbox, and keeps the collect ids of
 * checked rows in the collections set. The rows come only from setData, since the adapter fetches
 * nothing itself. Each bind draws the image, price and text and sets the checkbox from the set.
 * Checkbox changes update the set and report to the hosting CollectionActivity whether every row
 * is checked, and getCollections exposes the set.
 */
package com.seldavia.nanniwan.fragment5.adapter;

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
import com.seldavia.nanniwan.fragment5.CollectionActivity;
import com.seldavia.nanniwan.modle.bean.MyCollectionBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.SmoothCheckBox;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder>{

    private Context mContext;
    private List<MyCollectionBean.ResultBean.ListBean> mList;
    /**
     * Checked state is keyed by collect id rather than row position, so it survives view recycling
     * and survives the list being replaced.
     */
    private Set<Integer> collections = new HashSet<>();


    /**
     * mList stays null until setData, and getItemCount reports 0 until then.
     */
    public CollectionAdapter(Context context) {
        // mContext must be a CollectionActivity, because the checkbox listener casts it to call
        // reFreshCb.
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collection_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyCollectionBean.ResultBean.ListBean bean = mList.get(position);
        // The image path goes through PUB.appendStringUrl before Glide loads it into the row.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).into(holder.vegetableIconIv);
        holder.vegetablePriceTv.setText("¥ "+bean.getShop_price());
        holder.vegetableTitleTv.setText(bean.getGoods_remark());
        // The star image is always hidden in this list.
        holder.vegetableStarIv.setVisibility(View.GONE);


        // The checkbox is driven from the set, not from the recycled view's leftover state, so
        // every row shows its own item's selection.
        if(collections.contains(bean.getCollect_id())){
            holder.collectionCb.setChecked(true,true);
        }else{
            holder.collectionCb.setChecked(false,true);
        }
        // The listener is replaced on every bind and captures this row's bean, so a click updates
        // that bean's id only.
        holder.collectionCb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    if(!collections.contains(bean.getCollect_id())){
                        collections.add(bean.getCollect_id());
                    }
                    // The select-all report fires only when the set holds as many ids as there are
                    // rows. For example, with 3 rows it fires on the third check. The size > 0
                    // guard keeps an empty set from ever counting as all checked.
                    if(collections.size() == mList.size() && collections.size() > 0){
                        ((CollectionActivity)mContext).reFreshCb(true);
                    }
                }else{
                    // Any uncheck reports false, so the activity's all-checked state clears as
                    // soon as one row is unselected.
                    if(collections.contains(bean.getCollect_id())){
                        collections.remove(bean.getCollect_id());
                    }
                    ((CollectionActivity)mContext).reFreshCb(false);

                }
            }
        });
    }

    /**
     * Stores the caller's list object itself and does not notify, so the caller must call
     * notifyDataSetChanged. Ids already in collections are kept.
     */
    public void setData(List<MyCollectionBean.ResultBean.ListBean> list){

        mList = list;
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the live set, so changes made by the caller show up in the next bind.
     */
    public Set<Integer> getCollections() {
        return collections;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vegetable_icon_iv)
        ImageView vegetableIconIv;
        @BindView(R.id.collection_title_tv)
        TextView vegetableTitleTv;
        @BindView(R.id.vegetable_price_tv)
        TextView vegetablePriceTv;
        @BindView(R.id.vegetable_star_iv)
        ImageView vegetableStarIv;
        @BindView(R.id.collection_cb)
        SmoothCheckBox collectionCb;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
