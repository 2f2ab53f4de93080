/*
 * Settings screen shown as a fragment. It displays the app version and the cache size, opens the
 * address, password, phone and about pages, clears the cache and logs the user out. onCreateView
 * inflates and binds the layout and fills the views, and onDestroyView releases the binding.
 * Logout passes empty values for three stored keys and finishes MyInfoActivity if it exists. It
 * then sets isInit and position on the registered MainActivity and marks that activity's fragment
 * at index 1 for refresh. Finally it opens LoginActivity with type 0, finishes the host activity
 * and logs out of the EMClient chat client.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMClient;
import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.MainActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.ActivityCollector;
import com.seldavia.nanniwan.fragment2.Fragment2;
import com.seldavia.nanniwan.open.tbs.WebCoreAction;
import com.seldavia.nanniwan.tool.DataCleanManager;
import com.seldavia.nanniwan.tool.PUB;

public class SettingFragment extends Fragment {

    /**
     * 版本号
     */
    @BindView(R.id.setting_version_tv)
    TextView settingVersionTv;
    /**
     * 缓存大小
     */
    @BindView(R.id.setting_cache_tv)
    TextView settingCacheTv;
    /**
     * 地址
     */
    @BindView(R.id.setting_address_tv)
    TextView settingAddressTv;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;

    /**
     * Holds the binding from onCreateView until onDestroyView, where it is released.
     */
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied from
        // any container.
        View view = inflater.inflate(R.layout.fragment_setting, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the click listeners, so the views cannot be used
        // after this point.
        unbinder.unbind();
    }

    public void initView() {
        // The getColor overload that takes a theme exists from API 23 onward, and older versions
        // fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white));
        }
        viewHeaderTitle.setText("设置");
        viewHeaderRl.setBackgroundResource(R.drawable.drawable_shape_blue);
        viewHeaderRight.setVisibility(View.INVISIBLE);

        //设置版本号

        settingVersionTv.setText(PUB.getAppVersionName(getContext()));
        // If the size lookup throws, the exception is only printed and the label keeps its layout
        // text.
        try {
            //获取缓存
            settingCacheTv.setText(DataCleanManager.getTotalCacheSize(getContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setting_version_ll has no case in the switch below, so clicks on that row do nothing.
     */
    @OnClick({R.id.view_header_back, R.id.setting_address_ll, R.id.setting_edit_pwd_ll, R.id.setting_about_ll,
            R.id.setting_edit_phone_ll, R.id.setting_cache_ll, R.id.setting_exit, R.id.setting_version_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_address_ll:
                Intent addressIntent = new Intent(getContext(), AddressActivity.class);
                startActivity(addressIntent);
                break;
            case R.id.setting_edit_pwd_ll:
                Intent pwdIntent = new Intent(getActivity(), EditPwdActivity.class);
                startActivity(pwdIntent);
                break;
            case R.id.view_header_back:
                getActivity().finish();
                break;
            case R.id.setting_about_ll:
                // The about page is a bundled asset, and the work is done by the WebCoreAction
                // constructor; this case makes no startActivity call.
                new WebCoreAction(getContext(), "file:///android_asset/about_our.html","关于我们");
                break;
            case R.id.setting_edit_phone_ll:
                Intent phoneIntent = new Intent(getContext(), EditPhoneActivity.class);
                startActivity(phoneIntent);
                break;
            case R.id.setting_cache_ll:
                // The cache is cleared first and the size read again afterwards, so the label
                // shows whatever remains. If the read throws, the label keeps the old value.
                DataCleanManager.clearAllCache(getContext());
                try {
                    settingCacheTv.setText(DataCleanManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_exit:
                // Calls the same preferences helper used elsewhere for token reads, here with an
                // empty value for the token, user id and login-flag keys.
                PUB.sharedPreferences(getActivity(), "access-user-token", "");
                PUB.sharedPreferences(getActivity(), "user_id", "");
                PUB.sharedPreferences(getActivity(), "is_login", "");
                // MyInfoActivity is finished only if ActivityCollector reports that it exists.
                if (ActivityCollector.isActivityExist(MyInfoActivity.class)) {
                    ActivityCollector.getActivity(MyInfoActivity.class).finish();
                }
                // The state is set directly on the live MainActivity instance taken from
                // ActivityCollector rather than passed through an intent.
                MainActivity activity = ActivityCollector.getActivity(MainActivity.class);
                activity.isInit = true;
                activity.position = 0;
                ((Fragment2) activity.getFragment(1)).refresh=true;
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // LoginActivity receives type 0 in its "type" extra.
                intent.putExtra("type", 0);
                startActivity(intent);
                // The host activity finishes after the login screen has been started.
                getActivity().finish();

                //退出环信
                EMClient.getInstance().logout(true);
                break;
        }
    }

}
