/*
 * Shows a list of equipment items, each row with its name, serial number, days in use and a status
 * tag. The tag's text, background and click behaviour follow the item's sale status. The list
 * passed in is held as given and read on each bind. Rows are inflated from one layout, and their
 * views are found through the ViewHolder's bindings. Only status 6 makes the tag tappable, opening
 * EquipmentReturnActivity with the item's rent id.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.EquipmentReturnActivity;
import com.seldavia.nanniwan.modle.bean.EquipmentIndexBean;

import java.util.List;

public class EquipmentCenterRcvAdapter extends RecyclerView.Adapter<EquipmentCenterRcvAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and never copied or changed here.
     */
    private List<EquipmentIndexBean.ResultBean.EquipmentsBean> mList;

    public EquipmentCenterRcvAdapter(Context context, List<EquipmentIndexBean.ResultBean.EquipmentsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public EquipmentCenterRcvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the item root's layout params resolve
        // against the RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.equipment_cent_adapter_item, parent, false);

        return new EquipmentCenterRcvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EquipmentCenterRcvAdapter.ViewHolder holder, int position) {

        // Final so the status-6 click listener below can read this row's rent id.
        final EquipmentIndexBean.ResultBean.EquipmentsBean bean = mList.get(position);

        holder.equipmentCenterName.setText(bean.getGoods_name());
        // Days get the suffix 天 appended, so 12 becomes "12天".
        holder.equipmentCenterDays.setText(bean.getUsed_days() + "天");
        holder.equipmentCenterNumber.setText(bean.getEquipment_sn());

        // Recycled views may still carry the click listener of a previous item
        holder.equipmentCenterItemStatue.setOnClickListener(null);

        // Every branch sets both text and background, since a recycled holder keeps whatever the
        // last bound item left there; statuses 1 to 5 and 7 all get the gray tag with a fixed
        // label.
        switch (bean.getSale_status()) {

            case 1:

                holder.equipmentCenterItemStatue.setText("已购买");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_gray);

                break;

            case 2:

                holder.equipmentCenterItemStatue.setText("租赁中");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_gray);

                break;
            case 3:

                holder.equipmentCenterItemStatue.setText("已买断");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_gray);


                break;
            case 4:

                holder.equipmentCenterItemStatue.setText("审核失败");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_gray);


                break;

            case 5:

                holder.equipmentCenterItemStatue.setText("审核中");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_gray);

                break;
            case 6:

                holder.equipmentCenterItemStatue.setText("预约上门");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_blue);
                // The listener reads the bean captured at this bind, so a tap opens the return
                // screen for the row as last bound, passing its rent id under the key rent_id.
                holder.equipmentCenterItemStatue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, EquipmentReturnActivity.class);
                        intent.putExtra("rent_id", bean.getRent_id());
                        mContext.startActivity(intent);

                    }
                });
                break;
            case 7:

                holder.equipmentCenterItemStatue.setText("上门中");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_gray);
                break;
            default:
                // A status with no label of its own, such as 9, shows none.
                holder.equipmentCenterItemStatue.setText("");
                holder.equipmentCenterItemStatue.setBackgroundResource(R.drawable.equipment_tv_bg_gray);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the enclosing adapter;
     * ButterKnife.bind fills the four annotated fields from itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.equipment_center_name)
        TextView equipmentCenterName;
        @BindView(R.id.equipment_center_number)
        TextView equipmentCenterNumber;
        @BindView(R.id.equipment_center_days)
        TextView equipmentCenterDays;
        @BindView(R.id.equipment_center_item_statue)
        TextView equipmentCenterItemStatue;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
