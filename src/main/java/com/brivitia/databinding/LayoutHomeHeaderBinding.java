/*
 * Exposes the 22 required child views of the layout_home_header tree as typed final fields on a
 * ConstraintLayout root. Either inflate overload turns the layout resource into a view tree and
 * passes it to bind; bind can also wrap a tree built elsewhere. bind fetches each child by id in a
 * fixed order, stops at the first one it cannot find and throws a NullPointerException carrying
 * that id's resource name, so a returned binding has every field set. The fields mix platform
 * views with ShapeTextView, ShapeableImageView and two ConvenientBanner instances, and nothing
 * here sets their content.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is bntCommission while the next field's id is bnt_phone; field names are the camelCase
   * form of each id, so search the layout for the original id spelling when renaming.
   */
  @NonNull
  public final ShapeTextView bntCommission;

  @NonNull
  public final ShapeTextView bntPhone;

  /**
   * One of two ConvenientBanner fields; videoBanner below is a separate instance with its own id
   * and is looked up last.
   */
  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ShapeableImageView ivStore;

  /**
   * layCheck and layStore are FrameLayout while the other lay fields are ConstraintLayout, so code
   * that casts or configures them must use the matching container type.
   */
  @NonNull
  public final FrameLayout layCheck;

  @NonNull
  public final ConstraintLayout layNotification;

  @NonNull
  public final ConstraintLayout layRecommend;

  @NonNull
  public final FrameLayout layStore;

  @NonNull
  public final ConstraintLayout layTalkShow;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCheckLook;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStoreDetail;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreSwitch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConvenientBanner videoBanner;

  /**
   * Ten of the 22 view arguments are plain TextView, so passing two of them in swapped positions
   * compiles and silently wires a field to the wrong view; keep this list, the field list and the
   * call at the end of bind in the same order.
   */
  private LayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView bntCommission, @NonNull ShapeTextView bntPhone,
      @NonNull ConvenientBanner convenientBanner, @NonNull ImageView ivJoin,
      @NonNull ImageView ivNotification, @NonNull ShapeableImageView ivStore,
      @NonNull FrameLayout layCheck, @NonNull ConstraintLayout layNotification,
      @NonNull ConstraintLayout layRecommend, @NonNull FrameLayout layStore,
      @NonNull ConstraintLayout layTalkShow, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCheckLook, @NonNull TextView tvNotification,
      @NonNull TextView tvSearch, @NonNull TextView tvStoreDetail, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreSwitch, @NonNull TextView tvTime,
      @NonNull ConvenientBanner videoBanner) {
    this.rootView = rootView;
    this.bntCommission = bntCommission;
    this.bntPhone = bntPhone;
    this.convenientBanner = convenientBanner;
    this.ivJoin = ivJoin;
    this.ivNotification = ivNotification;
    this.ivStore = ivStore;
    this.layCheck = layCheck;
    this.layNotification = layNotification;
    this.layRecommend = layRecommend;
    this.layStore = layStore;
    this.layTalkShow = layTalkShow;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCheckLook = tvCheckLook;
    this.tvNotification = tvNotification;
    this.tvSearch = tvSearch;
    this.tvStoreDetail = tvStoreDetail;
    this.tvStoreName = tvStoreName;
    this.tvStoreSwitch = tvStoreSwitch;
    this.tvTime = tvTime;
    this.videoBanner = videoBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below after inflation, since
    // the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty-two lookups, each of which can end the block; a layout edit that drops or renames any
    // of these ids makes bind throw on the first one in this order, not list them all.
    missingId: {
      id = R.id.bntCommission;
      ShapeTextView bntCommission = rootView.findViewById(id);
      if (bntCommission == null) {
        break missingId;
      }

      id = R.id.bnt_phone;
      ShapeTextView bntPhone = rootView.findViewById(id);
      if (bntPhone == null) {
        break missingId;
      }

      id = R.id.convenientBanner;
      ConvenientBanner convenientBanner = rootView.findViewById(id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView ivJoin = rootView.findViewById(id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_store;
      // findViewById is generic, so the declared type here is an unchecked cast; if the layout
      // uses a different view class for iv_store, this assignment throws ClassCastException.
      ShapeableImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.lay_check;
      FrameLayout layCheck = rootView.findViewById(id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.lay_notification;
      ConstraintLayout layNotification = rootView.findViewById(id);
      if (layNotification == null) {
        break missingId;
      }

      id = R.id.lay_recommend;
      ConstraintLayout layRecommend = rootView.findViewById(id);
      if (layRecommend == null) {
        break missingId;
      }

      id = R.id.lay_store;
      FrameLayout layStore = rootView.findViewById(id);
      if (layStore == null) {
        break missingId;
      }

      id = R.id.lay_talk_show;
      ConstraintLayout layTalkShow = rootView.findViewById(id);
      if (layTalkShow == null) {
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

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCheckLook;
      TextView tvCheckLook = rootView.findViewById(id);
      if (tvCheckLook == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_store_detail;
      TextView tvStoreDetail = rootView.findViewById(id);
      if (tvStoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_switch;
      TextView tvStoreSwitch = rootView.findViewById(id);
      if (tvStoreSwitch == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoBanner;
      ConvenientBanner videoBanner = rootView.findViewById(id);
      if (videoBanner == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // shows up as ClassCastException only when the layout is otherwise complete.
      return new LayoutHomeHeaderBinding((ConstraintLayout) rootView, bntCommission, bntPhone,
          convenientBanner, ivJoin, ivNotification, ivStore, layCheck, layNotification,
          layRecommend, layStore, layTalkShow, tv1, tv2, tv3, tvCheckLook, tvNotification, tvSearch,
          tvStoreDetail, tvStoreName, tvStoreSwitch, tvTime, videoBanner);
    }
    // getResourceName gives the package:type/entry form, for example package:id/tv_store_name when
    // that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
