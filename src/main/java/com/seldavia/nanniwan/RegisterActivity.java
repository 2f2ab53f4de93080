/*
 * Registration screen where the user enters a phone number, a verification code, a password and an
 * optional inviter. Taps go to onViewClicked, which sends them to getCode, register, the login
 * screen or a local privacy page. getCode and register both show a non-cancelable loading dialog
 * and call LoginAnRegisterService through ApiFactory on a new thread. Replies are handled on the
 * main thread, where both onNext and onError dismiss the dialog. A successful register hands the
 * returned token and profile fields to PUB.sharedPreferences and closes the screen. initView must
 * run before either request, since both use loadingDialog.
 */
package com.seldavia.nanniwan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.LoginAnRegisterService;
import com.seldavia.nanniwan.modle.bean.GetCodeBean;
import com.seldavia.nanniwan.modle.bean.LoginBean;
import com.seldavia.nanniwan.modle.bean.RegisterBean;
import com.seldavia.nanniwan.open.tbs.WebCoreAction;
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

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_to_login)
    TextView registerToLogin;
    @BindView(R.id.register_phone_edt)
    EditText registerPhoneEdt;
    @BindView(R.id.register_code_edt)
    EditText registerCodeEdt;
    @BindView(R.id.register_getcode_tv)
    TextView registerGetcodeTv;
    @BindView(R.id.edit_pwd_edt)
    EditText editPwdEdt;
    @BindView(R.id.edit_inviter_edt)
    EditText editInviterEdt;
    @BindView(R.id.register_submit_tv)
    TextView registerSubmitTv;
    @BindView(R.id.register_quistion)
    TextView registerQuistion;
    /**
     * Filled from the input fields only at click time; they hold the last values submitted, not
     * the live text.
     */
    private String phone, code, password, inviter;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and the fullscreen flag are applied before the content view is set,
        // since Android rejects requestWindowFeature once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView so the annotated fields can find their views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Created once and reused by both requests. Because it is not cancelable, the user cannot
        // close it by tapping outside or pressing back, so only the request callbacks close it.
        loadingDialog = new Dialog(this, R.style.CustomDialog);
        loadingDialog.setContentView(R.layout.loading_spinkit);
        loadingDialog.setCancelable(false);   //点击外部不可关闭

    }

    @OnClick({R.id.register_getcode_tv, R.id.register_to_login, R.id.register_submit_tv, R.id.register_quistion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_getcode_tv:
                phone = registerPhoneEdt.getText().toString();
                // A new GetBtnCodeView is made and started on each tap, before getCode checks the
                // number, so it starts even when the number is empty.
                GetBtnCodeView getBtnCode = new GetBtnCodeView(this, registerGetcodeTv, 60000, 1000);
                getBtnCode.start();
                getCode(phone);
                break;
            case R.id.register_to_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.register_submit_tv:
                phone = registerPhoneEdt.getText().toString();
                code = registerCodeEdt.getText().toString();
                password = editPwdEdt.getText().toString();
                inviter = editInviterEdt.getText().toString();
                register(phone, code, password, inviter);
                break;
            case R.id.register_quistion:
                // Opens the bundled privacy agreement HTML from the app's assets with the given
                // title; the object is not kept, so any effect comes from its constructor.
                new WebCoreAction(this, "file:///android_asset/privacyagreement.html", "用户隐私协议");
                break;
        }
    }
    public void getCode(String phone){
        // An empty number only shows a toast; no request is sent and the dialog is not shown.
        if(TextUtils.isEmpty(phone)){
            Toasty.info(this,"手机号码不能为空",Toast.LENGTH_SHORT,false).show();
        }else{
            loadingDialog.show();
            // The literal 1 is passed through unchanged to the service. Work runs on a new thread
            // and the callbacks on the main thread, which they need because they touch the dialog
            // and show toasts.
            new ApiFactory().createApi(this, LoginAnRegisterService.class).getCode(phone,1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCodeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(GetCodeBean getCodeBean) {
                            loadingDialog.dismiss();
                            // Only status 1 gives feedback; any other status just closes the
                            // dialog with no message.
                            if (getCodeBean.getStatus() == 1) {
                                Toasty.info(RegisterActivity.this,"验证码已发送",Toast.LENGTH_SHORT,false).show();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            // Only HTTP errors are inspected, by logging the server's error body;
                            // other failures, such as an I/O error, close the dialog with no
                            // message.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    Logger.e(body.string());
                                } catch (IOException IOe) {
                                    IOe.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
    public void register(String phone, String code, String password, String inviter) {
        String info = "";

        // Checks run in order and the first failure sets the message. For example, with both phone
        // and code empty, info becomes the empty-phone text and nothing else is checked. Inviter
        // is never checked, so it may be empty.
        if (TextUtils.isEmpty(phone)) {
            info = "手机号码不能为空";
        } else if (!PUB.isChinaPhoneLegal(phone)) {
            info = "手机号码格式不正确";
        } else if (TextUtils.isEmpty(code)) {
            info = "验证码不能为空";
        } else if (TextUtils.isEmpty(password)) {
            info = "您忘了输入密码了";
        }
        // An empty info means every check passed, so the request is sent.
        if (!TextUtils.isEmpty(info)) {
            Toasty.info(this, info, Toast.LENGTH_SHORT, false).show();
        } else {
            loadingDialog.show();
            // The third argument is always an empty string; the inviter is passed as typed.
            new ApiFactory().createApi(this, LoginAnRegisterService.class)
                    .register(phone, password, "", code, inviter).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RegisterBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RegisterBean registerBean) {
                           loadingDialog.dismiss();
                            // On status 1 the token, nickname, head picture and user id are stored
                            // under fixed keys, and is_login is set to ISLOGIN, before the screen
                            // closes.
                            if (registerBean.getStatus()==1){
                                PUB.sharedPreferences(RegisterActivity.this, "access-user-token", registerBean.getResult().getToken());
                                PUB.sharedPreferences(RegisterActivity.this,"username",registerBean.getResult().getNickname());
                                PUB.sharedPreferences(RegisterActivity.this,"headPic",registerBean.getResult().getHead_pic());
                                PUB.sharedPreferences(RegisterActivity.this,"user_id",registerBean.getResult().getUser_id());
                                PUB.sharedPreferences(RegisterActivity.this, "is_login","ISLOGIN");
                                finish();
                                // The toast is shown after finish; finish only schedules the
                                // close, so this method still runs to the end.
                                Toasty.info(RegisterActivity.this,"注册成功",Toast.LENGTH_SHORT,false).show();
                            }else{
                                Toasty.info(RegisterActivity.this,"注册失败",Toast.LENGTH_SHORT,false).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            // Unlike getCode, an HTTP error here also shows a network-error toast;
                            // non-HTTP errors show nothing.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    Logger.e(body.string());
                                } catch (IOException IOe) {
                                    IOe.printStackTrace();
                                }
                                Toasty.info(RegisterActivity.this,"网络错误",Toast.LENGTH_SHORT,false).show();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
    /**
     * Logs in to EMClient using the user id as both the user name and the password. On success it
     * loads all groups and conversations; on failure it only logs the message.
     */
    private void initHuanXinLogin(LoginBean bean) {
        Logger.e(bean.getResult().getUser_id());
        EMClient.getInstance().login(bean.getResult().getUser_id(), bean.getResult().getUser_id(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                Logger.e("登录成功");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }
            @Override
            public void onProgress(int progress, String status) {
            }
            @Override
            public void onError(int code, String message) {
                Logger.e(message);
            }
        });
    }
}
