/*
 * Loads a user's account records page by page from MineService and shows each one as a row with
 * its description, change time and amount. The constructor starts with an empty list and requests
 * page 1 at once. Later getData calls either refresh from page 1 or fetch the next page, and
 * replies with status 1 fill the list on the main thread. Every reply or error is reported to the
 * optional OnLoadedListener through both onLoad and onRefresh.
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
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.AcountBean;
import com.seldavia.nanniwan.tool.PUB;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodStampsRightAdapter extends RecyclerView.Adapter<FoodStampsRightAdapter.ViewHolder> {

    private Context mContext;
    private List<AcountBean.ResultBean.AccountListBean> mList;
    /**
     * Public and may be null; every callback site checks it before use.
     */
    public OnLoadedListener mListener;
    /**
     * This is the next page to request. It starts at 1 and advances only after a response with
     * status 1 to a request for this same page; a reply overtaken by a refresh is dropped.
     */
    private int page = 1;

    public FoodStampsRightAdapter(Context context){

        this.mList = new ArrayList<>();
        this.mContext = context;
        // Any type other than 1 keeps the current page, which is 1 here, so this fetches the first
        // page.
        getData(0);

    }

    @Override
    public FoodStampsRightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.food_stamps_right_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * type 1 resets to page 1 for a refresh; any other value asks for the page after the last one
     * loaded. For example, after pages 1 and 2 have loaded, page is 3, so getData(0) requests 3
     * and getData(1) requests 1.
     */
    public void getData(int type) {

        if (type == 1) {

            page = 1;

        }


        String token = PUB.sharedPreferences(mContext, "access-user-token", "#read");
        // Captured because page may change before the reply comes back.
        final int asked = page;

        // The call runs on a new thread and its result is delivered on the main thread, so mList
        // and page are only changed there.
        new ApiFactory().createApi(mContext, MineService.class)
                .getAcuntList(page, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<AcountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AcountBean acountBean) {

                        // A reply for a page other than the one now awaited (a load-more that a
                        // refresh overtook) is dropped, so it neither replaces the rows nor moves
                        // the page.
                        if (acountBean.getStatus() == 1 && asked == page) {

                            // A first-page reply replaces the rows; later pages are appended after
                            // them.
                            if (page == 1) {

                                mList.clear();

                            }
                            mList.addAll(acountBean.getResult().getAccount_list());
                            page++;
                            notifyDataSetChanged();
                        }

                        // Reached whether or not the status was 1, so the caller always hears
                        // back.
                        if (mListener != null) {

                            mListener.onLoad();
                            mListener.onRefresh();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors reach the listener the same way but leave the list and page
                        // unchanged.
                        if (mListener != null) {

                            mListener.onLoad();
                            mListener.onRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onBindViewHolder(FoodStampsRightAdapter.ViewHolder holder, int position) {

        AcountBean.ResultBean.AccountListBean bean = mList.get(position);

        holder.acountOperation.setText(bean.getDesc());
        holder.acountTime.setText(bean.getChange_data());
        holder.acountNum.setText(bean.getUser_money());
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.acount_operation)
        TextView acountOperation;
        @BindView(R.id.acount_time)
        TextView acountTime;
        @BindView(R.id.acount_num)
        TextView acountNum;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLoadedListener {

        void onLoad();

        void onRefresh();

    }

    public void setOnLoadedListener(OnLoadedListener listener) {
        this.mListener = listener;

    }
}
