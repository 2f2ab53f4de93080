/*
 * Shows health-care goods as rows with an image, title, price and favourite star, and lets a tap
 * on the star toggle the favourite state on the server. onBindViewHolder fills a row from the list
 * and hooks the star to collectGoods. collectGoods sends the opposite of the item's is_collected
 * flag. On a success status it updates both the star image and the bean, so later rebinds show the
 * same state. The caller owns and refills the list; this adapter only reads it, apart from
 * flipping is_collected.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.seldavia.nanniwan.modle.bean.HealthCareBean;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class HealthCareAdapter extends RecyclerView.Adapter<HealthCareAdapter.ViewHolder> {

/**
 * The constructor replaces this with its argument, so the caller's list is the one read, and the
 * caller must notify the adapter after changing it.
 */
private List<HealthCareBean.ResultBean.FavouriteGoodsBean> mList = new ArrayList<>();
private Context mContext;
    public HealthCareAdapter(Context context, List<HealthCareBean.ResultBean.FavouriteGoodsBean> list) {
        mContext = context;
        mList=list;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.health_care_rev_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // holder and bean are final so the star's listener can capture them; the bean captured is
        // the one at this position at bind time.
        final HealthCareBean.ResultBean.FavouriteGoodsBean bean = mList.get(position);
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).into(holder.healthCareIv);
        holder.healthCarePrice.setText("¥ "+bean.getShop_price());
        holder.healthCareTitle.setText(bean.getGoods_name());
        // Only the value 1 shows the selected star; any other value, including 0, shows the plain
        // one.
        int is_collected = bean.getIs_collected();

        if (is_collected==1){
            holder.healthCareStar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
        }else{
            holder.healthCareStar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fragment1_star));

        }
        // Each rebind of a recycled holder replaces the previous listener, so the star always acts
        // on the item currently shown.
        holder.healthCareStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectGoods(bean.getGoods_id(),holder.healthCareStar,bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList==null?0:mList.size();
    }

    public void collectGoods(int goodId, final ImageView iv, final HealthCareBean.ResultBean.FavouriteGoodsBean bean){
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        // act is the requested new state: 1 adds the item to favourites and 0 removes it. An item
        // with is_collected 1 sends 0; any other value sends 1.
        int act=1;
        if(bean.getIs_collected()==1){
         act=0;
        }
        // Copied to a final local so the observer knows which way the toggle went when the reply
        // arrives.
        final int currentAct=act;
        // The request runs on a new thread and the reply is delivered on the main thread, where
        // views may be changed.
        new ApiFactory().createApi(mContext, GoodsService.class).collect(goodId,act,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {

                        // Status 1 means the change was accepted. The star and bean flip only
                        // then, so a rejected request leaves both as they were.
                        if(baseMessageBean.getStatus()==1){
                           if (currentAct==0){
                               iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fragment1_star));
                               bean.setIs_collected(0);
                           }else {
                               iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                               bean.setIs_collected(1);
                           }
                        }else if(baseMessageBean.getStatus()==-5){
                            // Status -5 opens LoginActivity with type -1 and leaves the star
                            // unchanged.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("type",-1);
                            mContext.startActivity(intent);
                        }
                        // The server's message is shown for every reply, whatever its status.
                        Toasty.info(mContext,baseMessageBean.getMsg(),Toast.LENGTH_SHORT,false).show();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with their response body; other failures
                        // have no visible effect.
                        if (e instanceof HttpException) {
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

    /**
     * Binds its four views when constructed, so each holder keeps its own references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.health_care_iv)
        ImageView healthCareIv;
        @BindView(R.id.health_care_title)
        TextView healthCareTitle;
        @BindView(R.id.health_care_price)
        TextView healthCarePrice;
        @BindView(R.id.health_care_star)
        ImageView healthCareStar;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
