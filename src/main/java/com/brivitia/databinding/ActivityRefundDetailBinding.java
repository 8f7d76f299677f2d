/*
 * Wraps the refund-detail layout's root view and keeps direct references to twelve of its child
 * views, so callers reach them without repeated lookups. Callers get an instance from either
 * inflate overload or from bind on an existing view. Both inflate paths end in bind, which looks
 * up every required id below the root and throws a NullPointerException naming the first one it
 * cannot find. The private constructor only stores what bind found, so every public field of a
 * constructed binding is non-null.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class ActivityRefundDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout addImg;

  public final SmoothCheckBox checkbox;

  public final ConstraintLayout layInput;

  public final LinearLayout laySelectAll;

  /**
   * Looked up under its own id, separate from recyclerView below, so the layout must contain both
   * lists for bind to succeed.
   */
  public final RecyclerView mRecyclerview;

  public final RecyclerView recyclerView;

  public final TextView tvCartAll;

  public final TextView tvPhotoLabel;

  public final TextView tvReason;

  public final TextView tvReasonLabel;

  public final TextView tvStart;

  public final MaterialButton tvSubmit;

  private ActivityRefundDetailBinding(ConstraintLayout rootView, LinearLayout addImg,
      SmoothCheckBox checkbox, ConstraintLayout layInput, LinearLayout laySelectAll,
      RecyclerView mRecyclerview, RecyclerView recyclerView, TextView tvCartAll,
      TextView tvPhotoLabel, TextView tvReason, TextView tvReasonLabel, TextView tvStart,
      MaterialButton tvSubmit) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.checkbox = checkbox;
    this.layInput = layInput;
    this.laySelectAll = laySelectAll;
    this.mRecyclerview = mRecyclerview;
    this.recyclerView = recyclerView;
    this.tvCartAll = tvCartAll;
    this.tvPhotoLabel = tvPhotoLabel;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvStart = tvStart;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. With true, the inflater would return the parent instead of
    // the new layout, and bind would then search from and cast the wrong view. The parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    // If attachToParent is true and parent is null, addView fails, so callers that ask for
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order and stop at the first miss. If both tv_reason and tvSubmit are
    // absent, the message names only tv_reason.
    missingId: {
      id = R.id.add_img;
      LinearLayout addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      // This id comes from com.hjq.shape.R, not com.brivitia.R, and the layout's checkbox must carry
      // that id.
      id = com.hjq.shape.R.id.checkbox;
      SmoothCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.lay_input;
      ConstraintLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.laySelectAll;
      LinearLayout laySelectAll = rootView.findViewById(id);
      if (laySelectAll == null) {
        break missingId;
      }

      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = rootView.findViewById(id);
      if (mRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cart_all;
      TextView tvCartAll = rootView.findViewById(id);
      if (tvCartAll == null) {
        break missingId;
      }

      id = R.id.tv_photo_label;
      TextView tvPhotoLabel = rootView.findViewById(id);
      if (tvPhotoLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = rootView.findViewById(id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      MaterialButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a ConstraintLayout,
      // even if all twelve children were found.
      return new ActivityRefundDetailBinding((ConstraintLayout) rootView, addImg, checkbox,
          layInput, laySelectAll, mRecyclerview, recyclerView, tvCartAll, tvPhotoLabel, tvReason,
          tvReasonLabel, tvStart, tvSubmit);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
