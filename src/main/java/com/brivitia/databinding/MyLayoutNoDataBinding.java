/*
 * Binds the my_layout_no_data layout, whose root is a ConstraintLayout holding an image and two
 * text views. inflate inflates the layout without attaching through the inflater, optionally adds
 * it to parent, and hands the root to bind, which throws if any of the three ID lookups fails.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class MyLayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llTimeout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHint;

  private MyLayoutNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout llTimeout, @NonNull TextView tvEmpty, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llTimeout = llTimeout;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build LayoutParams; if attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.my_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Cast rather than found by ID; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout llTimeout = (ConstraintLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new MyLayoutNoDataBinding((ConstraintLayout) rootView, imageView, llTimeout, tvEmpty,
          tvHint);
    }
    // id still holds the lookup that failed, e.g. R.id.tv_hint when only that view is absent, so
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
