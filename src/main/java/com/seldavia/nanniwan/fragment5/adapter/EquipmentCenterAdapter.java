/*
 * Pages through a list of equipment entries in a ViewPager, building one card per page.
 * instantiateItem fills a card from the bean at that position, adds it to the container and
 * returns the view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes the view. A card's right-hand area moves the pager forward. For sale
 * statuses 2, 4 and 9, a button on the card opens ThrowALeaseActivity with the entry's rent_id.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.ThrowALeaseActivity;
import com.seldavia.nanniwan.modle.bean.EquipmentIndexBean;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

public class EquipmentCenterAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The caller's list is used as given, and a null list yields zero pages.
     */
    private List<EquipmentIndexBean.ResultBean.EquipmentsBean> mList;

    public EquipmentCenterAdapter(Context context,List<EquipmentIndexBean.ResultBean.EquipmentsBean> lists) {
        mContext = context;
        mList = lists;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {


        // Each page inflates a new card, because destroyItem removes views and nothing is reused.
        final EquipmentIndexBean.ResultBean.EquipmentsBean bean = mList.get(position);
        View view = LayoutInflater.from(mContext).inflate(R.layout.equipment_center_vp_item, container, false);
        TextView throwalea = view.findViewById(R.id.equipment_center_throw_alea);
        ImageView vpIv = view.findViewById(R.id.equipment_center_vp_iv);
        TextView vpName = view.findViewById(R.id.equipment_center_vp_name);
        TextView vpStatue = view.findViewById(R.id.equipment_center_vp_statue);
        TextView vpCash = view.findViewById(R.id.equipment_center_vp_pledge_cash);
        TextView equipmentSn = view.findViewById(R.id.equipment_center_equipment_sn);
        FrameLayout right = view.findViewById(R.id.equipment_center_vp_right);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check passes for every page the pager can show. So on the last page, for
                // example position 2 of 3, it requests index 3, which ViewPager clamps to its last
                // page.
                if (position < getCount()) {
                    ((ViewPager) container).setCurrentItem(position + 1, true);
                }
            }
        });

        equipmentSn.setText(bean.getEquipment_sn());
        // 占位符

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);

        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).apply(options).into(vpIv);
        vpName.setText(bean.getGoods_name());
        // pledge_cash fills the amount in both cases. Only an is_rent of exactly 1 gets the rent
        // labels, and any other value gets the purchase labels.
        if(bean.getIs_rent() == 1){
            vpCash.setText("押金：¥"+bean.getPledge_cash());
            vpStatue.setText("租赁");
        }else{
            vpStatue.setText("购买");
            vpCash.setText("价格：¥"+bean.getPledge_cash());
        }


        // Only statuses 2, 4 and 9 show the button and get its click handler.
        switch (bean.getSale_status()){
            case 2:
            case 4:
            case 9:
                throwalea.setVisibility(View.VISIBLE);
                throwalea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,ThrowALeaseActivity.class);
                        intent.putExtra("rent_id",bean.getRent_id());
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                // INVISIBLE keeps the button's space in the card layout, so cards with and without
                // it line up the same way.
                throwalea.setVisibility(View.INVISIBLE);
        }
        // ViewPager expects the page added to the container before instantiateItem returns.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem uses the page view itself as its key object.
        return view == object;
    }
}
