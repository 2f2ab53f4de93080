/*
 * Lists users by nickname and avatar, each with a follow button. A tap sends a follow or unfollow
 * request for that row's user. On success, the status from the server is written into the row's
 * bean in the caller's list and that row is redrawn. The caller sets the list with setData, which
 * does not notify the adapter.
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
import com.seldavia.nanniwan.modle.bean.StarMeBean;
import com.seldavia.nanniwan.tool.PUB;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StarMeAdapter extends RecyclerView.Adapter<StarMeAdapter.ViewHolder> {

    private Context mContext;
    private List<StarMeBean.ResultBean.CoopUsrFanBean> mList;

    public StarMeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_star_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StarMeBean.ResultBean.CoopUsrFanBean bean = mList.get(position);
        holder.myStarName.setText(bean.getUser_nickname());
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getUser_img())).into(holder.myStarIcon);
        // A status of 1 draws the button as selected with 已关注 (followed). Any other value draws it
        // unselected with 关注 (follow). Both branches set the state, so a recycled row never keeps
        // the look of its previous user.
        if (bean.getStatus() == 1) {
            holder.myStarSubmit.setSelected(true);
            holder.myStarSubmit.setText("已关注");
        } else {
            holder.myStarSubmit.setSelected(false);
            holder.myStarSubmit.setText("关注");
        }
        // position and bean are captured when the row binds. The response handler uses them to
        // update this bean and redraw this index.
        holder.myStarSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focuseUser(position, bean);
            }
        });

    }

    public void setData(List<StarMeBean.ResultBean.CoopUsrFanBean> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData gets a non-null list.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_star_name)
        TextView myStarName;
        @BindView(R.id.my_star_icon)
        CircleImageView myStarIcon;
        @BindView(R.id.my_star_submit)
        TextView myStarSubmit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads the user id and access token from shared preferences through PUB and sends the row
     * user's focus_user_id, turned into a string, with the service name CoopFocusService. The
     * request runs on a new thread and the result comes back on the main thread, so the handlers
     * can change adapter state and redraw rows.
     */
    public void focuseUser(final int position, final StarMeBean.ResultBean.CoopUsrFanBean bean) {
        String token =  PUB.sharedPreferences(mContext, "access-user-token", "#read");
        new ApiFactory()
                .createApi(mContext, CooperativeService.class)
                .focususer(PUB.sharedPreferences(mContext, "user_id", "#read"), bean.getFocus_user_id()+"", "CoopFocusService", token)//关注取消关注
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FocusUserBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FocusUserBean value) {
                        // Only a response status of 1 is applied. focus_status is parsed as an
                        // integer and becomes the bean's status, and notifyItemChanged rebinds the
                        // row so the button text and selected state change; for example, a
                        // returned "1" switches the row to 已关注. Any other status, and any error,
                        // leaves the row unchanged.
                        if (value.getStatus() == 1) {
                            bean.setStatus(Integer.valueOf(value.getResult().getFocus_status()));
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
