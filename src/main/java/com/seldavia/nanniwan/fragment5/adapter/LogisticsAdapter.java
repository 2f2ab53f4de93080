/*
 * Lists delivery tracking entries, each shown as a time and a status text, with the entry at
 * position 0 highlighted. The list given to the constructor replaces the empty default and is read
 * directly on each bind.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {

    private Context mContext;
    private List<LogisticsBean.ResultBean.DeliveryBean.ListBean> mList = new ArrayList<>();

    public LogisticsAdapter(Context context,List<LogisticsBean.ResultBean.DeliveryBean.ListBean> list){

        this.mContext = context;
        // Held as passed; a null list yields zero rows through getItemCount.
        this.mList = list;
    }

    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.logistics_rec_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsAdapter.ViewHolder holder, int position) {

        LogisticsBean.ResultBean.DeliveryBean.ListBean bean = mList.get(position);

        // Both branches set every styled property, because a recycled holder that once showed row
        // 0 would otherwise keep its orange text and disabled view. Position 0 uses #FC8110 for
        // both texts and disables the view field; other rows use #9B9B9B and enable it.
        if (position == 0){

            holder.logisticsTv.setTextColor(Color.parseColor("#FC8110"));
            holder.view.setEnabled(false);
            holder.logisticsTime.setTextColor(Color.parseColor("#FC8110"));

        } else {

            holder.logisticsTv.setTextColor(Color.parseColor("#9B9B9B"));
            holder.view.setEnabled(true);
            holder.logisticsTime.setTextColor(Color.parseColor("#9B9B9B"));
        }


        // The state label is hidden on every row, so only the time and status text show.
        holder.logisticsState.setVisibility(View.GONE);
        holder.logisticsTime.setText(bean.getTime());
        holder.logisticsTv.setText(bean.getStatus());

    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logistics_time)
        TextView logisticsTime;
        @BindView(R.id.logistics_state)
        TextView logisticsState;
        @BindView(R.id.logistics_view)
        View view;
        @BindView(R.id.logistics_tv)
        TextView logisticsTv;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
