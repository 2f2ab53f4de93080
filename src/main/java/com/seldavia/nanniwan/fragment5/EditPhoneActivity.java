/*
 * Changes the user's phone number in two server steps that share the scene field. With scene at 6,
 * the user requests a code and submits it with the stored user token to verify the current number.
 * A status of 1 moves scene to 9 and relabels the form for the new number. With scene at 9, a code
 * is requested for the new number, and submit sends the number, code and token to change it. On
 * status 1 a confirmation dialog shows for one second and the activity closes. The loading dialog
 * opens before each request and is dismissed in every response and failure path.
 */
package com.seldavia.nanniwan.fragment5;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.LoginAnRegisterService;
import com.seldavia.nanniwan.modle.bean.ChangePhoneBean;
import com.seldavia.nanniwan.modle.bean.EditPhoneOldBean;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class EditPhoneActivity extends BaseActivity {
    @BindView(R.id.edit_phone_phone)
    EditText editPhonePhone;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.edit_phone_getcode)
    TextView editPhoneGetcode;
    @BindView(R.id.edit_phone_submit)
    TextView editPhoneSubmit;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    private Dialog loadingDialog;
    /**
     * Current stage, also sent with each code request: 6 while checking the existing number, 9
     * once it has been accepted. Each new activity starts at 6.
     */
    private int scene = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderTitle.setText("修改手机号");
        // Resources.getColor(int, Theme) exists only from API 23, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        }
        // Likewise, getDrawable(int, Theme) needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon, null));
        } else {
            viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        }
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        // Built once here and reused by all three requests. Because it is not cancelable, the user
        // cannot back out of it, and it stays up until a request callback dismisses it.
        loadingDialog = new Dialog(this, R.style.CustomDialog);
        loadingDialog.setContentView(R.layout.loading_spinkit);
        loadingDialog.setCancelable(false);
    }

    @OnClick({R.id.view_header_back, R.id.edit_phone_getcode, R.id.edit_phone_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.edit_phone_getcode:
                // The button countdown starts before getCode checks the input. It therefore runs
                // even when the number field is empty and getCode only shows a toast.
                String phone = editPhonePhone.getText().toString();
                new GetBtnCodeView(this, editPhoneGetcode, 60000, 1000).start();
                getCode(phone);
                break;
            case R.id.edit_phone_submit:
                // scene picks the request. In the first stage only the code and token are sent and
                // the phone field is not read; in the second, the new number is sent as well.
                String token = PUB.sharedPreferences(EditPhoneActivity.this, "access-user-token", "#read");
                if (scene == 6) {
                    String code = editPhoneCode.getText().toString();
                    eaxmPhone(code, token);
                } else {
                    String newPhone = editPhonePhone.getText().toString();
                    String newCode = editPhoneCode.getText().toString();
                    changePhone(newPhone, newCode, token);
                }
                break;

        }
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone) {

        // An empty number stops here with a toast and no request, and the loading dialog is never
        // shown.
        if (TextUtils.isEmpty(phone)) {
            Toasty.info(this, "手机号码不能为空", Toast.LENGTH_SHORT, false).show();
        } else {
            loadingDialog.show();
            ApiFactory apiFactory = new ApiFactory();
            LoginAnRegisterService api = apiFactory.createApi(this, LoginAnRegisterService.class);
            // scene is sent with the number, so the code is requested for the current stage, 6 or
            // 9. The work runs on a new thread, and results arrive on the main thread, where the
            // dialog and toasts must be used.
            api.getCode(phone, scene)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCodeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetCodeBean getCodeBean) {
                            loadingDialog.dismiss();
                            // The server's message is shown without checking any status, whether
                            // or not a code was sent.
                            Toasty.info(EditPhoneActivity.this, getCodeBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            // Only HTTP errors log their error body; other failures, such as a
                            // lost connection, only close the dialog. Reading the body with
                            // string() can throw IOException, which is printed and dropped.
                            if (e instanceof HttpException) {
                                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                try {
                                    Logger.e(errorBody.string());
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

    /**
     * 验证原手机号
     */
    public void eaxmPhone(String code, String token) {
        loadingDialog.show();
        ApiFactory apiFactory = new ApiFactory();
        LoginAnRegisterService api = apiFactory.createApi(this, LoginAnRegisterService.class);
        api.verificationPhone(code, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditPhoneOldBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EditPhoneOldBean editPhoneOldBean) {
                        loadingDialog.dismiss();
                        // Only status 1 moves on to the new-number stage; after that, submit takes
                        // the changePhone branch and getCode sends scene 9. On any other status
                        // scene stays 6 and the user can retry. The message is shown in both
                        // cases.
                        if (editPhoneOldBean.getStatus() == 1) {
                            scene = 9;
                            editPhoneSubmit.setText("完成");
                            editPhonePhone.setHint(R.string.edit_new_phone);
                        }
                        Toasty.info(EditPhoneActivity.this,editPhoneOldBean.getMsg(), Toast.LENGTH_SHORT,false).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves scene at 6 and shows no message; only the dialog
                        // closes.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更换手机号
     */
    public void changePhone(String newPhone, String newCode, String token) {
        loadingDialog.show();
        ApiFactory apiFactory = new ApiFactory();
        LoginAnRegisterService api = apiFactory.createApi(this, LoginAnRegisterService.class);
        // Unlike the other two requests, this one uses a Retrofit Call with enqueue. On Android
        // its callbacks run on the main thread, so the dialog, toast and Handler below are used
        // there.
        api.changePhone(newPhone, newCode, token)
                .enqueue(new Callback<ChangePhoneBean>() {
                    @Override
                    public void onResponse(Call<ChangePhoneBean> call, Response<ChangePhoneBean> response) {
                        loadingDialog.dismiss();
                        ChangePhoneBean changePhoneBean = response.body();
                        // An HTTP error status has no body; it is a failure like onFailure's.
                        if (changePhoneBean == null) {
                            return;
                        }
                        if (changePhoneBean.getStatus() == 1) {
                            final Dialog dialog = new Dialog(EditPhoneActivity.this, R.style.EditPhone);
                            dialog.setContentView(R.layout.edit_phone_dialog);
                            dialog.show();
                            // The Handler is created on the main thread and posts the close after
                            // 1000 ms, so the confirmation dialog stays visible for one second
                            // before the activity finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    finish();
                                }
                            }, 1000);
                        } else {
                            Toasty.info(EditPhoneActivity.this, changePhoneBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ChangePhoneBean> call, Throwable t) {
                        // A network failure only closes the dialog; the user stays on the form and
                        // can submit again.
                        loadingDialog.dismiss();
                    }
                });
    }
}
