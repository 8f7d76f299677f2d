/*
 * Wraps the item_home layout, whose binding holds only its FrameLayout root with no child fields.
 * inflate builds the tree and passes it to bind, which checks the root and casts it.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

import java.util.Objects;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // With no child lookups here, a null root would otherwise pass the cast, which accepts null,
    // and yield a binding whose root is null.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemHomeBinding((FrameLayout) rootView);
  }
}
