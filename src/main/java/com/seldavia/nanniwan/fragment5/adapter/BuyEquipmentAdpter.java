/*
 * Lists owned equipment with a checkbox per row and keeps at most one row selected; the host reads
 * that row's index through getPosition. The selection lives only in mPosition. Ticking a row
 * stores its position and redraws every row, and each bind checks only the row whose position
 * equals mPosition. The list passed to the constructor is the one read in every bind.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.BuyEquipmentBean;
import com.seldavia.nanniwan.view.SmoothCheckBox;

import java.util.List;

/**
 * 1、我的装备Adapter
 */
public class BuyEquipmentAdpter extends RecyclerView.Adapter<BuyEquipmentAdpter.ViewHolder> {

    private Context mContext;
    private List<BuyEquipmentBean.ResultBean.EquipmentListBean> mList;
    /**
     * Defaults to 0, so the first row starts out selected.
     */
    private int mPosition = 0;

    public BuyEquipmentAdpter(Context mContext, List<BuyEquipmentBean.ResultBean.EquipmentListBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * This is an index into the constructor's list; with an empty list it still returns 0.
     */
    public int getPosition() {
        return mPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.buy_equipment_item, parent, false);
        return new BuyEquipmentAdpter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyEquipmentAdpter.ViewHolder holder, final int position) {
        BuyEquipmentBean.ResultBean.EquipmentListBean bean = mList.get(position);
        // The selected row's checkbox is disabled so it cannot be cleared, which keeps one
        // selection in place, while every other row stays clickable.
        if (mPosition == position){
            holder.buyEquipmentCb.setChecked(true,1);
            holder.buyEquipmentCb.setEnabled(false);
        }else {
            holder.buyEquipmentCb.setChecked(false,1);
            holder.buyEquipmentCb.setEnabled(true);
        }

        holder.buyEquipmentCb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Example: row 0 is selected and the user ticks row 2. mPosition becomes 2, and
                // the redraw checks row 2 and unticks and re-enables row 0.
                if (isChecked){
                    mPosition = position;
                    notifyDataSetChanged();
                    checkBox.setEnabled(false);
                }else {
                    checkBox.setEnabled(true);
                }
            }
        });
        // Days get the suffix 天 and the amount a ¥ prefix, so 30 days shows "30天" and an amount of
        // 12.5 shows "¥12.5".
        holder.buyEquipmentDays.setText(bean.getUsed_days()+"天");
        holder.buyEquipmentItemStatue.setText("¥"+bean.getNeed_pay_amount());
        holder.buyEquipmentNumber.setText(bean.getEquipment_sn());
        holder.buyEquipmentName.setText(bean.getGoods_name());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * The annotated fields are filled by their ids when the constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buy_equipment_cb)
        SmoothCheckBox buyEquipmentCb;
        @BindView(R.id.buy_equipment_name)
        TextView buyEquipmentName;
        @BindView(R.id.buy_equipment_number)
        TextView buyEquipmentNumber;
        @BindView(R.id.buy_equipment_days)
        TextView buyEquipmentDays;
        @BindView(R.id.buy_equipment_item_statue)
        TextView buyEquipmentItemStatue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
