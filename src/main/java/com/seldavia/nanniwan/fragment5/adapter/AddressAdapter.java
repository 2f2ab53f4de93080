/*
 * Shows the user's saved delivery addresses in a RecyclerView and lets each row delete, edit or
 * become the default address. The constructor builds a blocking loading dialog and immediately
 * starts fetching the list, so rows appear only after the network reply fills mList and calls
 * notifyDataSetChanged. Deleting and setting a default both call the server with the token read
 * from shared preferences, and on a reply they reload the whole list through getAddressList rather
 * than patching single rows. Editing hands off to AddAddressActivity for a result, and reflesh
 * lets the host reload after it returns.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.AddAddressActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.AddressListBean;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.SmoothCheckBox;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表适配器
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{

    /**
     * Must be an Activity, because the edit click casts it to start AddAddressActivity for a
     * result.
     */
    private Context mContext;
    /**
     * Starts empty and is refilled from scratch by each list reply; every row is read from it by
     * position.
     */
    private List<AddressListBean.DataBean> mList = new ArrayList<>();
    /**
     * Non-cancelable spinner, shown only while a set-default request is in flight.
     */
    private Dialog dialog;

    /**
     * Construction has a side effect: it fires the first address list request.
     */
    public AddressAdapter(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.address_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    public void initView(){
        // The dialog is created before getAddressList runs, so it already exists for any later
        // editDefaulteAddress call.
        dialog = new Dialog(mContext,R.style.CustomDialog);
        dialog.setContentView(R.layout.loading_spinkit);
        dialog.setCancelable(false);
        getAddressList();
    }

    /**
     * The request runs on a new thread and the reply is delivered on the main thread, so mList
     * only changes on the thread where RecyclerView reads it. Failures are ignored, which leaves
     * the current rows unchanged.
     */
    public void getAddressList(){
        String token = PUB.sharedPreferences(mContext,"access-user-token","#read");
        new ApiFactory().createApi(mContext, MineService.class).getAddressList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressListBean addressListBean) {
                        // The list is cleared before the status check, so a reply whose status is
                        // not 1 empties the screen rather than keeping stale rows.
                        mList.clear();
                        if (addressListBean.getStatus() == 1){
                            mList.addAll(addressListBean.getResult());
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the server message whatever it says, then refetches the list, so a refused delete
     * simply redisplays the same rows.
     */
    public void deleteAddress(int addressid){
        String token = PUB.sharedPreferences(mContext,"access-user-token","#read");
        new ApiFactory().createApi(mContext, MineService.class).deleteAddress(addressid,token)
                              .subscribeOn(Schedulers.newThread())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Observer<BaseMessageBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseMessageBean baseMessageBean) {
                                        Toasty.info(mContext,baseMessageBean.getMsg(),Toast.LENGTH_SHORT,false).show();
                                        getAddressList();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The final bean is captured by the three listeners set below. Each bind replaces them, so
        // a recycled holder acts on its newest row.
        final AddressListBean.DataBean bean = mList.get(position);
        holder.addressItemName.setText(bean.getConsignee());
        holder.addressItemPhone.setText(bean.getMobile());
        // The parts are joined with no separator: province "A", city "B", district "C", town "D"
        // and address "E" display as "ABCDE".
        String address = bean.getProvince()+bean.getCity()+bean.getDistrict()+bean.getTwon()+bean.getAddress();
        holder.addressItemAddress.setText(address);
        holder.addressSck.setChecked(bean.getIs_default()==1);
        // The default row's checkbox is checked and disabled so it cannot be unticked; the user
        // changes the default only by ticking another row.
        if (bean.getIs_default()==1){
            holder.addressSck.setEnabled(false);
            // On API 23 and later getColor takes a theme, passed here as null; older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                holder.addressIsdefault.setTextColor(mContext.getResources().getColor(R.color.colorPrimary,null));
            }else {
                holder.addressIsdefault.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            holder.addressIsdefault.setText("默认地址");
        }else {
            holder.addressSck.setEnabled(true);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                holder.addressIsdefault.setTextColor(mContext.getResources().getColor(R.color._4A4A4A,null));
            }else {
                holder.addressIsdefault.setTextColor(mContext.getResources().getColor(R.color._4A4A4A));
            }
            holder.addressIsdefault.setText("设为默认地址");
        }
        holder.addressItemDeleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress(bean.getAddress_id());
            }
        });
        holder.addressItemEditLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // These extras tell AddAddressActivity to edit the existing address named by
                // address_id. Request code 200 is the value the host must match to know an edit
                // finished.
                intent.putExtra("where_to_add_address",0);
                intent.putExtra("address_id",bean.getAddress_id());
                ((Activity)mContext).startActivityForResult(intent,200);
            }
        });
        holder.addressSck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Only a tick acts and an untick is ignored; the server reply then decides whether
                // the list reloads with the new default.
                if (isChecked){
                    editDefaulteAddress(bean.getAddress_id());
                }
            }
        });
    }

    /**
     * The dialog is shown before subscribing and dismissed in both onNext and onError, so neither
     * a reply nor a failure leaves it open. Only status 1 reloads the list; otherwise the ticked
     * checkbox stays as the user left it until the next reload.
     */
    public void editDefaulteAddress(int addressid){
        String token = PUB.sharedPreferences(mContext,"access-user-token","#read");
        dialog.show();
        new ApiFactory().createApi(mContext, MineService.class).setDefaultAddress(addressid,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {
                        dialog.dismiss();
                        if (baseMessageBean.getStatus() ==1){
                            getAddressList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // Returns zero until the first list reply fills mList.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Entry point for the host to refetch the list, for example after AddAddressActivity returns.
     */
    public void reflesh(){
        getAddressList();
    }

    /**
     * The annotated fields are filled by their ids when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.address_item_name)
        TextView addressItemName;
        @BindView(R.id.address_item_phone)
        TextView addressItemPhone;
        @BindView(R.id.address_item_address)
        TextView addressItemAddress;
        @BindView(R.id.address_sck)
        SmoothCheckBox addressSck;
        @BindView(R.id.address_item_edit_ll)
        LinearLayout addressItemEditLl;
        @BindView(R.id.address_item_delete_ll)
        LinearLayout addressItemDeleteLl;
        @BindView(R.id.address_isdefault)
        TextView addressIsdefault;

        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

    }
}
