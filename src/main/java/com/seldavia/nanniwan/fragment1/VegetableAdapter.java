/*
 * Shows goods in a RecyclerView as square-image cards, each with a price, a remark and a favourite
 * star that toggles the item's collected state on the server. Binding sizes the image from the
 * screen width and sets the star from the item's is_collected flag. A star tap calls collectGoods,
 * which sends the opposite action and, on success, updates both the icon and the item's flag.
 * Later binds of that row then show the new state.
 */
package com.seldavia.nanniwan.fragment1;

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
import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.VegetableBean;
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

public class VegetableAdapter extends RecyclerView.Adapter<VegetableAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Each item's is_collected flag lives here; collectGoods changes it, so rebinding a row shows
     * the state the server last confirmed.
     */
    private List<VegetableBean.ResultBean.GoodsListBean.ListBean> mList;

    public VegetableAdapter(Context context, List<VegetableBean.ResultBean.GoodsListBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vegetable_adpter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VegetableBean.ResultBean.GoodsListBean.ListBean bean = mList.get(position);
        holder.vegetablePriceTv.setText("¥ "+bean.getShop_price());
        holder.vegetableTitleTv.setText(bean.getGoods_remark());
        // A flag of 1 shows the selected star; any other value shows the plain one.
        if (bean.getIs_collected() == 1){
            holder.vegetableStarIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
        }else{
            holder.vegetableStarIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fragment1_star));
        }
        int with = mContext.getResources().getDisplayMetrics().widthPixels;
        // The cast requires the icon's parent to be a LinearLayout; any other parent makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.vegetableIconIv.getLayoutParams();
        // Width and height use the same value, so the image is square and half of the screen width
        // minus 30dp. Example: on a 1080px screen where PUB.dip2px gives 90 for 30, each side is
        // (1080 - 90) / 2 = 495px.
        params.width = (with -PUB.dip2px(mContext,30)) /2;
        params.height = (with -PUB.dip2px(mContext,30)) /2;
        holder.vegetableIconIv.setLayoutParams(params);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.ease_default_image);
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).apply(myOptions).into(holder.vegetableIconIv);
        // The listener is set on every bind so that it captures this row's bean and holder instead
        // of an earlier row's.
        holder.vegetableStarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectGoods(bean.getGoods_id(),holder.vegetableStarIv,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vegetable_star_iv)
        ImageView vegetableStarIv;
        @BindView(R.id.vegetable_icon_iv)
        ImageView vegetableIconIv;
        @BindView(R.id.collection_title_tv)
        TextView vegetableTitleTv;
        @BindView(R.id.vegetable_price_tv)
        TextView vegetablePriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends the opposite of the item's current state: act 0 when is_collected is 1, otherwise act
     * 1. Example: an uncollected item sends 1 and, if status 1 comes back, gets the selected star
     * and is_collected 1.
     */
    public void collectGoods(final int goodId, final ImageView iv, final VegetableBean.ResultBean.GoodsListBean.ListBean bean){
        String token = PUB.sharedPreferences(mContext,"access-user-token","#read");
        int act = 1;
        if (bean.getIs_collected() ==1){
            act = 0;
        }
        // Copied into a final local so the anonymous observer can read the action that was sent.
        final int currentAct = act;
        new ApiFactory().createApi(mContext,GoodsService.class)
                .collect(goodId,currentAct,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        if (baseMessageBean.getStatus() == 1){
                            // The icon and flag are changed only after the server confirms, so a
                            // failed request leaves the star as it was.
                            if (currentAct == 0){
                                iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fragment1_star));
                                bean.setIs_collected(0);
                            }else{
                                iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                                bean.setIs_collected(1);
                            }
                            Toasty.info(mContext,baseMessageBean.getMsg(),Toast.LENGTH_SHORT,false).show();
                        }else if (baseMessageBean.getStatus() ==-5){
                            Intent intent = new Intent(mContext,LoginActivity.class);
                            intent.putExtra("type",-1);
                            mContext.startActivity(intent);
                            Toasty.info(mContext,"请先登录",Toast.LENGTH_SHORT,false).show();
                        }else if (baseMessageBean.getStatus()== -3){
                            // For status -3 the toast says "already collected" when collecting was
                            // asked for and "not collected" when removing was.
                            if (currentAct == 1){
                                Toasty.info(mContext,"商品已收藏 ",Toast.LENGTH_SHORT,false).show();
                            }else{
                                Toasty.info(mContext," 商品未收藏",Toast.LENGTH_SHORT,false).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are handled, by logging the error body; other failures
                        // pass silently and leave the star unchanged.
                        if (e instanceof HttpException){
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Logger.e(body.string() );

                            } catch (IOException IOe) {
                                // Reading the error body can fail with an IOException, which is
                                // only printed.
                                IOe.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
