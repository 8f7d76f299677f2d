/** Stand-in for SimplifySpan (cn.iwgang:simplifyspan, not served): the span of a clickable unit; it keeps the unit's own colour, without underline. */
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class CustomClickableSpan extends ClickableSpan {

    private final TextView host;
    private final OnClickableSpanListener listener;

    public CustomClickableSpan(TextView host, OnClickableSpanListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) listener.onClick(host, this);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
