/*
 * Shows favourite goods as rows with a square image, a price and a title, each image sized to half
 * the screen width. Rows come from the list passed to the constructor, and the adapter never
 * reloads it. collectGoods toggles one item's favourite state on the server. On success it updates
 * both the star image and the bean's is_collected flag, so the next tap sends the opposite action.
 * A status of -5 opens the login screen instead. Each bind hides the star view but still attaches
 * its click listener.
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
import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.FavouriteGoodsBean;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class CancleOrderAdapter extends RecyclerView.Adapter<CancleOrderAdapter.ViewHolder>{

    private List<FavouriteGoodsBean> mList;
    private Context mContext;

    public CancleOrderAdapter(Context context, List<FavouriteGoodsBean> mList) {
        this.mList = mList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vegetable_adpter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FavouriteGoodsBean bean = mList.get(position);
        // The image url passes through PUB.appendStringUrl before Glide loads it into the row.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).into(holder.vegetableIconIv);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vegetableIconIv.getLayoutParams();
        // Width and height share one value, so the image is square. With a 1080 px wide screen and
        // dip2px returning 30 for 10 dp, each side is (1080 - 30) / 2 = 525 px. The cast assumes
        // the image's parent is a LinearLayout.
        layoutParams.width = (width - PUB.dip2px(mContext,10))/2;
        layoutParams.height = (width - PUB.dip2px(mContext,10))/2;
        holder.vegetableIconIv.setLayoutParams(layoutParams);
        holder.vegetablePriceTv.setText("¥ "+ bean.getShop_price());
        holder.vegetableTitleTv.setText(bean.getGoods_remark());
        holder.vegetableStarIv.setVisibility(View.GONE);
        holder.vegetableStarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectGoods(bean.getGoods_id(),(ImageView)v,bean);
            }
        });
    }

    public void collectGoods(int goodId, final ImageView iv, final FavouriteGoodsBean bean){
        String token = PUB.sharedPreferences(mContext,"access-user-token","#read");
        // The action is the opposite of the current flag: is_collected 1 sends act 0, and any
        // other value sends act 1.
        final int act = bean.getIs_collected()==1?0:1;
        new ApiFactory().createApi(mContext, GoodsService.class).collect(goodId,act,token)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Observer<BaseMessageBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseMessageBean baseMessageBean) {
                                // The star and the flag change only on status 1, so any other
                                // reply leaves them as they were; the toast below shows the server
                                // message on every reply.
                                if (baseMessageBean.getStatus() == 1){
                                    if (act==0) {
                                        iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fragment1_star));
                                        bean.setIs_collected(0);
                                    }else {
                                        iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                                        bean.setIs_collected(1);
                                    }
                                }else if(baseMessageBean.getStatus() == -5){
                                    Intent intent = new Intent(mContext,LoginActivity.class);
                                    intent.putExtra("type",-1);
                                    mContext.startActivity(intent);
                                }
                                Toasty.info(mContext,baseMessageBean.getMsg(), Toast.LENGTH_SHORT,false).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only HTTP errors are handled: their error body is read and
                                // logged. Other failures are dropped without any feedback to the
                                // user.
                                if (e instanceof HttpException){
                                    ResponseBody body = ((HttpException) e).response().errorBody();
                                    try {
                                        Logger.e(body.string());
                                    } catch (IOException IOe) {
                                        IOe.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the constructor was given a null list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The annotated fields are filled by their ids when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.vegetable_icon_iv)
        ImageView vegetableIconIv;
        @BindView(R.id.collection_title_tv)
        TextView vegetableTitleTv;
        @BindView(R.id.vegetable_price_tv)
        TextView vegetablePriceTv;
        @BindView(R.id.vegetable_star_iv)
        ImageView vegetableStarIv;

        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

}
