/*
 * Asks the server whether the signed-in user is bound, and shows either MycooperativeFragment or
 * AddEquipmentFragment in fragment2_container depending on the answer's determine flag. The user
 * id and token come from shared preferences through PUB. The request runs on a new thread, and its
 * answer is handled on the main thread. onStart sends the request only while refresh is set and
 * clears the flag before sending; a -5 status or an error sets it again, so the next start asks
 * once more. initView must run before any answer arrives, because onNext uses the child fragment
 * manager it stores.
 */
package com.seldavia.nanniwan.fragment2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.CooperativeListBean;
import com.seldavia.nanniwan.modle.bean.EquipmentBindBean;
import com.seldavia.nanniwan.tool.PUB;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Fragment2 extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.fragment2_container)
    FrameLayout fragment2Container;
    private Disposable disposable;
    private int from = 1;
    private int page = 2;
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2_layout, null);
        // Fills fragment2Container from the inflated view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // The child manager nests the swapped fragments inside this one, so they follow its
        // lifecycle.
        fragmentManager = getChildFragmentManager();
    }

    public void initData() {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        new ApiFactory().createApi(getContext(), CooperativeService.class).wetherToBind(PUB.sharedPreferences(getContext(), "user_id", "#read"), "CoopFonDeterService", token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EquipmentBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel a check still in flight; a later
                        // initData call replaces it.
                        disposable = d;

                    }

                    @Override
                    public void onNext(EquipmentBindBean equipmentBindBean) {
                        // Only status 1 changes the displayed child; any other status leaves the
                        // container as it was.
                        if (equipmentBindBean.getStatus() == 1) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // replace drops whatever child was shown, so a repeated check never
                            // stacks two fragments.
                            if (equipmentBindBean.getResult().isDetermine_flg()) {
                                MycooperativeFragment mycooperativeFragment = new MycooperativeFragment();
                                transaction.replace(R.id.fragment2_container, mycooperativeFragment);
                                // commitAllowingStateLoss lets the swap go through even when the
                                // answer lands after the state was saved, where commit() would
                                // throw.
                                transaction.commitAllowingStateLoss();

                            } else {
                                AddEquipmentFragment addEquipmentFragment = new AddEquipmentFragment();
                                transaction.replace(R.id.fragment2_container, addEquipmentFragment);
                                transaction.commitAllowingStateLoss();
                            }

                        } else if(equipmentBindBean.getStatus() == -5){
                                // Calls PUB.sharedPreferences on "is_login" with an empty third
                                // argument, then re-arms refresh for the next onStart.
                                PUB.sharedPreferences(getContext(), "is_login", "");
                                refresh = true;
                        }
                        // Records the last status whatever its value, including failures other
                        // than -5.
                        states = equipmentBindBean.getStatus();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check re-arms refresh, as -5 does, so the next onStart asks again.
                        refresh = true;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private int states = 1;
    private List<CooperativeListBean.ResultBean.CooperGoodsBean>
            list = new ArrayList<>();


    /**
     * Starts true so the first onStart loads. onStart clears it, and a -5 response or a failed
     * request sets it again.
     */
    public boolean refresh = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing after unbinding stops a late answer from reaching onNext once the view is
        // gone.
        unbinder.unbind();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a status-1 answer refresh stays false, so returning to this screen keeps the
        // current child instead of asking again.
        if (refresh) {
            refresh=false;
            initData();
        }
    }
}
