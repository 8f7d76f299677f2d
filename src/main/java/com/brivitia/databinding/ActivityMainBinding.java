/*
 * Holds typed references to the views of the activity_main layout: a bottom navigation bar, a
 * ViewPager2, a SmoothCheckBox and a number of text, image and layout children. inflate builds the
 * layout and hands its root to bind. bind looks up each required view by id in a fixed order, then
 * either returns a binding with all of them or throws, naming the first missing id. One field,
 * container, is the root itself rather than a child found by id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivitia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox cbCartTotal;

  /**
   * This is the same object as rootView. bind assigns the root here instead of looking it up, so
   * it cannot be null.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ConstraintLayout layCart;

  @NonNull
  public final ConstraintLayout layHit;

  @NonNull
  public final ConstraintLayout layMoney;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvCartAll;

  @NonNull
  public final TextView tvCartGo;

  @NonNull
  public final TextView tvCartMoney;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvReduction;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so only bind constructs it, after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCheckBox cbCartTotal, @NonNull ConstraintLayout container,
      @NonNull ImageView ivCart, @NonNull ConstraintLayout layCart, @NonNull ConstraintLayout layHit,
      @NonNull ConstraintLayout layMoney, @NonNull BottomNavigationView navView,
      @NonNull TextView tvCartAll, @NonNull TextView tvCartGo, @NonNull TextView tvCartMoney,
      @NonNull TextView tvCartTotal, @NonNull TextView tvDot, @NonNull TextView tvFullReduction,
      @NonNull TextView tvHint, @NonNull TextView tvOrderLabel, @NonNull TextView tvReduction,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cbCartTotal = cbCartTotal;
    this.container = container;
    this.ivCart = ivCart;
    this.layCart = layCart;
    this.layHit = layHit;
    this.layMoney = layMoney;
    this.navView = navView;
    this.tvCartAll = tvCartAll;
    this.tvCartGo = tvCartGo;
    this.tvCartMoney = tvCartMoney;
    this.tvCartTotal = tvCartTotal;
    this.tvDot = tvDot;
    this.tvFullReduction = tvFullReduction;
    this.tvHint = tvHint;
    this.tvOrderLabel = tvOrderLabel;
    this.tvReduction = tvReduction;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are resolved against it;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null here. The root is added only after inflation, at the end of the
    // parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the error path can name it.
    int id;
    // The first lookup that returns null breaks out of the block, skipping the constructor and
    // reaching the throw.
    missingId: {
      id = R.id.cb_cart_total;
      SmoothCheckBox cbCartTotal = rootView.findViewById(id);
      if (cbCartTotal == null) {
        break missingId;
      }

      // No lookup and no null check happen here. Because the root is the container, this cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_cart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.lay_cart;
      ConstraintLayout layCart = rootView.findViewById(id);
      if (layCart == null) {
        break missingId;
      }

      id = R.id.lay_hit;
      ConstraintLayout layHit = rootView.findViewById(id);
      if (layHit == null) {
        break missingId;
      }

      id = R.id.layMoney;
      ConstraintLayout layMoney = rootView.findViewById(id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tv_cart_all;
      TextView tvCartAll = rootView.findViewById(id);
      if (tvCartAll == null) {
        break missingId;
      }

      id = R.id.tv_cart_go;
      TextView tvCartGo = rootView.findViewById(id);
      if (tvCartGo == null) {
        break missingId;
      }

      id = R.id.tv_cart_money;
      TextView tvCartMoney = rootView.findViewById(id);
      if (tvCartMoney == null) {
        break missingId;
      }

      id = R.id.tv_cart_total;
      TextView tvCartTotal = rootView.findViewById(id);
      if (tvCartTotal == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = rootView.findViewById(id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = rootView.findViewById(id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_reduction;
      TextView tvReduction = rootView.findViewById(id);
      if (tvReduction == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new ActivityMainBinding((ConstraintLayout) rootView, cbCartTotal, container, ivCart,
          layCart, layHit, layMoney, navView, tvCartAll, tvCartGo, tvCartMoney, tvCartTotal, tvDot,
          tvFullReduction, tvHint, tvOrderLabel, tvReduction, viewpager);
    }
    // Example: if nav_view is missing, id still holds R.id.nav_view and the message ends with its
    // full resource name; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
