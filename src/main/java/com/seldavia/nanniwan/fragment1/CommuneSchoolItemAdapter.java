/*
 * Adapter that shows article rows, where each row's title, description and thumbnail come from the
 * list passed to the constructor. The adapter keeps that list by reference, so its owner changes
 * the list and then calls notifyDataSetChanged to refresh the rows.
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
import com.seldavia.nanniwan.modle.bean.ArticlesListBean;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

public class CommuneSchoolItemAdapter extends RecyclerView.Adapter<CommuneSchoolItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ArticlesListBean.ResultBean.ArticleListBean> mList;

    public CommuneSchoolItemAdapter(Context context, List<ArticlesListBean.ResultBean.ArticleListBean> list) {
        mContext = context;
        // The list is kept by reference, so items the fragment adds to it are shown after a
        // data-set change notification.
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without attaching it yet, because the RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.commune_school_item_adapter_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArticlesListBean.ResultBean.ArticleListBean bean = mList.get(position);
        holder.communeSchoolTitle.setText(bean.getTitle());
        holder.communeSchoolContent.setText(bean.getDescription());
        // The thumb value goes through PUB.appendStringUrl before Glide loads it into the row's
        // image view, with the request tied to mContext.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getThumb())).into(holder.communeSchoolIv);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.commune_school_iv)
        ImageView communeSchoolIv;
        @BindView(R.id.commune_school_title)
        TextView communeSchoolTitle;
        @BindView(R.id.commune_school_content)
        TextView communeSchoolContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
