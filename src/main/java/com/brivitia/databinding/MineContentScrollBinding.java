/*
 * Holds typed references to the 16 required views of the mine_content_scroll layout under its
 * ConstraintLayout root, among them a StatusBarView, a CardView and twelve text views. The inflate
 * overloads create the tree from the resource and hand it to bind, which resolves each id in order
 * and throws a NullPointerException naming the first missing one. bind alone can wrap a tree
 * inflated elsewhere. A returned binding has every field set and keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.custom.StatusBarView;
import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MineContentScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView img;

  /**
   * StatusBarView comes from the uikit package; it is found like any other child, so the layout
   * must give it the id lay_status_bar.
   */
  @NonNull
  public final StatusBarView layStatusBar;

  /**
   * textView4 to textView8 keep their layout ids as names and differ only by the number, so check
   * the layout before reusing one.
   */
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
   * Twelve of the 16 view arguments are TextView, so an order slip between them compiles; the
   * order here, in the fields and in bind's final call must stay the same.
   */
  private MineContentScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull CardView cardView, @NonNull ShapeableImageView img,
      @NonNull StatusBarView layStatusBar, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvCouponNum, @NonNull TextView tvCouponNumLabel, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyLab, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardView = cardView;
    this.img = img;
    this.layStatusBar = layStatusBar;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineContentScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineContentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.mine_content_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineContentScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen lookups run in declaration order and the first absent id wins, so fixing one missing
    // view may expose the next on the following run.
    missingId: {
      // bg is searched first, so a tree missing every child reports bg.
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lay_status_bar;
      StatusBarView layStatusBar = rootView.findViewById(id);
      if (layStatusBar == null) {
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

      // The cast happens last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all sixteen children were found.
      return new MineContentScrollBinding((ConstraintLayout) rootView, bg, cardView, img,
          layStatusBar, textView4, textView5, textView6, textView7, textView8, tvCouponNum,
          tvCouponNumLabel, tvMoney, tvMoneyLab, tvName, tvTitle, tvWithdraw);
    }
    // For example, with every view present but tvWithdraw, id is R.id.tvWithdraw and the message
    // ends with package:id/tvWithdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
