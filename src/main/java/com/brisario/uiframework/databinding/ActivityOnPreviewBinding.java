/*
 * Binds the activity_on_preview layout, a FrameLayout root with one required PhotoView from the
 * imported photoview library, found by id in bind.
 */
package com.brisario.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisario.uiframework.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityOnPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field has exactly the same name as its type, so callers write binding.PhotoView. In
   * expression position the simple name resolves to a variable before a type.
   */
  @NonNull
  public final PhotoView PhotoView;

  private ActivityOnPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView PhotoView) {
    this.rootView = rootView;
    this.PhotoView = PhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // With only one lookup, a failure here always reports the PhotoView id.
      id = R.id.PhotoView;
      PhotoView PhotoView = rootView.findViewById(id);
      if (PhotoView == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException here, after the PhotoView was
      // already found.
      return new ActivityOnPreviewBinding((FrameLayout) rootView, PhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
