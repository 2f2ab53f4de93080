/*
 * Bottom-sheet dialog for one goods record. It lets the shopper pick one option per spec group and
 * a quantity, then favorite, add to cart, buy or rent, share, or chat with the goods' waiter.
 * onCreate inflates the layout, binds the views and calls initView, which builds one option row
 * per spec group and collects each row's selection bean into itemBeans. Each option tap updates
 * its bean and calls calculation, which maps the joined item ids to a price, stock and itemId.
 * Network calls run on a new thread, report on the main thread and register in
 * compositeDisposable, which onStop disposes.
 */
package com.seldavia.nanniwan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment5.PayOrderActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.api.ShopCartService;
import com.seldavia.nanniwan.modle.bean.AddGoodsBean;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.CommodityItemBean;
import com.seldavia.nanniwan.modle.bean.GoodsDetailBean;
import com.seldavia.nanniwan.tool.PUB;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsDialog extends Dialog implements AdapterView.OnItemClickListener {
    @BindView(R.id.dialog_icon)
    ImageView dialogIcon;
    @BindView(R.id.dialog_price)
    TextView dialogPrice;
    @BindView(R.id.dialog_num)
    TextView dialogNum;
    @BindView(R.id.dialog_cancle)
    ImageView dialogCancle;
    @BindView(R.id.item_container)
    LinearLayout itemContainer;
    @BindView(R.id.dialog_shop_num)
    TextView dialogShopNum;
    @BindView(R.id.dialog_min)
    TextView dialogMin;
    @BindView(R.id.dialog_total_num)
    TextView dialogTotalNum;
    @BindView(R.id.dialog_add)
    TextView dialogAdd;
    @BindView(R.id.dialog_share)
    LinearLayout dialogShare;
    @BindView(R.id.dialog_kefu)
    LinearLayout dialogKefu;
    @BindView(R.id.dialog_star)
    ImageView dialogStar;
    @BindView(R.id.dialog_star_ll)
    LinearLayout dialogStarLl;
    @BindView(R.id.dialog_add_to_cart)
    TextView dialogAddToCart;
    @BindView(R.id.dialog_buy)
    TextView dialogBuy;
    @BindView(R.id.commodity_details_bottom_tab)
    LinearLayout commodityDetailsBottomTab;
    /**
     * Holds the subscriptions started by collectGoods and addShopCart so onStop can dispose them
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Context mContext;
    private GoodsDetailBean.ResultBean mBean;
    /**
     * One bean per spec group, in the same order as the rows added to item_container; calculation
     * reads their item ids in this order to build the price key.
     */
    private List<CommodityItemBean> itemBeans = new ArrayList<>();
    /**
     * Quantity shown in dialog_total_num; the minus button keeps it at 1 or more, and it is sent
     * as the goods count to the cart request and the order screen.
     */
    private int count = 1;
    /**
     * Action code passed to the collect endpoint: 0 when the goods is currently collected, 1 when
     * it is not; collectGoods flips it after each successful response.
     */
    private int mAct;
    /**
     * Item id of the spec combination last matched in calculation; it stays 0 until a match is
     * found and is sent with the cart request and the order intent.
     */
    private int itemId;
    /**
     * Copied from the goods' is_rent flag in initView; 1 selects the rent wording and the rent_now
     * order action, any other value the buy ones.
     */
    private int mType; //商品状态
    public CommodityDetailsDialog(@NonNull Context context,GoodsDetailBean.ResultBean bean) {
        super(context, R.style.BottomDialogStyle);
        // The window is stretched to full width, pinned to the bottom and fixed at 390 dp, which
        // PUB.dip2px converts to pixels for this context.
        Window dialogWindow = getWindow();
        // Clears the decor view's padding so the MATCH_PARENT width reaches the screen edges.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.height= PUB.dip2px(context,390);
        dialogWindow.setAttributes(layoutParams);
        mContext=context;
        mBean=bean;
        // Collected goods start with act 0 and others with act 1; this value is sent unchanged on
        // the first star tap.
        if(mBean.getIs_collected()==1){
            mAct=0;
        }else{
            mAct=1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.commodity_details_dialog_layout, null);
        this.setContentView(view);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout before initView uses them.
        ButterKnife.bind(this, view);
        initView(view);
    }

    public void initView(View view) {
        // Each row from createItem carries its selection bean as the view tag; reading the tags
        // here gives calculation one bean per group.
        LinearLayout container = view.findViewById(R.id.item_container);
        List<GoodsDetailBean.ResultBean.FilterSpecBean> beans = mBean.getFilter_spec();
        for (int i = 0; i < beans.size(); i++) {
            View view1 = createItem(beans.get(i));

            itemBeans.add((CommodityItemBean) view1.getTag());

            container.addView(view1);
        }
        List<GoodsDetailBean.ResultBean.GoodsImagesListBean> image = mBean.getGoods_images_list();
        // Only the first gallery image is shown, with its path made into a full URL by
        // PUB.appendStringUrl.
        if (mBean != null && image.size() > 0) {
            Glide.with(getContext()).load(PUB.appendStringUrl(image.get(0).getImage_url())).into(dialogIcon);
        }

        mType = (mBean.getGoods().getIs_rent());
        if(mType==1){ // 1出租 0出售
            dialogBuy.setText("立即租赁");
        } else {
            dialogBuy.setText("立即购买");
        }

        if(mBean.getIs_collected()==1){
            dialogStar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
        }else{
            dialogStar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.commondity_details_star));
        }

        // Runs once with the default selections so a price and stock show before any tap.
        calculation();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Builds a row titled with the spec name and one chip per option in a FluidLayout. The row's
     * bean starts on the first option at position 0, so mlist.get(0) throws if the group has no
     * options. A disabled chip marks the current choice, its look coming from the background
     * selector.
     */
    public View createItem(GoodsDetailBean.ResultBean.FilterSpecBean filterspec) {
        View view = View.inflate(getContext(), R.layout.goods_detail_dialog_item, null);
        TextView tv = view.findViewById(R.id.item_name);
        tv.setText(filterspec.getSpec_name());
        FluidLayout fl = view.findViewById(R.id.fluid_layout);

        final List<GoodsDetailBean.ResultBean.FilterSpecBean.ListBean> mlist = filterspec.getList();
        final CommodityItemBean bean = new CommodityItemBean(mlist.get(0).getItem_id(), 0);
        for (int i = 0; i < mlist.size(); i++) {
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv1 = new TextView(getContext());
            tv1.setTextColor(Color.WHITE);
            tv1.setPadding(PUB.dip2px(mContext, 10), PUB.dip2px(mContext, 5), PUB.dip2px(mContext, 10), PUB.dip2px(mContext, 5));
            tv1.setTextSize(15);
            params.setMargins(PUB.dip2px(mContext, 5), PUB.dip2px(mContext, 5), PUB.dip2px(mContext, 5), PUB.dip2px(mContext, 5));
            tv1.setText(mlist.get(i).getItem());
            tv1.setBackgroundResource(R.drawable.commodity_item_bg_selector);
            // Only the chip at the bean's starting position, the first one, begins disabled.
            if (i == bean.getPosition()) {
                tv1.setEnabled(false);
            } else {
                tv1.setEnabled(true);
            }
            tv1.setLayoutParams(params);
            final int finalI = i;
            // On tap: store this option's item id and index in the shared bean, re-enable every
            // chip in the row, disable the tapped chip, then recompute price and stock. initItem
            // must run before setEnabled(false), or the tapped chip would be re-enabled and the
            // row would show no choice.
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setItemId(mlist.get(finalI).getItem_id());
                    bean.setPosition(finalI);

                    initItem(fl);
                    v.setEnabled(false);
                    calculation();
                }
            });
            fl.addView(tv1);
        }

        // initView reads the bean back from this tag; the listeners mutate the same object, so
        // itemBeans sees each new choice without rebuilding the list.
        view.setTag(bean);
        return view;
    }

    /**
     * Joins the selected item ids with underscores in row order and looks the result up in
     * spec_goods_price. For example ids 12 and 35 give "12_35_", trimmed to "12_35". With no spec
     * groups the key is empty, so the goods' base shop price and stock are shown. If the key has
     * no entry, the shown price, stock and itemId keep their previous values.
     */
    public void calculation() {
        String tag = "";
        for (int i = 0; i < itemBeans.size(); i++) {
            tag = tag + itemBeans.get(i).getItemId() + "_";
        }

        if (tag.length() <= 0) {
            dialogPrice.setText("¥ " + mBean.getGoods().getShop_price());
            dialogNum.setText("库存" + mBean.getGoods().getStore_count() + "件");
        } else {
            tag = tag.substring(0, tag.length() - 1);
            GoodsDetailBean.ResultBean.SpecGoodsBean specGoodsBean = mBean.getSpec_goods_price().get(tag);
            if (specGoodsBean != null) {
                dialogPrice.setText("¥" + specGoodsBean.getPrice());
                dialogNum.setText("库存" + specGoodsBean.getStore_count() + "件");
                itemId=specGoodsBean.getItem_id();
            }
        }
    }

    /**
     * Re-enables every chip in one row so the caller can then disable only the chosen one; the
     * local count is unrelated to the quantity field.
     */
    public void initItem(FluidLayout fl) {
        int count = fl.getChildCount();
        for (int i = 0; i < count; i++) {
            fl.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * One handler for every clickable view wired by the binding class, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.dialog_cancle, R.id.dialog_min, R.id.dialog_add, R.id.dialog_share, R.id.dialog_kefu, R.id.dialog_star_ll, R.id.dialog_add_to_cart, R.id.dialog_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancle: //关闭
                this.dismiss();
                break;

            case R.id.dialog_min: //减
                // The quantity never goes below 1: at 1 a minus tap leaves 1, and the label is
                // rewritten either way.
                if (count > 1) {
                    count--;
                }
                dialogTotalNum.setText("" + count);
                break;
            case R.id.dialog_add: //加
                count++;
                dialogTotalNum.setText("" + count);
                break;
            case R.id.dialog_share: //分享
                // The context is cast to Activity, so the share panel needs the dialog to be
                // created with an Activity; the panel is limited to WeChat and WeChat Moments.
                new ShareAction((Activity) mContext).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).open();
                break;
            case R.id.dialog_kefu: //客服

                // Opens a chat with the goods' waiter, passing the waiter's user id, nickname and
                // full avatar URL.
                Intent intent=new Intent(mContext, ChatActivity.class);
                intent.putExtra("id",mBean.getWaiter().getUser_id());
                intent.putExtra("username",mBean.getWaiter().getNickname());
                intent.putExtra("other_head_pic",PUB.appendStringUrl(mBean.getWaiter().getHead_pic()));
                mContext.startActivity(intent);
                break;
            case R.id.dialog_star_ll: //收藏
                // Sends the current mAct; the star icon and mAct change only once the server
                // reports success.
                collectGoods(mBean.getGoods().getGoods_id(),mAct);
                break;
            case R.id.dialog_add_to_cart: //加入购物车
                addShopCart();
                break;
            case R.id.dialog_buy: //购买
                // The dialog closes before the login check, so it is gone whether or not an order
                // screen opens.
                dismiss();
                // A user counts as logged in only when the stored is_login preference equals
                // ISLOGIN; otherwise the login screen opens with type -1 and no order starts.
                String islogin =PUB.sharedPreferences(mContext,"is_login","#read");
                if (!"ISLOGIN".equals(islogin)){
                    Intent intent1 = new Intent(mContext,LoginActivity.class);
                    intent1.putExtra("type",-1);
                    mContext.startActivity(intent1);
                    Toasty.info(mContext,"请先登录",Toast.LENGTH_SHORT,false).show();
                    return;
                }

               Intent intent2 = new Intent(mContext, PayOrderActivity.class);
                intent2.getIntExtra("order_where_from",0);
                // Rent orders use action rent_now with origin 2, sales use buy_now with origin 0;
                // goods id, quantity and the matched itemId go in the same intent.
                if(mType == 1){
                    intent2.putExtra("action", "rent_now");
                    intent2.putExtra("order_where_from", 2);
                }else{
                    intent2.putExtra("action", "buy_now");
                    intent2.putExtra("order_where_from", 0);
                }
                intent2.putExtra("goods_id", mBean.getGoods().getGoods_id());
                intent2.putExtra("goods_num", count);
                intent2.putExtra("item_id", itemId);
                mContext.startActivity(intent2);


                break;
        }
    }

    /**
     * Sends a favorite toggle through GoodsService with the stored user token. On status 1 the
     * action flips and the star follows: act 0 becomes 1 with the plain star, act 1 becomes 0 with
     * the selected star, and the server message is shown. Status -5 opens the login screen. Other
     * statuses and errors change nothing.
     */
    public void collectGoods(int goodId,final int act){
        String token = PUB.sharedPreferences(mContext,"access-user-token","#read");
        ApiFactory factory = new ApiFactory();
        GoodsService service = factory.createApi(mContext,GoodsService.class);
        service.collect(goodId,act,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {

                        if(baseMessageBean.getStatus()==1){
                            if(act==0){
                                mAct=1;
                                dialogStar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.commondity_details_star));
                            }else{
                                mAct=0;
                                dialogStar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                            }

                            Toasty.info(mContext,baseMessageBean.getMsg(),Toast.LENGTH_SHORT,false).show();


                        }else if(baseMessageBean.getStatus()==-5){
                            Intent intent = new Intent(mContext,LoginActivity.class);
                            intent.putExtra("type",-1);
                            mContext.startActivity(intent);
                            Toasty.info(mContext,"请先登录",Toast.LENGTH_SHORT,false).show();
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

    /***
     * 添加购物车
     */
    public void addShopCart(){
        // Sends goods id, quantity and the matched itemId with the stored token. Status 1 closes
        // the dialog and shows the server message, status -5 closes it and opens login, and any
        // other outcome leaves the dialog open and silent.
        String token = PUB.sharedPreferences(mContext,"access-user-token","#read");
        ApiFactory factory = new ApiFactory();
        ShopCartService service = factory.createApi(mContext, ShopCartService.class);
        service.addToShopCart(mBean.getGoods().getGoods_id(),count,itemId,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddGoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AddGoodsBean addGoodsBean) {

                        if(addGoodsBean.getStatus()==1){
                            dismiss();
                            Toasty.info(mContext,  addGoodsBean.getMsg(), Toast.LENGTH_SHORT, false).show();

                        }else if(addGoodsBean.getStatus()==-5){
                            dismiss();
                            Intent intent = new Intent(mContext,LoginActivity.class);
                            intent.putExtra("type",-1);
                            mContext.startActivity(intent);
                            Toasty.info(mContext,"请先登录",Toast.LENGTH_SHORT,false).show();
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

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes every request subscribed so far, so a response that arrives after the dialog
        // stops no longer updates its views or opens screens.
        compositeDisposable.dispose();
    }
}
