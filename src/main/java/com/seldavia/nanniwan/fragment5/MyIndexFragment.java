/*
 * A profile page with a title bar, a background banner, an avatar and a four-tab pager whose tabs
 * are drawn by a MagicIndicator. MyIndexOneFragment reaches this fragment through
 * getParentFragment and calls setView to load the avatar and banner images. Tapping the
 * edit-background view opens a single-image picker with a 2:1 crop, and onActivityResult then
 * shows the chosen file at once and passes it to productSubmit. productSubmit uploads the file as
 * multipart data; on status 1 it stores the returned image path in bgImag and sends that path on
 * through productContentSubmit. Both requests read the token and user_id from shared preferences.
 */
package com.seldavia.nanniwan.fragment5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.fragment5.adapter.MyIndexAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.ProductContentSubmitBean;
import com.seldavia.nanniwan.modle.bean.ProductSubmitBean;
import com.seldavia.nanniwan.tool.PUB;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的主页 信息
 */
public class MyIndexFragment extends Fragment {
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.my_index_bg_icon)
    ImageView myIndexBgIcon;
    @BindView(R.id.my_index_icon)
    CircleImageView myIndexIcon;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    @BindView(R.id.bg_rl)
    RelativeLayout bgRl;
    /**
     * The array index is the tab index: getCount returns its length, and a click on title i
     * selects pager page i.
     */
    private String[] titles = {"产品", "相册", "留言", "更多"};
    /**
     * Holds the server-side image path from the last upload that returned status 1, as set in
     * productSubmit's onNext.
     */
    private String bgImag = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before initView, because initView reads the bound views straight
        // away.
        View view = inflater.inflate(R.layout.fragment_my_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        viewHeaderTitle.setText("我的主页");
        // getColor(int, Theme) only exists from API 23, so older devices use the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white));
        }
        // INVISIBLE hides the icon but, unlike GONE, keeps its space in the header layout.
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.transparent);
        viewPager.setAdapter(new MyIndexAdapter(getChildFragmentManager()));

        // The banner height is half the screen width, which matches the 2:1 crop used for new
        // backgrounds: a 1080 px wide screen gives a 540 px tall banner. The cast requires bgRl's
        // parent to be a LinearLayout.
        int width = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bgRl.getLayoutParams();
        params.height = width / 2;
        bgRl.setLayoutParams(params);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the titles share the bar width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#4A4A4A"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#FF863F"));
                clipPagerTitleView.setTextSize(14);
                clipPagerTitleView.setText(titles[i]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.parseColor("#FF863F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes and page changes, while title clicks
        // drive the pager the other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Loads both images into the bound views, so it needs the view to exist and an attached
     * activity for Glide.with. Each URL passes through PUB.appendStringUrl first, and a
     * placeholder shows until the load finishes.
     */
    public void setView(String headpic, String bgPic) {
        RequestOptions bgOptions = new RequestOptions();
        bgOptions.placeholder(R.mipmap.index_bg_icon);
        Glide.with(getActivity()).load(PUB.appendStringUrl(bgPic)).apply(bgOptions).into(myIndexBgIcon);

        RequestOptions headOptions = new RequestOptions();
        headOptions.placeholder(R.mipmap.default_icon);
        Glide.with(getActivity()).load(PUB.appendStringUrl(headpic)).apply(headOptions).into(myIndexIcon);
    }

    /**
     * Both ids are wired to this method by the view binding, and the switch tells them apart by
     * view id.
     */
    @OnClick({R.id.view_header_back, R.id.my_index_editbg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                getActivity().finish();
                break;
            case R.id.my_index_editbg:

                // Allows exactly one image, cropped to 2:1 to fit the banner and then compressed.
                // The choice comes back in onActivityResult under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .theme(R.style.picture)// 主题样式
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(2, 1)
                        .compress(true)// 是否压缩
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(true)// 是否开启点击声音
                        .forResult(188);//结果回调onActivityResult code
                break;
        }
    }


    /**
     * Sends the type id, the user id, a service name and the image file as multipart form parts,
     * with the file under the name backgroundImg. Work runs on a new thread and replies arrive on
     * the main thread. Only a reply with status 1 leads to the second request; any other status,
     * or an error, leaves the banner showing the locally chosen image.
     */
    public void productSubmit(int typeid, File img) {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        // The int becomes text by string concatenation, so 2 is sent as "2".
        RequestBody title_id = RequestBody.create(MediaType.parse("multipart/form-data"), typeid + "");
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), PUB.sharedPreferences(getContext(), "user_id", "#read"));
        RequestBody server = RequestBody.create(MediaType.parse("multipart/form-data"), "CoopPicService");
        RequestBody imagFile = RequestBody.create(MediaType.parse("multipart/form-data"), img);

        // The file's own name is sent as the part's filename.
        MultipartBody.Part image = MultipartBody.Part.createFormData("backgroundImg", img.getName(), imagFile);

        new ApiFactory().createApi(getActivity(), CooperativeService.class).productSubmit(user_id, title_id, server, image, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductSubmitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductSubmitBean productSubmitBean) {
                        if (productSubmitBean.getStatus() == 1) {
                            // The second request uses the path the server returned, not the local
                            // file path.
                            bgImag = productSubmitBean.getResult().getImg();
                            productContentSubmit(bgImag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the uploaded image path as form fields together with the user id, type_id "2" and a
     * service name, with the token passed to the API call. It uses the same thread arrangement as
     * productSubmit.
     */
    public void productContentSubmit(String imgPath) {
        String token = PUB.sharedPreferences(getContext(), "access-user-token", "#read");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PUB.sharedPreferences(getContext(), "user_id", "#read"));
        map.put("type_id", "2");
        map.put("imgPath", imgPath);
        map.put("service", "CoopMyRelSendService");

        new ApiFactory().createApi(getActivity(), CooperativeService.class).productContentSubmit(map, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductContentSubmitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ProductContentSubmitBean productContentSubmitBean) {
                        if (productContentSubmitBean.getStatus() == 1) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Acts only on RESULT_OK with request code 188; cancelled picks and other codes fall through.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Index 0 is the only entry, because the picker was set to a minimum and
                    // maximum of one image.
                    String selectpPath = selectList.get(0).getPath();
                    String cropPath = selectList.get(0).getCompressPath();
                    // The file used is the compressed output, which is shown in the banner at once
                    // and then uploaded with type id 2.
                    final File file = new File(cropPath);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.index_bg_icon);
                    Glide.with(getContext()).load(file).apply(options).into(myIndexBgIcon);
                    productSubmit(2, file);

                    break;
            }
        }
    }
}
