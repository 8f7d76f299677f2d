/*
 * Holds the header_wallet_detail layout's root plus its two MaterialButton children and one label.
 * Callers get it from inflate, which builds the tree and then calls bind. bind checks the three
 * ids in the listed order and stops at the first one it cannot find, reporting that id's resource
 * name in a NullPointerException.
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
import com.google.android.material.button.MaterialButton;

public final class HeaderWalletDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bntType;

  @NonNull
  public final MaterialButton tvBnt;

  @NonNull
  public final TextView tvLabel;

  private HeaderWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bntType, @NonNull MaterialButton tvBnt, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bntType = bntType;
    this.tvBnt = tvBnt;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching waits for the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bnt_type;
      // Each found view is cast to its field's type, so a widget of another class under the same
      // id throws ClassCastException here instead of the missing-view error.
      MaterialButton bntType = (MaterialButton) rootView.findViewById(id);
      if (bntType == null) {
        break missingId;
      }

      id = R.id.tv_bnt;
      MaterialButton tvBnt = (MaterialButton) rootView.findViewById(id);
      if (tvBnt == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null, which is what lets every
      // field carry NonNull.
      return new HeaderWalletDetailBinding((ConstraintLayout) rootView, bntType, tvBnt, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
