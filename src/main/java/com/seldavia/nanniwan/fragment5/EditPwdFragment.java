/*
 * Shows a password-change form with a header bar, three password fields and an eye toggle, and
 * sends it to the server. onCreateView inflates the layout, binds the views through ButterKnife
 * and styles the header in initView, and onDestroyView releases those bindings. A submit click
 * reads the stored token and the three fields and hands them to editPwd, which checks them locally
 * before it enqueues the request. A success status closes the hosting activity, while local errors
 * and server refusals appear as short toasts.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.LoginAnRegisterService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPwdFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.edit_pwd_old)
    EditText editPwdOld;
    @BindView(R.id.edit_pwd_new)
    EditText editPwdNew;
    @BindView(R.id.edit_pwd_new_sure)
    EditText editPwdNewSure;
    @BindView(R.id.pwd_eys)
    ImageView pwdEys;

    /**
     * Shared by both branches of the eye toggle and flipped on each click: false means the next
     * click shows the text, true means it masks it.
     */
    private boolean isOpen = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_pwd, container, false);
        // The Unbinder is kept so onDestroyView can release the views, and initView must come
        // after this call because it uses the bound header views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the click listeners, so the fragment no longer holds
        // the destroyed views; onCreateView binds again when a new view is created.
        unbinder.unbind();
    }

    public void initView() {
        // getDrawable with a theme argument exists only from API 21, so older devices take the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon, null));
        } else {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        }
        // INVISIBLE hides the right icon but keeps its space in the header layout, unlike GONE.
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.white);
        viewHeaderTitle.setText("修改密码");
        // getColor with a theme argument exists only from API 23, hence the same version split as
        // for the back icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
    }

    /**
     * Only the first failed check is reported, in this order: empty old password, empty new
     * password, then new2 not equal to new1. For example old "a", new1 "b" and new2 "c" gives the
     * mismatch message and sends nothing. new2 is compared with equals, so callers must pass a
     * non-null value.
     */
    public void editPwd(String old, String new1, String new2, String token) {
        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(old)) {
            sb.append("旧密码需要输入");
        } else if (TextUtils.isEmpty(new1)) {
            sb.append("新密码为空");
        } else if (!new2.equals(new1)) {
            sb.append("两次密码不相同");
        }
        // Any message ends the call here, so the request goes out only when all three checks
        // passed.
        if (!TextUtils.isEmpty(sb.toString())) {
            Toasty.info(getContext(), sb.toString(), Toast.LENGTH_SHORT, false).show();
            return;
        }
        // The token goes along with all three passwords, and enqueue sends the call in the
        // background, so editPwd returns before any reply.
        new ApiFactory().createApi(getContext(), LoginAnRegisterService.class)
                .editPassword(old, new1, new2, token).enqueue(new Callback<BaseMessageBean>() {
            @Override
            public void onResponse(Call<BaseMessageBean> call, Response<BaseMessageBean> response) {
                BaseMessageBean data = response.body();
                // An HTTP error status has no body and is ignored, as a failure is. Status 1
                // closes the hosting activity. Any other status shows the server's message.
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 1) {
                    //成功
                    getActivity().finish();
                } else {
                    //失败
                    Toasty.info(getContext(), data.getMsg(), Toast.LENGTH_SHORT, false).show();
                }
            }

            @Override
            public void onFailure(Call<BaseMessageBean> call, Throwable t) {

            }
        });
    }

    /**
     * Back, eye and submit clicks all reach this method through the binding's listeners and are
     * told apart by view ID.
     */
    @OnClick({R.id.view_header_back, R.id.pwd_eys, R.id.edit_pwd_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                getActivity().finish();
                break;
            case R.id.pwd_eys:
                // Masking needs TYPE_CLASS_TEXT combined with the password variation, while
                // TYPE_CLASS_TEXT alone shows the characters; all three fields are switched
                // together so they stay in the same state.
                if (isOpen) {
                    pwdEys.setImageDrawable(getResources().getDrawable(R.mipmap.edit_phone_biyan));
                    editPwdOld.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    editPwdNew.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    editPwdNewSure.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    isOpen = false;
                } else {
                    pwdEys.setImageDrawable(getResources().getDrawable(R.mipmap.password_open_eye));
                    isOpen = true;
                    editPwdOld.setInputType(InputType.TYPE_CLASS_TEXT);
                    editPwdNew.setInputType(InputType.TYPE_CLASS_TEXT);
                    editPwdNewSure.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.edit_pwd_submit:
                String token = PUB.sharedPreferences(getActivity(), "access-user-token", "#read");
                // The fields are read at click time, so text corrected after a failed check is
                // picked up by the next submit.
                String old = editPwdOld.getText().toString();
                String new1 = editPwdNew.getText().toString();
                String new2 = editPwdNewSure.getText().toString();
                editPwd(old, new1, new2, token);
                break;
        }
    }
}
