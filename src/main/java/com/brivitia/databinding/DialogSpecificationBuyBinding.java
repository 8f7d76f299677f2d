/*
 * Holds typed references to the views of the dialog_specification_buy layout, among them a
 * MaterialButton, a ChipGroup, a ConstraintLayout Group and a nested ConstraintLayout. Both
 * inflate overloads create the hierarchy and pass it to bind. bind finds eighteen required views
 * in a fixed order and hands them to the private constructor. A missing view ends binding with a
 * NullPointerException naming the first id not found, and the root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class DialogSpecificationBuyBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bntAdd;

  /**
   * A ConstraintLayout Group: it is a helper that applies visibility to the views it references
   * rather than a container holding them as children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMinus;

  /**
   * Nested ConstraintLayout found by R.id.lay_promotion; it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layPromotion;

  @NonNull
  public final ChipGroup mChipGroup;

  @NonNull
  public final TextView tv2Label;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvSock;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderlineMoney;

  /**
   * Private so instances come only from bind, which passes each view here only after its lookup
   * returned non-null; the fields are final and keep these references.
   */
  private DialogSpecificationBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bntAdd, @NonNull Group group, @NonNull ImageView img,
      @NonNull ImageView ivAdd, @NonNull ImageView ivCancel, @NonNull ImageView ivMinus,
      @NonNull ConstraintLayout layPromotion, @NonNull ChipGroup mChipGroup,
      @NonNull TextView tv2Label, @NonNull TextView tvCommission, @NonNull TextView tvLabel,
      @NonNull TextView tvMoney, @NonNull TextView tvNum, @NonNull TextView tvRemain,
      @NonNull TextView tvSock, @NonNull TextView tvSpecialPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnderlineMoney) {
    this.rootView = rootView;
    this.bntAdd = bntAdd;
    this.group = group;
    this.img = img;
    this.ivAdd = ivAdd;
    this.ivCancel = ivCancel;
    this.ivMinus = ivMinus;
    this.layPromotion = layPromotion;
    this.mChipGroup = mChipGroup;
    this.tv2Label = tv2Label;
    this.tvCommission = tvCommission;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvRemain = tvRemain;
    this.tvSock = tvSock;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvTitle = tvTitle;
    this.tvUnderlineMoney = tvUnderlineMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecificationBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificationBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; parent, when given, only
    // supplies layout params, and it must be non-null if attachToParent is true because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_specification_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecificationBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block is left by break at the first null lookup, with id still holding that lookup's id.
    // For example, if tvNum is missing, the twelve lookups from bntAdd through tv_money succeed,
    // id becomes R.id.tvNum and later views such as tvRemain are never checked.
    missingId: {
      id = R.id.bntAdd;
      MaterialButton bntAdd = (MaterialButton) rootView.findViewById(id);
      if (bntAdd == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // Uses the same R.id.iv_cancel constant that the dialog_specification binding looks up, so a
      // view in this layout must carry that id too.
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = (ImageView) rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.lay_promotion;
      ConstraintLayout layPromotion = (ConstraintLayout) rootView.findViewById(id);
      if (layPromotion == null) {
        break missingId;
      }

      id = R.id.mChipGroup;
      ChipGroup mChipGroup = (ChipGroup) rootView.findViewById(id);
      if (mChipGroup == null) {
        break missingId;
      }

      id = R.id.tv2_label;
      TextView tv2Label = (TextView) rootView.findViewById(id);
      if (tv2Label == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = (TextView) rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = (TextView) rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tvSock;
      TextView tvSock = (TextView) rootView.findViewById(id);
      if (tvSock == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = (TextView) rootView.findViewById(id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnderlineMoney;
      TextView tvUnderlineMoney = (TextView) rootView.findViewById(id);
      if (tvUnderlineMoney == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; casting rootView throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogSpecificationBuyBinding((ConstraintLayout) rootView, bntAdd, group, img,
          ivAdd, ivCancel, ivMinus, layPromotion, mChipGroup, tv2Label, tvCommission, tvLabel,
          tvMoney, tvNum, tvRemain, tvSock, tvSpecialPrice, tvTitle, tvUnderlineMoney);
    }
    // Converts the failing numeric id into its package:type/entry resource name for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
