/*
 * Binds the item_menu layout, with the same four child ids and types as the item_home_sort binding
 * but its own layout file. Both inflate overloads build the tree and call bind, which resolves the
 * children in order and throws naming the first missing id. Callers use the returned fields to
 * fill one item and getRoot to reach the LinearLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView tvItemHomeSortBg;

  @NonNull
  public final ImageView tvItemHomeSortIv;

  @NonNull
  public final TextView tvTip;

  private ItemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView tvItemHomeSortBg,
      @NonNull ImageView tvItemHomeSortIv, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvItemHomeSortBg = tvItemHomeSortBg;
    this.tvItemHomeSortIv = tvItemHomeSortIv;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_menu, not item_home_sort; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so when tv_tip alone is missing, the first three checks
    // pass and id is R.id.tv_tip at the throw.
    missingId: {
      id = R.id.item_container;
      ConstraintLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_home_sort_bg;
      TextView tvItemHomeSortBg = rootView.findViewById(id);
      if (tvItemHomeSortBg == null) {
        break missingId;
      }

      id = R.id.tv_item_home_sort_iv;
      ImageView tvItemHomeSortIv = rootView.findViewById(id);
      if (tvItemHomeSortIv == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemMenuBinding((LinearLayout) rootView, itemContainer, tvItemHomeSortBg,
          tvItemHomeSortIv, tvTip);
    }
    // Runs only after a break, with id still holding the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
