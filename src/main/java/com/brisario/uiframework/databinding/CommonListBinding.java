/*
 * Binds the common_list layout: a LinearLayout root with toolbar, title, search view, a
 * SmartRefreshLayout, a RecyclerView and its container, header and footer FrameLayouts and a
 * to-top image. The inflate overloads produce an unattached root and pass it to bind. bind
 * resolves the ten children by id in a fixed order and stops at the first miss with a
 * NullPointerException that names that id.
 */
package com.brisario.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uiframework.R;
import com.brisario.uikit.view.MaterialSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 包含标题的列表
 */
public final class CommonListBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerContainer and footerContainer are both FrameLayouts found under separate ids, and bind
   * requires both to be present.
   */
  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerViewContainer and recyclerView are looked up independently, so the layout may nest
   * them in any way as long as both lie under the root.
   */
  @NonNull
  public final FrameLayout recyclerViewContainer;

  @NonNull
  public final MaterialSearchView searchView;

  /**
   * Typed as the imported SmartRefreshLayout class, so the view under smartRefresh must be that
   * class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvTitle;

  private CommonListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull ImageView ivToTop, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout recyclerViewContainer, @NonNull MaterialSearchView searchView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.ivToTop = ivToTop;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.searchView = searchView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the list layout's root; passing true would
    // return the parent, which bind would then search and cast as if it were that root.
    View root = inflater.inflate(R.layout.common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.footerContainer;
      FrameLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      ImageView ivToTop = rootView.findViewById(id);
      if (ivToTop == null) {
        break missingId;
      }

      // Checked before recyclerView_container, so if both are missing the message names
      // recyclerView.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the final fields keep these references
      // for the life of the binding.
      return new CommonListBinding((LinearLayout) rootView, footerContainer, headerContainer,
          ivToTop, recyclerView, recyclerViewContainer, searchView, smartRefresh, toolbar,
          toolbarContainer, tvTitle);
    }
    // The message carries the full resource name of the first missing id, for example the tv_title
    // entry when only the title text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
