/*
 * Backs one tab of the order list. It fetches pages of orders with one status from the server,
 * keeps them in mList, and binds each order to a row whose action buttons depend on the tab index
 * mPosition. The constructor maps the tab index to a status string and loads page 1. After that,
 * getOrderList(1) refreshes, any other argument loads the next page, and loadedListener is called
 * when a reply arrives. Row buttons open chat, payment, logistics, comment, after-sale or on-site
 * service screens. Cancel and confirm-receipt call the server and drop the row by order id on
 * success. All replies are observed on the main thread, which is where mList and page change.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment5.CancleOrderActivity;
import com.seldavia.nanniwan.fragment5.CommentActivity;
import com.seldavia.nanniwan.fragment5.CustomSererviceActivity;
import com.seldavia.nanniwan.fragment5.DoorToDoorServiceActivity;
import com.seldavia.nanniwan.fragment5.Logisticsactivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.OrderListsBean;
import com.seldavia.nanniwan.modle.bean.SureOrderBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.PayOrderDialog;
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

/**
 * 我的订单的适配器
 */

public class MyOrderLvAdapter extends OrderBaseAdapter<MyOrderLvAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Tab index 0 to 4. It picks both the status string sent to the server and the set of buttons
     * each row shows.
     */
    private int mPosition;
    /**
     * The next page number to request. A refresh resets it to 1, and each page that contains
     * orders raises it by one.
     */
    private int page = 1;
    // 0 待支付 waitpay，1 待发货 waitsend，2 待收货 waitreceive，3 待评价 waitccomment
    private String mType = "waitpay";
    /**
     * Holds only the latest order-list subscription. Cancel and confirm requests are not kept
     * here.
     */
    private Disposable disposable;
    /**
     * Rows in server order. A page-1 reply replaces the contents, and later pages are appended.
     */
    private List<OrderListsBean.ResultBean.OrderListBean> mList = new ArrayList<>();

    /**
     * Loading starts as soon as the adapter is built. With position 4 no request is made, and the
     * list stays empty until getOrderList is called.
     */
    public MyOrderLvAdapter(Context context, int position) {
        this.mContext = context;
        this.mPosition = position;
        initData();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // adding it; the RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_order_item, parent, false);
        return new ViewHolder(view);
    }

    public void initData() {
        // Position 4 skips both the switch and the fetch, so its mType stays "waitpay". Any index
        // outside 0 to 4 keeps the current mType and still fetches page 1.
        if (mPosition != 4) {
            switch (mPosition) {
                case 0:
                    mType = "waitpay";
                    break;
                case 1:
                    mType = "waitsend";
                    break;
                case 2:
                    mType = "waitreceive";
                    break;
                case 3:
                    mType = "waitccomment";
                    break;
                default:
                    break;
            }
            getOrderList(1);
        }
    }

    @Override
    public void getOrderList(final int type) {
        if (type == 1) {
            page = 1;
        }
        // The saved user token is read from shared preferences and sent with every list request.
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        // Snapshot of the requested page for checking the reply. Example: a load-more asks for
        // page 3, then a refresh resets page to 1. The page-3 reply then sees asked 3 against page
        // 1 and is dropped.
        final int asked = page;
        new ApiFactory()
                .createApi(mContext, OrderService.class)
                .getOrderList(mType, page, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each new list request overwrites this field. cancle therefore disposes
                        // the newest one, and an earlier request still in flight keeps running.
                        disposable = d;
                    }

                    @Override
                    public void onNext(OrderListsBean orderListsBean) {
                        // A status other than 1 leaves both the list and the page number
                        // unchanged, and so does a reply for a page other than the one now
                        // awaited (a load-more that a refresh overtook).
                        if (orderListsBean.getStatus() == 1 && asked == page) {
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(orderListsBean.getResult().getOrder_list());
                            notifyDataSetChanged();
                            // Page advances only when the reply held orders. An empty page leaves
                            // page unchanged, so the next load-more repeats the same request.
                            if (orderListsBean.getResult().getOrder_list().size() > 0) {
                                page++;
                            }
                        }
                        // Both callbacks fire for every reply, including a dropped one or one with
                        // a failing status. onRefresh and onLoad are called whatever kind of load
                        // this was.
                        if (loadedListener != null) {
                            loadedListener.onRefresh();
                        }
                        if (loadedListener != null) {
                            loadedListener.onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have their error body logged; other failures just reach
                        // the listener below.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Logger.e(body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // On error only onRefresh is called, not onLoad.
                        if (loadedListener != null) {
                            loadedListener.onRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderListsBean.ResultBean.OrderListBean bean = mList.get(position);
        // mPosition is fixed for the adapter, so every row goes through the same case. Each case
        // sets the texts, visibility and listeners its tab needs on a holder that may have been
        // recycled.
        switch (mPosition) {
            case 0:
                holder.myOrderTv1.setVisibility(View.GONE);
                holder.myOrderTv2.setText("联系客服");
                holder.myOrderTv3.setText("取消订单");
                holder.myOrderTv4.setText("    付款    ");
                // 跳转联系客服
                holder.myOrderTv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // The numeric waiter uid is turned into a String by concatenating it with
                        // an empty string.
                        intent.putExtra("id", bean.getWaiter_uid() + "");
                        intent.putExtra("username", bean.getWaiter_name());
                        intent.putExtra("other_head_pic", bean.getWaiter_head_pic());
                        mContext.startActivity(intent);
                    }
                });

                holder.myOrderTv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定取消订单吗")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position argument is passed along, but the row is
                                        // later removed by order id, not by this position.
                                        cancleOrder(bean.getOrder_id(), position);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create()
                                .show();
                    }
                });
                holder.myOrderTv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PayOrderDialog dialog = new PayOrderDialog(mContext);
                        dialog.setOrderId(bean.getOrder_id());
                        // However the pay dialog is closed, the tab reloads from page 1, so an
                        // order that was paid meanwhile leaves this list.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getOrderList(1);
                            }
                        });
                        dialog.show();
                    }
                });
                holder.myOrderTime.setVisibility(View.VISIBLE);
                // end_time is in seconds, so it is multiplied by 1000L (a long, so the product
                // cannot overflow an int) before the current milliseconds are subtracted. An end
                // time 1,000 seconds ahead gives about 1,000,000 ms.
                long leftTime = (bean.getEnd_time() * 1000L) - System.currentTimeMillis();
                Logger.e(leftTime + "");
                // A recycled holder may still run the timer of its previous row. Cancelling it
                // stops that old countdown from writing into this row's time text.
                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                }
                // Ticks once per 1000 ms. A leftTime of zero or less makes CountDownTimer call
                // onFinish immediately on start, with no ticks.
                holder.countDownTimer = new CountDownTimer(leftTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The remaining milliseconds are shown as formatted by PUB.stampToTime.
                        holder.myOrderTime.setText(PUB.stampToTime(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out here, the tab reloads from page 1 so the server's
                        // current state replaces this row. An order already past its end time
                        // finishes at once and does not reload, or each reload would bind it again
                        // and reload once more.
                        if (leftTime > 0) {
                            getOrderList(1);
                        }
                    }
                }.start();
                break;
            case 1:
                // The to-be-shipped tab shows only the cancel action, on the last button.
                holder.myOrderTv1.setVisibility(View.GONE);
                holder.myOrderTv2.setVisibility(View.GONE);
                holder.myOrderTv3.setVisibility(View.GONE);
                holder.myOrderTv4.setText("取消订单");
                holder.myOrderTv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定取消订单吗")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancleOrder(bean.getOrder_id(), position);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create()
                                .show();
                    }
                });
                break;
            case 2:
                // Tv1 follows is_onsite: 1 gives an active on-site service button, 0 hides it, 2
                // shows a disabled in-progress label, and any other value shows a disabled
                // finished label.
                holder.myOrderTv2.setVisibility(View.GONE);
                holder.myOrderTv3.setText("查看物流");
                holder.myOrderTv4.setText("确认收货");
                holder.myOrderTv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, Logisticsactivity.class);
                        intent.putExtra("orderid", bean.getOrder_id());
                        mContext.startActivity(intent);
                    }
                });
                holder.myOrderTv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定收货吗")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sureOrder(bean.getOrder_id(), position);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create()
                                .show();
                    }
                });
                if (bean.getIs_onsite() == 1) {
                    // Enabled is set back to true because a recycled holder may have been disabled
                    // by one of the other branches.
                    holder.myOrderTv1.setEnabled(true);
                    holder.myOrderTv1.setText("上门服务");
                    holder.myOrderTv1.setVisibility(View.VISIBLE);
                    holder.myOrderTv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DoorToDoorServiceActivity.class);
                            intent.putExtra("order_id", bean.getOrder_id());
                            mContext.startActivity(intent);
                        }
                    });
                } else if (bean.getIs_onsite() == 0) {
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    holder.myOrderTv1.setVisibility(View.INVISIBLE);
                    holder.myOrderTv1.setEnabled(false);
                } else if (bean.getIs_onsite() == 2) {
                    holder.myOrderTv1.setText("上门中");
                    holder.myOrderTv1.setVisibility(View.VISIBLE);
                    holder.myOrderTv1.setEnabled(false);
                } else {
                    holder.myOrderTv1.setText("服务完成");
                    holder.myOrderTv1.setVisibility(View.VISIBLE);
                    holder.myOrderTv1.setEnabled(false);
                }
                break;
            case 3:
                // The to-comment tab uses the same is_onsite scheme as tab 2, applied to Tv2
                // instead of Tv1.
                holder.myOrderTv1.setVisibility(View.GONE);
                holder.myOrderTv3.setVisibility(View.GONE);
                holder.myOrderTv4.setText("    评价    ");
                holder.myOrderTv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentActivity.class);
                        intent.putExtra("orderid", bean.getOrder_id());
                        mContext.startActivity(intent);
                    }
                });
                if (bean.getIs_onsite() == 1) {
                    holder.myOrderTv2.setEnabled(true);
                    holder.myOrderTv2.setText("上门服务");
                    holder.myOrderTv2.setVisibility(View.VISIBLE);
                    holder.myOrderTv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DoorToDoorServiceActivity.class);
                            intent.putExtra("order_id", bean.getOrder_id());
                            mContext.startActivity(intent);
                        }
                    });
                } else if (bean.getIs_onsite() == 0) {
                    holder.myOrderTv2.setVisibility(View.INVISIBLE);
                    holder.myOrderTv2.setEnabled(false);
                } else if (bean.getIs_onsite() == 2) {
                    holder.myOrderTv2.setText("上门中");
                    holder.myOrderTv2.setVisibility(View.VISIBLE);
                    holder.myOrderTv2.setEnabled(false);
                } else {
                    holder.myOrderTv2.setText("服务完成");
                    holder.myOrderTv2.setVisibility(View.VISIBLE);
                    holder.myOrderTv2.setEnabled(false);
                }
                break;
            case 4:
                // Tab 4 only offers contact with the waiter, using the same chat extras as tab 0.
                holder.myOrderTv1.setVisibility(View.GONE);
                holder.myOrderTv2.setVisibility(View.GONE);
                holder.myOrderTv3.setVisibility(View.GONE);
                holder.myOrderTv4.setText("联系客服");
                holder.myOrderTv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("id", bean.getWaiter_uid() + "");
                        intent.putExtra("username", bean.getWaiter_name());
                        intent.putExtra("other_head_pic", bean.getWaiter_head_pic());
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                break;

        }
        List<OrderListsBean.ResultBean.OrderListBean.GoodsListBean> lists = bean.getGoods_list();
        // Goods views are rebuilt on every bind. Clearing the container first stops a recycled row
        // from keeping the previous order's goods; an order with 3 goods ends with 3 child views.
        holder.myOrderGoodsContainer.removeAllViews();
        for (OrderListsBean.ResultBean.OrderListBean.GoodsListBean goodsListBeanbean : lists) {
            View view = createItem(goodsListBeanbean);
            holder.myOrderGoodsContainer.addView(view);
        }
        holder.myOrderNo.setText(bean.getOrder_sn());
        // Amounts are appended exactly as the bean returns them, with no formatting.
        holder.myOrderYunfei.setText("运费：¥ " + bean.getShipping_price());
        holder.myOrderYouhui.setText("优惠折扣：¥ " + bean.getDiscount_amount());
        holder.myOrderTotal.setText("合计：¥ " + bean.getOrder_amount());
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mList is null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * On status 1, opens CancleOrderActivity with pay_result_from 1, then drops the order's row,
     * found again by its id, as the position given by the click may be stale by then. Any other
     * status shows the server message instead.
     */
    public void cancleOrder(final int orderId, final int position) {
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        new ApiFactory()
                .createApi(mContext, OrderService.class)
                .cancleOrder(orderId, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    // This subscription is not stored, so cancle does not stop it.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        if (baseMessageBean.getStatus() == 1) {
                            // On success the row is dropped locally instead of the whole tab being
                            // reloaded.
                            Intent intent = new Intent(mContext, CancleOrderActivity.class);
                            intent.putExtra("pay_result_from", 1);
                            intent.putExtra("orderid", orderId);
                            mContext.startActivity(intent);
                            removeOrder(orderId);
                        } else {
                            Toasty.info(mContext, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    // A failed request leaves the row in place and shows no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Drops the order's row, found again by its id; a reload may already have dropped it. Rows
     * after the removed one shift up by one. They are rebound so their click handlers capture the
     * new position. With 5 rows and position 1 removed, 4 remain, and rows 1 to 3 are refreshed
     * (count 3). Removing the last row leaves nothing after it.
     */
    private void removeOrder(int orderId) {
        for (int at = 0; at < mList.size(); at++) {
            if (mList.get(at).getOrder_id() == orderId) {
                mList.remove(at);
                notifyItemRemoved(at);
                if (at != mList.size()) {
                    notifyItemRangeChanged(at, mList.size() - at);
                }
                // Returning after the first match means that if the same order id appears twice,
                // only the first copy is removed.
                return;
            }
        }
    }

    /**
     * Confirms receipt. On status 1, opens CancleOrderActivity with pay_result_from 2 and drops
     * the order's row, found again by its id. The server message is shown in both cases.
     */
    public void sureOrder(final int orderid, final int position) {
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        new ApiFactory()
                .createApi(mContext, OrderService.class)
                .makeSureOrder(orderid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SureOrderBean>() {
                    // Like the cancel request, this subscription is not kept and cancle does not
                    // reach it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SureOrderBean sureOrderBean) {
                        if (sureOrderBean.getStatus() == 1) {
                            Intent intent = new Intent(mContext, CancleOrderActivity.class);
                            intent.putExtra("pay_result_from", 2);
                            intent.putExtra("orderid", orderid);
                            mContext.startActivity(intent);
                            removeOrder(orderid);
                        }
                        Toasty.info(mContext, sureOrderBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                    }

                    // A failed confirm request leaves the row and shows nothing; only a reply
                    // produces the toast.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one goods line of an order row. It is inflated with no parent, and onBindViewHolder
     * adds it to the order's container. The image is loaded by Glide from the address produced by
     * PUB.appendStringUrl, showing the placeholder drawable until it is ready.
     */
    public View createItem(final OrderListsBean.ResultBean.OrderListBean.GoodsListBean bean) {
        View view = View.inflate(mContext, R.layout.my_order_goods_item, null);
        ImageView img = (ImageView) view.findViewById(R.id.my_order_img);
        TextView price = (TextView) view.findViewById(R.id.my_order_price);
        TextView title = (TextView) view.findViewById(R.id.my_order_title);
        TextView deposit = (TextView) view.findViewById(R.id.my_order_deposit);
        TextView tuihuo = (TextView) view.findViewById(R.id.my_order_tuihuo);
        TextView num = (TextView) view.findViewById(R.id.my_order_num);
        TextView afterSale = (TextView) view.findViewById(R.id.my_order_after_sale);
        TextView isRent = (TextView) view.findViewById(R.id.my_order_is_rent);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        Glide.with(mContext)
                .load(PUB.appendStringUrl(bean.getOriginal_img()))
                .apply(options)
                .into(img);
        price.setText("¥ " + bean.getGoods_price());
        title.setText(bean.getGoods_name());
        // Each goods view is freshly inflated, so when the spec name is empty the deposit text
        // keeps whatever the layout declares.
        if (!TextUtils.isEmpty(bean.getSpec_key_name())) {
            deposit.setText("规格：" + bean.getSpec_key_name());
        }
        // getIs_return == 1 是可退货商品
        if (bean.getIs_return() == 1) {
            tuihuo.setText("7天可退货");
        } else {
            tuihuo.setText("不可退货");
        }
        // getIs_return == 1 是可退货商品
        if (bean.getIs_return() == 1 && (mPosition == 2 || mPosition == 3)) {
            afterSale.setVisibility(View.VISIBLE);
            afterSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CustomSererviceActivity.class);
                    // The extra carries the order line's id from getOrder_goods_id.
                    intent.putExtra("goodsid", bean.getOrder_goods_id());
                    mContext.startActivity(intent);
                }
            });
        } else {
            afterSale.setVisibility(View.INVISIBLE);
        }
        num.setText(bean.getGoods_num() + "件");
        return view;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set only on tab 0, and kept on the holder so the next bind of this holder can cancel the
         * previous row's countdown.
         */
        public CountDownTimer countDownTimer;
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
        @BindView(R.id.my_order_time)
        TextView myOrderTime;

        ViewHolder(View view) {
            super(view);
            // ButterKnife finds the generated MyOrderLvAdapter$ViewHolder_ViewBinding and fills
            // the fields. The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void cancle() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
