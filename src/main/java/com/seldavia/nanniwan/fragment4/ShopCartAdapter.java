/*
 * Shows the cart as one row per goods category, each with a group checkbox and one inflated child
 * view per goods line, and works in two modes chosen by mType. In mode 0 the checkboxes write
 * select flags on the beans for checkout. Any other mode marks lines for deletion, keeping their
 * ids both in each group's deletedId list and in the adapter-wide deleteIds set. A box change
 * updates that state and calls notifyItemChanged, and the rebind then redraws the group box and
 * its child boxes from the beans. The plus and minus buttons change the count on the bean at once
 * and send it through addGoodsNum, which restores the old count if the request fails.
 */
package com.seldavia.nanniwan.fragment4;

import android.content.Context;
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
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.ShopCartService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.ShopCartBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.SmoothCheckBox;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.MyViewHolder> {
    /**
     * Group list; while it is null, getItemCount reports zero rows.
     */
    private List<ShopCartBean.ResultBean.CartListBean> mList;

    // cart item ids selected for deletion while in delete mode
    private Set<Integer> deleteIds = new HashSet<>();
    private Context context;
    private OnCheckChangeListener mListener;

    private boolean mIsEdit;
    /**
     * 0 selects goods for checkout, and any other value is delete mode; listeners read it at click
     * time, not at bind time.
     */
    private int mType;

    public ShopCartAdapter(Context context) {
        this.context = context;
    }

    public void isEdit(boolean isEdit) {
        mIsEdit = isEdit;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_shopcart, parent, false);
        return new MyViewHolder(inflate);
    }

    /**
     * Changing mode empties deleteIds and rebinds every row. With the set empty, each delete-mode
     * bind also clears that group's deletedId list, so marks from an earlier delete session
     * disappear.
     */
    public void setType(int type) {
        mType = type;
        deleteIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Only the reference is stored; rows show the new list after the next notify call, for example
     * from setType.
     */
    public void setData(List<ShopCartBean.ResultBean.CartListBean> list) {
        mList = list;

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ShopCartBean.ResultBean.CartListBean bean = mList.get(position);
        holder.tvItemShopcartShopname.setText(bean.getCate_name());
        // A recycled holder still holds the previous group's child views, so they are removed and
        // one child per goods line is rebuilt on every bind.
        holder.shopCartGoodsContainer.removeAllViews();
        View view1;
        for (int i = 0; i < bean.getList().size(); i++) {
            view1 = createItem(i, position, bean);

            holder.shopCartGoodsContainer.addView(view1);
        }

        // A recycled holder still has the last bind's listener; it is dropped so that syncing the
        // box here does not call notifyItemChanged while the list is laying out.
        holder.shopCartItemCb.setOnCheckedChangeListener(null);
        if (mType == 0) {
            holder.shopCartItemCb.setChecked(bean.isSelected(), true);
        } else {
            // An empty deleteIds means nothing is marked anywhere, for example right after
            // setType, so the group's own list is cleared to match.
            if (deleteIds.size() == 0)
                bean.getDeletedId().clear();


            // The group box is checked only when every line is marked: 3 goods with 3 ids gives
            // checked, and 2 of 3 gives unchecked.
            if (bean.getDeletedId().size() == bean.getList().size()) {
                holder.shopCartItemCb.setChecked(true, true);
            } else {
                holder.shopCartItemCb.setChecked(false, true);
            }
        }
        holder.shopCartItemCb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // In select mode the group box pushes its state onto every goods line, so the
                // child boxes follow it on the rebind below.
                if (mType == 0) {
                    bean.setSelected(isChecked);
                    for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                        mbean.setSelect(isChecked);
                    }
                } else {
                    // Checking adds every line's id to both collections, and since they are sets,
                    // repeated ids are harmless; unchecking removes the ids from deleteIds and
                    // empties the group's list.
                    if (isChecked) {
                        for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                            deleteIds.add(mbean.getId());
                            bean.getDeletedId().add(mbean.getId());
                        }
                    } else {
                        for (ShopCartBean.ResultBean.CartListBean.ListBean mbean : bean.getList()) {
                            deleteIds.remove(mbean.getId());
                        }
                        bean.getDeletedId().clear();
                    }

                }
                if (mListener != null) {
                    mListener.onCheckChange(true);
                }

                // Rebinds this row with the position captured at bind time, recreating the child
                // views so their boxes show the new state.
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Builds the view for line goodsIndex of group mlist; shopPosition is the adapter row that
     * gets rebound when this line's box changes.
     */
    public View createItem(int goodsIndex, final int shopPosition, final ShopCartBean.ResultBean.CartListBean mlist) {
        final ShopCartBean.ResultBean.CartListBean.ListBean bean = mlist.getList().get(goodsIndex);
        View view = LayoutInflater.from(context).inflate(R.layout.shopcart_item_layout, null);
        final SmoothCheckBox cb = (SmoothCheckBox) view.findViewById(R.id.shop_cart_goods_cb);
        ImageView pic = (ImageView) view.findViewById(R.id.iv_item_shopcart_cloth_pic);
        TextView goodsname = (TextView) view.findViewById(R.id.tv_item_shopcart_goodsname);
        TextView tuihuo = (TextView) view.findViewById(R.id.shopcart_tuihuo);
        TextView property = (TextView) view.findViewById(R.id.tv_item_shopcart_property);
        TextView price = (TextView) view.findViewById(R.id.tv_item_shopcart_cloth_price);
        TextView minus = (TextView) view.findViewById(R.id.tv_item_shopcart_cloth_minus);
        final TextView num = (TextView) view.findViewById(R.id.et_item_shopcart_cloth_num);
        TextView add = (TextView) view.findViewById(R.id.tv_item_shopcart_cloth_add);


        //load image
        Glide.with(context).load(PUB.appendStringUrl(bean.getOriginal_img())).into(pic);
        //load goods name
        goodsname.setText(bean.getGoods_name());
        //load goods num
        num.setText(bean.getGoods_num() + "");
        // Only is_return equal to 1 shows the returnable label; any other value shows the
        // non-returnable text.
        if (bean.getIs_return() == 1)
            tuihuo.setText("7天可退货");
        else
            tuihuo.setText("不可退货");
        // The count is stored locally and shown before the server request is sent. A refused or
        // failed request puts the old count back.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, 2 becomes 3 and is stored and shown, the server is sent 3, and 2 is
                // kept to restore on refusal.
                int count = bean.getGoods_num() + 1;
                bean.setGoods_num(count);
                num.setText(count + "");
                // Only select mode tells the listener, and false there means a quantity changed
                // rather than a selection.
                if (mListener != null & mType == 0) {
                    mListener.onCheckChange(false);
                }
                addGoodsNum(bean, count, count - 1);
            }
        });
        // load goods property
        if (!TextUtils.isEmpty(bean.getSpec_key_name())) {
            property.setText("规格：" + bean.getSpec_key_name());
        } else {
            property.setText("");
        }
        //load price
        price.setText("¥ " + bean.getMember_goods_price());
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = bean.getGoods_num();
                // A count of 1 is the floor, so minus does nothing there; 3 becomes 2, with 3 kept
                // as the old value.
                if (count != 1) {
                    count--;
                    bean.setGoods_num(count);
                    num.setText(count + "");
                    if (mListener != null & mType == 0) {
                        mListener.onCheckChange(false);
                    }
                    addGoodsNum(bean, count, count + 1);
                }
            }
        });
        // select or delete
        if (mType == 0) {
            // A selected group forces its lines to show as checked; otherwise each line shows its
            // own flag.
            if (mlist.isSelected()) {
                cb.setChecked(true, true);
            } else {

                cb.setChecked(bean.isSelect(), true);
            }
                    } else {
            // In delete mode a line shows as checked only when its id is in the group's deletedId
            // list.
            if(mlist.getDeletedId().contains(bean.getId())){
                cb.setChecked(true,true);
            } else {
                cb.setChecked(false,true);
            }

        }

        // The listener is attached after the initial setChecked calls, so syncing this new view
        // does not trigger it.
        cb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (mType == 0) {
                    bean.setSelect(isChecked);
                    // Counts the selected lines again so the group flag is true only when all are
                    // selected; 2 of 3 leaves it false.
                    int total = 0;
                    for (ShopCartBean.ResultBean.CartListBean.ListBean listBean : mlist.getList()) {
                        if (listBean.isSelect()) {
                            total++;
                        }
                    }
                    if (total == mlist.getList().size()) {
                        mlist.setSelected(true);
                    } else {
                        mlist.setSelected(false);
                    }
                } else {
                    // The group list and deleteIds change together, so the group box check at bind
                    // time matches the adapter-wide set.
                    if (isChecked) {
                        mlist.getDeletedId().add(bean.getId());
                        deleteIds.add(bean.getId());
                    } else {
                        mlist.getDeletedId().remove(bean.getId());
                        deleteIds.remove(bean.getId());
                    }
                }

                if (mListener != null) {
                    mListener.onCheckChange(true);
                }
                // Rebinding the parent row recomputes the group box from the updated beans.
                notifyItemChanged(shopPosition);
            }
        });

        return view;
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    /**
     * Returns the same list the adapter displays, so edits to it change the shown rows.
     */
    public List<ShopCartBean.ResultBean.CartListBean> getmList() {
        return mList;
    }

    /**
     * Its three fields are filled by ButterKnife.bind in the constructor and read on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_cart_item_cb)
        SmoothCheckBox shopCartItemCb;
        @BindView(R.id.tv_item_shopcart_shopname)
        TextView tvItemShopcartShopname;
        @BindView(R.id.shop_cart_goods_container)
        LinearLayout shopCartGoodsContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends the new quantity for one cart line with the token stored under "access-user-token". The
     * request runs on a new thread and is observed on the main thread. If the server refuses it
     * (its message is shown) or it fails, the line gets its old count back and the totals follow.
     */
    public void addGoodsNum(final ShopCartBean.ResultBean.CartListBean.ListBean bean, int goods_num, final int old) {
        // The token is fetched through PUB under the key "access-user-token" on each call.
        String access_user_token = PUB.sharedPreferences(context, "access-user-token", "#read");
        ApiFactory apiFactory = new ApiFactory();
        apiFactory.createApi(context, ShopCartService.class)
                .setGoodsNum(bean.getId(), goods_num, access_user_token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        // Any status other than 1 counts as refused, and the server's message is
                        // shown.
                        if (baseMessageBean.getStatus() != 1) {
                            undoGoodsNum(bean, old, baseMessageBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        undoGoodsNum(bean, old, "网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Restores the count and rebinds all rows, because the child view showing this line is not
     * tracked. In select mode the listener is also told to recompute totals.
     */
    private void undoGoodsNum(ShopCartBean.ResultBean.CartListBean.ListBean bean, int old, String msg) {
        bean.setGoods_num(old);
        notifyDataSetChanged();
        if (mListener != null & mType == 0) {
            mListener.onCheckChange(false);
        }
        Toasty.info(context, msg, Toast.LENGTH_SHORT, false).show();
    }

    /**
     * Returns the live set rather than a copy, so callers see later marks and their own changes
     * affect the adapter.
     */
    public Set<Integer> getDeletedIds() {
        return deleteIds;
    }

    public void setListener(OnCheckChangeListener listener) {
        mListener = listener;
    }

    /**
     * Receives true after a selection change and false after a quantity change or its rollback.
     */
    public interface OnCheckChangeListener {
        void onCheckChange(boolean isChecked);
    }
}
