/*
 * Holds typed references to the views of head_order_detail, whose root is a ConstraintLayout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and throws naming the first one missing, so a returned binding has no null
 * fields. getRoot returns the root that bind was given.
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
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class HeadOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout layAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private, and called only from bind after every lookup has succeeded. Its parameter order must
   * match that call, because most parameters are TextViews.
   */
  private HeadOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout layAddress, @NonNull TextView tvAddress, @NonNull TextView tvArrow,
      @NonNull TextView tvPerson, @NonNull TextView tvPersonHint, @NonNull TextView tvPhone,
      @NonNull TextView tvStoreName, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.layAddress = layAddress;
    this.tvAddress = tvAddress;
    this.tvArrow = tvArrow;
    this.tvPerson = tvPerson;
    this.tvPersonHint = tvPersonHint;
    this.tvPhone = tvPhone;
    this.tvStoreName = tvStoreName;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params. When attachToParent
   * is true, parent must be non-null for addView. The view is added before bind runs, so a failed
   * lookup leaves it attached.
   */
  @NonNull
  public static HeadOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was null. The
    // block ends in a return, so the lines after it run only on a break.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      // Example: if lay_address is absent, cardview is found, id becomes R.id.lay_address and the
      // break fires, so the message names lay_address. The text views after it are never looked
      // up.
      id = R.id.lay_address;
      ConstraintLayout layAddress = rootView.findViewById(id);
      if (layAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvPersonHint;
      TextView tvPersonHint = rootView.findViewById(id);
      if (tvPersonHint == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new HeadOrderDetailBinding((ConstraintLayout) rootView, cardview, layAddress,
          tvAddress, tvArrow, tvPerson, tvPersonHint, tvPhone, tvStoreName, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
