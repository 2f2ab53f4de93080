/*
 * Lists the user's photo posts in a RecyclerView, each with an image, caption and praise count.
 * Tapping the image opens a full-screen viewer, and tapping delete opens a confirmation dialog.
 * Confirming calls deletPhoto, which sends the request on a new thread and handles the reply on
 * the main thread. A successful reply removes the post from the list given to setData and updates
 * the RecyclerView positions.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.DeleteProductBean;
import com.seldavia.nanniwan.modle.bean.MyPhotoListBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.FullScreenImageActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyIndexThreeAdapter extends RecyclerView.Adapter<MyIndexThreeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself rather than a copy, so a successful delete also removes the
     * post from the caller's list. It stays null until setData runs.
     */
    private List<MyPhotoListBean.ResultBean.CoopPostsBean> mList;


    public MyIndexThreeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyIndexThreeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_index_three_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bean is final so that both click listeners below can use it after binding returns.
        final MyPhotoListBean.ResultBean.CoopPostsBean bean = mList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getImg())).apply(options).into(holder.myIndexThreeItmeIv);
        holder.myIndexThreeItmeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                // The viewer gets the raw img value as stored in the bean, while the thumbnail
                // above is loaded from the address built by PUB.appendStringUrl. The caption is
                // sent as the title.
                intent.putExtra("url", bean.getImg());
                intent.putExtra("title", bean.getContent());
                mContext.startActivity(intent);
            }
        });
        holder.myIndexThreeItemName.setText(bean.getContent());
        // Adding an empty string turns the count into text, because setText with an int would
        // treat the number as a string resource id.
        holder.myIndexThreeItemNum.setText(bean.getPraise_num() + "");
        holder.myIndexThressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is sent only from the confirm button. The cancel button just
                // lets the dialog close itself.
                AlertDialog builder = new AlertDialog.Builder(mContext).setMessage("确定删除相册吗").setPositiveButton
                        ("确定", new
                        DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The user id is read from preferences when the confirm button is
                                // tapped and then passed in. The post id is sent as a String, and
                                // the reply finds the row again by it, as the position captured at
                                // bind time may be stale by then.
                                deletPhoto(PUB.sharedPreferences(mContext, "user_id", "#read"), bean.getPost_id()
                                        + "", position);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
                builder.show();
            }
        });
    }


    /**
     * Stores the reference without calling any notify method, so the caller must refresh the
     * RecyclerView after changing the data.
     */
    public void setData(List<MyPhotoListBean.ResultBean.CoopPostsBean> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so the adapter can be attached before data loads.
        return mList == null ? 0 : mList.size();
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike the other delete methods, the user id comes in as a parameter, while the token is
     * still read from preferences here. The reply arrives on the main thread, so onNext can change
     * mList and notify the RecyclerView.
     */
    public void deletPhoto(String user_id, final String post_id, final int position) {
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        ApiFactory apiFactory = new ApiFactory();
        CooperativeService photoService = apiFactory.createApi(mContext, CooperativeService.class);
        Observable<DeleteProductBean> observable = photoService.deletePhoto(user_id, post_id, "CoopMyPhotoDelService", token);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteProductBean deleteProductBean) {
                        // Only status 1 removes the row, found again by its post id since an
                        // earlier delete or a refresh may have moved or removed it. Other
                        // statuses and errors leave it in place.
                        int at = -1;
                        // Finds the first post whose id, turned into text, equals post_id. The
                        // loop condition ends the search as soon as at is set.
                        for (int i = 0; i < mList.size() && at == -1; i++) {
                            if ((mList.get(i).getPost_id() + "").equals(post_id)) {
                                at = i;
                            }
                        }
                        // A success status for a post no longer in the list changes nothing, and
                        // any other status keeps the row.
                        if (deleteProductBean.getStatus() == 1 && at != -1) {
                            mList.remove(at);
                            notifyItemRemoved(at);
                            if (at != mList.size()) { // 如果移除的不是最后一个，用于刷新后面的数据的位置
                                notifyItemRangeChanged(at, mList.size() - at);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
