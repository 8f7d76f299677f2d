/*
 * Wraps the calculate__view layout, whose only bound view is its ConstraintLayout root, giving
 * callers a typed handle to that root through the same inflate and bind entry points as the other
 * bindings.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

import java.util.Objects;

public final class CalculateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CalculateViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calculate__view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null view fails here with a
    // NullPointerException whose message is rootView, and a root that is not a ConstraintLayout
    // fails in the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new CalculateViewBinding((ConstraintLayout) rootView);
  }
}
