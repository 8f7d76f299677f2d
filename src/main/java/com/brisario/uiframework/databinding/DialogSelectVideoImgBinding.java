/*
 * Binds the dialog_select_video_img layout, a LinearLayout root holding two required TextViews
 * found under tv_dialog_select_img and tv_dialog_select_video. Either inflate overload returns the
 * unattached root through bind. bind fails with a NullPointerException that names whichever id is
 * missing first.
 */
package com.brisario.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisario.uiframework.R;

public final class DialogSelectVideoImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogSelectImg;

  @NonNull
  public final TextView tvDialogSelectVideo;

  private DialogSelectVideoImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogSelectImg, @NonNull TextView tvDialogSelectVideo) {
    this.rootView = rootView;
    this.tvDialogSelectImg = tvDialogSelectImg;
    this.tvDialogSelectVideo = tvDialogSelectVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVideoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVideoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; with attachToParent true and a
    // null parent, addView below throws instead.
    View root = inflater.inflate(R.layout.dialog_select_video_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVideoImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The image text view is checked first, so a layout lacking both views reports
    // tv_dialog_select_img.
    missingId: {
      id = R.id.tv_dialog_select_img;
      TextView tvDialogSelectImg = rootView.findViewById(id);
      if (tvDialogSelectImg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_select_video;
      TextView tvDialogSelectVideo = rootView.findViewById(id);
      if (tvDialogSelectVideo == null) {
        break missingId;
      }

      // Both text views were found; the cast requires the dialog layout's root to be a
      // LinearLayout.
      return new DialogSelectVideoImgBinding((LinearLayout) rootView, tvDialogSelectImg,
          tvDialogSelectVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
