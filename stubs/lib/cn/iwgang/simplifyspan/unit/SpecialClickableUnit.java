/** Stand-in for SimplifySpan (cn.iwgang:simplifyspan, not served): the click of a unit; its host TextView is made to pass taps to links. */
package cn.iwgang.simplifyspan.unit;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {

    final TextView host;
    final OnClickableSpanListener listener;

    public SpecialClickableUnit(TextView host, OnClickableSpanListener listener) {
        this.host = host;
        this.listener = listener;
        host.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
