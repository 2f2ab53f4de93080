/*
 * Shows the user's after-sale orders as a paged RecyclerView list: one card per order, with a
 * nested row for each item. The constructor fires the first request. getOrderList fetches a page
 * through Retrofit and RxJava, then on the main thread it replaces or appends to mList, advances
 * page and notifies loadedListener. onBindViewHolder and createItem turn each order and its goods
 * into views. page and disposable are shared between the request callbacks and later calls: page
 * decides which page the next load asks for and whether a reply is still wanted, and cancle
 * disposes the subscription stored last.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment5.CancleOrderActivity;
import com.seldavia.nanniwan.fragment5.ReturnGoodsActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.SaleAfterOrderBean;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class MySaleAfterOrderAdapter extends OrderBaseAdapter<MySaleAfterOrderAdapter.ViewHolder> {

    private Context mContext;
    private int mPosition;
    /**
     * Starts empty and is filled only by getOrderList replies; page 1 replies replace its
     * contents, and later pages append.
     */
    private List<SaleAfterOrderBean.ResultBean.OrderListBean> mList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, a refresh resets it to 1, and it is raised to one past
     * the page just received only when that page held orders, so an empty page is asked for again
     * on the next load.
     */
    private int page = 1;
    /**
     * Holds the subscription of the latest request only, since every getOrderList call overwrites
     * it in onSubscribe.
     */
    private Disposable disposable;//回收RxJava

    public MySaleAfterOrderAdapter(Context context, int position) {
        this.mContext = context;
        this.mPosition = position;
        // Type 0 keeps page as it is; at construction page is still 1, so the first reply clears
        // mList and fills it.
        getOrderList(0);
    }

    /**
     * Holds one order card's views; ButterKnife.bind fills the fields through
     * MySaleAfterOrderAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.my_order_no)
        TextView myOrderNo;
        @BindView(R.id.my_order_goods_container)
        LinearLayout myOrderGoodsContainer;
        @BindView(R.id.my_order_yunfei)
        TextView myOrderYunfei;
        @BindView(R.id.my_order_youhui)
        TextView myOrderYouhui;
        @BindView(R.id.my_order_total)
        TextView myOrderTotal;
        @BindView(R.id.my_order_tv1)
        TextView myOrderTv1;
        @BindView(R.id.my_order_tv2)
        TextView myOrderTv2;
        @BindView(R.id.my_order_tv3)
        TextView myOrderTv3;
        @BindView(R.id.my_order_tv4)
        TextView myOrderTv4;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public MySaleAfterOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses my_order_item; parent supplies layout params, and false leaves attaching
        // to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_order_item, parent, false);
        return new MySaleAfterOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MySaleAfterOrderAdapter.ViewHolder holder, final int position) {
        final SaleAfterOrderBean.ResultBean.OrderListBean bean = mList.get(position);
        // Holders are recycled, so the three spare buttons are hidden on every bind; only the
        // fourth gets text and a click action, opening the chat screen.
        holder.myOrderTv1.setVisibility(View.GONE);
        holder.myOrderTv2.setVisibility(View.GONE);
        holder.myOrderTv3.setVisibility(View.GONE);
        holder.myOrderTv4.setText("联系客服");
        holder.myOrderTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The waiter uid is concatenated with an empty string so it travels as a String
                // extra.
                intent.putExtra("id", bean.getWaiter_uid() + "");
                intent.putExtra("username", bean.getWaiter_name());
                intent.putExtra("other_head_pic", bean.getWaiter_head_pic());
                mContext.startActivity(intent);
            }
        });
        holder.myOrderNo.setText(bean.getOrder_sn());//订单号
        holder.myOrderYunfei.setText("运费：¥" + bean.getShipping_price());//运费
        holder.myOrderYouhui.setText("优惠折扣：¥" + bean.getDiscount_amount());//优惠折扣
        holder.myOrderTotal.setText("合计：¥" + bean.getTotal_amount());//合计
        List<SaleAfterOrderBean.ResultBean.OrderListBean.ListBean> beans = bean.getList();
        // Clearing first stops goods rows from an order previously shown on this recycled holder
        // from piling up under the new one.
        holder.myOrderGoodsContainer.removeAllViews();
        for (SaleAfterOrderBean.ResultBean.OrderListBean.ListBean mbean : beans) {
            View view = createItem(mbean);
            holder.myOrderGoodsContainer.addView(view);
        }
    }

    public View createItem(final SaleAfterOrderBean.ResultBean.OrderListBean.ListBean bean) {
        // Each call inflates a new row view, so no click listener from another item's status
        // carries over.
        View view = View.inflate(mContext, R.layout.my_order_goods_item, null);
        ImageView img = (ImageView) view.findViewById(R.id.my_order_img);
        TextView price = (TextView) view.findViewById(R.id.my_order_price);
        TextView title = (TextView) view.findViewById(R.id.my_order_title);
        TextView deposit = (TextView) view.findViewById(R.id.my_order_deposit);
        TextView tuihuo = (TextView) view.findViewById(R.id.my_order_tuihuo);
        TextView num = (TextView) view.findViewById(R.id.my_order_num);
        TextView afterSale = (TextView) view.findViewById(R.id.my_order_after_sale);
        TextView isRent = (TextView) view.findViewById(R.id.my_order_is_rent);
        TextView states = (TextView) view.findViewById(R.id.my_order_states_tv);
        // The placeholder shows while Glide loads the image whose address PUB.appendStringUrl
        // builds from the item's image field.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        Glide
                .with(mContext)
                .load(PUB.appendStringUrl(bean.getOriginal_img()))//加载网络图片
                .apply(options)//占位符
                .into(img);
        price.setText("¥" + bean.getGoods_price());
        title.setText(bean.getGoods_name());
        // The return-goods label is always hidden in this list, and the states label below is used
        // instead.
        tuihuo.setVisibility(View.GONE);
        // The spec line is written only when a spec exists; otherwise the deposit view keeps the
        // layout's own text.
        if (!TextUtils.isEmpty(bean.getSpec_key_name())) {
            deposit.setText("规格：" + bean.getSpec_key_name());
        }
        states.setVisibility(View.VISIBLE);
        // Statuses -1 to 3 each get their own text and background; any other value leaves states
        // visible with whatever the layout holds. Only 1 and 3 make the label tappable. For
        // example, status 1 shows the return prompt and opens ReturnGoodsActivity with this item's
        // id.
        switch (bean.getStatus()) {
            case -1:
                states.setText("审核失败");
                states.setTextColor(Color.WHITE);
                states.setBackgroundResource(R.drawable.sale_after_order_state_bg2);
                break;
            case 0:
                states.setText("审核中");
                states.setTextColor(Color.WHITE);
                states.setBackgroundResource(R.drawable.sale_after_order_state_bg2);
                break;
            case 1:
                states.setText("请退货");
                states.setTextColor(Color.parseColor("#FF863F"));
                states.setBackgroundResource(R.drawable.sale_after_order_state_bg1);
                states.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ReturnGoodsActivity.class);
                        intent.putExtra("id", bean.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                states.setText("买家发货");
                states.setTextColor(Color.WHITE);
                states.setBackgroundResource(R.drawable.sale_after_order_state_bg2);
                break;
            case 3:
                states.setText("退款成功");
                states.setTextColor(Color.parseColor("#FF863F"));
                states.setBackgroundResource(R.drawable.sale_after_order_state_bg1);
                states.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CancleOrderActivity.class);
                        intent.putExtra("pay_result_from", 3);
                        intent.putExtra("orderid", bean.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
        num.setText(bean.getGoods_num() + "件");
        return view;
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing if mList were ever null.
        return mList != null ? mList.size() : 0;
    }

    /**
     * @param type 1时从第一页重新加载
     * */
    @Override
    public void getOrderList(int type) {
        // Only type 1 resets paging; any other value loads the page currently held, which after a
        // non-empty reply is the next one.
        if (type == 1) {
            page = 1;
        }
        // A later page's reply that a refresh overtook (page has moved back since) is dropped.
        final int asked = page;
        // The token is the value PUB.sharedPreferences returns for access-user-token, sent
        // together with the page number.
        String sp_token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        // The request runs on a new thread and its callbacks run on the main thread, which lets
        // onNext change mList and call notifyDataSetChanged.
        new ApiFactory().createApi(mContext,OrderService.class).getSaleAfterList(page, sp_token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaleAfterOrderBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request overwrites the previous handle, so cancle reaches only the
                        // newest request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(SaleAfterOrderBean saleAfterOrderBean) {
                        // A reply counts only if the server status is 1 and it is either page 1 or
                        // still the page being waited for. Example: page is 3 and a load asks for
                        // 3. A refresh then asks for 1, and its reply clears mList and sets page
                        // to 2. When the late page-3 reply arrives, asked 3 does not match page 2,
                        // so it is dropped.
                        if (saleAfterOrderBean.getStatus() == 1 && (asked == 1 || asked == page)) {
                            // A page-1 reply replaces the list, so a refresh never leaves older
                            // rows behind.
                            if (asked == 1) mList.clear();
                            mList.addAll(saleAfterOrderBean.getResult().getOrder_list());
                            notifyDataSetChanged();
                            // Paging moves on only for non-empty pages, and from asked rather than
                            // page, so a non-empty refresh reply always leaves page at 2.
                            if (saleAfterOrderBean.getResult().getOrder_list().size() > 0)
                                page = asked + 1;
                        }
                        // Both listener callbacks fire after every reply, including rejected or
                        // stale ones.
                        if (loadedListener != null) loadedListener.onRefresh();
                        if (loadedListener != null) loadedListener.onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP error responses the error body is logged; reading it can throw
                        // IOException, which is printed instead.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Logger.e(body.string());
                            } catch (IOException IOe) {
                                IOe.printStackTrace();
                            }
                        }
                        // Errors notify only onRefresh, not onLoad.
                        if (loadedListener != null) loadedListener.onRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancle() {
        // Disposes the subscription of the most recent getOrderList call, so its callbacks no
        // longer change the list.
        disposable.dispose();
    }
}
