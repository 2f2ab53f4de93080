/*
 * Screen for the first step of password recovery: the user enters a phone number, requests an SMS
 * code, and submits the code to get a reset token. A code request starts the button countdown,
 * shows the loading dialog, and calls the getCode endpoint with scene 2. Submit checks the inputs
 * locally before calling the verification endpoint with the same scene. Both requests run on a new
 * thread and report back on the main thread, where each onNext and onError dismisses the dialog.
 * On status 1 the returned token goes to ForgetPwdActivity and this screen closes.
 */
package com.seldavia.nanniwan;

import android.app.Dialog;
import android.content.Intent;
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
import com.seldavia.nanniwan.modle.bean.ForgetBean;
import com.seldavia.nanniwan.modle.bean.GetCodeBean;
import com.seldavia.nanniwan.tool.GetBtnCodeView;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.edit_forget_code)
    EditText editForgetCode;
    @BindView(R.id.edit_forget_getcode)
    TextView editForgetGetcode;
    @BindView(R.id.edit_forget_phone)
    EditText editForgetPhone;
    /**
     * Holds only the code request's subscription, which onDestroy disposes.
     */
    private Disposable disposable;
    /**
     * Spinner shared by both requests; it is not cancelable, so it stays up until a callback
     * dismisses it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        viewHeaderTitle.setText("忘记密码");
        // getColor with a Theme argument exists only from API 23; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
        // getDrawable with a Theme argument exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon, null));
        } else {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        }
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation exists only from API 21, so older devices show the header without a
            // shadow.
            viewHeaderRl.setElevation(2);
        }

        // Built once here so both request paths reuse it; this must run before any click handler
        // calls show.
        loadingDialog = new Dialog(this, R.style.CustomDialog);
        loadingDialog.setContentView(R.layout.loading_spinkit);
        loadingDialog.setCancelable(false);

    }

    @OnClick({R.id.view_header_back, R.id.edit_forget_getcode, R.id.edit_phone_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.edit_forget_getcode:
                // Only emptiness is checked before asking for a code; the format check runs only
                // on submit.
                String mobile = editForgetPhone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toasty.info(this,"手机号码不能为空", Toast.LENGTH_SHORT, false).show();
                    return;
                }

                // 验证码按钮倒计时
                GetBtnCodeView getBtnCodeView = new GetBtnCodeView(this, editForgetGetcode, 60 * 1000, 1000);
                // The countdown starts before the request is sent, so it keeps running even if the
                // request fails.
                getBtnCodeView.start();
                loadingDialog.show();
                // Scene 2 is the same value the submit path sends.
                getCode(mobile,2);

                break;
            case R.id.edit_phone_submit:
                String mobile2 = editForgetPhone.getText().toString();
                String sms_code = editForgetCode.getText().toString();
                // Validation happens inside verificationForgetPhone, so an invalid input never
                // shows the dialog.
                verificationForgetPhone(sms_code,mobile2,2);

                break;
        }
    }


    /**
     * 获取验证码
     */
    public void getCode(final String mobile, int scene) {

        LoginAnRegisterService loginAnRegisterService = new ApiFactory().createApi(this, LoginAnRegisterService.class);
        // observeOn the main thread is what lets the callbacks dismiss the dialog and show toasts.
        loginAnRegisterService.getCode(mobile, scene).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel a pending request and its callbacks.
                        disposable = d;
                    }

                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        loadingDialog.dismiss();
                        // The server message is shown whatever the outcome, since the status is
                        // not checked here.
                        Toasty.info(ForgetActivity.this,getCodeBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // Only HTTP errors have their error body logged; any other failure just
                        // closes the dialog.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                // string() reads the whole body and can throw IOException, which
                                // is only printed.
                                Logger.e(body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void verificationForgetPhone(String sms_code,String mobile,int scene) {
        // Checks run in order (empty phone, phone format, empty code); the first failure shows a
        // toast and stops.
        if (TextUtils.isEmpty(mobile)) {
            Toasty.info(this,"手机不能为空", Toast.LENGTH_SHORT, false).show();
            return;
        }
        boolean isMobileLegal = PUB.isChinaPhoneLegal(mobile);
        if (!isMobileLegal) {
            Toasty.info(this,"手机号格式不正确", Toast.LENGTH_SHORT, false).show();
            return;
        }
        if (TextUtils.isEmpty(sms_code)) {
            Toasty.info(this,"验证码不能为空", Toast.LENGTH_SHORT, false).show();
            return;
        }
        // Shown only after every local check has passed.
        loadingDialog.show();
        LoginAnRegisterService loginAnRegisterService = new ApiFactory().createApi(this, LoginAnRegisterService.class);
        loginAnRegisterService.verificationForgetPhone(sms_code, mobile, scene).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgetBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ForgetBean forgetBean) {
                loadingDialog.dismiss();
                // Only status 1 moves on; any other status keeps the user here with the server's
                // message.
                if(forgetBean.getStatus() == 1){
                    Intent intent = new Intent(ForgetActivity.this,ForgetPwdActivity.class);
                    intent.putExtra("new_pwd_token",forgetBean.getResult().getNew_pwd_token());
                    startActivity(intent);

                    // Finishing after the start means going back from ForgetPwdActivity skips this
                    // screen.
                    finish();
                }

                // Runs for every status, and also after finish on success.
                Toasty.info(ForgetActivity.this,forgetBean.getMsg()).show();

            }

            @Override
            public void onError(Throwable e) {
                // Errors from this request are not logged; only the dialog is closed.
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; after several requests only the latest
        // subscription is held here.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
