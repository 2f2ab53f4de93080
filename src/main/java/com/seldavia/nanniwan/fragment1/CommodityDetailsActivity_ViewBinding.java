/*
 * Copies the views of a commodity details screen from a view tree into the activity's fields and
 * wires eight of them to the activity's single onViewClicked handler. The one-argument constructor
 * uses the window's decor view as the source. The two-argument constructor looks up each id,
 * throwing if a view is absent or of the wrong type. Call unbind once, on the UI thread, after
 * construction. It nulls every field it set on the activity, detaches the click listeners and
 * drops its own references, and a second call throws IllegalStateException.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.youth.banner.Banner;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set by the constructor and nulled first thing in unbind, so
     * it also marks whether the bindings are still live.
     */
    private CommodityDetailsActivity target;

    /**
     * Each of these eight holds a view that got a click listener. They are kept here because
     * unbind must detach the listener after it has already nulled the activity's own field for
     * that view.
     */
    private View guigeView;
    private View shareView;
    private View kefuView;
    private View starLlView;
    private View addView;
    private View buyView;
    private View leftView;
    private View rightView;

    @UiThread
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        // Searches the whole window from its decor view, so the activity's content must already be
        // set or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup finds the id under source and casts it to the given class. If the
        // view is absent or of another type it throws, and the quoted field name appears in the
        // message.
        target.goodsDetailCbn = Utils.findRequiredViewAsType(source, R.id.goods_detail_cbn, "field 'goodsDetailCbn'", Banner.class);
        target.goodsDetailGoodsname = Utils.findRequiredViewAsType(source, R.id.goods_detail_goodsname, "field 'goodsDetailGoodsname'", TextView.class);
        target.goodsDetailKuaidi = Utils.findRequiredViewAsType(source, R.id.goods_detail_kuaidi, "field 'goodsDetailKuaidi'", TextView.class);
        target.goodsDetailXiaoliang = Utils.findRequiredViewAsType(source, R.id.goods_detail_xiaoliang, "field 'goodsDetailXiaoliang'", TextView.class);
        target.goodsDetailIsTuihuo = Utils.findRequiredViewAsType(source, R.id.goods_detail_is_tuihuo, "field 'goodsDetailIsTuihuo'", TextView.class);
        target.goodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_price, "field 'goodsDetailPrice'", TextView.class);
        target.goodsDetailJifeng = Utils.findRequiredViewAsType(source, R.id.goods_detail_jifeng, "field 'goodsDetailJifeng'", TextView.class);
        View view;
        // Views with a click handler are found and cast in two steps, so the same View object can
        // be stored in the field and also kept in guigeView for unbind.
        view = Utils.findRequiredView(source, R.id.goods_detail_guige, "field 'goodsDetailGuige' and method 'onViewClicked'");
        target.goodsDetailGuige = Utils.castView(view, R.id.goods_detail_guige, "field 'goodsDetailGuige'", RelativeLayout.class);
        guigeView = view;
        // ButterKnife's debouncing listener guards against rapid repeated clicks and passes the
        // clicked view as p0. All eight listeners call the same onViewClicked, which learns which
        // view was clicked only through that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commodityDetailsHeaderIcon = Utils.findRequiredViewAsType(source, R.id.commodity_details_header_icon, "field 'commodityDetailsHeaderIcon'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.detailTb = Utils.findRequiredViewAsType(source, R.id.detail_tb, "field 'detailTb'", TabLayout.class);
        target.detailVp = Utils.findRequiredViewAsType(source, R.id.detail_vp, "field 'detailVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.commodity_details_share, "field 'commodityDetailsShare' and method 'onViewClicked'");
        target.commodityDetailsShare = Utils.castView(view, R.id.commodity_details_share, "field 'commodityDetailsShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_details_kefu, "field 'commodityDetailsKefu' and method 'onViewClicked'");
        target.commodityDetailsKefu = Utils.castView(view, R.id.commodity_details_kefu, "field 'commodityDetailsKefu'", LinearLayout.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the star image is bound here, with no listener; the click listener sits on the
        // separate star_ll view bound next.
        target.commodityDetailsStar = Utils.findRequiredViewAsType(source, R.id.commodity_details_star, "field 'commodityDetailsStar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.commodity_details_star_ll, "field 'commodityDetailsStarLl' and method 'onViewClicked'");
        target.commodityDetailsStarLl = Utils.castView(view, R.id.commodity_details_star_ll, "field 'commodityDetailsStarLl'", LinearLayout.class);
        starLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_details_add, "field 'commodityDetailsAdd' and method 'onViewClicked'");
        target.commodityDetailsAdd = Utils.castView(view, R.id.commodity_details_add, "field 'commodityDetailsAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_details_buy, "field 'commodityDetailsBuy' and method 'onViewClicked'");
        target.commodityDetailsBuy = Utils.castView(view, R.id.commodity_details_buy, "field 'commodityDetailsBuy'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom tab container is bound without a listener.
        target.commodityDetailsBottomTab = Utils.findRequiredViewAsType(source, R.id.commodity_details_bottom_tab, "field 'commodityDetailsBottomTab'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.commodity_details_left, "field 'commodityDetailsLeft' and method 'onViewClicked'");
        target.commodityDetailsLeft = Utils.castView(view, R.id.commodity_details_left, "field 'commodityDetailsLeft'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_details_right, "field 'commodityDetailsRight' and method 'onViewClicked'");
        target.commodityDetailsRight = Utils.castView(view, R.id.commodity_details_right, "field 'commodityDetailsRight'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This lookup runs after all listeners are attached. If it throws, construction fails
        // while the listeners set above stay on their views.
        target.commodityDetailsHeaderRl = Utils.findRequiredViewAsType(source, R.id.commodity_details_header_rl, "field 'commodityDetailsHeaderRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local, checked and nulled before anything is cleared, so a
        // second unbind throws instead of clearing twice.
        CommodityDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree once the bindings
        // are released.
        target.goodsDetailCbn = null;
        target.goodsDetailGoodsname = null;
        target.goodsDetailKuaidi = null;
        target.goodsDetailXiaoliang = null;
        target.goodsDetailIsTuihuo = null;
        target.goodsDetailPrice = null;
        target.goodsDetailJifeng = null;
        target.goodsDetailGuige = null;
        target.commodityDetailsHeaderIcon = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.detailTb = null;
        target.detailVp = null;
        target.commodityDetailsShare = null;
        target.commodityDetailsKefu = null;
        target.commodityDetailsStar = null;
        target.commodityDetailsStarLl = null;
        target.commodityDetailsAdd = null;
        target.commodityDetailsBuy = null;
        target.commodityDetailsBottomTab = null;
        target.commodityDetailsLeft = null;
        target.commodityDetailsRight = null;
        target.commodityDetailsHeaderRl = null;

        // The anonymous listeners capture target, so each is removed before its saved view is
        // released; this unhooks the views from the activity even if the views outlive it.
        guigeView.setOnClickListener(null);
        guigeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        starLlView.setOnClickListener(null);
        starLlView = null;
        addView.setOnClickListener(null);
        addView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
