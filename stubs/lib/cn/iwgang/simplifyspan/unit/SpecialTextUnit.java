/** Stand-in for SimplifySpan (cn.iwgang:simplifyspan, not served): text with a colour, a size in sp, bold and a click. */
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public class SpecialTextUnit extends BaseSpecialUnit {

    private Integer textColor;
    private float textSize;
    private boolean bold;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        super(text);
    }

    public SpecialTextUnit(String text, int textColor) {
        super(text);
        this.textColor = textColor;
    }

    public SpecialTextUnit(String text, int textColor, float textSize) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Size in sp. */
    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        this.bold = true;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        if (textColor != null) builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) builder.setSpan(new AbsoluteSizeSpan(Math.round(textSize), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickableUnit != null) builder.setSpan(new CustomClickableSpan(clickableUnit.host, clickableUnit.listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
