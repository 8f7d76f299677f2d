/*
 * Binds the item_header_category layout, exposing its root as container plus an image and two text
 * views. The inflate overloads build the tree and delegate to bind, which resolves children by id
 * and throws on the first missing one. One child id is resolved through another module's R class,
 * so the layout must use that id for the binding to succeed.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHeaderCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDot;

  private ItemHeaderCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView img, @NonNull TextView tv,
      @NonNull TextView tvDot) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.tv = tv;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCategoryBinding bind(@NonNull View rootView) {
    int id;
    // This cast runs before any lookup, so a non-ConstraintLayout root throws ClassCastException
    // before any id is checked.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // This id comes from another module's R class, not com.brivitia.R, so the layout must use that
      // tv id or the lookup returns null.
      id = com.brisario.uiframework.R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      return new ItemHeaderCategoryBinding((ConstraintLayout) rootView, container, img, tv, tvDot);
    }
    // id holds whichever of the three ids failed, including the one from the other module, whose
    // name getResourceName still resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
