package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Banner (com.youth.banner 1.4.x), which no registry serves.
 * <p>
 * An image carousel: {@link #start()} makes one page per image through the {@link ImageLoader}
 * (createImageView, then displayImage with the image's entry, e.g. a URL) in a ViewPager. With
 * auto-play on it moves to the next page every delay time (from the last back to the first),
 * pausing while touched and while off screen. The indicator style is 0 (none), 1 (dots, see
 * {@link BannerConfig#CIRCLE_INDICATOR}) or 2 (a "page/total" count); gravity 5, 6 or 7 puts it
 * at the bottom left, centre ({@link BannerConfig#CENTER}) or right. A tap on a page reports its
 * position to the {@link OnBannerListener}, which may be set before or after start().
 */
public class Banner extends FrameLayout {

    private static final int STYLE_NONE = 0;
    private static final int STYLE_NUMBER = 2;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final TextView number;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private boolean started;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (autoPlay && count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                // From the last page this stub jumps back to the first without a slide, while the
                // library's Banner keeps sliding forward around its loop of pages.
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes reach only FrameLayout here; the library's Banner also reads its own
     * styled attributes, such as delay time and auto-play, from them.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });

        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.bottomMargin = (int) (10 * density);
        addView(dots, dotsParams);

        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setBackgroundColor(Color.parseColor("#66000000"));
        int padding = (int) (6 * density);
        number.setPadding(padding, padding / 3, padding, padding / 3);
        LayoutParams numberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numberParams.bottomMargin = (int) (10 * density);
        numberParams.leftMargin = numberParams.bottomMargin;
        numberParams.rightMargin = numberParams.bottomMargin;
        addView(number, numberParams);
        number.setVisibility(GONE);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            viewPager.setPageTransformer(false, null);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the pages and the indicator from the settings made so far, and starts auto-play.
     * May be called again with new images.
     */
    public Banner start() {
        stopAutoPlay();
        pages.clear();
        Context context = getContext();
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(context) : null;
            if (imageView == null) {
                imageView = new ImageView(context);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(context, images.get(i), imageView);
            }
            pages.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        showIndicator(0);
        started = true;
        startAutoPlay();
        return this;
    }

    private void buildIndicator() {
        int horizontal = indicatorGravity == GRAVITY_LEFT ? Gravity.LEFT
                : indicatorGravity == GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        ((LayoutParams) number.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        dots.removeAllViews();
        boolean show = pages.size() > 1 && bannerStyle != STYLE_NONE;
        // Styles above 2, which in the library add a title to the dots or the count, show plain
        // dots here and no title.
        dots.setVisibility(show && bannerStyle != STYLE_NUMBER ? VISIBLE : GONE);
        number.setVisibility(show && bannerStyle == STYLE_NUMBER ? VISIBLE : GONE);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (8 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            dots.addView(dot, lp);
        }
        requestLayout();
    }

    private void showIndicator(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) dots.getChildAt(i).getBackground();
            circle.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
        }
        number.setText((position + 1) + "/" + pages.size());
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (started && autoPlay && pages.size() > 1) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
