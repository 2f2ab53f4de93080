/*
 * Lists the consignee, phone and full address of each entry the address-list request returns.
 * Construction starts that request straight away through initView and getAddressList, and reFresh
 * sends it again. The response arrives on the main thread, replaces mList when its status is 1,
 * and notifyDataSetChanged then redraws the rows. onBindViewHolder formats each row from mList,
 * and getItem hands the bean at a position to callers.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.AddressListBean;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until the first response has been handled.
     */
    private List<AddressListBean.DataBean> mList = new ArrayList<>();
    public ChooseAddressAdapter(Context context) {
        mContext = context;
        // The request goes out during construction, so the list fills in asynchronously after the
        // adapter has been attached.
        initView();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_address_item,parent,false);
        return new ViewHolder(view);
    }

    public void reFresh(){
        getAddressList();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AddressListBean.DataBean dataBean = mList.get(position);
        holder.chooseAddressName.setText(dataBean.getConsignee());
        holder.chooseAddressPhone.setText(dataBean.getMobile());
        // The parts are joined with no separators, so province "A", city "B", district "C", town
        // "D" and address "E" show as "ABCDE".
        String address = dataBean.getProvince()+dataBean.getCity()+dataBean.getDistrict()+dataBean.getTwon()+dataBean.getAddress();
        // Only an is_default of exactly 1 gets the bracketed tag. Any other value shows the plain
        // address.
        if(dataBean.getIs_default() == 1){
            String defaultAddress = "[默认地址]" +address;
            SpannableString sp = new SpannableString(defaultAddress);
            // The colour span runs from 0 to the tag's length (6 characters), so only the tag is
            // tinted and the address after it keeps the normal text colour.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF803F")),0,"[默认地址]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.chooseAddressTv.setText(sp);
        }else{
            holder.chooseAddressTv.setText(address);
        }

    }

    /**
     * Reads mList directly, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public AddressListBean.DataBean getItem(int position){
        return mList.get(position);
    }


    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_address_name)
        TextView chooseAddressName;
        @BindView(R.id.choose_address_phone)
        TextView chooseAddressPhone;
        @BindView(R.id.choose_address_tv)
        TextView chooseAddressTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void initView(){
        getAddressList();
    }

    public void getAddressList() {
        // The user token stored via PUB.sharedPreferences is sent with the request.
        String token = PUB.sharedPreferences(mContext, "access-user-token","#read");
        ApiFactory factory  = new ApiFactory();
        // The request runs on a new thread, but results are observed on the main thread, so mList
        // changes and notifyDataSetChanged happen on the UI thread as RecyclerView requires.
        factory.createApi(mContext, MineService.class)
                .getAddressList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressListBean addressListBean) {
                        // On status 1 the list is cleared before adding, so a refresh replaces the
                        // rows instead of appending duplicates.
                        if(addressListBean.getStatus() == 1){
                            mList.clear();
                           mList.addAll(addressListBean.getResult());

                        }else{
                            // On any other status the server message is shown as a toast and the
                            // previous rows stay.
                            Toasty.info(mContext,addressListBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                        // Runs in both branches, so the list is redrawn even when nothing changed.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged: the list keeps its old contents and the
                        // user sees nothing.
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
