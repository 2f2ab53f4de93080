/*
 * Screen for entering a new password. It styles the shared header and reads a token from the
 * launching Intent. On submit it checks the two entries and sends them with the token through
 * LoginAnRegisterService.editForgetPwd. The request runs on a new thread and its result is
 * delivered on the main thread, where the loading dialog shown before the call is dismissed. A
 * status of 1 closes the screen, and every response message is shown as a toast.
 */
package com.seldavia.nanniwan;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.LoginAnRegisterService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.forget_pwd_new)
    EditText forgetPwdNew;
    @BindView(R.id.forget_pwd_new_sure)
    EditText forgetPwdNewSure;
    private Disposable disposable;
    private String token;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Must follow setContentView because the binding searches the window's content, and
        // initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        viewHeaderTitle.setText("忘记密码");
        // The getColor overload that takes a Theme exists only from API 23; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }

        // getDrawable with a Theme argument exists from API 21 onward.
        if (Build.VERSION.SDK_INT >= 21) {
            viewHeaderBack.setImageDrawable(getResources()
                    .getDrawable(R.mipmap.header_left_icon, null));
        } else {
            viewHeaderBack.setImageDrawable(getResources()
                    .getDrawable(R.mipmap.header_left_icon));
        }

        // INVISIBLE hides the right icon but keeps its space in the layout, unlike GONE.
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.white);

        if (Build.VERSION.SDK_INT >= 21) {
            // setElevation is available from API 21 only; the value is in pixels.
            viewHeaderRl.setElevation(2);
        }

        // Null if the extra is missing; it is passed unchanged to the request.
        token = this.getIntent().getStringExtra("new_pwd_token");

        // The dialog cannot be cancelled by the user, so it stays up until onNext or onError
        // dismisses it.
        loadingDialog = new Dialog(this, R.style.CustomDialog);
        loadingDialog.setContentView(R.layout.loading_spinkit);
        loadingDialog.setCancelable(false);
    }

    @OnClick({R.id.view_header_back, R.id.forget_pwd_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            // Both fields are read as raw text, with no trimming, so surrounding spaces count
            // toward equality.
            case R.id.forget_pwd_submit:
                String pwd1 = forgetPwdNew.getText().toString();
                String pwd2 = forgetPwdNewSure.getText().toString();
                editForgetPwd(pwd1, pwd2);
                break;
        }
    }

    /**
     * 修改忘记密码
     */
    public void editForgetPwd(String pwd1, String pwd2) {
        // Empty is checked before mismatch. An empty first field shows the empty toast even if the
        // second has text. "abc" against "abd" shows the mismatch toast, and neither case sends a
        // request.
        if (TextUtils.isEmpty(pwd1)) {
            Toasty.info(this,"新密码为空",Toast.LENGTH_SHORT,false).show();
        } else {
            if (!pwd1.equals(pwd2)) {
                Toasty.info(this,"两次密码不相同",Toast.LENGTH_SHORT,false).show();
            } else {
                // 开始请求网络数据
                loadingDialog.show();
                // subscribeOn makes each request start on a fresh thread. observeOn moves the
                // callbacks to the main thread, where the dialog and toasts may be touched.
                new ApiFactory()
                        .createApi(this, LoginAnRegisterService.class)
                        .editForgetPwd(pwd1, pwd2,token)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseMessageBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so that onDestroy can dispose of the request.
                                disposable = d;
                            }

                            @Override
                            public void onNext(BaseMessageBean baseMessageBean) {
                                loadingDialog.dismiss();

                                // Any status other than 1 leaves the screen open so the user can
                                // retry. The message toast below is shown in both cases.
                                if (baseMessageBean.getStatus() == 1) {
                                    finish();
                                }

                                Toasty.info(ForgetPwdActivity.this,baseMessageBean.getMsg(),Toast.LENGTH_SHORT,false).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request only hides the dialog; no message is shown and
                                // the screen stays open.
                                loadingDialog.dismiss();
                            }

                            // Nothing is needed here because the dialog is already dismissed in
                            // onNext.
                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册, 防止内存泄漏
        if (disposable != null) {
             // Disposing stops further callbacks to an activity that is being destroyed.
             disposable.dispose();
        }
    }
}
