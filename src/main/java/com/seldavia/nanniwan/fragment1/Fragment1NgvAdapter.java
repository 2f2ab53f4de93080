/*
 * Feeds the favourite-goods grid: each cell shows a square product image, remark, price and a star
 * that toggles the item's collected state on the server. The adapter reads the list it was given
 * directly, so the owner changes that list and calls notifyDataSetChanged. getView wires each star
 * to collectGoods. On success, collectGoods updates both the star and the shared bean, so later
 * redraws agree. Collect requests are held in compositeDisposable until cancle disposes it.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.seldavia.nanniwan.modle.bean.HomeBean;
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

public class Fragment1NgvAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeBean.ResultBean.FavouriteGoodsBean> mList;
    /**
     * Holds the collect requests. Once cancle has disposed it, any request added later is disposed
     * as soon as it subscribes, so the adapter cannot collect after that.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public Fragment1NgvAdapter(Context context, List<HomeBean.ResultBean.FavouriteGoodsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers read the bean from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are recycled. A cell is inflated, and its holder stored in the tag, only when
        // there is none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment1_goods_items, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        holder = (ViewHolder) convertView.getTag();
        // The bean is final so the star's click handler can change this same object later, which
        // is also the entry in the fragment's list.
        final HomeBean.ResultBean.FavouriteGoodsBean bean = mList.get(position);

        int width = mContext.getResources().getDisplayMetrics().widthPixels;// 屏幕宽度（像素）
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.vegetableIconIv.getLayoutParams();
        // The image side is half of the screen width less 30dp, and the cell is kept square.
        // Example: on a 1080px-wide screen where 30dp is 90px, (1080 - 90) / 2 = 495px each way.
        params.width = ((width - PUB.dip2px(mContext, 30)) / 2);
        params.height = ((width - PUB.dip2px(mContext, 30)) / 2);
        holder.vegetableIconIv.setLayoutParams(params);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).apply(options).into(holder.vegetableIconIv);
        holder.vegetableTitleTv.setText(bean.getGoods_remark());
        holder.vegetablePriceTv.setText("¥ " + bean.getShop_price());
        // An is_collected value of 1 draws the filled star; any other value draws the plain one.
        if (bean.getIs_collected() == 1) {
            holder.vegetableStarIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
        } else {
            holder.vegetableStarIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fragment1_star));
        }
        // A new listener is set on each bind, replacing the one left from the cell's previous
        // item.
        holder.vegetableStarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectGoods(bean.getGoods_id(), (ImageView) v, bean);

            }
        });
        return convertView;
    }

    /**
     * Asks the server to flip the bean's collected state.
     */
    public void collectGoods(final int goodId, final ImageView iv, final HomeBean.ResultBean.FavouriteGoodsBean bean) {
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        // Example: is_collected 1 gives act 0 to remove the item, and is_collected 0 gives act 1
        // to collect it.
        final int act = bean.getIs_collected() == 1 ? 0 : 1;
        new ApiFactory().createApi(mContext, GoodsService.class).collect(goodId, act, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }


                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        // Status 1 swaps the star, writes the new state into the bean and shows
                        // the server message. Status -5 opens login with type -1. Status -3
                        // reports that the item was already in the requested state. Other statuses
                        // do nothing.
                        if (baseMessageBean.getStatus() == 1) {
                            if (act == 0) {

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
                            if (act == 1)
                                Toasty.info(mContext, "商品已收藏 ", Toast.LENGTH_SHORT, false).show();
                            else
                                Toasty.info(mContext, " 商品未收藏", Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            // For HTTP errors the response's error body is logged; other errors
                            // are ignored.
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

    public void cancle() {
        // Called from the fragment's onDestroyView, so a new adapter is made each time the view is
        // created again.
        compositeDisposable.dispose();
    }

    /**
     * ButterKnife fills these four views from the cell when the holder is made in getView.
     */
    static class ViewHolder {
        @BindView(R.id.vegetable_icon_iv)
        ImageView vegetableIconIv;
        @BindView(R.id.collection_title_tv)
        TextView vegetableTitleTv;
        @BindView(R.id.vegetable_price_tv)
        TextView vegetablePriceTv;
        @BindView(R.id.vegetable_star_iv)
        ImageView vegetableStarIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
