/*
 * Shows a list of users, each with an avatar, a nickname and a follow button whose text and
 * selected state follow the user's status. The list starts empty and is replaced through setData.
 * Tapping the button calls focuseUser, which sends a follow request to CooperativeService. On a
 * status-1 reply, it stores the returned focus status in that row's bean and redraws only that
 * row.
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

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.FocusUserBean;
import com.seldavia.nanniwan.modle.bean.MeStarBean;
import com.seldavia.nanniwan.tool.PUB;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MeStarAdapter extends RecyclerView.Adapter<MeStarAdapter.ViewHolder> {

    private Context mContext;
    private List<MeStarBean.ResultBean.CoopUsrFanBean> mList = new ArrayList<>();

    public MeStarAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.my_star_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MeStarAdapter.ViewHolder holder, final int position) {

        final MeStarBean.ResultBean.CoopUsrFanBean bean = mList.get(position);

        // Glide loads the avatar URL built by PUB.appendStringUrl into the image view, replacing
        // any earlier load into the same recycled view.
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getUser_img())).into(holder.myStarIcon);

        holder.myStarName.setText(bean.getUser_nickname());

        // Status 1 marks the button selected with the label 已关注; any other status clears selection
        // and shows 关注. Both are set on each bind because holders are recycled.
        if (bean.getStatus() == 1) {

            holder.myStarSubmit.setSelected(true);
            holder.myStarSubmit.setText("已关注");

        } else {

            holder.myStarSubmit.setSelected(false);
            holder.myStarSubmit.setText("关注");

        }

        // The listener captures this bind's position and bean, so the reply updates that bean and
        // redraws the row at that position.
        holder.myStarSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                focuseUser(position, bean);
            }
        });
    }

    public void setData(List<MeStarBean.ResultBean.CoopUsrFanBean> list) {

        // Stores the list reference as given; a null list shows zero rows.
        this.mList = list;

    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_star_icon)
        CircleImageView myStarIcon;
        @BindView(R.id.my_star_name)
        TextView myStarName;
        @BindView(R.id.my_star_submit)
        TextView myStarSubmit;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void focuseUser(final int position, final MeStarBean.ResultBean.CoopUsrFanBean bean) {

        // The request sends the stored user id, the target's focus user id as a string, the fixed
        // service name CoopFocusService and the access token.
        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");

        new ApiFactory().createApi(mContext, CooperativeService.class)
                .focususer(PUB.sharedPreferences(mContext, "user_id", "#read"), "" + bean.getFocus_user_id(), "CoopFocusService", token)

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<FocusUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FocusUserBean focusUserBean) {

                        if (focusUserBean.getStatus() == 1) {

                            // The reply's focus status goes through Integer.valueOf before it
                            // replaces the bean's status, so the next bind of this row shows the
                            // new button state.
                            bean.setStatus(Integer.valueOf(focusUserBean.getResult().getFocus_status()));
                            notifyItemChanged(position);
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
