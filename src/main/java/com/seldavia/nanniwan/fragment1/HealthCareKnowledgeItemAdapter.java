/*
 * Recycler adapter that shows one article per row. Each row inflates
 * health_care_knowledge_item_adapter, and onBindViewHolder fills the title and description text
 * and loads the thumbnail with Glide. The list is the caller's own object, held by reference, so
 * the owning fragment adds entries to it and then calls notifyDataSetChanged.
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
import com.seldavia.nanniwan.modle.bean.ArticlesListBean;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

public class HealthCareKnowledgeItemAdapter extends RecyclerView.Adapter<HealthCareKnowledgeItemAdapter.ViewHolder> {

    private Context mContet;
    private List<ArticlesListBean.ResultBean.ArticleListBean> mList;


    public HealthCareKnowledgeItemAdapter(Context mContet, List<ArticlesListBean.ResultBean.ArticleListBean> mList) {
        this.mContet = mContet;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局获取view
        View view = LayoutInflater.from(mContet).inflate(R.layout.health_care_knowledge_item_adapter, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArticlesListBean.ResultBean.ArticleListBean bean = mList.get(position);
        holder.healthCareItemTitle.setText(bean.getTitle());
        // A fresh RequestOptions is built on each bind, with ease_default_image as the placeholder
        // shown while the thumbnail loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        // The raw thumb value passes through PUB.appendStringUrl before loading. Glide then ties
        // the request to the ImageView and replaces any earlier request when a recycled holder is
        // bound to a new position.
        String thumb = PUB.appendStringUrl(bean.getThumb());
        Glide.with(mContet).load(thumb).
                apply(options).
                into(holder.healthCareItemIv);
        holder.healthCareItemContent.setText(bean.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.health_care_item_iv)
        ImageView healthCareItemIv;
        @BindView(R.id.health_care_item_title)
        TextView healthCareItemTitle;
        @BindView(R.id.health_care_item_content)
        TextView healthCareItemContent;

        /**
         * Views are bound once per created holder rather than on every bind, so onBindViewHolder
         * uses the fields directly.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
