/*
 * Generated view-binding holder for the R.layout.activity_qr_code layout, whose root must be a
 * ScrollView. inflate creates the tree, optionally adds it to a parent, and passes it to bind.
 * bind resolves each of the eleven required views in order and either builds the holder through
 * the private constructor or throws, naming the first missing ID.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bnt1;

  @NonNull
  public final MaterialButton bnt2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout mShareView;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns the fields only; all checking happens in bind before this constructor is called.
   */
  private ActivityQrCodeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton bnt1,
      @NonNull MaterialButton bnt2, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBg, @NonNull ImageView ivQrCode,
      @NonNull ConstraintLayout mShareView, @NonNull ImageView start, @NonNull TextView tvID,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.cardView = cardView;
    this.container = container;
    this.ivBg = ivBg;
    this.ivQrCode = ivQrCode;
    this.mShareView = mShareView;
    this.start = start;
    this.tvID = tvID;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Typed ScrollView, which matches the cast applied in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root and not the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If several of these IDs are missing, the exception names only the earliest one in this
      // sequence.
      id = R.id.bnt1;
      MaterialButton bnt1 = rootView.findViewById(id);
      if (bnt1 == null) {
        break missingId;
      }

      id = R.id.bnt2;
      MaterialButton bnt2 = rootView.findViewById(id);
      if (bnt2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // This ID is read from the com.hjq.shape R class, not com.brivitia.R. The lookup still searches
      // this layout's views.
      id = com.hjq.shape.R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.mShareView;
      ConstraintLayout mShareView = rootView.findViewById(id);
      if (mShareView == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a ScrollView fails here with
      // a ClassCastException instead of the missing-view message.
      return new ActivityQrCodeBinding((ScrollView) rootView, bnt1, bnt2, cardView, container, ivBg,
          ivQrCode, mShareView, start, tvID, tvName, tvPhone);
    }
    // id is the last ID assigned before the break. For example, if only tv_name is missing, the
    // message ends with "id/tv_name", while tvID, checked earlier, bound successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
