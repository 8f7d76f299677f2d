/*
 * Binds the item_return_list layout, whose root is a CardView. It contains a ConstraintLayout
 * container, two buttons, two divider views, a RecyclerView and three TextViews. Both inflate
 * overloads funnel into bind, which checks nine ids in declaration order. At the first missing id
 * bind throws with that id's resource name, so no field of a returned binding is null.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class ItemReturnListBinding implements ViewBinding {
  /**
   * Typed as CardView rather than the ConstraintLayout roots of the item_product, item_reason and
   * item_red_coupon bindings, so getRoot hands callers a CardView directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton bntConfirm;

  @NonNull
  public final MaterialButton bntContinue;

  /**
   * Found through com.hjq.shape.R.id.container, the same id that ItemWalletBinding expects on a
   * CardView. Each layout must place the matching class under that id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * The binding attaches no adapter or layout manager, so this RecyclerView shows no items until
   * one is set on it.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatus;

  private ItemReturnListBinding(@NonNull CardView rootView, @NonNull MaterialButton bntConfirm,
      @NonNull MaterialButton bntContinue, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull View divider2, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvCode, @NonNull TextView tvHint, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.bntContinue = bntContinue;
    this.container = container;
    this.divider = divider;
    this.divider2 = divider2;
    this.mRecyclerView = mRecyclerView;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot stays false so that the inflated
    // card, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.item_return_list, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bntConfirm;
      MaterialButton bntConfirm = rootView.findViewById(id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.bntContinue;
      MaterialButton bntContinue = rootView.findViewById(id);
      if (bntContinue == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from com.hjq.shape.R, so renaming it in that R
      // class breaks the lookup.
      id = com.hjq.shape.R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if item_return_list's root is anything but a
      // CardView.
      return new ItemReturnListBinding((CardView) rootView, bntConfirm, bntContinue, container,
          divider, divider2, mRecyclerView, tvCode, tvHint, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
