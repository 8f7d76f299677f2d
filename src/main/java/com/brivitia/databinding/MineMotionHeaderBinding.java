/*
 * Gives typed access to the views of the mine_motion_header layout, whose root is a
 * CollapsibleToolBar. The inflate overloads inflate the layout and pass its root to bind, which
 * can also be called directly on a root inflated elsewhere. bind finds each required child by ID
 * and throws as soon as one is absent, so an instance exists only once every lookup has succeeded.
 * The root view also fills the constraintToolbar field, so getRoot and that field return the same
 * object.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.custom.StatusBarView;
import com.brivitia.R;
import com.brivitia.ui.view.CollapsibleToolBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's child fields.
 */
public final class MineMotionHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, stored by bind after casting the view it was given; it is the
   * same object as constraintToolbar.
   */
  @NonNull
  private final CollapsibleToolBar rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not found by ID: bind assigns the root view here, so it refers to the same view as getRoot.
   */
  @NonNull
  public final CollapsibleToolBar constraintToolbar;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ConstraintLayout layContainer;

  @NonNull
  public final StatusBarView layStatusBar;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies visibility changes to the
   * views it references by ID.
   */
  @NonNull
  public final Group numGroup;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvCouponNumLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private MineMotionHeaderBinding(@NonNull CollapsibleToolBar rootView, @NonNull CardView cardView,
      @NonNull CollapsibleToolBar constraintToolbar, @NonNull ShapeableImageView img,
      @NonNull ImageView ivBackground, @NonNull ConstraintLayout layContainer,
      @NonNull StatusBarView layStatusBar, @NonNull Group numGroup, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView tvCouponNum,
      @NonNull TextView tvCouponNumLabel, @NonNull TextView tvMoney, @NonNull TextView tvMoneyLab,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintToolbar = constraintToolbar;
    this.img = img;
    this.ivBackground = ivBackground;
    this.layContainer = layContainer;
    this.layStatusBar = layStatusBar;
    this.numGroup = numGroup;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvCouponNum = tvCouponNum;
    this.tvCouponNumLabel = tvCouponNumLabel;
    this.tvMoney = tvMoney;
    this.tvMoneyLab = tvMoneyLab;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public CollapsibleToolBar getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static MineMotionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMotionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams and the
    // inflated root, not the parent, comes back; attaching, if asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.mine_motion_header, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMotionHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so the failure path after the block can name the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with a
      // ClassCastException instead of the missing-ID error.
      CollapsibleToolBar constraintToolbar = (CollapsibleToolBar) rootView;

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layContainer;
      ConstraintLayout layContainer = rootView.findViewById(id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.lay_status_bar;
      StatusBarView layStatusBar = rootView.findViewById(id);
      if (layStatusBar == null) {
        break missingId;
      }

      id = R.id.numGroup;
      Group numGroup = rootView.findViewById(id);
      if (numGroup == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvCouponNum;
      TextView tvCouponNum = rootView.findViewById(id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tvCouponNumLabel;
      TextView tvCouponNumLabel = rootView.findViewById(id);
      if (tvCouponNumLabel == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyLab;
      TextView tvMoneyLab = rootView.findViewById(id);
      if (tvMoneyLab == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding's root and as the constraintToolbar field.
      return new MineMotionHeaderBinding(constraintToolbar, cardView, constraintToolbar, img,
          ivBackground, layContainer, layStatusBar, numGroup, textView4, textView5, textView6,
          textView7, textView8, tvCouponNum, tvCouponNumLabel, tvMoney, tvMoneyLab, tvName, tvTitle,
          tvWithdraw);
    }
    // Converts the numeric ID into its full resource name, in the package:type/entry form, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
