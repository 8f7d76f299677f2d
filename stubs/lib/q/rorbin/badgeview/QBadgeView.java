/**
 * Stand-in for BadgeView (q.rorbin:badgeview, not served): a red disc with a white number, drawn in the target view's
 * overlay at the chosen corner, hidden while the number is 0.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Unlike the library's QBadgeView, which is itself a View, this one only implements Badge and
 * draws through the bound target's overlay.
 */
public class QBadgeView implements Badge {

    private final Context mContext;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable mDrawable = new BadgeDrawable();
    private View mTarget;
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        mContext = context;
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(dp(11));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View view) {
        if (mTarget != null) mTarget.getOverlay().remove(mDrawable);
        mTarget = view;
        view.getOverlay().add(mDrawable);
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (v == mTarget) mDrawable.setBounds(0, 0, right - left, bottom - top);
        });
        mDrawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    private class BadgeDrawable extends Drawable {
        private final RectF mRect = new RectF();

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mBadgeNumber == 0 || mTarget == null) return;
            // A negative number is drawn here as its digits with a minus sign, while the library
            // shows a plain dot for it.
            String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            float height = metrics.descent - metrics.ascent + dp(4);
            float width = Math.max(height, mTextPaint.measureText(text) + dp(8));
            int gravity = Gravity.getAbsoluteGravity(mGravity, mTarget.getLayoutDirection());
            int w = getBounds().width();
            int h = getBounds().height();
            float left;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT: left = mOffsetX; break;
                case Gravity.CENTER_HORIZONTAL: left = (w - width) / 2; break;
                default: left = w - width - mOffsetX;
            }
            float top;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM: top = h - height - mOffsetY; break;
                case Gravity.CENTER_VERTICAL: top = (h - height) / 2; break;
                default: top = mOffsetY;
            }
            mRect.set(left, top, left + width, top + height);
            canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
            canvas.drawText(text, mRect.centerX(), mRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
