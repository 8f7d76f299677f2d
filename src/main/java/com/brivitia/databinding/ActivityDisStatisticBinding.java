/*
 * Binds the activity_dis_statistic layout, whose root is a LinearLayout, to eleven typed view
 * fields. These include a RecyclerView, a MaterialSpinner and a MaterialSearchView. The inflate
 * overloads inflate the layout and delegate to bind. bind checks every view in a fixed order and
 * either returns a fully set instance or throws for the first ID it cannot find.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.view.MaterialSearchView;
import com.brivitia.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ActivityDisStatisticBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout controlContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MaterialSearchView searchView;

  /**
   * Typed as the materialspinner library's MaterialSpinner, so the view under R.id.spinner in the
   * layout must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvBanTitle;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as bind passes them. There is no null check here, so bind is the
   * only place that guards the fields.
   */
  private ActivityDisStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout controlContainer, @NonNull RecyclerView recyclerview,
      @NonNull MaterialSearchView searchView, @NonNull MaterialSpinner spinner,
      @NonNull TextView subTitle, @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarContainer,
      @NonNull TextView tvBanTitle, @NonNull TextView tvClick, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.controlContainer = controlContainer;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.spinner = spinner;
    this.subTitle = subTitle;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvBanTitle = tvBanTitle;
    this.tvClick = tvClick;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the result is always the layout's root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_dis_statistic, parent, false);
    // The parent is attached by hand; asking to attach with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisStatisticBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. The first missing view in this order is the one reported.
    missingId: {
      // The first lookup, so a layout without control_container is reported before any other
      // missing view.
      id = R.id.control_container;
      ConstraintLayout controlContainer = rootView.findViewById(id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spinner;
      MaterialSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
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

      id = R.id.tv_ban_title;
      TextView tvBanTitle = rootView.findViewById(id);
      if (tvBanTitle == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityDisStatisticBinding((LinearLayout) rootView, controlContainer,
          recyclerview, searchView, spinner, subTitle, toolbar, toolbarContainer, tvBanTitle,
          tvClick, tvNum, tvTitle);
    }
    // An ID unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, for
    // example com.brivitia:id/control_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
