package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Stands in for BGABadgeImageView (cn.bingoogolapple.badgeview), which no registry serves: an
 * ImageView (its image or selector as usual) that can draw a small red text badge, such as an
 * unread count, over its top right corner.
 */
public class BGABadgeImageView extends ImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badge = new RectF();
    private String badgeText;

    public BGABadgeImageView(Context context) {
        this(context, null);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#F44336"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    /** Shows the badge with this text. */
    public void showTextBadge(String text) {
        badgeText = text;
        invalidate();
    }

    /** Hides the badge. */
    public void hiddenBadge() {
        badgeText = null;
        invalidate();
    }

    /** Whether the badge is showing. */
    public boolean isShowBadge() {
        return badgeText != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeText == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + 2 * density;
        float width = Math.max(height, textPaint.measureText(badgeText) + 8 * density);
        badge.set(getWidth() - width, 0, getWidth(), height);
        canvas.drawRoundRect(badge, height / 2, height / 2, badgePaint);
        canvas.drawText(badgeText, badge.centerX(), badge.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
