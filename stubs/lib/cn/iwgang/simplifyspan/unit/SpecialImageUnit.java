/** Stand-in for SimplifySpan (cn.iwgang:simplifyspan, not served): a bitmap shown in the text at the given size. */
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;

public class SpecialImageUnit extends BaseSpecialUnit {

    private final Context context;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int gravity;

    /** gravity is a Gravity value: BOTTOM sets the image on the line's bottom, anything else on the baseline. */
    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height, int gravity) {
        super("\uFFFC");
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        int align = gravity == Gravity.BOTTOM ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE;
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ImageSpan(drawable, align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
