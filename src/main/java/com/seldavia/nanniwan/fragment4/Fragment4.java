/*
 * Shows the user's shopping cart in a pull-to-refresh list, loading it from the server on each
 * start and each pull, and keeps a selected count and price in the footer. The select-all box, the
 * adapter's check listener and tv_edit all read the shared type field. That mode decides whether a
 * change sets item select flags and recomputes the price through calculationPrice, or fills the
 * deleted-id sets and shows their size. Checkout serialises the whole cart, with each item's
 * selected flag, to JSON for PayOrderActivity. Delete posts the chosen ids and, on success,
 * returns to checkout mode and reloads.
 */
package com.seldavia.nanniwan.fragment4;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.google.gson.Gson;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.PayOrderActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.ShopCartService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.ShopCartBean;
import com.seldavia.nanniwan.modle.bean.ShopCartOrderBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.SmoothCheckBox;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Shopping cart screen with two modes switched by tv_edit: checkout (type 0) and delete (type 1).
 * Checkout selection lives in each item's select flag. Delete selection lives in the adapter's
 * deleted-id set and in each group's deletedId set.
 */
public class Fragment4 extends Fragment {

    @BindView(R.id.gouwuche_mRecyclerView)
    FamiliarRefreshRecyclerView gouwucheMRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.fragment4_cb)
    SmoothCheckBox fragment4Cb;
    @BindView(R.id.fragment4_price)
    TextView fragment4Price;
    @BindView(R.id.fragment4_total)
    TextView fragment4Total;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.fragment4_jiesuan)
    TextView fragment4Jiesuan;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_shopcart)
    LinearLayout rlShopcart;
    @BindView(R.id.fragment4_ztotal)
    TextView fragment4Ztotal;
    @BindView(R.id.fragment4_header_rl)
    RelativeLayout fragment4HeaderRl;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    private ShopCartAdapter mAdapter;
    private int type = 0;//0结算,1删除
    private int statesnum = 1;
    //选中的商品个数和钱数
    private int totalNum;
    /**
     * Running sum of price times quantity over selected items, rebuilt from zero by
     * calculationPrice on each change.
     */
    private float totalprice;
    //商品列表
    private List<ShopCartBean.ResultBean.CartListBean> mList = new ArrayList<>();
    /**
     * Holds only the cart-list load, so onStop can dispose it; the delete request is kept in
     * deleteDisposable, which onDestroyView disposes.
     */
    private Disposable disposable;
    private Disposable deleteDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment4_layout, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void setBackVisible(int visibble) {
        viewHeaderBack.setVisibility(visibble);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (deleteDisposable != null)
            deleteDisposable.dispose();
        // A quantity change the server refuses later would otherwise recount into unbound views.
        mAdapter.setListener(null);
    }

    //访问网络,获取数据
    public void getData() {
        String tokent = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        ShopCartService mShopCartService = new ApiFactory().createApi(getContext(), ShopCartService.class);
        // The request runs on a new background thread and results come back on the main thread, so
        // onNext and onError can touch the bound views directly.
        mShopCartService.getShopCartList(tokent)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCartBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ShopCartBean shopCartBean) {
                        if (shopCartBean.getStatus() == 1) {
                            // Totals are zeroed rather than recomputed from the select flags in
                            // the new data; the footer changes again only on the next checkbox
                            // event.
                            totalNum = 0;
                            totalprice = 0.00f;
                            fragment4Price.setText("¥ " + totalprice);
                            fragment4Total.setText("共" + totalNum + "件");
                            // mList is cleared and refilled in place, so the instance given to
                            // mAdapter.setData in initView is the one that changes.
                            mList.clear();
                            mList.addAll(shopCartBean.getResult().getCartList());
                            mAdapter.notifyDataSetChanged();
                        } else if (shopCartBean.getStatus() == -5) {
                            // A status of -5 only writes an empty is_login preference; the list is
                            // left as it was.
                            PUB.sharedPreferences(getContext(), "is_login", "");
                        }
                        // Called for any status and again in onError, so the refresh spinner stops
                        // whether the load succeeds, is refused or fails.
                        gouwucheMRecyclerView.pullRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        gouwucheMRecyclerView.pullRefreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //初始化View
    public void initView() {
        // Touches bound views, so it must run after ButterKnife.bind in onCreateView.
        mAdapter = new ShopCartAdapter(getContext());
        mAdapter.setData(mList);//数据集
        gouwucheMRecyclerView.setAdapter(mAdapter);
        gouwucheMRecyclerView.setColorSchemeColors(
                Color.parseColor("#fe7f38"),
                Color.parseColor("#F95521"),
                Color.parseColor("#F15733"));
        gouwucheMRecyclerView.setOnPullRefreshListener(new FamiliarRefreshRecyclerView.OnPullRefreshListener() {
            @Override
            public void onPullRefresh() {
                getData();
            }
        });
        //初始化选中的数量,价格
        fragment4Price.setText("¥ " + totalprice);
        fragment4Total.setText("共" + totalNum + "件");
        //全选
        fragment4Cb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Select-all first rewrites the selection state for the current mode, then updates
                // the footer: a price recount in checkout mode, or the deleted-id count in delete
                // mode.
                selectALLOrNot(isChecked);
                if (type == 0) {
                    calculationPrice(mList);
                } else {
                    fragment4Total.setText("共" + mAdapter.getDeletedIds().size() + "件");
                }
            }
        });
        mAdapter.setListener(new ShopCartAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean check) {
                //如果是编辑
                if (type == 1) {
                    //判断是否全选
                    int total = 0;
                    for (ShopCartBean.ResultBean.CartListBean bean : mList) {
                        total += bean.getList().size();
                    }
                    if (total == mAdapter.getDeletedIds().size()) {
                        fragment4Cb.setChecked(true, 1);
                    } else {
                        fragment4Cb.setChecked(false, 1);
                    }
                    fragment4Total.setText("共" + mAdapter.getDeletedIds().size() + "件");
                } else {
                    //全选
                    if (check) {
                        int total = 0;
                        for (ShopCartBean.ResultBean.CartListBean bean : mList) {
                            if (bean.isSelected()) {
                                total++;
                            }
                        }
                        if (total == mList.size()) {
                            fragment4Cb.setChecked(true, 1);
                        } else {
                            fragment4Cb.setChecked(false, 1);
                        }
                    }
                    totalNum = 0;
                    totalprice = 0.00f;
                    calculationPrice(mList);
                }
            }
        });
    }

    //全选或取消全选
    public void selectALLOrNot(boolean all) {
        // In checkout mode the value is written to each group's selected flag and each item's
        // select flag. In delete mode, every item id is added to both the group's deletedId set
        // and the adapter's set, or both are cleared, so the two stay in step.
        if (type == 0) {
            if (all) {
                for (ShopCartBean.ResultBean.CartListBean bean : mList) {
                    bean.setSelected(all);
                    for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                        mbean.setSelect(true);
                    }
                }
            } else {
                for (ShopCartBean.ResultBean.CartListBean bean : mList) {
                    bean.setSelected(all);
                    for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                        mbean.setSelect(false);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (all) {
                for (ShopCartBean.ResultBean.CartListBean bean : mList) {
                    for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                        bean.getDeletedId().add(mbean.getId());
                        mAdapter.getDeletedIds().add(mbean.getId());
                    }
                }
            } else {
                for (ShopCartBean.ResultBean.CartListBean bean : mList){
                    bean.getDeletedId().clear();
                }
                mAdapter.getDeletedIds().clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    //计算总金额
    public void calculationPrice(List<ShopCartBean.ResultBean.CartListBean> mlist) {
        // Each selected item adds member_goods_price, parsed with Float.valueOf, times goods_num.
        // A price string that is not a number makes Float.valueOf throw NumberFormatException.
        totalNum = 0;
        totalprice = 0.00f;
        for (ShopCartBean.ResultBean.CartListBean bean : mlist) {
            for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                if (mbean.isSelect()) {
                    // The running total and the item amount go through Float.toString into
                    // BigDecimal, so the addition is done in decimal; for example, 39.8 plus 10.5
                    // is added as "39.8" + "10.5" = 50.3 before floatValue converts it back.
                    BigDecimal total = new BigDecimal(Float.toString(totalprice));
                    Float m = Float.valueOf(mbean.getMember_goods_price()) * mbean.getGoods_num();
                    BigDecimal add = new BigDecimal(Float.toString(m));
                    totalprice = total.add(add).floatValue();
                    // Counts units, not lines: one item with goods_num 3 adds 3 to the total.
                    totalNum += mbean.getGoods_num();
                }
            }
        }
        fragment4Price.setText("¥ " + totalprice);
        fragment4Total.setText("共" + totalNum + "件");
    }

    @OnClick({R.id.view_header_back, R.id.tv_edit, R.id.fragment4_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                getActivity().finish();
                break;
            case R.id.fragment4_jiesuan:
                if (type == 0) {
                    //购物车
                    String result = appendString();
                    // appendString returns null when no item is selected. The toast is created on
                    // the first such click and reused afterwards.
                    if (result == null) {
                        if (toast == null) {
                            toast = Toasty.info(getContext(), "未选择商品", Toast.LENGTH_SHORT, false);
                        }
                        toast.show();
                    } else {
                        // The select-all box is unchecked before PayOrderActivity opens; the cart
                        // JSON goes in the "cart" extra, with order_where_from set to 1.
                        fragment4Cb.setChecked(false, 1);
                        Intent intent = new Intent(getContext(), PayOrderActivity.class);
                        intent.putExtra("cart", result);
                        intent.putExtra("order_where_from", 1);
                        startActivity(intent);
                    }
                } else {
                    //删除商品
                    deleteGoods();
                }
                break;
            case R.id.tv_edit:
                if (type == 0) {
                    // Entering delete mode hides the price and its label and relabels the buttons.
                    // The count shown comes from the existing deleted-id set, which leaving delete
                    // mode does not clear, so ids picked earlier are still counted.
                    fragment4Price.setVisibility(View.INVISIBLE);
                    fragment4Ztotal.setVisibility(View.INVISIBLE);
                    fragment4Jiesuan.setText("删除");
                    tvEdit.setText("完成");
                    type = 1;
                    fragment4Total.setText("共" + mAdapter.getDeletedIds().size() + "件");
                    fragment4Cb.setChecked(false, 1);
                    mAdapter.setType(type);
                } else {
                    fragment4Price.setVisibility(View.VISIBLE);
                    fragment4Ztotal.setVisibility(View.VISIBLE);
                    fragment4Jiesuan.setText("结算");
                    type = 0;
                    mAdapter.setType(type);
                    tvEdit.setText("管理");
                }
                break;
        }
    }

    /**
     * Created lazily in onViewClicked and reused, so repeated empty-checkout clicks show the same
     * Toast instance.
     */
    Toast toast = null;

    /**
     * Number of selected items found by the last appendString call.
     */
    private int count = 0;

    /**
     * Builds one ShopCartOrderBean for every item in every group of the adapter's list, unselected
     * ones included with selected 0. It returns {"cart":[...]} JSON only when at least one item is
     * selected; for example, 3 items with 1 selected give 3 entries, one of them marked 1.
     */
    public String appendString() {
        count = 0;
        List<ShopCartOrderBean> ls = new ArrayList<>();
        for (ShopCartBean.ResultBean.CartListBean bean : mAdapter.getmList()) {
            for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                ShopCartOrderBean shopCartOrderBean = new ShopCartOrderBean();
                shopCartOrderBean.setGoods_id(mbean.getGoods_id());
                shopCartOrderBean.setGoods_num(mbean.getGoods_num());
                shopCartOrderBean.setSpec_key(mbean.getSpec_key());
                shopCartOrderBean.setId(mbean.getId());
                shopCartOrderBean.setSelected(mbean.isSelect() ? 1 : 0);
                ls.add(shopCartOrderBean);
                if (mbean.isSelect()) {
                    count++;
                }
            }
        }
        String ss = null;
        if (count > 0) {
            Map<String, List<ShopCartOrderBean>> map = new HashMap<>();
            map.put("cart", ls);
            Gson mGson = new Gson();
            ss = mGson.toJson(map);
        }

        return ss;
    }


    //删除商品
    public void deleteGoods() {
        Map<String, Set<Integer>> map = new HashMap<>();
        //输入要删除的cart_ids

        if (mAdapter.getDeletedIds().size() <= 0) {
            Toasty.info(getContext(), "未选择商品", Toast.LENGTH_SHORT, false).show();
        } else {
            map.put("cart_ids", mAdapter.getDeletedIds());
            Gson mGson = new Gson();
            // Gson writes the Set as a JSON array, giving a body of the form {"cart_ids":[...]}.
            String s = mGson.toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            String tokent = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
            ShopCartService mShopCartService = new ApiFactory().createApi(getContext(), ShopCartService.class);
            mShopCartService.deleteGoods(body, tokent)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseMessageBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            deleteDisposable = d;
                        }

                        @Override
                        public void onNext(BaseMessageBean baseMessageBean) {
                            // On success the UI goes back to checkout mode exactly as the second
                            // tv_edit branch does, unchecks select-all and reloads. The server's
                            // message is shown for any status, and a failed request (onError) does
                            // nothing.
                            if (baseMessageBean.getStatus() == 1) {
                                //刷新数据
                                fragment4Price.setVisibility(View.VISIBLE);
                                fragment4Ztotal.setVisibility(View.VISIBLE);
                                fragment4Jiesuan.setText("结算");
                                type = 0;
                                mAdapter.setType(type);
                                tvEdit.setText("管理");
                                fragment4Cb.setChecked(false, 1);
                                getData();
                            }
                            Toasty.info(getContext(), baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();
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

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, which calls getData, so each return to the foreground fetches the
        // cart again.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        getData();
    }
}
