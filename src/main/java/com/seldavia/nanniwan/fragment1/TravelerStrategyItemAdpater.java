/*
 * Shows article rows for one category in a RecyclerView, each with a thumbnail, a title and a
 * description. The list comes in through the constructor and is read again on every bind, so the
 * caller changes that same list and then calls notifyDataSetChanged; ViewHolder finds its views
 * once when it is created.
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

public class TravelerStrategyItemAdpater extends RecyclerView.Adapter<TravelerStrategyItemAdpater.ViewHolder> {

    private Context mContext;
    /**
     * Same list object the owning fragment fills. A null list gives an item count of 0.
     */
    private List<ArticlesListBean.ResultBean.ArticleListBean> mList;

    public TravelerStrategyItemAdpater(Context context, List<ArticlesListBean.ResultBean.ArticleListBean> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.commune_school_item_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ArticlesListBean.ResultBean.ArticleListBean bean = mList.get(position);
        holder.communeSchoolContent.setText(bean.getDescription());
        holder.communeSchoolTitle.setText(bean.getTitle());
        // The thumb path is passed through PUB.appendStringUrl before Glide loads it into the
        // row's image view, so a recycled holder shows the new row's image.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getThumb())).into(holder.communeSchoolIv);

    }

    @Override
    public int getItemCount() {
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
            // Binding once per holder lets onBindViewHolder reuse the found views each time the
            // holder is recycled.
            ButterKnife.bind(this, itemView);
        }
    }
}
