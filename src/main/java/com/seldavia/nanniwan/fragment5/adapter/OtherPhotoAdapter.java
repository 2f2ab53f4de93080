/*
 * Shows a list of posts as photo cards with a caption and a like count, and lets the user open a
 * photo full screen or like a post. setData hands in the list, and onBindViewHolder fills each
 * card and wires its taps. A like tap calls praiseUser, which sends the request and writes the
 * server's count into that card's count view. Each bean's zan flag is the only client-side state a
 * like leaves, and it is set before the server answers.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.OtherPhotoBean;
import com.seldavia.nanniwan.modle.bean.PraiseBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.FullScreenImageActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OtherPhotoAdapter extends RecyclerView.Adapter<OtherPhotoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setData is called; until then getItemCount reports 0.
     */
    private List<OtherPhotoBean.ResultBean.CoopPostsBean> mList;

    public OtherPhotoAdapter(Context context) {
        this.mContext = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_index_three_itme_iv)
        ImageView myIndexThreeItmeIv;
        @BindView(R.id.my_index_three_item_name)
        TextView myIndexThreeItemName;
        @BindView(R.id.my_index_thress_delete)
        TextView myIndexThressDelete;
        @BindView(R.id.my_index_three_item_zaniv)
        ImageView myIndexThreeItemZaniv;
        @BindView(R.id.my_index_three_item_num)
        TextView myIndexThreeItemNum;
        @BindView(R.id.my_index_three_itme_zanll)
        LinearLayout myIndexThreeItmeZanll;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public OtherPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_index_three_item, parent, false);
        return new OtherPhotoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OtherPhotoAdapter.ViewHolder holder, final int position) {
        final OtherPhotoBean.ResultBean.CoopPostsBean bean = mList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        Glide
                .with(mContext)
                .load(PUB.appendStringUrl(bean.getImg()))//加载网络图片
                .apply(options)//占位符
                .into(holder.myIndexThreeItmeIv);
        // INVISIBLE hides the delete button on every card but keeps its space in the layout.
        holder.myIndexThressDelete.setVisibility(View.INVISIBLE);
        // Concatenating with an empty string turns the count into text, so setText treats it as
        // characters and not as a resource id.
        holder.myIndexThreeItemNum.setText("" + bean.getPraise_num());
        holder.myIndexThreeItemName.setText(bean.getContent());
        holder.myIndexThreeItmeZanll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // zan is set right after the request is sent, before any reply, so further taps on
                // the same post send nothing, even after the card is rebound.
                if (!bean.isZan()) {
                    praiseUser(bean.getPost_id(), holder.myIndexThreeItemNum);
                    bean.setZan(true);
                }
            }
        });
        holder.myIndexThreeItmeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                // The raw image field is passed here, not the address built by PUB.appendStringUrl
                // for the thumbnail.
                intent.putExtra("url", bean.getImg());
                intent.putExtra("title", bean.getContent());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 点赞
     */
    public void praiseUser(int post_id, final TextView tv) {
        // The request carries the stored user id, the post id, the fixed service name
        // CoopOthAgreeService and the token; the id and token are read through
        // PUB.sharedPreferences.
        String sp_token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        new ApiFactory().createApi(mContext, CooperativeService.class)
                .praiseUser(PUB.sharedPreferences(mContext, "user_id", "#read"), post_id, "CoopOthAgreeService", sp_token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PraiseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseBean praiseBean) {
                        // On status 1 the count shown is the server's new total, not the old count
                        // plus one; any other status shows the server's message as a toast.
                        if (praiseBean.getStatus() == 1) {
                            tv.setText("" + praiseBean.getResult().getPraise_num());
                            Toasty.info(mContext, "点赞成功", Toast.LENGTH_SHORT, false).show();
                        }
                        else Toasty.info(mContext, praiseBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setData(List<OtherPhotoBean.ResultBean.CoopPostsBean> list) {
        // Keeps a reference to the given list itself; this method does not notify the adapter.
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

}
