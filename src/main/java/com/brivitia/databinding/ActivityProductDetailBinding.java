/*
 * Generated view-binding holder for the product detail screen layout: it inflates
 * R.layout.activity_product_detail, or takes an already-inflated tree, and resolves every required
 * child view into a public final field. Both inflate overloads end in bind, which is the only path
 * that reaches the private constructor. bind looks up each ID in a fixed order and stops at the
 * first one that is missing, throwing instead of returning a partly filled object. The resulting
 * object only holds references to views in one tree and keeps no other state.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brivitia.R;

/**
 * Instances exist only through bind, so every non-null field is guaranteed to belong to the same
 * inflated tree that getRoot returns.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class. The cast only succeeds when
   * the layout's top element is a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the third-party ConvenientBanner type, so the lookup result is cast to that
   * class and not to a platform widget.
   */
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final RelativeLayout comomPhoneLay;

  @NonNull
  public final TextView content;

  /**
   * Plain View fields such as this one, priceDivider and vDivider accept any widget carrying the
   * ID, because no narrower type is required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layCommission;

  @NonNull
  public final LinearLayout layIndicator;

  @NonNull
  public final LinearLayoutCompat layPromotion;

  @NonNull
  public final ConstraintLayout layService;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final LinearLayout produceBottomLay;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvActivityProductDetailAddIntoCart;

  @NonNull
  public final TextView tvActivityProductDetailInventory;

  @NonNull
  public final TextView tvActivityProductDetailReservedArrival;

  @NonNull
  public final TextView tvActivityProductDetailSaleName;

  @NonNull
  public final TextView tvActivityProductDetailSalePhone;

  @NonNull
  public final TextView tvActivityProductDetailShappingCart;

  @NonNull
  public final TextView tvActivityProductIndex;

  @NonNull
  public final TextView tvCartGo;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final View vDivider;

  /**
   * Only stores the references it is given and does no lookups or checks of its own. The parameter
   * order must stay in step with the argument order of the call in bind, because many parameters
   * share the TextView type and a swap would still compile.
   */
  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner banner, @NonNull RelativeLayout comomPhoneLay,
      @NonNull TextView content, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout layCommission,
      @NonNull LinearLayout layIndicator, @NonNull LinearLayoutCompat layPromotion,
      @NonNull ConstraintLayout layService, @NonNull View priceDivider,
      @NonNull LinearLayout produceBottomLay, @NonNull TextView subTitle,
      @NonNull TextView subTitle2, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvActivityProductDetailAddIntoCart,
      @NonNull TextView tvActivityProductDetailInventory,
      @NonNull TextView tvActivityProductDetailReservedArrival,
      @NonNull TextView tvActivityProductDetailSaleName,
      @NonNull TextView tvActivityProductDetailSalePhone,
      @NonNull TextView tvActivityProductDetailShappingCart,
      @NonNull TextView tvActivityProductIndex, @NonNull TextView tvCartGo,
      @NonNull TextView tvDetail, @NonNull TextView tvDiscount, @NonNull TextView tvGoodName,
      @NonNull TextView tvHome, @NonNull TextView tvMark, @NonNull TextView tvMoney,
      @NonNull TextView tvService, @NonNull TextView tvShare, @NonNull TextView tvSpecialPrice,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.banner = banner;
    this.comomPhoneLay = comomPhoneLay;
    this.content = content;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layCommission = layCommission;
    this.layIndicator = layIndicator;
    this.layPromotion = layPromotion;
    this.layService = layService;
    this.priceDivider = priceDivider;
    this.produceBottomLay = produceBottomLay;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvActivityProductDetailAddIntoCart = tvActivityProductDetailAddIntoCart;
    this.tvActivityProductDetailInventory = tvActivityProductDetailInventory;
    this.tvActivityProductDetailReservedArrival = tvActivityProductDetailReservedArrival;
    this.tvActivityProductDetailSaleName = tvActivityProductDetailSaleName;
    this.tvActivityProductDetailSalePhone = tvActivityProductDetailSalePhone;
    this.tvActivityProductDetailShappingCart = tvActivityProductDetailShappingCart;
    this.tvActivityProductIndex = tvActivityProductIndex;
    this.tvCartGo = tvCartGo;
    this.tvDetail = tvDetail;
    this.tvDiscount = tvDiscount;
    this.tvGoodName = tvGoodName;
    this.tvHome = tvHome;
    this.tvMark = tvMark;
    this.tvMoney = tvMoney;
    this.tvService = tvService;
    this.tvShare = tvShare;
    this.tvSpecialPrice = tvSpecialPrice;
    this.vDivider = vDivider;
  }

  /**
   * Returns the same root instance on every call. The return type is narrowed from ViewBinding's
   * View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment. The LayoutInflater then has no
   * ViewGroup to create layout parameters from, so the root's layout attributes take effect only
   * once a container gives it parameters.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the later parent.addView call
   * would otherwise throw a NullPointerException.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // from it without attaching. Attachment happens separately just below, which keeps the
    // returned root the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure from bind propagates to the caller, and a root that was already added to the
    // parent stays attached.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example by setContentView. Beyond the lookups,
   * the root must be a ConstraintLayout: the cast at the constructor call throws a
   * ClassCastException otherwise, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The block can only be left in two ways: by the return at its end, or by a break that jumps
    // to the code after it that builds the error message.
    missingId: {
      id = R.id.banner;
      // findViewById checks the root itself and then its descendants, returning the first match.
      // The result is cast to the variable's type, so a view with this ID but an unrelated class
      // throws a ClassCastException rather than giving null.
      ConvenientBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.comom_phone_lay;
      RelativeLayout comomPhoneLay = rootView.findViewById(id);
      if (comomPhoneLay == null) {
        break missingId;
      }

      // The order of these lookups decides what is reported. If both banner and v_divider are
      // absent, only banner is named, because the break happens at the first failure.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lay_commission;
      LinearLayout layCommission = rootView.findViewById(id);
      if (layCommission == null) {
        break missingId;
      }

      id = R.id.lay_indicator;
      LinearLayout layIndicator = rootView.findViewById(id);
      if (layIndicator == null) {
        break missingId;
      }

      id = R.id.lay_promotion;
      LinearLayoutCompat layPromotion = rootView.findViewById(id);
      if (layPromotion == null) {
        break missingId;
      }

      id = R.id.lay_service;
      ConstraintLayout layService = rootView.findViewById(id);
      if (layService == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      View priceDivider = rootView.findViewById(id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.produce_bottom_lay;
      LinearLayout produceBottomLay = rootView.findViewById(id);
      if (produceBottomLay == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      TextView subTitle2 = rootView.findViewById(id);
      if (subTitle2 == null) {
        break missingId;
      }

      // This ID and the next two come from the com.brisario.uiframework R class rather than
      // com.brivitia.R. The lookup still searches this layout's views.
      id = com.brisario.uiframework.R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = com.brisario.uiframework.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.brisario.uiframework.R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_detail_add_into_cart;
      TextView tvActivityProductDetailAddIntoCart = rootView.findViewById(id);
      if (tvActivityProductDetailAddIntoCart == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_detail_inventory;
      TextView tvActivityProductDetailInventory = rootView.findViewById(id);
      if (tvActivityProductDetailInventory == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_detail_reserved_arrival;
      TextView tvActivityProductDetailReservedArrival = rootView.findViewById(id);
      if (tvActivityProductDetailReservedArrival == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_detail_sale_name;
      TextView tvActivityProductDetailSaleName = rootView.findViewById(id);
      if (tvActivityProductDetailSaleName == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_detail_sale_phone;
      TextView tvActivityProductDetailSalePhone = rootView.findViewById(id);
      if (tvActivityProductDetailSalePhone == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_detail_shapping_cart;
      TextView tvActivityProductDetailShappingCart = rootView.findViewById(id);
      if (tvActivityProductDetailShappingCart == null) {
        break missingId;
      }

      id = R.id.tv_activity_product_index;
      TextView tvActivityProductIndex = rootView.findViewById(id);
      if (tvActivityProductIndex == null) {
        break missingId;
      }

      // This fully qualified com.brivitia.R is the same class as the imported R, so this lookup
      // behaves like its neighbours.
      id = com.brivitia.R.id.tv_cart_go;
      TextView tvCartGo = rootView.findViewById(id);
      if (tvCartGo == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = rootView.findViewById(id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null views.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, banner, comomPhoneLay,
          content, divider, ivBack, ivShare, layCommission, layIndicator, layPromotion, layService,
          priceDivider, produceBottomLay, subTitle, subTitle2, tv, tv1, tv2,
          tvActivityProductDetailAddIntoCart, tvActivityProductDetailInventory,
          tvActivityProductDetailReservedArrival, tvActivityProductDetailSaleName,
          tvActivityProductDetailSalePhone, tvActivityProductDetailShappingCart,
          tvActivityProductIndex, tvCartGo, tvDetail, tvDiscount, tvGoodName, tvHome, tvMark,
          tvMoney, tvService, tvShare, tvSpecialPrice, vDivider);
    }
    // getResourceName returns the package:type/entry form, e.g. "com.brivitia:id/banner" when the
    // banner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the tree has every view up to lay_commission but no lay_indicator, id ends up as
    // R.id.lay_indicator and the message ends with "id/lay_indicator". The exception is unchecked,
    // so it reaches the caller of bind or inflate unless that caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
