/*
 * Binds the item_home_sort layout: a constraint layout container, an image view and two text views
 * under a linear layout root. Both inflate overloads build the tree and call bind, which finds
 * each child by id in order and throws naming the first that is absent. The returned fields let
 * callers fill one item without further lookups. The same four ids are also used by the item_menu
 * binding, so the two layouts share this child structure.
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

public final class ItemHomeSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by lookup, unlike bindings whose container is the root itself, so item_container must be
   * a child inside the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView tvItemHomeSortBg;

  @NonNull
  public final ImageView tvItemHomeSortIv;

  @NonNull
  public final TextView tvTip;

  private ItemHomeSortBinding(@NonNull LinearLayout rootView,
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
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params during inflation; attachment happens only through addView,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_home_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSortBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on a break id names the failing view: with
    // item_container and tv_item_home_sort_bg present but tv_item_home_sort_iv absent, id is
    // R.id.tv_item_home_sort_iv.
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

      // The root cast runs only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemHomeSortBinding((LinearLayout) rootView, itemContainer, tvItemHomeSortBg,
          tvItemHomeSortIv, tvTip);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
