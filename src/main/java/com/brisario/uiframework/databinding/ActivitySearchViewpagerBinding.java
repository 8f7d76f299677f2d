/*
 * Binds the activity_search_viewpager layout: a LinearLayout root with a toolbar container and
 * toolbar, a title TextView, a MaterialSearchView, a SlidingTabLayout and a ViewPager. inflate
 * passes the unattached root to bind. bind finds the six children by id in a fixed order and
 * throws on the first absent one, naming its resource. The ids search_view, toolbar,
 * toolbar_container and tv_title are the same R.id constants that CommonListBinding looks up.
 */
package com.brisario.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brisario.uiframework.R;
import com.brisario.uikit.view.MaterialSearchView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivitySearchViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar; a layout
   * using the latter under this id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The androidx ViewPager; the lookup casts to this class, so the layout element must be it or a
   * subclass.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSearchView searchView, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarContainer, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.slidingTabLayout = slidingTabLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent rather than the
    // layout root, and bind would then search and cast the wrong view. Attaching is done with
    // addView instead.
    View root = inflater.inflate(R.layout.activity_search_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Order matters only for the message: with tv_title and viewPager both missing, tv_title is
    // reported because it is checked first.
    missingId: {
      id = R.id.search_view;
      MaterialSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivitySearchViewpagerBinding((LinearLayout) rootView, searchView,
          slidingTabLayout, toolbar, toolbarContainer, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
