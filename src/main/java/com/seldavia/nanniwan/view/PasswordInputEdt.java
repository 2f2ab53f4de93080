/*
 * Turns a numeric EditText into a row of mLength outlined boxes with one typed digit in each, and
 * calls the listener when the text reaches that length. The constructor reads the length and box
 * colour from XML, caps input with a length filter, and hides the caret and background. onDraw
 * then paints the boxes and digits straight from getText(). The watcher fires on each edit that
 * leaves the text exactly mLength long.
 */
package com.seldavia.nanniwan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.seldavia.nanniwan.R;

/**
 * A digit field drawn as a row of boxes, one digit a box. When every box is filled it reports the
 * whole text to the listener.
 */
public class PasswordInputEdt extends AppCompatEditText {

    private final int mLength;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mSpacing;
    private onInputOverListener mListener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputEdt);
        // The length defaults to 6 and is floored at 1, so onDraw never divides the width by zero
        // or draws an empty row.
        mLength = Math.max(1, a.getInt(R.styleable.PasswordInputEdt_inputLength, 6));
        int boxColor = a.getColor(R.styleable.PasswordInputEdt_boxColor, Color.parseColor("#CCCCCC"));
        a.recycle();

        // The gap between boxes is 6 dp. The stroke width below is 1 dp and also serves as the
        // boxes' inset in onDraw.
        mSpacing = 6 * density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mBoxPaint.setColor(boxColor);
        // The digit paint copies the EditText's text colour and size once, here. Later changes to
        // the text style do not reach the drawn digits.
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter keeps the text at most mLength long, so onDraw never has more characters than
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLength)});
        // With no caret, no long-press menu and a transparent background, only the boxes and
        // digits show.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length filter makes mLength the full state, so this fires only on an edit
                // that leaves every box filled.
                if (s.length() == mLength && mListener != null) {
                    mListener.onInputOver(s.toString());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes and digits are drawn here instead of the EditText's own text.
        float boxWidth = (getWidth() - mSpacing * (mLength - 1)) / mLength;
        // Each box gets an equal share of the width that is left after the gaps. For example, 300
        // px wide with 6 boxes and 12 px gaps gives (300 - 60) / 6 = 40 px. The rect is inset by
        // the stroke width on every side, so the outline is not clipped at the view's edges.
        float top = mBoxPaint.getStrokeWidth();
        float bottom = getHeight() - mBoxPaint.getStrokeWidth();
        CharSequence text = getText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative. Subtracting the midpoint of ascent and descent from half the height
        // puts the middle of the glyph on the middle of the view.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mLength; i++) {
            float left = i * (boxWidth + mSpacing);
            mRect.set(left + top, top, left + boxWidth - top, bottom);
            canvas.drawRoundRect(mRect, 4, 4, mBoxPaint);
            // Only boxes with a typed character get a digit; the rest stay empty.
            if (text != null && i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + boxWidth / 2f, baseline, mTextPaint);
            }
        }
    }

    public void setOnInputOverListener(onInputOverListener listener) {
        this.mListener = listener;
    }

    public interface onInputOverListener {
        void onInputOver(String str);
    }
}
