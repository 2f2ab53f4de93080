/*
 * Lets the user pick one photo, uploads it as soon as it is chosen, and then posts a text
 * description together with the server path of that photo. The pick button opens PictureSelector
 * with request code 188, and onActivityResult shows the compressed image and starts productSubmit.
 * productSubmit fills bgImag from its reply and holds its subscription in upload while it runs.
 * The submit button is ignored while upload is set, requires non-empty text, and sends both values
 * through productContentSubmit, which closes the screen on status 1. onDestroy disposes any upload
 * still running.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.ProductContentSubmitBean;
import com.seldavia.nanniwan.modle.bean.ProductSubmitBean;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddPhotoActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.release_content_edt)
    EditText releaseContentEdt;
    @BindView(R.id.release_add_photo_iv)
    ImageView releaseAddPhotoIv;
    @BindView(R.id.delete_select_iamge)
    ImageView deleteSelectIamge;
    /**
     * Server path of the uploaded image. It is null until an upload succeeds, the path from the
     * upload response after a success, and "" after the delete button or a failed upload.
     */
    private String bgImag;
    /**
     * The image upload on its way, null when none is. onDestroy disposes it.
     */
    private Disposable upload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * The right header icon is made INVISIBLE rather than GONE, so it keeps its space in the
     * header layout.
     */
    public void initView() {
        viewHeaderRl.setBackgroundResource(R.color.white);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        viewHeaderTitle.setText("添加照片");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        // productSubmit also runs this listener through performClick after a failed upload, so any
        // change here changes that path too.
        deleteSelectIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectIamge.setVisibility(View.GONE);
                releaseAddPhotoIv.setImageResource(R.mipmap.comment_iv_empty_iv);
                bgImag = "";
            }
        });
    }

    @OnClick({R.id.view_header_back, R.id.index_footer_submit, R.id.release_add_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.release_add_photo:
                // The picker is limited to one image, allows the camera, crops to a fixed 1:1
                // frame, compresses, saves as png and excludes gifs. Its result arrives in
                // onActivityResult under request code 188, which must match the case there.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .theme(R.style.picture)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .imageFormat(".png")
                        .glideOverride(160, 160)
                        .previewEggs(true)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .openClickSound(true)
                        .forResult(188);
                break;
            // The description is checked for empty, and nothing is sent while the picked image is
            // still uploading. bgImag may still be null or "" and is sent as it is.
            case R.id.index_footer_submit://发布描述和已上传的图片
                String content = releaseContentEdt.getText().toString();
                if (upload != null) {
                    return;
                }
                // TextUtils.isEmpty rejects only null and "", so a description of only spaces,
                // such as "  ", passes and is sent.
                if (TextUtils.isEmpty(content)) {
                    Toasty.info(this, "填写描述", Toast.LENGTH_SHORT, false).show();
                    return;
                }
                productContentSubmit(bgImag, content);
                break;

        }
    }

    //上传图片
    public void productSubmit(int typeid, File img) {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // Each text value travels as its own multipart part. typeid becomes text by string
        // concatenation, so the 0 passed from onActivityResult is sent as "0".
        RequestBody reqtype = RequestBody.create(MediaType.parse("multipart/form-data"), typeid + "");
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), PUB.sharedPreferences(this, "user_id", "#read"));
        RequestBody reqservice = RequestBody.create(MediaType.parse("multipart/form-data"), "CoopPicService");
        RequestBody reqbody = RequestBody.create(MediaType.parse("multipart/form-data"), img);

        // The file goes under the form field name "backgroundImg", with the local file's own name
        // as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("backgroundImg", img.getName(), reqbody);
        ApiFactory factory = new ApiFactory();
        CooperativeService productservice = factory.createApi(AddPhotoActivity.this, CooperativeService.class);
        // The request runs on a new thread and the callbacks run on the main thread, which is why
        // the handlers below can touch views directly.
        productservice.productSubmit(userId, reqtype, reqservice, part, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductSubmitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable here is what makes the submit button wait and
                        // lets onDestroy cancel the request. onNext and onError set it back to
                        // null.
                        upload = d;
                    }

                    @Override
                    public void onNext(ProductSubmitBean productSubmitBean) {
                        upload = null;
                        // Only status 1 stores the returned path and shows the delete button. Any
                        // other status, or an error, clears the picture as the delete button does
                        // and says so.
                        if (productSubmitBean.getStatus() == 1) {
                            // bgImag keeps the path exactly as returned. Only the value passed
                            // through PUB.appendStringUrl is used for loading the preview.
                            bgImag = productSubmitBean.getResult().getImg();
                            Glide.with(AddPhotoActivity.this).load(PUB.appendStringUrl(bgImag)).into(releaseAddPhotoIv);
                            deleteSelectIamge.setVisibility(View.VISIBLE);
                        } else {
                            deleteSelectIamge.performClick();
                            Toasty.info(AddPhotoActivity.this, productSubmitBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing upload first lets submit work again after a network failure.
                        upload = null;
                        deleteSelectIamge.performClick();
                        Toasty.info(AddPhotoActivity.this, "网络错误", Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //上传内容
    public void productContentSubmit(String imgPath, String content) {
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // HashMap accepts the null that bgImag holds before any successful upload, so the map is
        // built in every case.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PUB.sharedPreferences(this, "user_id", "#read"));
        map.put("type_id", "1");
        map.put("imgPath", imgPath);
        map.put("content", content);
        map.put("service", "CoopMyRelSendService");
        ApiFactory factory = new ApiFactory();
        CooperativeService productservice = factory.createApi(AddPhotoActivity.this, CooperativeService.class);
        // This subscription is not stored in upload. The upload check in onViewClicked and the
        // dispose in onDestroy apply only to the image upload.
        productservice.productContentSubmit(map, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductContentSubmitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductContentSubmitBean productContentSubmitBean) {
                        // The activity closes only on status 1; any other status shows the
                        // server's message instead of the success toast.
                        if (productContentSubmitBean.getStatus() == 1) {
                            // finish only schedules the close, so the toast below still shows
                            // after it.
                            finish();
                        }
                        Toasty.info(AddPhotoActivity.this, productContentSubmitBean.getStatus() == 1 ? "相片发布成功" : productContentSubmitBean.getMsg(), Toast.LENGTH_SHORT, false).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a log entry is written. The user sees no message and the
                        // screen stays open for another try.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, leaves the current preview and
        // bgImag as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first entry is read, because the picker was limited to a single
                    // selection.
                    LocalMedia media = selectList.get(0);
                    // The compressed path is read because the picker request set compress(true).
                    // The same file is both previewed and uploaded.
                    String path = media.getCompressPath();
                    File file = new File(path);
                    Glide.with(this).load(path).into(releaseAddPhotoIv);
                    // The local preview shows at once. If the upload fails, productSubmit resets
                    // it to the placeholder through the delete icon.
                    productSubmit(0, file);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the upload's callbacks from reaching views after destruction. The null
        // check covers the case where no upload is running.
        if (upload != null) {
            upload.dispose();
        }
    }
}
