/** Stand-in for SimplifySpan (cn.iwgang:simplifyspan, not served): a piece of text that carries its own spans. */
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {

    protected final String text;

    protected BaseSpecialUnit(String text) {
        this.text = text;
    }

    /** Appends the text and sets the unit's spans over it; called by SimplifySpanBuild. */
    public abstract void appendTo(SpannableStringBuilder builder);
}
