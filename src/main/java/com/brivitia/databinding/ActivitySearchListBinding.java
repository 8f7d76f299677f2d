/*
 * Binds the search-list layout: a ConstraintLayout root holding edit and search views, a toolbar
 * and its container, a chip group, a refresh layout, a RecyclerView and its container, an
 * expandable layout, several images and text views, and a checkbox. Both inflate overloads inflate
 * the layout detached and hand the root to bind. bind looks up twenty-three child ids in a fixed
 * order beneath that root and either builds the binding or throws a NullPointerException naming
 * the first missing id. Every field is assigned once in the private constructor from bind's
 * non-null results, so callers can use any field without null checks.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.view.MaterialSearchView;
import com.brisario.uikit.view.expandable.ExpandableLayout;
import com.brivitia.R;
import com.google.android.material.chip.ChipGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class ActivitySearchListBinding implements ViewBinding {
  /**
   * The root given to bind after the ConstraintLayout cast; getRoot hands back this same instance.
   */
  private final ConstraintLayout rootView;

  public final SmoothCheckBox cbCartTotal;

  public final EditText etSearch;

  public final ImageView ivCart;

  public final ImageView ivClose;

  public final ImageView ivToTop;

  public final ConstraintLayout layCart;

  /**
   * The type comes from the com.brisario.uikit package rather than the platform. bind only
   * requires that the view carrying lay_expand be assignable to it.
   */
  public final ExpandableLayout layExpand;

  public final ConstraintLayout laySearch;

  public final RecyclerView recyclerView;

  /**
   * Has its own id, separate from recyclerView. Both must exist, and recyclerView_container is
   * checked only after recyclerView has been found.
   */
  public final FrameLayout recyclerViewContainer;

  public final ChipGroup reflowGroup;

  public final MaterialSearchView searchView;

  public final SmartRefreshLayout smartRefresh;

  public final Toolbar toolbar;

  public final FrameLayout toolbarContainer;

  public final TextView tvCartAll;

  public final TextView tvCartGo;

  public final TextView tvCartMoney;

  public final TextView tvCartTotal;

  public final TextView tvDot;

  public final TextView tvHint;

  public final TextView tvSearch;

  public final TextView tvTitle;

  private ActivitySearchListBinding(ConstraintLayout rootView, SmoothCheckBox cbCartTotal,
      EditText etSearch, ImageView ivCart, ImageView ivClose, ImageView ivToTop,
      ConstraintLayout layCart, ExpandableLayout layExpand, ConstraintLayout laySearch,
      RecyclerView recyclerView, FrameLayout recyclerViewContainer, ChipGroup reflowGroup,
      MaterialSearchView searchView, SmartRefreshLayout smartRefresh, Toolbar toolbar,
      FrameLayout toolbarContainer, TextView tvCartAll, TextView tvCartGo, TextView tvCartMoney,
      TextView tvCartTotal, TextView tvDot, TextView tvHint, TextView tvSearch, TextView tvTitle) {
    this.rootView = rootView;
    this.cbCartTotal = cbCartTotal;
    this.etSearch = etSearch;
    this.ivCart = ivCart;
    this.ivClose = ivClose;
    this.ivToTop = ivToTop;
    this.layCart = layCart;
    this.layExpand = layExpand;
    this.laySearch = laySearch;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.reflowGroup = reflowGroup;
    this.searchView = searchView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvCartAll = tvCartAll;
    this.tvCartGo = tvCartGo;
    this.tvCartMoney = tvCartMoney;
    this.tvCartTotal = tvCartTotal;
    this.tvDot = tvDot;
    this.tvHint = tvHint;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment. The root stays
    // detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new layout's root. With true, the inflater would
    // return parent, and bind would then search from and cast the parent. Passing parent still
    // supplies layout params that match that container.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    // addView on a null parent throws, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before calling findViewById. When a break leaves the block, id still
    // holds the value that failed, so the code after the block can name it.
    missingId: {
      id = R.id.cb_cart_total;
      // findViewById returns its result as the declared field type without checking it. A view
      // that has the right id but a different class fails with ClassCastException on the
      // assignment, not with the missing-view message.
      SmoothCheckBox cbCartTotal = rootView.findViewById(id);
      if (cbCartTotal == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      ImageView ivToTop = rootView.findViewById(id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.lay_cart;
      ConstraintLayout layCart = rootView.findViewById(id);
      if (layCart == null) {
        break missingId;
      }

      id = R.id.lay_expand;
      ExpandableLayout layExpand = rootView.findViewById(id);
      if (layExpand == null) {
        break missingId;
      }

      id = R.id.lay_search;
      ConstraintLayout laySearch = rootView.findViewById(id);
      if (laySearch == null) {
        break missingId;
      }

      // If the layout held two views with this id, findViewById would return the first match it
      // reaches while searching down from the root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_container;
      FrameLayout recyclerViewContainer = rootView.findViewById(id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.reflow_group;
      ChipGroup reflowGroup = rootView.findViewById(id);
      if (reflowGroup == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many of them share the
      // TextView type, so swapping two would still compile but bind the wrong views to fields.
      return new ActivitySearchListBinding((ConstraintLayout) rootView, cbCartTotal, etSearch,
          ivCart, ivClose, ivToTop, layCart, layExpand, laySearch, recyclerView,
          recyclerViewContainer, reflowGroup, searchView, smartRefresh, toolbar, toolbarContainer,
          tvCartAll, tvCartGo, tvCartMoney, tvCartTotal, tvDot, tvHint, tvSearch, tvTitle);
    }
    // The message carries the full resource name. For example, if tv_title is absent, it reads
    // "Missing required view with ID: com.brivitia:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers can never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
