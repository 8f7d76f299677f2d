/*
 * Keeps the close icon and the red-packet image of an inflated dialog_new_user_redpack layout
 * together with its root. bind looks up ivCancel and then ivHongbao. If either is absent, the id
 * of the first missing one names it in a NullPointerException; otherwise both go into the
 * constructor.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

/**
 * Binds dialog_new_user_redpack, a red-packet image with a close icon under it.
 */
public final class DialogNewUserRedpackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivHongbao;

  private DialogNewUserRedpackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivHongbao) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivHongbao = ivHongbao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent, even without attaching, lets the root's layout attributes be read
    // as the parent's LayoutParams; with a null parent they are dropped.
    View root = inflater.inflate(R.layout.dialog_new_user_redpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRedpackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivHongbao;
      ImageView ivHongbao = rootView.findViewById(id);
      if (ivHongbao == null) {
        break missingId;
      }

      // rootView becomes the value getRoot returns, so callers add or show this one view for the
      // whole dialog.
      return new DialogNewUserRedpackBinding((LinearLayout) rootView, ivCancel, ivHongbao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
