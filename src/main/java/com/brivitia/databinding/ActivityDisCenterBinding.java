/*
 * Binds the activity_dis_center layout, whose root is a ConstraintLayout. The inflate overloads
 * inflate the layout and then hand the root to bind, which finds eight views by ID and builds the
 * instance. A returned instance has every field set. The first view that cannot be found ends the
 * call with a NullPointerException naming its ID.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class ActivityDisCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView1;

  /**
   * Here container is a LinearLayout, so the view under that ID in this layout must be one, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyDisQCode;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvRMB;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWithDraw;

  /**
   * Private, so bind is the only way in. Parameter order must match the argument list in bind.
   */
  private ActivityDisCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView1, @NonNull LinearLayout container, @NonNull TextView tvMoney,
      @NonNull TextView tvMyDisQCode, @NonNull TextView tvMyWallet, @NonNull TextView tvRMB,
      @NonNull TextView tvRule, @NonNull TextView tvWithDraw) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.container = container;
    this.tvMoney = tvMoney;
    this.tvMyDisQCode = tvMyDisQCode;
    this.tvMyWallet = tvMyWallet;
    this.tvRMB = tvRMB;
    this.tvRule = tvRule;
    this.tvWithDraw = tvWithDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this point, so the returned view is the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_dis_center, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the ID of the first missing
    // view in this order. Later views are skipped.
    missingId: {
      id = R.id.cardView1;
      CardView cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      // Looked up by the ID from com.hjq.shape.R rather than the app's R class.
      id = com.hjq.shape.R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMyDisQCode;
      TextView tvMyDisQCode = rootView.findViewById(id);
      if (tvMyDisQCode == null) {
        break missingId;
      }

      id = R.id.tvMyWallet;
      TextView tvMyWallet = rootView.findViewById(id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tvRMB;
      TextView tvRMB = rootView.findViewById(id);
      if (tvRMB == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvWithDraw;
      TextView tvWithDraw = rootView.findViewById(id);
      if (tvWithDraw == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDisCenterBinding((ConstraintLayout) rootView, cardView1, container,
          tvMoney, tvMyDisQCode, tvMyWallet, tvRMB, tvRule, tvWithDraw);
    }
    // getResourceName maps the int back to its full resource name, and throws
    // Resources.NotFoundException for an ID these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
