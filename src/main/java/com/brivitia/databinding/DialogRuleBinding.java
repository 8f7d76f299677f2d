/*
 * Collects the two buttons and the agreement text view of an inflated dialog_rule layout with its
 * LinearLayout root. Callers get an instance from inflate, which builds the views and passes them
 * to bind, or they call bind directly on a tree that is already inflated. bind looks up bnt1, bnt2
 * and tv_content in that order and throws on the first one that is missing.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

/**
 * Binds dialog_rule, the consent dialog shown on first start: agreement text and two buttons.
 */
public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bnt1;

  @NonNull
  public final TextView bnt2;

  @NonNull
  public final TextView tvContent;

  private DialogRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView bnt1,
      @NonNull TextView bnt2, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bnt1;
      TextView bnt1 = rootView.findViewById(id);
      if (bnt1 == null) {
        break missingId;
      }

      id = R.id.bnt2;
      TextView bnt2 = rootView.findViewById(id);
      if (bnt2 == null) {
        break missingId;
      }

      // The layout id is tv_content while the field is tvContent; the lookup uses the layout's
      // spelling.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogRuleBinding((LinearLayout) rootView, bnt1, bnt2, tvContent);
    }
    // If only bnt2 is missing, id still holds R.id.bnt2 here, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
