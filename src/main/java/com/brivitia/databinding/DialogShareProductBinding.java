/*
 * Wraps an inflated dialog_share_product layout so that its two share icons and its cancel text
 * can be reached as fields. inflate creates the tree and calls bind. bind finds ivPoster, ivWechat
 * and tvCancel one after another, builds the object when all of them exist, and otherwise throws,
 * naming the first absent view.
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

/**
 * Binds dialog_share_product, the share sheet: WeChat, poster, cancel.
 */
public final class DialogShareProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCancel;

  private DialogShareProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoster,
      @NonNull ImageView ivWechat, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.ivWechat = ivWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareProductBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is false here, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names exactly the view whose lookup
    // returned null; the later ids are not searched.
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogShareProductBinding((LinearLayout) rootView, ivPoster, ivWechat, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
