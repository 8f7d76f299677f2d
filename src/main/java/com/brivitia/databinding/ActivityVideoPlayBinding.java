/*
 * Binds the video-play layout: a ConstraintLayout root holding a video player view, a progress bar
 * and a title text view. The inflate overloads inflate the layout detached, attach it through
 * addView when asked, then call bind. bind looks up the three children in that order and either
 * builds the binding or throws a NullPointerException carrying the first missing id's resource
 * name.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisario.uiframework.media.EmptyControlVideo;
import com.brivitia.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The type comes from the com.brisario.uiframework.media package. bind only checks that a view
   * with the mVideoPlayer id exists and can be cast to it.
   */
  public final EmptyControlVideo mVideoPlayer;

  public final ProgressBar progressBar;

  public final TextView tvItemProductTitle;

  private ActivityVideoPlayBinding(ConstraintLayout rootView, EmptyControlVideo mVideoPlayer,
      ProgressBar progressBar, TextView tvItemProductTitle) {
    this.rootView = rootView;
    this.mVideoPlayer = mVideoPlayer;
    this.progressBar = progressBar;
    this.tvItemProductTitle = tvItemProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // Needs a non-null parent. The inflate call above never attaches, so this addView is the only
    // place where the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mVideoPlayer;
      EmptyControlVideo mVideoPlayer = rootView.findViewById(id);
      if (mVideoPlayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_item_product_title;
      TextView tvItemProductTitle = rootView.findViewById(id);
      if (tvItemProductTitle == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, mVideoPlayer, progressBar,
          tvItemProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
