/*
 * Gives typed access to the item_everyday_check layout: a flexbox root, one relative layout and
 * four text views. Both inflate overloads build the tree and pass it to bind, which looks each
 * child up by id in a fixed order and either returns a filled binding or throws naming the first
 * missing id. Callers keep the returned instance and read its public fields. getRoot hands back
 * the root for use as an item view.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemEverydayCheckBinding implements ViewBinding {
  /**
   * bind casts the given view to FlexboxLayout only after every child is found, so a tree whose
   * root is another type fails with ClassCastException, not the missing-id exception.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final RelativeLayout layOne;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCheckLook;

  private ItemEverydayCheckBinding(@NonNull FlexboxLayout rootView,
      @NonNull RelativeLayout layOne, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCheckLook) {
    this.rootView = rootView;
    this.layOne = layOne;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCheckLook = tvCheckLook;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEverydayCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEverydayCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, so callers that attach must pass a
    // real parent.
    View root = inflater.inflate(R.layout.item_everyday_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEverydayCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id; reaching the return means all five views were found.
    missingId: {
      id = R.id.lay_one;
      RelativeLayout layOne = rootView.findViewById(id);
      if (layOne == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCheckLook;
      TextView tvCheckLook = rootView.findViewById(id);
      if (tvCheckLook == null) {
        break missingId;
      }

      return new ItemEverydayCheckBinding((FlexboxLayout) rootView, layOne, tv1, tv2, tv3,
          tvCheckLook);
    }
    // Runs only after a break, so id always holds a lookup that returned null here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
