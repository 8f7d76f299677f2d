/*
 * Binds the footer_order_detail layout, exposing its twelve required views, among them a
 * SmoothCheckBox from com.xuexiang.xui, an EditText, a nested ConstraintLayout and an
 * androidx.legacy Space. Both inflate overloads build the hierarchy and pass it to bind. bind
 * looks each view up by id in a fixed order and stops at the first one not found with a
 * NullPointerException naming it. Only when every lookup succeeds does it cast the root to
 * LinearLayout and call the private constructor.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class FooterOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is resolved from com.hjq.shape.R rather than this app's R, while the view itself is a
   * SmoothCheckBox, so the layout has to tag the checkbox with that id.
   */
  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final EditText etMarkContent;

  @NonNull
  public final ConstraintLayout layCoupon;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space; the cast in bind requires the
   * layout to use this class.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionContent;

  @NonNull
  public final TextView tvCommissionContentLabel;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalContent;

  /**
   * Private so bind is the only caller, passing each view only after its lookup returned non-null;
   * every field is final and keeps the reference given here.
   */
  private FooterOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox checkbox, @NonNull EditText etMarkContent,
      @NonNull ConstraintLayout layCoupon, @NonNull Space space, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionContent, @NonNull TextView tvCommissionContentLabel,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponContent, @NonNull TextView tvMark,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etMarkContent = etMarkContent;
    this.layCoupon = layCoupon;
    this.space = space;
    this.tvCommission = tvCommission;
    this.tvCommissionContent = tvCommissionContent;
    this.tvCommissionContentLabel = tvCommissionContentLabel;
    this.tvCoupon = tvCoupon;
    this.tvCouponContent = tvCouponContent;
    this.tvMark = tvMark;
    this.tvTotal = tvTotal;
    this.tvTotalContent = tvTotalContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the LinearLayout root is returned and a given parent only
    // supplies layout params; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.footer_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves the block at the first null lookup, and id still holds that lookup's id for
    // the error below. For example, if tvCoupon is missing, the seven lookups from checkbox
    // through tvCommissionContentLabel succeed, id becomes R.id.tvCoupon and the remaining views
    // are not checked.
    missingId: {
      // The first lookup uses the com.hjq.shape.R id constant; the other eleven use this app's R.
      id = com.hjq.shape.R.id.checkbox;
      SmoothCheckBox checkbox = (SmoothCheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etMarkContent;
      EditText etMarkContent = (EditText) rootView.findViewById(id);
      if (etMarkContent == null) {
        break missingId;
      }

      id = R.id.layCoupon;
      ConstraintLayout layCoupon = (ConstraintLayout) rootView.findViewById(id);
      if (layCoupon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = (TextView) rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionContent;
      TextView tvCommissionContent = (TextView) rootView.findViewById(id);
      if (tvCommissionContent == null) {
        break missingId;
      }

      id = R.id.tvCommissionContentLabel;
      TextView tvCommissionContentLabel = (TextView) rootView.findViewById(id);
      if (tvCommissionContentLabel == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponContent;
      TextView tvCouponContent = (TextView) rootView.findViewById(id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = (TextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalContent;
      TextView tvTotalContent = (TextView) rootView.findViewById(id);
      if (tvTotalContent == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FooterOrderDetailBinding((LinearLayout) rootView, checkbox, etMarkContent,
          layCoupon, space, tvCommission, tvCommissionContent, tvCommissionContentLabel, tvCoupon,
          tvCouponContent, tvMark, tvTotal, tvTotalContent);
    }
    // getResourceName converts the stored numeric id into its package:type/entry name, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
