/*
 * Shows one article's details. onCreate sets the layout and binds views, initView reads the
 * article_id extra and attaches an adapter built on the image list, and getData fetches the detail
 * with the cached user token. The request runs on a new thread and its result is observed on the
 * main thread. There onNext fills the header title, time, read count and like count, then appends
 * the content entries to image and notifies the adapter. The back arrow finishes the activity.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.config.Contact;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.ArticleService;
import com.seldavia.nanniwan.modle.bean.AriticalDetailBean;
import com.seldavia.nanniwan.tool.PUB;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 文章详情页
 */
public class AriticalDetailActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.aritical_detail_rcv)
    RecyclerView ariticalDetailRcv;
    @BindView(R.id.aritical_detail_time)
    TextView ariticalDetailTime;
    @BindView(R.id.artical_detail_read_num)
    TextView articalDetailReadNum;
    @BindView(R.id.aritical_detail_zaniv)
    ImageView ariticalDetailZaniv;
    @BindView(R.id.artical_detail_zan_num)
    TextView articalDetailZanNum;
    /**
     * Created once in initView around the image list; onNext tells it to refresh after appending.
     */
    private AriticalDetailAdapter mAdapter;
    /**
     * Article id taken from the launching intent; it is 0 when the "article_id" extra is absent.
     */
    private int article_id;//文章编号
    /**
     * Content entries from the response; onNext appends to this list, the same one handed to the
     * adapter in initView.
     */
    private List<String> image = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aritical_detail);
        // Binding must follow setContentView because views are looked up in the window's decor
        // view; initView then relies on them being set.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that article_id and mAdapter exist before the request and its
        // callback use them.
        getData();
    }

    public void initView() {
        article_id = getIntent().getIntExtra("article_id", 0);
        // INVISIBLE rather than GONE keeps the right icon's space, so the header layout does not
        // shift.
        viewHeaderRl.setBackgroundResource(R.color.white);
        viewHeaderBack.setImageResource(R.mipmap.header_left_icon);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        mAdapter = new AriticalDetailAdapter(this, image);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ariticalDetailRcv.setLayoutManager(linearLayoutManager);
        ariticalDetailRcv.setAdapter(mAdapter);

    }


    public void getData() {
        // Token cached under Contact.ACCESS_USER_TOKEN, sent together with the article id on the
        // detail request.
        String access_user_token = PUB.sharedPreferences(this, Contact.ACCESS_USER_TOKEN, "#read");
        new ApiFactory().createApi(this, ArticleService.class)
                .getAriticalDetail(article_id,access_user_token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AriticalDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AriticalDetailBean ariticalDetailBean) {
                        // Only status 1 changes the page; any other status, or an error, leaves
                        // the views as initView set them.
                        if (ariticalDetailBean.getStatus() == 1) {
                            viewHeaderTitle.setText(ariticalDetailBean.getResult().getTitle());
                            ariticalDetailTime.setText(ariticalDetailBean.getResult().getAdd_time());
                            articalDetailReadNum.setText("阅读 " + ariticalDetailBean.getResult().getClick_num());
                            articalDetailZanNum.setText(ariticalDetailBean.getResult().getZan_num());
                            // Appends rather than replaces; since getData runs once per onCreate,
                            // the list starts empty here.
                            image.addAll(ariticalDetailBean.getResult().getContent());
                            mAdapter.notifyDataSetChanged();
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
     * Wired through the binding class's debouncing click listener.
     */
    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        finish();
    }
}
