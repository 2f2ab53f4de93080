/*
 * Signs a user in by phone number with either a password or an SMS code, switched by two labels
 * that reconfigure the second input field and the `type` field. Submit validates both fields, then
 * calls the login endpoint on a new thread and handles the reply on the main thread. A status of 1
 * leads to a chat-server login through EMClient. Only when that login succeeds are the token and
 * profile written with PUB.sharedPreferences and the screen closed or sent to MainActivity. The
 * launching intent's "type" extra decides that destination, and its "force" extra triggers a
 * signed-in-elsewhere notice.
 */
package com.seldavia.nanniwan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.login_code_edt)
    EditText loginCodeEdt;
    @BindView(R.id.login_getcode_tv)
    TextView loginGetcodeTv;
    @BindView(R.id.login_code_login)
    TextView loginCodeLogin;
    @BindView(R.id.login_pwd_login)
    TextView loginPwdLogin;
    @BindView(R.id.login_submit_tv)
    TextView loginSubmitTv;
    /**
     * login() reads this to decide whether the second field's text is sent as pwd, or as code
     * together with mType "sms".
     */
    private int type = 1; //type=1为密码登陆，2为验证码登陆
    private Dialog loadingDialog;
    private String phone, password;

    /**
     * Read from the "type" extra, defaulting to 0. After a successful login, -1 only finishes this
     * screen. Any other value is forwarded to MainActivity as its "position" tab index.
     */
    private int whereType;
    /**
     * Read from the "force" extra. When true, initView shows a notice that the account was signed
     * in elsewhere.
     */
    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, or the framework throws. So
        // this and the fullscreen flag come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the IDs resolve. initView and the click handler
        // rely on the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        //登陆方式颜色
        loginPwdLogin.setTextColor(Color.parseColor("#FF923F"));

        //进度加载条
        View loadingView = LayoutInflater.from(this).inflate(R.layout.loading_spinkit, null);
        // One dialog is shared by both network calls. Because it is not cancelable, the back key
        // cannot hide it, so only the result and error handlers below close it.
        loadingDialog = new Dialog(this, R.style.CustomDialog);
        loadingDialog.setContentView(loadingView);
        loadingDialog.setCancelable(false);

        //判断跳转此页面的原因
        Intent intent = getIntent();
        whereType = intent.getIntExtra("type", 0);
        force = intent.getBooleanExtra("force", false);

        if (force) {
            new AlertDialog.Builder(this)
                    .setMessage("您的账号异地登录，如非本人操作请修改密码！")
                    .setPositiveButton("关闭", null)
                    .create().show();
        }
    }

    @OnClick({
            R.id.login_getcode_tv,
            R.id.login_pwd_login,
            R.id.login_code_login,
            R.id.login_to_register,
            R.id.login_quistion,
            R.id.login_submit_tv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_getcode_tv:
                phone = loginPhoneEdt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toasty.info(LoginActivity.this, "手机号不能为空", Toast.LENGTH_SHORT, false).show();
                } else {
                    // The label's countdown starts before the request is sent, together with the
                    // loading dialog.
                    new GetBtnCodeView(this, loginGetcodeTv, 60000L, 1000L).start();
                    loadingDialog.show();
                    // getCode repeats the empty-phone check, so calling it directly from elsewhere
                    // stays guarded.
                    getCode(phone);
                }
                break;
            case R.id.login_pwd_login:
                loginGetcodeTv.setVisibility(View.INVISIBLE);
                loginCodeEdt.setHint(R.string.login_pwd);
                // Password input masks the typed characters. On Android it also switches the field
                // to a monospace face, which the next line undoes so the hint font matches the
                // code mode.
                loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                loginCodeEdt.setTypeface(Typeface.DEFAULT);
                loginCodeLogin.setTextColor(Color.parseColor("#9B9B9B"));
                loginPwdLogin.setTextColor(Color.parseColor("#FF923F"));
                // Clearing the field keeps text typed in one mode from being submitted as the
                // other.
                loginCodeEdt.setText("");
                type = 1;
                break;
            case R.id.login_code_login:
                loginGetcodeTv.setVisibility(View.VISIBLE);
                loginCodeEdt.setHint(R.string.login_code);
                // A phone-class input brings up a numeric keypad for the digits of the SMS code.
                loginCodeEdt.setInputType(InputType.TYPE_CLASS_PHONE);
                loginCodeEdt.setTypeface(Typeface.DEFAULT);
                loginCodeLogin.setTextColor(Color.parseColor("#FF923F"));
                loginPwdLogin.setTextColor(Color.parseColor("#9B9B9B"));
                loginCodeEdt.setText("");
                type = 2;
                break;
            case R.id.login_to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_quistion:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.login_submit_tv:
                phone = loginPhoneEdt.getText().toString();
                password = loginCodeEdt.getText().toString();
                login(phone, password);
                break;
        }
    }

    public void login(String phone, String password) {
        // An empty error means both checks passed. Phone is checked first, so at most one message
        // is shown.
        String error = "";
        if (TextUtils.isEmpty(phone)) {
            error = "手机号不能为空";
        } else if (TextUtils.isEmpty(password)) {
            if (type == 1) {
                error = "密码不能为空";
            } else {
                error = "验证码不能为空";
            }
        }

        if (!TextUtils.isEmpty(error)) {
            Toasty.info(LoginActivity.this, error, Toast.LENGTH_SHORT, false).show();
        } else {
            // For example, type 2 with input "123456" gives code "123456", mType "sms" and pwd
            // null. Type 1 gives pwd "123456" and leaves code and mType null.
            String code = null, pwd = null, mType = null;
            if (type == 2) {
                code = password;
                mType = "sms";
            } else {
                pwd = password;
            }

            loadingDialog.show();

            // Work is subscribed on a fresh thread and observed on the main thread, so the
            // handlers below can touch views and show toasts.
            new ApiFactory()
                    .createApi(this, LoginAnRegisterService.class)
                    .login(phone, pwd, mType, code)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(final LoginBean loginBean) {
                            // On status 1 the loading dialog stays up; initHuanXinLogin dismisses
                            // it once the chat login ends. Any other status shows the server's
                            // message.
                            if (loginBean.getStatus() == 1) {
                                //环信登录
                                initHuanXinLogin(loginBean);
                            } else {
                                loadingDialog.dismiss();
                                Toasty.info(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                            }
                        }

                        // Any transport or parsing failure ends here with a generic network-error
                        // toast.
                        @Override
                        public void onError(Throwable e) {
                            Toasty.info(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT, false).show();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends the phone number with a fixed second argument of 8 and shows the server's message as a
     * toast.
     */
    public void getCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toasty.info(LoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT, false).show();
        } else {
            new ApiFactory()
                    .createApi(this, LoginAnRegisterService.class)
                    .getCode(phone, 8)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCodeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetCodeBean getCodeBean) {
                            // The message is shown whatever the reply's status, so success and
                            // refusal both appear as a toast.
                            loadingDialog.dismiss();
                            Toasty.info(LoginActivity.this, getCodeBean.getMsg(), Toast.LENGTH_SHORT, false).show();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures only close the dialog and log. For an HTTP error, the error
                            // body is read and logged as well, and no toast is shown.
                            loadingDialog.dismiss();
                            Logger.e(e.getMessage());
                            if (e instanceof HttpException) {
                                ResponseBody body = ((HttpException) e).response().errorBody();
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

    private void initHuanXinLogin(final LoginBean loginBean) {
        Logger.e(loginBean.getResult().getUser_id());

        // The user_id from the login reply is passed as both the account name and the password for
        // the chat login.
        EMClient.getInstance().login(loginBean.getResult().getUser_id(), loginBean.getResult().getUser_id(), new EMCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();

                // Groups and conversations are loaded into memory so chat screens opened
                // afterwards have the local data.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();


                //初始化APP登陆信息存储
                PUB.sharedPreferences(LoginActivity.this, "access-user-token", loginBean.getResult().getToken());
                PUB.sharedPreferences(LoginActivity.this, "username", loginBean.getResult().getNickname());
                PUB.sharedPreferences(LoginActivity.this, "headPic", loginBean.getResult().getHead_pic());
                PUB.sharedPreferences(LoginActivity.this, "user_id", loginBean.getResult().getUser_id());
                // MainActivity compares "is_login" to "ISLOGIN" to decide whether tabs 2 to 5 open
                // or redirect here.
                PUB.sharedPreferences(LoginActivity.this, "is_login", "ISLOGIN");
                // -1 returns to whatever launched this screen. Other values, such as 3 from
                // MainActivity's fourth tab, open MainActivity at that tab index.
                if (whereType == -1) {
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("position", whereType);
                    startActivity(intent);
                    finish();
                }
            }


            @Override
            public void onError(int i, String s) {
                Logger.e(s);
                // The toast is posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toasty.info(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT, false).show();
                    }
                });
                loadingDialog.dismiss();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
