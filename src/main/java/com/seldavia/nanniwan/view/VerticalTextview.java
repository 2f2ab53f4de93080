/*
 * Scrolls news headlines two at a time with a Handler loop. setAnimTime registers this view as the
 * ViewSwitcher factory and loads the switch animations. setTextStillTime creates the Handler,
 * which start and stop need, since both do nothing while it is null. Each start message shows the
 * next page, rebuilds the hidden one from the next two entries and posts itself again after the
 * pause, until a stop message removes the pending posts. makeView takes entries in order through
 * currentId, wrapping with modulo.
 */
package com.seldavia.nanniwan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Switcher that shows two headlines per page. Texts and click URLs are fixed when makeView builds
 * a page. After each showNext the hidden page is built again, so the scroll goes through the
 * whole textList.
 */
public class VerticalTextview extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Used for inflating each page in makeView.
     */
    private Context mContext;

    /**
     * Null until setTextStillTime runs.
     */
    private Handler handler;
    /**
     * 文字标题
     */
    private ArrayList<NewsBean.ResultBean.HeadlineListBean> textList;
    /**
     * 当前第几个文字标题的下标
     */
    private int currentId = 0;
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    // 点击每一个标题时的回调接口
    private OnItem1ClickListener item1ClickListener;
    /**
     * Receives the url of the lower headline on a page; a null listener means those clicks are
     * ignored.
     */
    private OnItem2ClickListener item2ClickListener;

    public interface OnItem1ClickListener {
        void onItemClick(String url);
    }

    public interface OnItem2ClickListener {
        void onItemClick(String url);
    }

    public VerticalTextview(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The list belongs to this view; setTextList copies entries into it.
        textList = new ArrayList<NewsBean.ResultBean.HeadlineListBean>();
    }

    /**
     * 动画时间设置
     */
    public void setAnimTime(long animDuration) {
        // ViewSwitcher.setFactory builds its two pages at once through makeView, so headlines set
        // before this call are used for those first pages.
        setFactory(this);

        Animation in = new TranslateAnimation(0, 0, 1, 0);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, 0);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(getContext(), R.anim.switcher_in);
        setOutAnimation(getContext(), R.anim.switcher_out);
    }

    /**
     * 文字停顿时间设置
     */
    public void setTextStillTime(final long time) {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        // An empty list skips the switch, but the loop below still posts the next
                        // message.
                        if (textList.size() > 0) {// 有标题时才滚动
                            showNext();
                            // The page just hidden is built again with the next two headlines.
                            removeViewAt(1 - getDisplayedChild());
                            addView(makeView());
                        }
                        // Each handled start message posts the next one, so the scroll repeats
                        // every time ms until FLAG_STOP_AUTO_SCROLL.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Removes every pending start message, which ends the loop.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 对外提供设置显示文字标题的方法
     */
    public void setTextList(List<NewsBean.ResultBean.HeadlineListBean> titles) {
        // Pages already built keep their old texts until the scroll rebuilds them from index 0.
        textList.clear();
        textList.addAll(titles);
        currentId = 0;
    }

    /**
     * 对外提供开始滚动的方法
     */
    public void startAutoScroll() {
        if (handler != null) {
            // The first switch happens at once. Each call starts its own chain of messages, so two
            // calls without a stop between them switch twice per pause.
            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        }
    }

    /**
     * 对外提供停止滚动的方法
     */
    public void stopAutoScroll() {
        if (handler != null) {
            // The stop goes through the message queue, so the pending posts are removed when it is
            // handled.
            handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        }
    }

    @Override
    public View makeView() {
        // Each page is one inflated two-line layout with hot_tv1 on top and hot_tv2 below.
        @SuppressLint("ResourceType") View view = inflate(mContext, R.layout.fragment1_news_layout, null);
        final TextView hotTv1 = (TextView) view.findViewById(R.id.hot_tv1);
        TextView hotTv2 = (TextView) view.findViewById(R.id.hot_tv2);
        // With no headlines, the page keeps the layout's texts and has no click listeners.
        if (textList.size() > 0) {

            // 滚动2条数据
            final String tv1 = textList.get(currentId % textList.size()).getTitle();
            // Each page uses two entries in a row. With 3 headlines, the pages show 0 and 1, then
            // 2 and 0, then 1 and 2, as currentId goes 0, 2, 4.
            final String url1 = textList.get(currentId % textList.size()).getFile_url();
            hotTv1.setText(tv1);
            // Each listener holds the url captured when the page was built, so a click opens that
            // page's headline even if the list changed later.
            hotTv1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (item1ClickListener != null) {
                        item1ClickListener.onItemClick(url1);
                    }
                }
            });

            currentId++;
            final String tv2 = textList.get(currentId % textList.size()).getTitle();
            final String url2 = textList.get(currentId % textList.size()).getFile_url();
            hotTv2.setText(tv2);
            hotTv2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (item2ClickListener != null) {
                        item2ClickListener.onItemClick(url2);
                    }
                }
            });

            currentId++;
        }
        return view;
    }

    /* 对外的两个点击事件 */
    public void setOnItem1ClickListener(OnItem1ClickListener itemClickListener) {
        // Passing null stops clicks on the upper headline from being reported.
        this.item1ClickListener = itemClickListener;
    }

    public void setOnItem2ClickListener(OnItem2ClickListener itemClickListener) {
        this.item2ClickListener = itemClickListener;
    }
}
