/** Stand-in for SimplifySpan (cn.iwgang:simplifyspan, not served): told when a clickable unit is tapped. */
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public interface OnClickableSpanListener {

    void onClick(TextView tv, CustomClickableSpan clickableSpan);
}
