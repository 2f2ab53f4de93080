/*
 * Lets a user rate and review each goods line of one order, with at most one picked image per
 * pick. onCreate binds the views and hooks the adapter's image callback, then initView calls
 * initData, which loads the order's goods into mList, the list handed to the adapter. A picked
 * image (request 188) is put into that row's pic map under its original path, first pointing at
 * the compressed file, then at the server URL once uploadPic succeeds. submitComment turns every
 * row's star, text and pic values, plus the anonymous flag and loaded order id, into one JSON
 * body. All subscriptions go into one CompositeDisposable that onDestroy disposes.
 */
package com.seldavia.nanniwan.fragment5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment5.adapter.CommentAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.BaseMessageBean;
import com.seldavia.nanniwan.modle.bean.CommentPicUpLoadBean;
import com.seldavia.nanniwan.modle.bean.CommentSubmitBean;
import com.seldavia.nanniwan.modle.bean.SubmitCommentBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.SmoothCheckBox;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.comment_frv)
    FamiliarRecyclerView commentFrv;
    @BindView(R.id.comment_no_name)
    SmoothCheckBox commentNoName;
    @BindView(R.id.comment_submit)
    TextView commentSubmit;
    private PromptDialog promptDialog;
    List<String> pics = new ArrayList<>();
    /**
     * Row index of the latest image request; set before the picker opens because onActivityResult
     * only receives the request code, not the row.
     */
    private int mPosition = 0;
    /**
     * Stays null until the page load returns status 1; submitComment returns early while it is
     * null.
     */
    private SubmitCommentBean submitCommentBean;
    private int orderid;
    private CommentAdapter mAdapter;
    private int hideNmae = 0;
    private List<SubmitCommentBean.ResultBean.OrderGoodsListBean> mList = new ArrayList<>();
    /**
     * Collects every request's Disposable so onDestroy can cancel all pending callbacks at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);

        mAdapter = new CommentAdapter(this,mList);
        // The adapter reports which row asked for a picture; storing it first lets the picker
        // result find that row again.
        mAdapter.setOnSelectImageListener(new CommentAdapter.OnSelectImageListener() {
            @Override
            public void onSelectImage(int position) {
                mPosition = position;
                selectImag();
            }
        });
        commentFrv.setAdapter(mAdapter);
        initView();

    }

    public void initView() {
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        viewHeaderTitle.setText("发表评价");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundColor(Color.parseColor("#FBFBFB"));
        promptDialog = new PromptDialog(this);
        initData();
    }

    public void initData() {

        // Falls back to 0 when the intent carries no "orderid", and the load request is then sent
        // with 0.
        orderid = getIntent().getIntExtra("orderid", 0);
        // The token is looked up again before each request rather than kept in a field.
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        promptDialog.showLoading("正在加载");
        GoodsService api = new ApiFactory().createApi(this,GoodsService.class);
        // Network work runs on a new thread and results come back on the main thread, so the
        // callbacks can touch the dialog and adapter.
        api.enterCommentpage(orderid, token).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SubmitCommentBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(SubmitCommentBean submitCommentBean) {
                promptDialog.dismiss();
                // Only status 1 fills the list; any other status just closes the dialog, leaving
                // the list empty and submitCommentBean null.
                if (submitCommentBean.getStatus() == 1) {
                    mList.addAll(submitCommentBean.getResult().getOrder_goods_list());
                    mAdapter.notifyDataSetChanged();
                    CommentActivity.this.submitCommentBean = submitCommentBean;
                }
            }

            @Override
            public void onError(Throwable e) {
                promptDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public synchronized void selectImag() {
        // Opens the gallery for exactly one image, allowing the camera, with compression on and no
        // crop; the result comes back with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .theme(R.style.picture)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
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
                .showCropGrid(true)
                .openClickSound(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so no row changes.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    //选择成功
                    final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first entry is read, since the picker is limited to one image.
                    String path = selectList.get(0).getPath();
                    String compressPath = selectList.get(0).getCompressPath();
                    // The compressed file is what gets uploaded, which relies on compress(true)
                    // having produced a compress path.
                    final File file = new File(compressPath);
                   // Keyed by the original path, so picking the same image twice for a row keeps
                   // one entry; the value starts as the local compressed path so the row can show
                   // it at once.
                   mAdapter.getMlist().get(mPosition).getCommentItemBean().getPic().put(path,compressPath);
                   mAdapter.notifyItemChanged(mPosition);
                    // Passes the current mPosition value, so a later pick for another row cannot
                    // redirect this upload's result.
                    uploadPic(path,file, mPosition);
                    break;
            }
        }
    }

    /**
     * Sends one image as the multipart field "comment_img_file". The mPosition parameter shadows
     * the field, so the callback writes to the row captured when the call was made. On any status
     * other than 1, or on an error, the picture is taken off the row, so no local path is sent.
     */
    public  void uploadPic( final String path,File file, final int mPosition) {

        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        // Wraps the file's bytes as the request part that createFormData names "comment_img_file".
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("comment_img_file", file.getName(), requestFile);
        GoodsService api = new ApiFactory().createApi(this,GoodsService.class);
        api.upLoadCommentPic(body, token).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentPicUpLoadBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(CommentPicUpLoadBean commentPicUpLoadBean) {
                if (commentPicUpLoadBean.getStatus() == 1) {
                    Map<String, String> map = mAdapter.getMlist().get(mPosition).getCommentItemBean().getPic();
                    // Only the value changes, from local path to server URL, so the row keeps its
                    // entry and is not redrawn.
                    map.put(path, commentPicUpLoadBean.getResult().getComment_img_url());

                } else {
                    mAdapter.getMlist().get(mPosition).getCommentItemBean().getPic().remove(path);
                    mAdapter.notifyItemChanged(mPosition);
                }

            }

            @Override
            public void onError(Throwable e) {
                mAdapter.getMlist().get(mPosition).getCommentItemBean().getPic().remove(path);
                mAdapter.notifyItemChanged(mPosition);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Both the header back icon and the submit text route here through the click listeners set up
     * by CommentActivity_ViewBinding.
     */
    @OnClick({R.id.view_header_back, R.id.comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.comment_submit:
                submitComment();
                break;
        }
    }

    public void submitComment() {
        // The order id comes from the loaded page data, so nothing is sent before it has loaded.
        if (submitCommentBean == null) {
            return;
        }
        CommentSubmitBean commentSubmitBean = new CommentSubmitBean();
        // Sends 1 when the anonymous checkbox is ticked, otherwise 0.
        commentSubmitBean.setHide_username(commentNoName.isChecked() ? 1 : 0);
        List<CommentSubmitBean.CommentBean> commentBeans = new ArrayList<>();
        commentSubmitBean.setComment(commentBeans);
        List<SubmitCommentBean.ResultBean.OrderGoodsListBean> listBeans = mAdapter.getMlist();
        for (SubmitCommentBean.ResultBean.OrderGoodsListBean bean : listBeans) {
            // Any unrated row stops the whole submission with a toast before anything is sent;
            // with three rows and the second at 0 stars, only the first is built and then the
            // method returns.
            if (bean.getCommentItemBean().getStar() == 0) {
                Toasty.info(this,"还未评分",Toast.LENGTH_SHORT,false).show();
                return;
            }
            CommentSubmitBean.CommentBean commentBean = new CommentSubmitBean.CommentBean();
            commentBean.setContent(bean.getCommentItemBean().getContent());
            commentBean.setGoods_rank(bean.getCommentItemBean().getStar());
            commentBean.setOrder_goods_id(bean.getOrder_goods_id());
            List<String> pics = new ArrayList<>();
            // Sends the map's values in its iteration order. Each value is the server URL where
            // the upload succeeded, or the local compressed path while it is still on its way.
            Set<String> set = bean.getCommentItemBean().getPic().keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()){
                String paht = iterator.next();
                pics.add(bean.getCommentItemBean().getPic().get(paht));
            }
            commentBean.setComment_img(pics);
            commentBeans.add(commentBean);
        }
        // The order id is taken from the loaded page rather than the intent extra.
        commentSubmitBean.setOrder_id(submitCommentBean.getResult().getOrder_id());
        Gson gson = new Gson();
        String gsonString = gson.toJson(commentSubmitBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);

        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        promptDialog.showLoading("正在提交");
        OrderService api = new ApiFactory().createApi(this,OrderService.class);
        api.submitComment(body, token).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
             compositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseMessageBean baseMessageBean) {
                promptDialog.dismiss();
                // Success closes the screen; the server's message is toasted whether or not the
                // status is 1.
                if (baseMessageBean.getStatus() == 1) {
                    finish();
                }
                Toasty.info(CommentActivity.this,baseMessageBean.getMsg(),Toast.LENGTH_SHORT,false).show();
            }

            @Override
            public void onError(Throwable e) {
             // On a network error only the loading dialog closes, so the user can tap submit
             // again.
             promptDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the load, upload and submit subscriptions so no callback reaches views of a
        // destroyed screen.
        compositeDisposable.dispose();
    }
}
