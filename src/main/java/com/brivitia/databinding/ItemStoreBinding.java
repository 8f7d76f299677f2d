/*
 * Binds the item_store layout, a ConstraintLayout row with three MaterialButtons, two Group
 * helpers, a divider, a ShapeableImageView and five TextViews. bind resolves these twelve ids in
 * declaration order. It either returns a binding with all of them set or throws a
 * NullPointerException naming the first id that is absent. Both inflate overloads end in that
 * call.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bntChoose;

  @NonNull
  public final MaterialButton bntNav;

  @NonNull
  public final MaterialButton bntPhone;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of every view it references, so btnGroup and group let a caller show or hide a set of views
   * with one call.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView ivStore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreDetail;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through the null checks in bind before its fields are
   * assigned.
   */
  private ItemStoreBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bntChoose,
      @NonNull MaterialButton bntNav, @NonNull MaterialButton bntPhone, @NonNull Group btnGroup,
      @NonNull View divider, @NonNull Group group, @NonNull ShapeableImageView ivStore,
      @NonNull TextView tvDistance, @NonNull TextView tvPhone, @NonNull TextView tvStoreDetail,
      @NonNull TextView tvStoreName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bntChoose = bntChoose;
    this.bntNav = bntNav;
    this.bntPhone = bntPhone;
    this.btnGroup = btnGroup;
    this.divider = divider;
    this.group = group;
    this.ivStore = ivStore;
    this.tvDistance = tvDistance;
    this.tvPhone = tvPhone;
    this.tvStoreDetail = tvStoreDetail;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here; a non-null parent only provides layout params, and the root is
    // attached by addView below when asked.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView, not the
    // missing-view message.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bntChoose;
      MaterialButton bntChoose = rootView.findViewById(id);
      if (bntChoose == null) {
        break missingId;
      }

      id = R.id.bntNav;
      MaterialButton bntNav = rootView.findViewById(id);
      if (bntNav == null) {
        break missingId;
      }

      id = R.id.bntPhone;
      MaterialButton bntPhone = rootView.findViewById(id);
      if (bntPhone == null) {
        break missingId;
      }

      // Lookups follow field order, not layout order. If both btnGroup and divider were absent,
      // the message would name btnGroup because it is checked first.
      id = R.id.btnGroup;
      Group btnGroup = rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ShapeableImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStoreDetail;
      TextView tvStoreDetail = rootView.findViewById(id);
      if (tvStoreDetail == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Even with all twelve children found, the cast throws ClassCastException if the root of
      // item_store is not a ConstraintLayout.
      return new ItemStoreBinding((ConstraintLayout) rootView, bntChoose, bntNav, bntPhone, btnGroup,
          divider, group, ivStore, tvDistance, tvPhone, tvStoreDetail, tvStoreName, tvTitle);
    }
    // Only reached when a view is missing. For example, a layout lacking tvPhone yields "Missing
    // required view with ID: com.brivitia:id/tvPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
