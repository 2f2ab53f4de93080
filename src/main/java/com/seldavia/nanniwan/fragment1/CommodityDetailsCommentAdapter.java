/*
 * Shows a commodity's comments in a RecyclerView, loading them from GoodsService page by page, and
 * lets the user like a comment. The constructor stores the goods id and starts loading page 1 with
 * type 1. Each successful response appends the returned comments to mList, advances page when the
 * batch is non-empty, and tells the OnLoadedListener whether the list is empty. Binding a row
 * fills it from its bean and makes the row's like area call starComment. On success, starComment
 * marks the bean liked, adds one to its count and redraws that row. Both requests carry the token
 * stored under "access-user-token", run on a new thread and deliver results on the main thread.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.CommodityCommentBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.NineGridTestLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论的Adapter
 */
public class CommodityDetailsCommentAdapter extends RecyclerView.Adapter<CommodityDetailsCommentAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The next page to request. After the constructor's load returns, say, ten comments, page is
     * 2, so a load with publicFlag other than 1 asks for page 2.
     */
    private int page = 1;

    /**
     * Comments shown so far, in the order the pages arrived; positions in the RecyclerView index
     * straight into it.
     */
    private List<CommodityCommentBean.DataBean.CommentlistBean> mList = new ArrayList<>();

    public CommodityDetailsCommentAdapter(Context context, int id) {
        mContext = context;
        // goodsId must be set before getData runs, because the request reads it. loadedListener is
        // still null at this point and is read only when the response arrives.
        goodsId = id;
        getData(page, 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.commodity_details_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // bean is final so the click listener and starComment update the same object the row
        // shows. add_time is multiplied by 1000L, treating it as seconds and making the product a
        // long before it is formatted as a date.
        final CommodityCommentBean.DataBean.CommentlistBean bean = mList.get(position);
        // 头像
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getHead_pic())).into(holder.commentItemIv);
        // 名字
        holder.commentItemName.setText(bean.getUsername());
        // 赞数量
        holder.commentItemZanNum.setText(bean.getZan_num() + "");
        // 日期
        holder.commentItemTime.setText(PUB.stampToDate(bean.getAdd_time() * 1000L, "yyyy-MM-dd"));
        // 评论内容
        holder.commentItemContent.setText(bean.getContent());
        // 九宫格图片
        holder.layoutNineGrid.setUrlList(bean.getImg());

        // A value of 1 shows the liked icon and disables it; any other value shows the plain icon
        // enabled. Both branches set the image and state because a recycled holder may still show
        // another comment's state.
        if (bean.getIs_zaned() == 1) {
            holder.commentItemZanIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.commodity_comment_has_zan));
            holder.commentItemZanIv.setEnabled(false);
        } else {
            holder.commentItemZanIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.commodity_details_comment_zan));
            holder.commentItemZanIv.setEnabled(true);
        }

        // Each bind sets a fresh listener on the reused holder, replacing the old one, and it
        // captures this bind's position for the later notifyItemChanged.
        holder.commentItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starComment(bean, position);
            }
        });
    }

    /**
     * 赞评论
     */
    public void starComment(final CommodityCommentBean.DataBean.CommentlistBean bean, final int position) {
        // The token is read again on every like, so a token saved after the adapter was created is
        // still used.
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        new ApiFactory().createApi(mContext, GoodsService.class).starComment(bean.getComment_id(), token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        // Only status 1 changes the local bean. The server's message is toasted in
                        // either case, while a network error (onError) shows nothing and changes
                        // nothing.
                        if (baseMessageBean.getStatus() == 1) {
                            bean.setIs_zaned(1);
                            bean.setZan_num(bean.getZan_num() + 1);
                            // 刷新当前条目
                            notifyItemChanged(position);
                        }
                        Toasty.info(mContext, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取评论列表
     *
     * @param publicFlag 为1时从第一页重新加载
     * @param typeFlag   评论的类型
     */
    public void getData(final int publicFlag, int typeFlag) {
        // A first-page load asks for page 1. The counter is reset with the list, only when the
        // response status is 1, so a failed refresh keeps the old items and the page after them.
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        // A publicFlag of 1 always asks for page 1, and any other value asks for the stored page.
        // For example, after pages 1 and 2 each returned items, page is 3, so getData(0, t)
        // requests page 3.
        new ApiFactory().createApi(mContext, GoodsService.class).getCommentlist(goodsId, publicFlag == 1 ? 1 : page, typeFlag, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityCommentBean commodityCommentBean) {
                        if (commodityCommentBean.getStatus() == 1) {
                            if (publicFlag == 1) { // 第一页的
                                mList.clear();
                                page = 1;
                            }
                            mList.addAll(commodityCommentBean.getResult().getCommentlist());
                            notifyDataSetChanged();
                            // page advances only on a non-empty batch, so an empty reply at the
                            // end of the list leaves page unchanged and the next load asks for the
                            // same page again.
                            if (commodityCommentBean.getResult().getCommentlist().size() > 0) {
                                page++;
                            }
                        }
                        if (loadedListener != null) {
                            // The flag is true when mList is empty after this response, even when
                            // the status was not 1 and nothing was added.
                            loadedListener.onRefresh(mList.size() > 0 ? false : true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadedListener != null) {
                            // On a failed request the list is left as it was, and the listener is
                            // still told whether it is empty, so a caller's refresh indicator can
                            // be stopped.
                            loadedListener.onRefresh(mList.size() <= 0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // mList is created at construction and never reassigned in this class, so the null branch
        // returns 0 only as a guard.
        return mList == null ? 0 : mList.size();
    }

    /**
     * May be null; both callbacks in getData check it before use.
     */
    public OnLoadedListener loadedListener;

    /**
     * 页面加载完成的监听
     */
    public interface OnLoadedListener {
        /**
         * 刷新页面的
         *
         * @param flag 列表是否为空
         */
        void onRefresh(boolean flag);
    }

    public void setOnLoadedListener(OnLoadedListener onLoadedListener) {
        this.loadedListener = onLoadedListener;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the inflated row, so the
     * fields are usable as soon as onCreateViewHolder returns the holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_item_iv)
        CircleImageView commentItemIv;
        @BindView(R.id.comment_item_name)
        TextView commentItemName;
        @BindView(R.id.comment_item_time)
        TextView commentItemTime;
        @BindView(R.id.comment_item_zan_iv)
        ImageView commentItemZanIv;
        @BindView(R.id.comment_item_zan_num)
        TextView commentItemZanNum;
        @BindView(R.id.comment_item_ll)
        LinearLayout commentItemLl;
        @BindView(R.id.comment_item_content)
        TextView commentItemContent;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set once in the constructor and sent with every comment-list request.
     */
    private int goodsId;

}
