/*
 * Holds typed references to the views of header_commission, a layout with a ConstraintLayout root.
 * The inflate overloads inflate it and pass the root to bind, which finds each child by id and
 * throws on the first one absent. The bnt lookup uses an id from another module's R class, while
 * every other lookup uses com.brivitia.R. getRoot returns the root that bind received.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class HeaderCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout laySearch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, and called only by bind. The argument order in that call must match this signature:
   * seven parameters are TextViews, so a swap would compile but bind the wrong views.
   */
  private HeaderCommissionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bnt,
      @NonNull View divider, @NonNull EditText etSearch, @NonNull ConstraintLayout laySearch,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvHint,
      @NonNull TextView tvLabel, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bnt = bnt;
    this.divider = divider;
    this.etSearch = etSearch;
    this.laySearch = laySearch;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvLabel = tvLabel;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only shapes the root's layout params. When
   * attachToParent is true, parent must be non-null, and the view is added before bind can throw.
   */
  @NonNull
  public static HeaderCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id always holds the id of the current lookup, so after a break the message names the first
    // view that came back null.
    missingId: {
      // This id comes from the com.brisario.uiframework R class, not com.brivitia.R. The button in
      // the layout must carry that id, or this first lookup fails.
      id = com.brisario.uiframework.R.id.bnt;
      MaterialButton bnt = rootView.findViewById(id);
      if (bnt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // etSearch is typed EditText, and the generic result of findViewById is cast to that type. A
      // view of another class under this id throws ClassCastException, not the missing-id error.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.laySearch;
      ConstraintLayout laySearch = rootView.findViewById(id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new HeaderCommissionBinding((ConstraintLayout) rootView, bnt, divider, etSearch,
          laySearch, tv1, tv2, tvHint, tvLabel, tvNum1, tvNum2, tvSearch);
    }
    // Builds the full package:type/entry name of the failed id through rootView's Resources, then
    // reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
