/*
 * Shows another user's page. It has four tabs of fragments built by OtherIndexAdapter for that
 * user, image views for a background and a head picture, and a header whose right icon sends a
 * follow request. onCreate inflates and binds the views. initview then reads the user id, username
 * and head picture from the launching intent, builds the pager and connects a MagicIndicator bar
 * to it. setView loads the two images with Glide and needs the views already bound. focuseUser
 * calls the CooperativeService API from ApiFactory on a new thread and reports the result as a
 * toast on the main thread.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.CooperativeService;
import com.seldavia.nanniwan.modle.bean.FocusUserBean;
import com.seldavia.nanniwan.tool.PUB;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OtherIndexActivity extends BaseActivity {
    /**
     * Head picture path from the "other_head_pic" extra. It is null when the extra is absent.
     */
    public String other_head_pic;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.other_index_background)
    ImageView otherIndexBackground;
    @BindView(R.id.other_index_icon)
    ImageView otherIndexIcon;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Four titles, one for each fragment OtherIndexAdapter adds, in the same order.
     */
    private String[] titles = new String[]{"产品", "相册", "留言", "更多"};
    /**
     * Id of the viewed user, read in initview and passed to both the adapter and the follow
     * request. It is null if the extra is missing.
     */
    private String other_user_id;
    public String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_index);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * One RequestOptions object gets the background placeholder before the first load and the icon
     * placeholder before the second. Both paths go through PUB.appendStringUrl before Glide loads
     * them.
     */
    public void setView(String imgPath,String headPic) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.index_bg_icon);
        Glide.with(this).load(PUB.appendStringUrl(imgPath)).apply(options).into(otherIndexBackground);
        options.placeholder(R.mipmap.default_icon);
        Glide.with(this).load(PUB.appendStringUrl(headPic)).apply(options).into(otherIndexIcon);
    }

    public void initview() {
        other_user_id = getIntent().getStringExtra("other_user_id");
        username = getIntent().getStringExtra("username");
        other_head_pic = getIntent().getStringExtra("other_head_pic");
        viewHeaderRight.setImageDrawable(getResources().getDrawable(R.mipmap.add_friend_icon));
        viewHeaderRl.setBackgroundResource(R.drawable.header_bg_tran);
        viewHeaderTitle.setText("他的主页");
        // The adapter gets the id and username when it is constructed, so its fragments are set up
        // for this user before the pager asks for pages.
        viewPager.setAdapter(new OtherIndexAdapter(getSupportFragmentManager(),other_user_id,username));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#4A4A4A"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#FF863F"));
                clipPagerTitleView.setTextSize(14);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Match-edge mode stretches the line across each title's full width, whereas
                // wrap-content fits the line to the text.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.parseColor("#FF863F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.view_header_back, R.id.view_header_right})
    public void onViewClicked(View view) {
        // Both header views share this handler, so the clicked view's id decides between closing
        // the screen and following the user.
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.view_header_right:
                // Each tap starts a separate request. Nothing here checks whether an earlier one
                // is still pending.
                focuseUser();
                break;
        }
    }

    public void focuseUser() {
        // The token and the current user id both come from PUB.sharedPreferences with the "#read"
        // argument. The request sends the current user id, the viewed user id, the
        // "CoopFocusService" name and the token.
        String token = PUB.sharedPreferences(this, "access-user-token", "#read");
        new ApiFactory().createApi(this, CooperativeService.class).focususer(PUB.sharedPreferences(this, "user_id", "#read")
                , other_user_id, "CoopFocusService", token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FocusUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FocusUserBean focusUserBean) {
                // A status of 1 shows a fixed toast. Any other status shows the message text from
                // the response.
                if (focusUserBean.getStatus() == 1) {
                    Toasty.info(OtherIndexActivity.this, "关注成功", Toast.LENGTH_SHORT, false).show();
                } else {
                    Toasty.info(OtherIndexActivity.this, focusUserBean.getMsg(), Toast.LENGTH_SHORT, false).show();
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
}
