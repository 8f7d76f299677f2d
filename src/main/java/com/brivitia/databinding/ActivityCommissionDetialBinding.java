/*
 * Holds typed references to the views of the activity_commission_detial layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads end in bind, which looks
 * up fourteen views by ID under the root and passes them to the private constructor, together with
 * the root cast to LinearLayout. If an instance is returned, every public field is set. If any
 * lookup fails, bind throws instead of returning a partial binding.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.view.MaterialSearchView;
import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCommissionDetialBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed LinearLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bntAgentInterest;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout laySearch;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final MaterialButton tvBnt;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and does no
   * lookup or check of its own.
   */
  private ActivityCommissionDetialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bntAgentInterest, @NonNull FrameLayout container,
      @NonNull EditText etSearch, @NonNull ConstraintLayout laySearch,
      @NonNull MaterialSearchView searchView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull MaterialButton tvBnt,
      @NonNull TextView tvCommission, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSearch, @NonNull TextView tvStore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bntAgentInterest = bntAgentInterest;
    this.container = container;
    this.etSearch = etSearch;
    this.laySearch = laySearch;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvBnt = tvBnt;
    this.tvCommission = tvCommission;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSearch = tvSearch;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityCommissionDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_commission_detial, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionDetialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first view
    // not found; views after it are never looked up. A view that is found under an ID but has
    // another type fails the assignment's cast with ClassCastException, before the null check
    // runs.
    missingId: {
      id = R.id.bntAgentInterest;
      MaterialButton bntAgentInterest = rootView.findViewById(id);
      if (bntAgentInterest == null) {
        break missingId;
      }

      // This ID comes from com.hjq.shape.R, not the app's R, so the layout's container view must
      // carry the ID that library declares.
      id = com.hjq.shape.R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.laySearch;
      ConstraintLayout laySearch = rootView.findViewById(id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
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

      id = R.id.tv_bnt;
      MaterialButton tvBnt = rootView.findViewById(id);
      if (tvBnt == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityCommissionDetialBinding((LinearLayout) rootView, bntAgentInterest,
          container, etSearch, laySearch, searchView, toolbar, toolbarContainer, tvBnt,
          tvCommission, tvName, tvPhone, tvSearch, tvStore, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int ID back into its
    // package:type/name form, and throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
