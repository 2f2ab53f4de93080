/*
 * Shows herbal medicine goods as rows and lets the user add or remove each one from their
 * collection by tapping its star. onBindViewHolder fills a row from its list entry and hooks the
 * star to collectGoods. collectGoods sends the toggle request off the main thread and handles the
 * reply on it. A successful reply changes both the icon and the entry's is_collected flag, so
 * later rebinds of that row keep the new state. Request subscriptions are gathered in
 * compositeDisposable.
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
import com.seldavia.nanniwan.modle.bean.BaiCaoMedicineBean;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ChineseHerbalMedicineAdapter extends RecyclerView.Adapter<ChineseHerbalMedicineAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller can add to it and then notify the adapter.
     */
    private List<BaiCaoMedicineBean.ResultBean.GoodsListBean> mList;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ChineseHerbalMedicineAdapter(Context context, List<BaiCaoMedicineBean.ResultBean.GoodsListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.chinese_herbal_medicine_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BaiCaoMedicineBean.ResultBean.GoodsListBean bean = mList.get(position);

        // The image path goes through PUB.appendStringUrl before Glide loads it into the row's
        // image view.
        Glide.with(mContext)
                .load(PUB.appendStringUrl(bean.getOriginal_img()))
                .into(holder.medicineIv);

        holder.medicineTitle.setText(bean.getGoods_name());

        holder.medicinePrice.setText("¥ " + bean.getMarket_price());

        // Only is_collected equal to 1 counts as collected; any other value shows the plain star.
        if (bean.getIs_collected() == 1) {
            holder.medicineStar.setImageResource(R.mipmap.goods_detail_star_selected);
        } else {
            holder.medicineStar.setImageResource(R.mipmap.fragment1_star);
        }

        // A new listener is set on each bind, so a recycled row's star acts on the entry the row
        // now shows.
        holder.medicineStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectGoods(bean.getGoods_id(), (ImageView) v, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.medicine_iv)
        ImageView medicineIv;
        @BindView(R.id.medicine_title)
        TextView medicineTitle;
        @BindView(R.id.medicine_price)
        TextView medicinePrice;
        @BindView(R.id.medicine_star)
        ImageView medicineStar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads the user token through PUB.sharedPreferences under access-user-token, then asks
     * GoodsService.collect to flip the entry's state. act is 0 to remove when is_collected is 1,
     * and 1 to add otherwise. For example, an entry with is_collected 0 sends act 1, and on status
     * 1 the star turns selected and the flag becomes 1. The image view and bean come from the
     * click, so the reply updates that row's star and entry.
     */
    public void collectGoods(final int goodId, final ImageView iv, final BaiCaoMedicineBean.ResultBean.GoodsListBean bean) {
        final String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");

        int act;
        if (bean.getIs_collected() == 1) {
            act = 0;
        } else {
            act = 1;
        }

        // Fixed copy of act that the reply handler checks to tell which way the request went.
        final int currentAct = act;

        new ApiFactory().createApi(mContext, GoodsService.class)
                .collect(goodId, act, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        // Status 1 is success. Status -5 opens LoginActivity with type -1 and
                        // shows a toast. Status -3 shows a toast chosen by the requested
                        // direction. Any other status leaves the star and flag as they were.
                        if (baseMessageBean.getStatus() == 1) {
                            if (currentAct == 0) {
                                iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fragment1_star));
                                bean.setIs_collected(0);
                            } else {
                                iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                                bean.setIs_collected(1);
                            }
                            Toasty.info(mContext, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        } else if (baseMessageBean.getStatus() == -5) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("type", -1);
                            mContext.startActivity(intent);
                            Toasty.info(mContext, "请先登录", Toast.LENGTH_SHORT, false).show();
                        } else if (baseMessageBean.getStatus() == -3) {
                            if (currentAct == 1) {
                                Toasty.info(mContext, "商品已收藏 ", Toast.LENGTH_SHORT, false).show();
                            } else {
                                Toasty.info(mContext, " 商品未收藏", Toast.LENGTH_SHORT, false).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, with the server's error body; other
                        // failures, such as network errors, are dropped without a message.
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
}
