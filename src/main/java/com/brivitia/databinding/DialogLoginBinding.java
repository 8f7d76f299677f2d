/*
 * Binds the dialog_login layout: inflate builds the views, then bind resolves the login button,
 * check box, close icon, hint and rule texts by id in field order and passes them with the root to
 * the private constructor. Lookup runs once per binding, so the fields stay valid as long as the
 * inflated tree does, and the first id not found stops binding with a NullPointerException naming
 * it.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

/**
 * Binds dialog_login, the WeChat login sheet with its agreement check box.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bntLogin;

  /**
   * Typed as the xui SmoothCheckBox, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRule;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bntLogin,
      @NonNull SmoothCheckBox checkbox, @NonNull ImageView ivCancel, @NonNull TextView tvHint,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.bntLogin = bntLogin;
    this.checkbox = checkbox;
    this.ivCancel = ivCancel;
    this.tvHint = tvHint;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so breaking out reports the view that was not found.
    missingId: {
      id = R.id.bntLogin;
      MaterialButton bntLogin = rootView.findViewById(id);
      if (bntLogin == null) {
        break missingId;
      }

      // The checkbox id is resolved through the com.hjq.shape R class; bind succeeds only if the
      // layout's check box uses that same id value.
      id = com.hjq.shape.R.id.checkbox;
      SmoothCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRule;
      // This is the last lookup, so reaching the constructor below means all five views were
      // found.
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogLoginBinding((LinearLayout) rootView, bntLogin, checkbox, ivCancel, tvHint,
          tvRule);
    }
    // Reached only through break, after id was set to the lookup that failed; a successful bind
    // returns before this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
