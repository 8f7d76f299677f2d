/*
 * Binds the activity_draw_activity layout, whose root is a ConstraintLayout, to 25 views. These
 * are ivClick plus eight numbered sets, each made of a ConstraintLayout, an ImageView and a
 * TextView. The inflate overloads inflate the layout and pass it to bind. bind looks up each view
 * in order and hands them to the private constructor, or throws for the first ID it cannot find.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class ActivityDrawActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClick;

  /**
   * The numbered fields follow one pattern: vN, vNImg and vNTv for N from 1 to 8. bind fills them
   * in that order.
   */
  @NonNull
  public final ConstraintLayout v1;

  @NonNull
  public final ImageView v1Img;

  @NonNull
  public final TextView v1Tv;

  @NonNull
  public final ConstraintLayout v2;

  @NonNull
  public final ImageView v2Img;

  @NonNull
  public final TextView v2Tv;

  @NonNull
  public final ConstraintLayout v3;

  @NonNull
  public final ImageView v3Img;

  @NonNull
  public final TextView v3Tv;

  @NonNull
  public final ConstraintLayout v4;

  @NonNull
  public final ImageView v4Img;

  @NonNull
  public final TextView v4Tv;

  @NonNull
  public final ConstraintLayout v5;

  @NonNull
  public final ImageView v5Img;

  @NonNull
  public final TextView v5Tv;

  @NonNull
  public final ConstraintLayout v6;

  @NonNull
  public final ImageView v6Img;

  @NonNull
  public final TextView v6Tv;

  @NonNull
  public final ConstraintLayout v7;

  @NonNull
  public final ImageView v7Img;

  @NonNull
  public final TextView v7Tv;

  @NonNull
  public final ConstraintLayout v8;

  @NonNull
  public final ImageView v8Img;

  @NonNull
  public final TextView v8Tv;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, so swapping two, such as v1 and v2, would still compile and wire the wrong view
   * into a field.
   */
  private ActivityDrawActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClick, @NonNull ConstraintLayout v1, @NonNull ImageView v1Img,
      @NonNull TextView v1Tv, @NonNull ConstraintLayout v2, @NonNull ImageView v2Img,
      @NonNull TextView v2Tv, @NonNull ConstraintLayout v3, @NonNull ImageView v3Img,
      @NonNull TextView v3Tv, @NonNull ConstraintLayout v4, @NonNull ImageView v4Img,
      @NonNull TextView v4Tv, @NonNull ConstraintLayout v5, @NonNull ImageView v5Img,
      @NonNull TextView v5Tv, @NonNull ConstraintLayout v6, @NonNull ImageView v6Img,
      @NonNull TextView v6Tv, @NonNull ConstraintLayout v7, @NonNull ImageView v7Img,
      @NonNull TextView v7Tv, @NonNull ConstraintLayout v8, @NonNull ImageView v8Img,
      @NonNull TextView v8Tv) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.v1 = v1;
    this.v1Img = v1Img;
    this.v1Tv = v1Tv;
    this.v2 = v2;
    this.v2Img = v2Img;
    this.v2Tv = v2Tv;
    this.v3 = v3;
    this.v3Img = v3Img;
    this.v3Tv = v3Tv;
    this.v4 = v4;
    this.v4Img = v4Img;
    this.v4Tv = v4Tv;
    this.v5 = v5;
    this.v5Img = v5Img;
    this.v5Tv = v5Tv;
    this.v6 = v6;
    this.v6Img = v6Img;
    this.v6Tv = v6Tv;
    this.v7 = v7;
    this.v7Img = v7Img;
    this.v7Tv = v7Tv;
    this.v8 = v8;
    this.v8Img = v8Img;
    this.v8Tv = v8Tv;
  }

  /**
   * Returns the same view object that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the result is the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_draw_activity, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view in this
    // order, and later views are not searched. A view found with the wrong type fails the
    // assignment's cast with ClassCastException instead.
    missingId: {
      id = R.id.ivClick;
      ImageView ivClick = rootView.findViewById(id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.v1;
      ConstraintLayout v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // v1Img is looked up by R.id.v1Img. From v2 on, the image IDs use an underscore (v2_img
      // through v8_img), while every text ID stays camelCase, such as v2Tv. The field names are
      // camelCase in both cases.
      id = R.id.v1Img;
      ImageView v1Img = rootView.findViewById(id);
      if (v1Img == null) {
        break missingId;
      }

      id = R.id.v1Tv;
      TextView v1Tv = rootView.findViewById(id);
      if (v1Tv == null) {
        break missingId;
      }

      id = R.id.v2;
      ConstraintLayout v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The ID here is v2_img, although the field is v2Img.
      id = R.id.v2_img;
      ImageView v2Img = rootView.findViewById(id);
      if (v2Img == null) {
        break missingId;
      }

      id = R.id.v2Tv;
      TextView v2Tv = rootView.findViewById(id);
      if (v2Tv == null) {
        break missingId;
      }

      id = R.id.v3;
      ConstraintLayout v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v3_img;
      ImageView v3Img = rootView.findViewById(id);
      if (v3Img == null) {
        break missingId;
      }

      id = R.id.v3Tv;
      TextView v3Tv = rootView.findViewById(id);
      if (v3Tv == null) {
        break missingId;
      }

      id = R.id.v4;
      ConstraintLayout v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v4_img;
      ImageView v4Img = rootView.findViewById(id);
      if (v4Img == null) {
        break missingId;
      }

      id = R.id.v4Tv;
      TextView v4Tv = rootView.findViewById(id);
      if (v4Tv == null) {
        break missingId;
      }

      id = R.id.v5;
      ConstraintLayout v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v5_img;
      ImageView v5Img = rootView.findViewById(id);
      if (v5Img == null) {
        break missingId;
      }

      id = R.id.v5Tv;
      TextView v5Tv = rootView.findViewById(id);
      if (v5Tv == null) {
        break missingId;
      }

      id = R.id.v6;
      ConstraintLayout v6 = rootView.findViewById(id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v6_img;
      ImageView v6Img = rootView.findViewById(id);
      if (v6Img == null) {
        break missingId;
      }

      id = R.id.v6Tv;
      TextView v6Tv = rootView.findViewById(id);
      if (v6Tv == null) {
        break missingId;
      }

      id = R.id.v7;
      ConstraintLayout v7 = rootView.findViewById(id);
      if (v7 == null) {
        break missingId;
      }

      id = R.id.v7_img;
      ImageView v7Img = rootView.findViewById(id);
      if (v7Img == null) {
        break missingId;
      }

      id = R.id.v7Tv;
      TextView v7Tv = rootView.findViewById(id);
      if (v7Tv == null) {
        break missingId;
      }

      // The last set; if all 24 lookups before it succeed, a missing v8, v8_img or v8Tv is the
      // only thing left to fail.
      id = R.id.v8;
      ConstraintLayout v8 = rootView.findViewById(id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.v8_img;
      ImageView v8Img = rootView.findViewById(id);
      if (v8Img == null) {
        break missingId;
      }

      id = R.id.v8Tv;
      TextView v8Tv = rootView.findViewById(id);
      if (v8Tv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new ActivityDrawActivityBinding((ConstraintLayout) rootView, ivClick, v1, v1Img, v1Tv,
          v2, v2Img, v2Tv, v3, v3Img, v3Tv, v4, v4Img, v4Tv, v5, v5Img, v5Tv, v6, v6Img, v6Tv, v7,
          v7Img, v7Tv, v8, v8Img, v8Tv);
    }
    // getResourceName returns the full name, for example com.brivitia:id/v2_img, so the message
    // points at the exact XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
