/** Stand-in for SimplifySpan (cn.iwgang:simplifyspan, not served): builds a SpannableStringBuilder from plain text and styled units, in order. */
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class SimplifySpanBuild {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        mBuilder.append(text);
    }

    public SimplifySpanBuild append(String text) {
        mBuilder.append(text);
        return this;
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        unit.appendTo(mBuilder);
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
