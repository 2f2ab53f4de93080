/*
 * Lists the user's products in a RecyclerView with an image, name and quantity, and offers a
 * delete button on each row. Tapping delete opens a confirmation dialog, and only the confirm
 * button calls deleteProduct. That method sends the request on a new thread and handles the reply
 * on the main thread. A successful reply removes the product from the list given to setData and
 * reports the change to the RecyclerView.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.DeleteProductBean;
import com.seldavia.nanniwan.modle.bean.MyProductBean;
import com.seldavia.nanniwan.tool.PUB;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyIndexOneAdapter extends RecyclerView.Adapter<MyIndexOneAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shares the list object passed to setData, so entries removed after a delete also disappear
     * from the caller's list. It is null until setData is called.
     */
    private List<MyProductBean.ResultBean.CoopGoodsBean> mList;

    public MyIndexOneAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyIndexOneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_index_one_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the reference without notifying the RecyclerView, so the caller is responsible for
     * triggering a redraw.
     */
    public void setData(List<MyProductBean.ResultBean.CoopGoodsBean> list) {
        mList = list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyProductBean.ResultBean.CoopGoodsBean bean = mList.get(position);
        holder.myProductName.setText(bean.getGoods_name());
        // The quantity is joined to a text label, so setText always gets a String, never an int
        // that would be read as a resource id.
        holder.myProductNum.setText("数量：" + bean.getGoods_num());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        // The image address passes through PUB.appendStringUrl before loading, and the default
        // image is shown while it loads.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).apply(options).into(holder.myProductIcon);
        holder.myProductDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes out only after the user confirms in the dialog, so a stray tap
                // on the delete text changes nothing on the server.
                AlertDialog builder = new AlertDialog.Builder(mContext).setMessage("确定删除产品吗").setPositiveButton("确定", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The goods id is turned into a String for the request. The reply finds
                        // the row again by that id, as the position captured at bind time may be
                        // stale by then.
                        deleteProduct(bean.getGoods_id() + "", position);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // The cancel button has no action of its own, because the dialog closes itself
                    // when either button is pressed.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no binding happens before data arrives.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_product_icon)
        ImageView myProductIcon;
        @BindView(R.id.my_product_name)
        TextView myProductName;
        @BindView(R.id.my_product_delete)
        TextView myProductDelete;
        @BindView(R.id.my_product_num)
        TextView myProductNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The token and user id are read from preferences on each call, and a new service is built
     * each time. Observing on the main thread lets onNext change mList and call notify methods
     * safely.
     */
    public void deleteProduct(final String goodid, final int position) {
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        ApiFactory apiFactory = new ApiFactory();
        CooperativeService productService = apiFactory.createApi(mContext, CooperativeService.class);
        Observable<DeleteProductBean> observable = productService.deleteProduct(PUB.sharedPreferences(mContext,
                "user_id", "#read"), goodid, "CoopMyProdDelService", token);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteProductBean deleteProductBean) {
                        // Only status 1 removes the row, found again by its goods id since an
                        // earlier delete or a refresh may have moved or removed it. Other
                        // statuses and errors change nothing.
                        int at = -1;
                        // The scan takes the first entry whose goods id, turned into text, equals
                        // goodid. The check at == -1 stops the loop early once a match is found.
                        for (int i = 0; i < mList.size() && at == -1; i++) {
                            if ((mList.get(i).getGoods_id() + "").equals(goodid)) {
                                at = i;
                            }
                        }
                        // Both a success status and a found row are required, so a row already
                        // gone from a refreshed list is left alone.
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
