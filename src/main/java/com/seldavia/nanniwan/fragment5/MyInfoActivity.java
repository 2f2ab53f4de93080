/*
 * Shows and edits the profile returned for the stored token: avatar, nickname, sex, email and
 * birthday. onCreate binds the views, sets the header, and initData loads the profile into bean
 * and fills the text fields. Each edit row opens a dialog, sheet or picker; the choice is written
 * into bean and sent through editInfo, which fills the unused arguments with empty strings and 0
 * and, on success, redraws every text field from bean. The avatar row opens the picker with
 * request code 188; onActivityResult passes the compressed file to changIcon, which uploads it and
 * stores the returned path. disposable keeps the latest subscription for onDestroy.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.MineService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.ChangeIconBean;
import com.seldavia.nanniwan.modle.bean.UserInfoBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.EditUserInfoDialog;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的信息
 */
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    TextView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.my_info_icon_iv)
    CircleImageView myInfoIconIv;
    @BindView(R.id.my_info_nick_tv)
    TextView myInfoNickTv;
    @BindView(R.id.my_info_sex_tv)
    TextView myInfoSexTv;
    @BindView(R.id.my_info_email_tv)
    TextView myInfoEmailTv;
    @BindView(R.id.my_info_birthday_tv)
    TextView myInfoBirthdayTv;
    /**
     * Holds whichever subscription from initData or changIcon started most recently. onDestroy
     * disposes only that one.
     */
    private Disposable disposable;
    /**
     * The profile result from initData. It is null until the first reply arrives, and the edit
     * handlers change it before the server answers.
     */
    private UserInfoBean.ResultBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    public void initView() {

        viewHeaderTitle.setText("个人信息");
        viewHeaderRl.setBackgroundResource(R.drawable.drawable_shape_blue);

    }

    private void initData() {

        // The token comes from PUB.sharedPreferences under the key access-user-token. All three
        // requests in this class read it the same way.
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(this, MineService.class)
                .getUserInfo(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // Assigned before the status check, so bean takes getResult() from any
                        // reply, including one whose status is not 1.
                        bean = userInfoBean.getResult();
                        if (userInfoBean.getStatus() == 1) {

                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.mipmap.default_icon);

                            // The avatar path is turned into a URL with PUB.appendStringUrl.
                            // default_icon shows while it loads or when loading fails.
                            Glide.with(MyInfoActivity.this).load(PUB.appendStringUrl(bean.getHead_pic())).apply(options).into(myInfoIconIv);

                            // TextUtils.isEmpty is true for null and for an empty string, so both
                            // cases show 未知.
                            if (!TextUtils.isEmpty(bean.getEmail())) {
                                myInfoEmailTv.setText(bean.getEmail());
                            } else {
                                myInfoEmailTv.setText("未知");
                            }

                            if (!TextUtils.isEmpty(bean.getBirthday())) {
                                myInfoBirthdayTv.setText(bean.getBirthday());
                            } else {
                                myInfoBirthdayTv.setText("未知");
                            }

                            myInfoNickTv.setText(userInfoBean.getResult().getNickname());

                            // 0 maps to 保密 and 1 to 男; every other value, for example 2, shows 女.
                            // The sex sheet below writes the same codes.
                            int sex = userInfoBean.getResult().getSex();
                            if (sex == 0) {
                                myInfoSexTv.setText("保密");
                            } else if (sex == 1) {
                                myInfoSexTv.setText("男");
                            } else {
                                myInfoSexTv.setText("女");
                            }
                        }
                    }

                    // Load errors are ignored. bean then stays null, so the edit rows do nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * One handler serves seven ids. Only the back and settings header buttons work before bean is
     * set.
     */
    @OnClick({R.id.view_header_right, R.id.my_info_icon_ll, R.id.my_info_nick_ll, R.id.my_info_sex_ll, R.id.my_info_email_ll, R.id.my_info_birthday_ll, R.id.view_header_back})
    public void onViewClicked(View view) {
        // The edit rows write into bean, so they do nothing until the profile has loaded.
        if (bean == null && view.getId() != R.id.view_header_back && view.getId() != R.id.view_header_right) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_header_back:

                finish();

                break;
            case R.id.view_header_right:

                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);

                break;

            case R.id.my_info_icon_ll:

                // Opens the gallery with the camera allowed, for exactly one image, cropped 1:1
                // and compressed. The result arrives in onActivityResult under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .theme(R.style.picture)// 主题样式设置 具体参考 values/styles
                        .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(true)// 是否开启点击声音
                        .forResult(188);

                break;
            case R.id.my_info_nick_ll:

                // Empty input shows a toast and keeps the dialog open. Otherwise the nickname goes
                // into bean, is sent, and the dialog closes.
                final EditUserInfoDialog editUserInfoDialog = new EditUserInfoDialog(this);
                editUserInfoDialog.setTitle("修改昵称");
                editUserInfoDialog.setEditHint("请输入昵称");
                editUserInfoDialog.setCanceledOnTouchOutside(false);
                editUserInfoDialog.setClickListener(new EditUserInfoDialog.OnClickListener() {

                    @Override
                    public void onCancle() {

                        editUserInfoDialog.dismiss();

                    }

                    @Override
                    public void onSure(String editText) {

                        if (TextUtils.isEmpty(editText)) {

                            Toasty.info(MyInfoActivity.this, "昵称不能为空", Toast.LENGTH_SHORT, false).show();

                        } else {

                            // bean changes before the reply. If the server rejects the change, a
                            // toast shows and the text views are not redrawn, but bean keeps the
                            // new nickname.
                            bean.setNickname(editText);
                            editInfo(bean.getNickname(), "", 0, "");
                            editUserInfoDialog.dismiss();

                        }
                    }
                });
                editUserInfoDialog.show();

                break;

            case R.id.my_info_sex_ll:

                // The cancel button has no listener. The three option buttons store 2, 1 or 0 in
                // bean and send that value.
                PromptDialog promptDialog = new PromptDialog(this);
                PromptButton cancle = new PromptButton("取消", null);
                cancle.setTextColor(Color.parseColor("#0076ff"));

                promptDialog.showAlertSheet("", true, cancle,
                        new PromptButton("女", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {

                                bean.setSex(2);
                                editInfo("", "", bean.getSex(), "");

                            }
                        }),
                        new PromptButton("男", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {

                                bean.setSex(1);
                                editInfo("", "", bean.getSex(), "");

                            }
                        }),
                        new PromptButton("保密", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {

                                bean.setSex(0);
                                editInfo("", "", bean.getSex(), "");

                            }
                        }));

                break;

            case R.id.my_info_email_ll:

                // Works like the nickname dialog, but for the email: empty input is refused with a
                // toast, and the email goes through the second argument of editInfo.
                final EditUserInfoDialog editUserInfoDialog1 = new EditUserInfoDialog(this);
                editUserInfoDialog1.setTitle("修改邮箱");
                editUserInfoDialog1.setEditHint("请输入邮箱");
                editUserInfoDialog1.setCanceledOnTouchOutside(false);
                editUserInfoDialog1.setClickListener(new EditUserInfoDialog.OnClickListener() {

                    @Override
                    public void onCancle() {

                        editUserInfoDialog1.dismiss();

                    }

                    @Override
                    public void onSure(String editText) {

                        if (TextUtils.isEmpty(editText)) {

                            Toasty.info(MyInfoActivity.this, "邮箱不能为空", Toast.LENGTH_SHORT, false).show();

                        } else {
                            bean.setEmail(editText);
                            editInfo("", bean.getEmail(), 0, "");
                            editUserInfoDialog1.dismiss();

                        }
                    }
                });
                editUserInfoDialog1.show();

                break;
            case R.id.my_info_birthday_ll:

                // Dates can be chosen from 1900-01-01 to 2199-01-01, and the picker opens on
                // 1950-01-01.
                DatePicker picker = new DatePicker(this);
                picker.setRangeStart(1900, 1, 1);//开始日期
                picker.setRangeEnd(2199, 1, 1);//终止日期
                picker.setSelectedItem(1950, 1, 1);//开始时选中
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // The year, month and day strings from the picker are joined with hyphens,
                        // stored in bean and sent as the date argument.
                        String date = year + "-" + month + "-" + day;
                        bean.setBirthday(date);
                        editInfo("", "", 0, bean.getBirthday());

                    }
                });

                picker.show();

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 188 is handled; anything else is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Takes the first selected item, since the picker allows exactly one, and uses
                    // its compressed path.
                    File file = new File(selectList.get(0).getCompressPath());

                    changIcon(file);
                    break;
            }
        }

    }

    public void changIcon(File file) {

        String token = PUB.sharedPreferences(this, "access-user-token", "#read");

        // The file is sent as a multipart form part named head_pic, with its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用head_pic
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("head_pic", file.getName(), requestFile);

        new ApiFactory().createApi(this, MineService.class)
                .changeIcon(body, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeIconBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable = d;

                    }

                    @Override
                    public void onNext(ChangeIconBean changeIconBean) {

                        // On status 1, the returned path is stored under headPic, shown in the
                        // avatar view and copied into bean. Any other status shows the server's
                        // message.
                        if (changeIconBean.getStatus() == 1) {
                            PUB.sharedPreferences(MyInfoActivity.this
                                    , "headPic", changeIconBean.getResult().getHead_pic());

                            Glide.with(MyInfoActivity.this)
                                    .load(PUB.appendStringUrl(changeIconBean.getResult().getHead_pic()))
                                    .into(myInfoIconIv);
                            bean.setHead_pic(changeIconBean.getResult().getHead_pic());

                        } else {
                            Toasty.info(MyInfoActivity.this, changeIconBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 修改个人信息
     */
    public void editInfo(String nickname, String email, int sex, String date) {

        String token = PUB.sharedPreferences(this, "access-user-token", "#read");

        new ApiFactory().createApi(this, MineService.class)
                .changeInfo(nickname
                        , email
                        , sex
                        , date
                        , token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseMessageBean>() {
                    // This subscription is not stored, so onDestroy does not dispose it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseMessageBean baseMessageBean) {

                        // Redraws all four text fields from bean, which already holds the edited
                        // value. The fallbacks match initData: 未知 for an empty email or birthday,
                        // and the same sex labels.
                        if (baseMessageBean.getStatus() == 1) {
                            if (!TextUtils.isEmpty(bean.getEmail())) {
                                myInfoEmailTv.setText(bean.getEmail());
                            } else {
                                myInfoEmailTv.setText("未知");
                            }

                            if (!TextUtils.isEmpty(bean.getBirthday())) {
                                myInfoBirthdayTv.setText(bean.getBirthday());

                            } else {
                                myInfoBirthdayTv.setText("未知");

                            }

                            int sex = bean.getSex();
                            if (sex == 0) {
                                myInfoSexTv.setText("保密");
                            } else if (sex == 1) {
                                myInfoSexTv.setText("男");
                            } else {
                                myInfoSexTv.setText("女");
                            }

                            myInfoNickTv.setText(bean.getNickname());

                        } else {

                            // When the status is not 1, only the server's message is shown; bean
                            // keeps the edited value.
                            Toasty.info(MyInfoActivity.this, baseMessageBean.getMsg(), Toast.LENGTH_SHORT, false).show();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Still null when no request has subscribed yet.
        if (disposable != null) {

            disposable.dispose();

        }
    }
}
