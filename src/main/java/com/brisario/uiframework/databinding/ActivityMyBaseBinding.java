/*
 * Binds the activity_my_base layout: a LinearLayout root and ten required children, among them a
 * FrameLayout, image and text views, a LottieAnimationView and a StatusBarView. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up each child by id in a
 * fixed order. The first lookup that returns null ends the search, and that id is reported in a
 * NullPointerException. Later views are not checked, so one call reports at most one missing id.
 */
package com.brisario.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brisario.uiframework.R;
import com.brisario.uikit.custom.StatusBarView;

public final class ActivityMyBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under this id must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivActivityBaseTitleLeft;

  @NonNull
  public final ImageView ivActivityBaseTitleRight;

  @NonNull
  public final ImageView ivActivityBaseTitleRight2;

  @NonNull
  public final RelativeLayout layActivityBaseTitle;

  /**
   * Declared as plain View, so any view type under line_activity_base_title satisfies bind.
   */
  @NonNull
  public final View lineActivityBaseTitle;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView tvActivityBaseTitle;

  @NonNull
  public final TextView tvActivityBaseTitleRight;

  @NonNull
  public final StatusBarView vActivityBaseTitle;

  private ActivityMyBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivActivityBaseTitleLeft,
      @NonNull ImageView ivActivityBaseTitleRight, @NonNull ImageView ivActivityBaseTitleRight2,
      @NonNull RelativeLayout layActivityBaseTitle, @NonNull View lineActivityBaseTitle,
      @NonNull LottieAnimationView progress, @NonNull TextView tvActivityBaseTitle,
      @NonNull TextView tvActivityBaseTitleRight, @NonNull StatusBarView vActivityBaseTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivActivityBaseTitleLeft = ivActivityBaseTitleLeft;
    this.ivActivityBaseTitleRight = ivActivityBaseTitleRight;
    this.ivActivityBaseTitleRight2 = ivActivityBaseTitleRight2;
    this.layActivityBaseTitle = layActivityBaseTitle;
    this.lineActivityBaseTitle = lineActivityBaseTitle;
    this.progress = progress;
    this.tvActivityBaseTitle = tvActivityBaseTitle;
    this.tvActivityBaseTitleRight = tvActivityBaseTitleRight;
    this.vActivityBaseTitle = vActivityBaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself rather than the
    // parent; when attaching is wanted it is done by addView below.
    View root = inflater.inflate(R.layout.activity_my_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in this order, so when several views are missing the earliest is reported: with
    // both progress and tv_activity_base_title absent, the message names progress.
    missingId: {
      id = R.id.fl_content;
      // findViewById searches the root and all its descendants, so each view may sit at any depth.
      // The typed local adds a cast that throws ClassCastException if the view under the id is of
      // another type.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_activity_base_title_left;
      AppCompatImageView ivActivityBaseTitleLeft = rootView.findViewById(id);
      if (ivActivityBaseTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_activity_base_title_right;
      ImageView ivActivityBaseTitleRight = rootView.findViewById(id);
      if (ivActivityBaseTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_activity_base_title_right2;
      ImageView ivActivityBaseTitleRight2 = rootView.findViewById(id);
      if (ivActivityBaseTitleRight2 == null) {
        break missingId;
      }

      id = R.id.lay_activity_base_title;
      RelativeLayout layActivityBaseTitle = rootView.findViewById(id);
      if (layActivityBaseTitle == null) {
        break missingId;
      }

      id = R.id.line_activity_base_title;
      View lineActivityBaseTitle = rootView.findViewById(id);
      if (lineActivityBaseTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_activity_base_title;
      TextView tvActivityBaseTitle = rootView.findViewById(id);
      if (tvActivityBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_base_title_right;
      TextView tvActivityBaseTitleRight = rootView.findViewById(id);
      if (tvActivityBaseTitleRight == null) {
        break missingId;
      }

      id = R.id.v_activity_base_title;
      StatusBarView vActivityBaseTitle = rootView.findViewById(id);
      if (vActivityBaseTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the binding is non-null as
      // its annotation states.
      return new ActivityMyBaseBinding((LinearLayout) rootView, flContent, ivActivityBaseTitleLeft,
          ivActivityBaseTitleRight, ivActivityBaseTitleRight2, layActivityBaseTitle,
          lineActivityBaseTitle, progress, tvActivityBaseTitle, tvActivityBaseTitleRight,
          vActivityBaseTitle);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message, and
    // itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
