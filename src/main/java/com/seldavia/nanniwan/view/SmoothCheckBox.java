package com.seldavia.nanniwan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.seldavia.nanniwan.R;

/**
 * A round check box: a filled circle with a white tick when checked, a ring when not.
 * A tap toggles it (a disabled box ignores taps). setChecked(boolean) and
 * setChecked(boolean, boolean) report a change to the listener; setChecked(boolean, int) changes
 * the state silently, for syncing a box from code without a callback.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int DEFAULT_SIZE_DP = 22;
    private static final int ANIM_DURATION = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();

    private int mCheckedColor;
    private int mUnCheckedColor;
    private int mStrokeColor;
    private int mStrokeWidth;

    private boolean mChecked;
    /** 0 = unchecked look, 1 = checked look; animated between the two. */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        mCheckedColor = a.getColor(R.styleable.SmoothCheckBox_color_checked, Color.parseColor("#FB4846"));
        mUnCheckedColor = a.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.WHITE);
        mStrokeColor = a.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, Color.parseColor("#DFDFDF"));
        int tickColor = a.getColor(R.styleable.SmoothCheckBox_color_tick, Color.WHITE);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.SmoothCheckBox_stroke_width, (int) (1.5f * density + 0.5f));
        a.recycle();

        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeCap(Paint.Cap.ROUND);
        mTickPaint.setColor(tickColor);

        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;

        // Ring, then the coloured disc growing with the fraction.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mStrokeColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(mUnCheckedColor);
        canvas.drawCircle(cx, cy, Math.max(0, radius - mStrokeWidth), mPaint);
        if (mFraction > 0f) {
            mPaint.setColor(mCheckedColor);
            canvas.drawCircle(cx, cy, radius * mFraction, mPaint);
        }
        if (mFraction >= 1f) {
            mTickPaint.setStrokeWidth(Math.max(2f, radius / 5f));
            mTickPath.reset();
            mTickPath.moveTo(cx - radius * 0.45f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(mTickPath, mTickPaint);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        if (isEnabled()) {
            setChecked(!mChecked, true);
        }
    }

    /**
     * Sets the state without animation and tells the listener when it changes.
     */
    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * Sets the state, animated when animate is true, and tells the listener when it changes.
     */
    public void setChecked(boolean checked, boolean animate) {
        boolean changed = apply(checked, animate);
        if (changed && mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    /**
     * Sets the state without animation and without calling the listener. The int is a marker
     * that picks this silent form; its value is not used.
     */
    public void setChecked(boolean checked, int silent) {
        apply(checked, false);
    }

    private boolean apply(boolean checked, boolean animate) {
        boolean changed = checked != mChecked;
        mChecked = checked;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        float target = checked ? 1f : 0f;
        if (animate && changed) {
            mAnimator = ValueAnimator.ofFloat(mFraction, target);
            mAnimator.setDuration(ANIM_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mFraction = target;
            invalidate();
        }
        return changed;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
