/*
 * Generated view-binding holder for R.layout.activity_red_packet, whose root must be a
 * LinearLayout. It binds six required views, including a Material TabLayout and a ViewPager2.
 * inflate creates the tree and passes it to bind, which either returns a complete holder or throws
 * at the first missing ID.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bntService;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ConstraintLayout layName;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvTopHint;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references only; it is reached exclusively from bind after every lookup succeeded.
   */
  private ActivityRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bntService, @NonNull CardView card1,
      @NonNull ConstraintLayout layName, @NonNull TabLayout tabs, @NonNull TextView tvTopHint,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bntService = bntService;
    this.card1 = card1;
    this.layName = layName;
    this.tabs = tabs;
    this.tvTopHint = tvTopHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, addView does the attaching,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in a fixed order. If both tabs and view_pager are absent, only tabs is
    // reported, because the break exits at the first null.
    missingId: {
      id = R.id.bntService;
      MaterialButton bntService = rootView.findViewById(id);
      if (bntService == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.layName;
      ConstraintLayout layName = rootView.findViewById(id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = rootView.findViewById(id);
      if (tvTopHint == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The lookup result is cast to ViewPager2, so a view with this ID of another class throws a
      // ClassCastException instead of being treated as missing.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast succeeds only when the inflated top element is a LinearLayout or a subclass
      // of it.
      return new ActivityRedPacketBinding((LinearLayout) rootView, bntService, card1, layName, tabs,
          tvTopHint, viewPager);
    }
    // For example, a missing tv_top_hint leaves id equal to R.id.tv_top_hint, so the message ends
    // with "id/tv_top_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
