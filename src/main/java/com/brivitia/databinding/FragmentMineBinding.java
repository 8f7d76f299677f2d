/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a ScrollView, so
 * callers can reach each view without calling findViewById themselves. Instances come only from
 * bind. It can be called directly on an existing view tree, or through the inflate overloads,
 * which inflate the layout and pass its root to bind. bind looks up every child view in a fixed
 * order and throws on the first one that is absent, so a binding either holds all its views or is
 * never built. Every reference is final and is set once in the private constructor, and getRoot
 * returns the root that bind received.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.custom.StatusBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to ScrollView, so
   * fragment_mine must have a ScrollView at its root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MaterialButton bntAgentInterest;

  @NonNull
  public final MaterialButton bntLogin;

  @NonNull
  public final MaterialButton bntNav;

  /**
   * Looked up by R.id.bnt_phone, an id spelled differently from the field, so renaming the id in
   * the layout means changing the matching lookup in bind as well.
   */
  @NonNull
  public final MaterialButton bntPhone;

  /**
   * btnGroup, group and moneyGroup are ConstraintLayout Group helpers. Setting visibility on a
   * Group applies it to each view the layout lists as referenced by that group, so a member view
   * whose visibility is set alone can be overridden by its group.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvDistributionCenter;

  @NonNull
  public final CardView cvPickUpStore;

  /**
   * disLevel1, disLevel2, toolsLevel1 and toolsLevel2 are CommonTabLayout views, found by
   * dis_level_1, dis_level_2, tools_level_1 and tools_level_2.
   */
  @NonNull
  public final CommonTabLayout disLevel1;

  @NonNull
  public final CommonTabLayout disLevel2;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Bound to R.id.iv_q_r, not to an id spelled like the field.
   */
  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final ShapeableImageView ivStore;

  @NonNull
  public final StatusBarView layStatusBar;

  @NonNull
  public final Group moneyGroup;

  @NonNull
  public final CommonTabLayout toolsLevel1;

  @NonNull
  public final CommonTabLayout toolsLevel2;

  /**
   * The fields tv1 to tv5 and tv1Dot to tv5Dot are looked up in interleaved order: tv1, tv1_dot,
   * tv2, tv2_dot and so on. Each is required on its own, so removing any one of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Dot;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Dot;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Dot;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Dot;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv5Dot;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvCouponNumLabel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLab;

  @NonNull
  public final TextView tvMsgDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreDetail;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSwitch;

  /**
   * tvTitle and tvTitle1 come from two distinct ids, R.id.tvTitle and R.id.tv_title, even though
   * the field names differ only by a suffix. A change to either id must reach the right field.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * tvTitle2 and tvTitle3 are found by tv_title2 and tv_title3, the snake-case siblings of the id
   * behind tvTitle1.
   */
  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so instances exist only through bind. It stores each reference as given, with no
   * checks, relying on bind having rejected nulls. The parameter order must match the argument
   * list in bind: most parameters share the type TextView, so a swap would still compile but would
   * wire a field to the wrong view.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull ImageView bg,
      @NonNull MaterialButton bntAgentInterest, @NonNull MaterialButton bntLogin,
      @NonNull MaterialButton bntNav, @NonNull MaterialButton bntPhone, @NonNull Group btnGroup,
      @NonNull CardView cardView, @NonNull CardView cvDistributionCenter,
      @NonNull CardView cvPickUpStore, @NonNull CommonTabLayout disLevel1,
      @NonNull CommonTabLayout disLevel2, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull Group group, @NonNull ShapeableImageView img,
      @NonNull ImageView ivMsg, @NonNull ImageView ivQR, @NonNull ShapeableImageView ivStore,
      @NonNull StatusBarView layStatusBar, @NonNull Group moneyGroup,
      @NonNull CommonTabLayout toolsLevel1, @NonNull CommonTabLayout toolsLevel2,
      @NonNull TextView tv1, @NonNull TextView tv1Dot, @NonNull TextView tv2,
      @NonNull TextView tv2Dot, @NonNull TextView tv3, @NonNull TextView tv3Dot,
      @NonNull TextView tv4, @NonNull TextView tv4Dot, @NonNull TextView tv5,
      @NonNull TextView tv5Dot, @NonNull TextView tvCouponNum,
      @NonNull TextView tvCouponNumLabel, @NonNull TextView tvDistance, @NonNull TextView tvHint,
      @NonNull TextView tvLook, @NonNull TextView tvMoney, @NonNull TextView tvMoneyLab,
      @NonNull TextView tvMsgDot, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStoreDetail, @NonNull TextView tvStoreName, @NonNull TextView tvSwitch,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.bg = bg;
    this.bntAgentInterest = bntAgentInterest;
    this.bntLogin = bntLogin;
    this.bntNav = bntNav;
    this.bntPhone = bntPhone;
    this.btnGroup = btnGroup;
    this.cardView = cardView;
    this.cvDistributionCenter = cvDistributionCenter;
    this.cvPickUpStore = cvPickUpStore;
    this.disLevel1 = disLevel1;
    this.disLevel2 = disLevel2;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.group = group;
    this.img = img;
    this.ivMsg = ivMsg;
    this.ivQR = ivQR;
    this.ivStore = ivStore;
    this.layStatusBar = layStatusBar;
    this.moneyGroup = moneyGroup;
    this.toolsLevel1 = toolsLevel1;
    this.toolsLevel2 = toolsLevel2;
    this.tv1 = tv1;
    this.tv1Dot = tv1Dot;
    this.tv2 = tv2;
    this.tv2Dot = tv2Dot;
    this.tv3 = tv3;
    this.tv3Dot = tv3Dot;
    this.tv4 = tv4;
    this.tv4Dot = tv4Dot;
    this.tv5 = tv5;
    this.tv5Dot = tv5Dot;
    this.tvCouponNum = tvCouponNum;
    this.tvCouponNumLabel = tvCouponNumLabel;
    this.tvDistance = tvDistance;
    this.tvHint = tvHint;
    this.tvLook = tvLook;
    this.tvMoney = tvMoney;
    this.tvMoneyLab = tvMoneyLab;
    this.tvMsgDot = tvMsgDot;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStoreDetail = tvStoreDetail;
    this.tvStoreName = tvStoreName;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Returns the same ScrollView object that bind received, so it is the view to add to a container
   * or hand to the host that displays this layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container and is returned unattached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as attachToRoot to LayoutInflater.inflate, so the inflater only uses
   * parent to build the root's layout params, and attaching is done separately. If attachToParent
   * is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching here, not inside inflater.inflate, keeps root as the inflated view. With
    // attachToRoot true the inflater would return parent instead, and bind would then search and
    // cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the exception is thrown while the view is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Resolves each child by id within rootView's subtree. findViewById also checks rootView itself
   * and returns the first match it finds, so if the layout repeats an id, that first match is the
   * view that gets bound. Throws NullPointerException naming the first id that is not found.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: id is assigned before each findViewById, so any break leaves id naming
    // exactly the view that came back null. The block ends in a return, so the code after it runs
    // only on a break.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bntAgentInterest;
      MaterialButton bntAgentInterest = rootView.findViewById(id);
      if (bntAgentInterest == null) {
        break missingId;
      }

      id = R.id.bntLogin;
      MaterialButton bntLogin = rootView.findViewById(id);
      if (bntLogin == null) {
        break missingId;
      }

      id = R.id.bntNav;
      MaterialButton bntNav = rootView.findViewById(id);
      if (bntNav == null) {
        break missingId;
      }

      id = R.id.bnt_phone;
      MaterialButton bntPhone = rootView.findViewById(id);
      if (bntPhone == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      Group btnGroup = rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_distribution_center;
      CardView cvDistributionCenter = rootView.findViewById(id);
      if (cvDistributionCenter == null) {
        break missingId;
      }

      id = R.id.cv_pick_up_store;
      CardView cvPickUpStore = rootView.findViewById(id);
      if (cvPickUpStore == null) {
        break missingId;
      }

      id = R.id.dis_level_1;
      CommonTabLayout disLevel1 = rootView.findViewById(id);
      if (disLevel1 == null) {
        break missingId;
      }

      id = R.id.dis_level_2;
      CommonTabLayout disLevel2 = rootView.findViewById(id);
      if (disLevel2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Example: if the layout has no view with iv_msg, every lookup from bg through img succeeds,
      // then id becomes R.id.iv_msg and the null check breaks out. The message names iv_msg, and
      // later ids such as iv_q_r are never checked, so only the first absent view is reported.
      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_q_r;
      ImageView ivQR = rootView.findViewById(id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ShapeableImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.lay_status_bar;
      StatusBarView layStatusBar = rootView.findViewById(id);
      if (layStatusBar == null) {
        break missingId;
      }

      id = R.id.moneyGroup;
      Group moneyGroup = rootView.findViewById(id);
      if (moneyGroup == null) {
        break missingId;
      }

      id = R.id.tools_level_1;
      CommonTabLayout toolsLevel1 = rootView.findViewById(id);
      if (toolsLevel1 == null) {
        break missingId;
      }

      id = R.id.tools_level_2;
      CommonTabLayout toolsLevel2 = rootView.findViewById(id);
      if (toolsLevel2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv1_dot;
      TextView tv1Dot = rootView.findViewById(id);
      if (tv1Dot == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv2_dot;
      TextView tv2Dot = rootView.findViewById(id);
      if (tv2Dot == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv3_dot;
      TextView tv3Dot = rootView.findViewById(id);
      if (tv3Dot == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv4_dot;
      TextView tv4Dot = rootView.findViewById(id);
      if (tv4Dot == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv5_dot;
      TextView tv5Dot = rootView.findViewById(id);
      if (tv5Dot == null) {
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

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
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

      id = R.id.tvMsgDot;
      TextView tvMsgDot = rootView.findViewById(id);
      if (tvMsgDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStoreDetail;
      TextView tvStoreDetail = rootView.findViewById(id);
      if (tvStoreDetail == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looks up tv_title, a different id from tvTitle above, and stores the result as tvTitle1.
      id = R.id.tv_title;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The ScrollView cast happens here, after
      // all lookups, so a root of another type with every id present fails with
      // ClassCastException, not the missing-id error.
      return new FragmentMineBinding((ScrollView) rootView, bg, bntAgentInterest, bntLogin, bntNav,
          bntPhone, btnGroup, cardView, cvDistributionCenter, cvPickUpStore, disLevel1, disLevel2,
          divider, divider2, divider3, group, img, ivMsg, ivQR, ivStore, layStatusBar, moneyGroup,
          toolsLevel1, toolsLevel2, tv1, tv1Dot, tv2, tv2Dot, tv3, tv3Dot, tv4, tv4Dot, tv5, tv5Dot,
          tvCouponNum, tvCouponNumLabel, tvDistance, tvHint, tvLook, tvMoney, tvMoneyLab, tvMsgDot,
          tvName, tvPhone, tvStoreDetail, tvStoreName, tvSwitch, tvTitle, tvTitle1, tvTitle2,
          tvTitle3, tvWithdraw);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // resolves the id through rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException at bind time, instead of leaving a field
    // null for later use to fail on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
