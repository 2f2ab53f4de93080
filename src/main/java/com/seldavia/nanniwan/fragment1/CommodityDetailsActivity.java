/*
 * Shows one goods item's detail screen. onCreate binds views, initView reads the item id and hooks
 * the collapsing app bar, and initData fetches the detail with the stored user token. A response
 * with status 1 fills the price, shipping, sales, return, points and name texts, builds the tab
 * pager, loads the header thumbnail and the image banner, and stores the response in mBean and the
 * favourite action in act. The click handlers then read mBean to open chat or the spec dialog, and
 * collectGoods changes the favourite on the server, flipping act and the star icon on success.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.GoodsDetailBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.AppBarStateChangeListener;
import com.seldavia.nanniwan.view.CommodityDetailsDialog;
import com.seldavia.nanniwan.view.GlideImageLoader2;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class CommodityDetailsActivity extends BaseActivity {
    @BindView(R.id.commodity_details_left)
    ImageView commodityDetailsLeft;
    @BindView(R.id.commodity_details_right)
    ImageView commodityDetailsRight;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.detail_tb)
    TabLayout detailTb;
    @BindView(R.id.detail_vp)
    ViewPager detailVp;
    @BindView(R.id.goods_detail_goodsname)
    TextView goodsDetailGoodsname;
    @BindView(R.id.goods_detail_price)
    TextView goodsDetailPrice;
    @BindView(R.id.goods_detail_guige)
    RelativeLayout goodsDetailGuige;
    @BindView(R.id.goods_detail_kuaidi)
    TextView goodsDetailKuaidi;
    @BindView(R.id.goods_detail_xiaoliang)
    TextView goodsDetailXiaoliang;
    @BindView(R.id.goods_detail_is_tuihuo)
    TextView goodsDetailIsTuihuo;
    @BindView(R.id.goods_detail_jifeng)
    TextView goodsDetailJifeng;
    @BindView(R.id.commodity_details_header_icon)
    ImageView commodityDetailsHeaderIcon;
    @BindView(R.id.commodity_details_header_rl)
    RelativeLayout commodityDetailsHeaderRl;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goods_detail_cbn)
    Banner goodsDetailCbn;
    @BindView(R.id.commodity_details_bottom_tab)
    LinearLayout commodityDetailsBottomTab;
    @BindView(R.id.commodity_details_buy)
    TextView commodityDetailsBuy;
    @BindView(R.id.commodity_details_add)
    TextView commodityDetailsAdd;
    @BindView(R.id.commodity_details_kefu)
    LinearLayout commodityDetailsKefu;
    @BindView(R.id.commodity_details_star)
    ImageView commodityDetailsStar;
    @BindView(R.id.commodity_details_star_ll)
    LinearLayout commodityDetailsStarLl;
    @BindView(R.id.commodity_details_share)
    LinearLayout commodityDetailsShare;


    /**
     * Item id from the launching intent's "id" extra, or 0 when the extra is absent. It is sent as
     * is to the detail request.
     */
    private int goodsId;
    private PromptDialog promptDialog;
    /**
     * Last detail response with status 1. It stays null until such a response arrives, and the
     * click handlers check it before use.
     */
    private GoodsDetailBean mBean;
    /**
     * Favourite action to send next with collectGoods: 0 when the item is currently collected
     * (remove) and 1 when it is not (add). It is set from is_collected after loading and flipped
     * after each successful collect call. For example, is_collected 1 gives 0, and a successful
     * call then sets it to 1.
     */
    private int act;
    /**
     * Subscription of the detail request. It is set in that request's onSubscribe and disposed in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Starts empty and is then replaced by the response's image list, which may be null.
     * initBanner reads this field, so it must be assigned before that call.
     */
    private List<GoodsDetailBean.ResultBean.GoodsImagesListBean> imagesListBeans = new ArrayList<>();

    /**
     * Binding must come before initView and initData because both touch bound views. initView also
     * sets goodsId and promptDialog, which initData then uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commoidty_details2);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Creates the loading dialog and reads goodsId before any request is made, then registers the
     * app bar listener that swaps the header icons.
     */
    public void initView() {
        promptDialog = new PromptDialog(this);
        goodsId = getIntent().getIntExtra("id", 0);

        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded shows the large back and cart icons over the banner and hides the
                // thumbnail. Collapsed shows the thumbnail with toolbar-style icons. Any other
                // state leaves the icons as last set.
                if (state == State.EXPANDED) {
                    //展开状态
                    commodityDetailsHeaderIcon.setVisibility(View.INVISIBLE);
                    commodityDetailsLeft.setImageDrawable(getResources().getDrawable(R.mipmap.commodity_detail_back));
                    commodityDetailsRight.setImageDrawable(getResources().getDrawable(R.mipmap.commodity_header_right));

                } else if (state == State.COLLAPSED) {
                    //折叠状态

                    commodityDetailsHeaderIcon.setVisibility(View.VISIBLE);
                    commodityDetailsRight.setImageDrawable(getResources().getDrawable(R.drawable.gouwuche));
                    commodityDetailsLeft.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));

                }
            }
        });

    }


    /**
     * Builds a full URL for each image through PUB.appendStringUrl and shows them in a banner with
     * a circle indicator and auto play off. Does nothing when the list is null. An empty list
     * still configures the banner, just with no images.
     */
    public void initBanner() {

        if (imagesListBeans != null) {
            List<String> images = new ArrayList();
            for (GoodsDetailBean.ResultBean.GoodsImagesListBean goodsImagesListBean : imagesListBeans) {
                images.add(PUB.appendStringUrl(goodsImagesListBean.getImage_url()));
            }

            // Height is set to the screen width so the banner is square; for example, 1080 px wide
            // gives 1080 px tall.
            ViewGroup.LayoutParams layoutParams = goodsDetailCbn.getLayoutParams();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = screenWidth;
            goodsDetailCbn.setLayoutParams(layoutParams);
            //设置banner样式
            goodsDetailCbn.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            goodsDetailCbn.setImageLoader(new GlideImageLoader2());
            //设置图片集合
            goodsDetailCbn.setImages(images);
            //设置banner动画效果
            goodsDetailCbn.setBannerAnimation(Transformer.Default);
            //设置自动轮播，默认为true
            goodsDetailCbn.isAutoPlay(false);
            //设置轮播时间
            goodsDetailCbn.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            goodsDetailCbn.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            goodsDetailCbn.start();
            // The click listener is empty, so tapping a banner image has no effect.
            goodsDetailCbn.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });

        }

    }

    /**
     * Reads the token saved under "access-user-token", shows the loading dialog and requests the
     * detail for goodsId. The request runs on a new thread, and its callbacks run on the main
     * thread so they can update views.
     */
    public void initData() {

        String accesstoken = PUB.sharedPreferences(this, "access-user-token", "#read");
        promptDialog.showLoading("正在加载");
        GoodsService goodsService = new ApiFactory().createApi(this, GoodsService.class);
        goodsService.getGoodsDetail(goodsId, accesstoken).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GoodsDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel the request before the result reaches the views.
                disposable = d;
            }

            @Override
            public void onNext(GoodsDetailBean goodsDetailBean) {
                // The dialog is dismissed for every response. A status other than 1 leaves the
                // views unfilled and mBean null, so the buttons that need it stay inert.
                promptDialog.dismiss();
                if (goodsDetailBean.getStatus() == 1) {
                    mBean = goodsDetailBean;
                    GoodsDetailBean.ResultBean.GoodsBean goods = goodsDetailBean.getResult().getGoods();
                    goodsDetailPrice.setText("¥ " + goods.getShop_price());
                    goodsDetailKuaidi.setText("快递：" + goods.getShipping_fee());
                    goodsDetailXiaoliang.setText("销量：" + goods.getSales_sum());

                    if (goods.getIs_return() == 1) {
                        goodsDetailIsTuihuo.setText("7天可退货");
                    } else {
                        goodsDetailIsTuihuo.setText("不可退货");
                    }

                    goodsDetailJifeng.setText("购买获得" + goods.getGive_points() + "工分");
                    goodsDetailGoodsname.setText(goods.getGoods_name());

                    // The star is set here and set again below alongside act. Both read the same
                    // is_collected flag, so they agree.
                    if (goodsDetailBean.getResult().getIs_collected() == 1) {
                        commodityDetailsStar.setImageDrawable(getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                    } else {
                        commodityDetailsStar.setImageDrawable(getResources().getDrawable(R.mipmap.commondity_details_star));
                    }

                    // The adapter receives the whole response, and the tab layout takes its tabs
                    // from the pager, so tabs and pages match.
                    CommodityDetailVpAdapter vpAdapter = new CommodityDetailVpAdapter(getSupportFragmentManager(), mBean);
                    detailVp.setAdapter(vpAdapter);
                    detailTb.setupWithViewPager(detailVp);

                    // The header thumbnail shown in the collapsed toolbar is the first image, and
                    // it is loaded only when the list is non-empty.
                    imagesListBeans = goodsDetailBean.getResult().getGoods_images_list();
                    if (imagesListBeans != null) {
                        if (imagesListBeans.size() > 0) {
                            Glide.with(CommodityDetailsActivity.this)
                                    .load(PUB.appendStringUrl(imagesListBeans.get(0).getImage_url())).into(commodityDetailsHeaderIcon);
                        }
                    }

                    if (mBean.getResult().getIs_collected() == 1) {
                        //收藏过
                        act = 0;
                        commodityDetailsStar.setImageDrawable(getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                    } else {
                        //没有收藏
                        act = 1;
                    }

                    // The button reads "rent" when is_rent is 1 and "buy" otherwise. Both open the
                    // same dialog in the click handler.
                    if (mBean.getResult().getGoods().getIs_rent() == 1) {
                        commodityDetailsBuy.setText("立即租赁");
                    } else {
                        commodityDetailsBuy.setText("立即购买");
                    }

                    // Called last so it sees the image list assigned above.
                    initBanner();

                }
            }

            @Override
            public void onError(Throwable e) {
                // Only logs and closes the dialog. The views stay empty and mBean keeps its
                // previous value.
                Logger.e(e.getMessage());
                promptDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is assigned only by the request started in onCreate. Disposing it here stops
        // that request's callbacks once the activity is destroyed, so a stop while it loads only
        // delays them.
        disposable.dispose();
    }


    /**
     * Routes each bound click by view id. Back finishes the activity, and the right icon opens the
     * cart. Share opens the share panel with fixed text and the two WeChat targets, and its
     * callbacks do nothing.
     */
    @OnClick({R.id.commodity_details_left, R.id.commodity_details_right, R.id.commodity_details_share, R.id.commodity_details_star_ll, R.id.commodity_details_kefu, R.id.goods_detail_guige, R.id.commodity_details_buy, R.id.commodity_details_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_details_left:
                //返回
                finish();
                break;
            case R.id.commodity_details_right:
                //购物车
                startActivity(new Intent(this, ShopCartActivity.class));
                break;
            case R.id.commodity_details_share:
                //分享
                new ShareAction(CommodityDetailsActivity.this).withText("hello")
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
            // This branch and the ones below read mBean, which is set only after a detail response
            // with status 1. Until then they do nothing.
            case R.id.commodity_details_star_ll:
                //收藏
                if (mBean == null) return;
                // Sends the current act, so the tap adds or removes the favourite according to the
                // last known state.
                collectGoods(mBean.getResult().getGoods().getGoods_id(), act);
                break;
            case R.id.commodity_details_kefu:
                //客服
                if (mBean == null) return;
                // Chat is opened with the shop waiter's user id, nickname and full avatar URL
                // taken from the detail response.
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("id", mBean.getResult().getWaiter().getUser_id());
                intent.putExtra("username", mBean.getResult().getWaiter().getNickname());
                intent.putExtra("other_head_pic", PUB.appendStringUrl(mBean.getResult().getWaiter().getHead_pic()));
                startActivity(intent);
                break;
            case R.id.goods_detail_guige:
                //规格
                if (mBean == null) return;
                // Spec, buy and add-to-cart all open the same dialog built from the detail result.
                new CommodityDetailsDialog(this, mBean.getResult()).show();
                break;
            case R.id.commodity_details_buy:
                //立即购买
                if (mBean == null) return;
                new CommodityDetailsDialog(this, mBean.getResult()).show();
                break;
            case R.id.commodity_details_add:
                //加入购物车
                if (mBean == null) return;
                new CommodityDetailsDialog(this, mBean.getResult()).show();
                break;

            default:
                break;
        }
    }

    /**
     * Posts a favourite change for goodId with the given action and the stored token. The
     * parameter act shadows the field, so the callback reads the action that was sent and writes
     * the field through CommodityDetailsActivity.this. The subscription is not kept, so onDestroy
     * does not cancel it.
     */
    public void collectGoods(int goodId, final int act) {
        String accesstoken = PUB.sharedPreferences(this, "access-user-token", "#read");
        GoodsService goodsService = new ApiFactory().createApi(this, GoodsService.class);
        goodsService.collect(goodId, act, accesstoken).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseMessageBean baseMessageBean) {

                // On status 1 the field is flipped to the opposite action and the star redrawn.
                // Sending 0 sets act to 1 with the plain star; sending 1 sets act to 0 with the
                // selected star. The server message is then shown.
                if (baseMessageBean.getStatus() == 1) {

                    if (act == 0) {
                        //取消收藏
                        CommodityDetailsActivity.this.act = 1;
                        commodityDetailsStar.setImageDrawable(getResources().getDrawable(R.mipmap.commondity_details_star));

                    } else {
                        //收藏
                        CommodityDetailsActivity.this.act = 0;
                        commodityDetailsStar.setImageDrawable(getResources().getDrawable(R.mipmap.goods_detail_star_selected));
                    }
                    Toasty.info(CommodityDetailsActivity.this, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                } else if (baseMessageBean.getStatus() == -5) {
                    Intent intent = new Intent(CommodityDetailsActivity.this, LoginActivity.class);
                    intent.putExtra("type", -1);
                    startActivity(intent);
                    Toasty.info(CommodityDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT, false).show();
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
