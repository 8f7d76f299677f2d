/*
 * Binds the item_red_coupon layout, exposing a background image, a MaterialButton, a
 * SmoothCheckBox and three TextViews on a ConstraintLayout root. Both inflate overloads end in
 * bind, which resolves six ids in declaration order. The ids come from three R classes: the app's
 * own, com.brisario.uiframework and com.hjq.shape. An id that matches no view ends the lookups
 * with a NullPointerException naming it, so callers receive either a fully populated binding or
 * none.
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
import com.google.android.material.button.MaterialButton;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class ItemRedCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MaterialButton bnt;

  /**
   * Typed as SmoothCheckBox, so the view under the checkbox id must be that class. A plain
   * CheckBox under the same id, as item_reason uses, makes bind fail with ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  private ItemRedCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull MaterialButton bnt, @NonNull SmoothCheckBox checkbox, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.bnt = bnt;
    this.checkbox = checkbox;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to addView so that
    // bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.item_red_coupon, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // bnt is resolved through com.brisario.uiframework.R. Renaming that id in the layout or the
      // library leaves this lookup null, and bind throws.
      id = com.brisario.uiframework.R.id.bnt;
      MaterialButton bnt = rootView.findViewById(id);
      if (bnt == null) {
        break missingId;
      }

      id = com.hjq.shape.R.id.checkbox;
      SmoothCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after all six
      // lookups have succeeded.
      return new ItemRedCouponBinding((ConstraintLayout) rootView, bg, bnt, checkbox, tvContent1,
          tvContent2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
