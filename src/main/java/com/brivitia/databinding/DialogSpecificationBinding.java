/*
 * Wraps the views of the dialog_specification layout in typed final fields so callers can reach
 * them without their own lookups. Either inflate overload creates the hierarchy and hands it to
 * bind. bind can also wrap a hierarchy inflated elsewhere. It looks up every required view by id
 * in a fixed order and passes them all to the private constructor. The root must be a
 * ConstraintLayout, and a view that is not found stops binding with a NullPointerException naming
 * its id, so this class and the layout must keep the same ids.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class DialogSpecificationBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is private and reached only through getRoot, so the
   * ViewBinding contract returns the very view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView lay0Tv1;

  @NonNull
  public final TextView lay0Tv2;

  @NonNull
  public final TextView lay0Tv3;

  /**
   * Found under R.id.lay_1, while the text fields use ids of the form lay1_tv1; renaming either
   * kind of id in the layout needs a matching change in bind.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView lay1Tv1;

  @NonNull
  public final TextView lay1Tv2;

  @NonNull
  public final TextView lay1Tv3;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final TextView lay2Tv1;

  @NonNull
  public final TextView lay2Tv2;

  @NonNull
  public final TextView lay2Tv3;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final TextView lay3Tv1;

  @NonNull
  public final TextView lay3Tv2;

  @NonNull
  public final TextView lay3Tv3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final TextView tvCommission1;

  @NonNull
  public final TextView tvCommission2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes an argument here only
   * after its lookup returned non-null; each field is final and keeps the reference it was given.
   */
  private DialogSpecificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView lay0Tv1, @NonNull TextView lay0Tv2, @NonNull TextView lay0Tv3,
      @NonNull LinearLayout lay1, @NonNull TextView lay1Tv1, @NonNull TextView lay1Tv2,
      @NonNull TextView lay1Tv3, @NonNull LinearLayout lay2, @NonNull TextView lay2Tv1,
      @NonNull TextView lay2Tv2, @NonNull TextView lay2Tv3, @NonNull LinearLayout lay3,
      @NonNull TextView lay3Tv1, @NonNull TextView lay3Tv2, @NonNull TextView lay3Tv3,
      @NonNull LinearLayout lay4, @NonNull TextView tvCommission1, @NonNull TextView tvCommission2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.lay0Tv1 = lay0Tv1;
    this.lay0Tv2 = lay0Tv2;
    this.lay0Tv3 = lay0Tv3;
    this.lay1 = lay1;
    this.lay1Tv1 = lay1Tv1;
    this.lay1Tv2 = lay1Tv2;
    this.lay1Tv3 = lay1Tv3;
    this.lay2 = lay2;
    this.lay2Tv1 = lay2Tv1;
    this.lay2Tv2 = lay2Tv2;
    this.lay2Tv3 = lay2Tv3;
    this.lay3 = lay3;
    this.lay3Tv1 = lay3Tv1;
    this.lay3Tv2 = lay3Tv2;
    this.lay3Tv3 = lay3Tv3;
    this.lay4 = lay4;
    this.tvCommission1 = tvCommission1;
    this.tvCommission2 = tvCommission2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still lets it build matching layout params. When
    // attachToParent is true the root is then added by hand, so parent must be non-null in that
    // case or addView fails.
    View root = inflater.inflate(R.layout.dialog_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogSpecificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves the labelled block as soon as a lookup returns null, and id still holds that
    // lookup's id for the message below. Only the first missing view is reported, because later
    // lookups never run. For example, if lay_2 is absent, the eight lookups before it succeed, id
    // is set to R.id.lay_2 and the block exits there.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lay0_tv1;
      TextView lay0Tv1 = (TextView) rootView.findViewById(id);
      if (lay0Tv1 == null) {
        break missingId;
      }

      id = R.id.lay0_tv2;
      TextView lay0Tv2 = (TextView) rootView.findViewById(id);
      if (lay0Tv2 == null) {
        break missingId;
      }

      id = R.id.lay0_tv3;
      TextView lay0Tv3 = (TextView) rootView.findViewById(id);
      if (lay0Tv3 == null) {
        break missingId;
      }

      id = R.id.lay_1;
      LinearLayout lay1 = (LinearLayout) rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay1_tv1;
      TextView lay1Tv1 = (TextView) rootView.findViewById(id);
      if (lay1Tv1 == null) {
        break missingId;
      }

      id = R.id.lay1_tv2;
      TextView lay1Tv2 = (TextView) rootView.findViewById(id);
      if (lay1Tv2 == null) {
        break missingId;
      }

      id = R.id.lay1_tv3;
      TextView lay1Tv3 = (TextView) rootView.findViewById(id);
      if (lay1Tv3 == null) {
        break missingId;
      }

      id = R.id.lay_2;
      LinearLayout lay2 = (LinearLayout) rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay2_tv1;
      TextView lay2Tv1 = (TextView) rootView.findViewById(id);
      if (lay2Tv1 == null) {
        break missingId;
      }

      id = R.id.lay2_tv2;
      TextView lay2Tv2 = (TextView) rootView.findViewById(id);
      if (lay2Tv2 == null) {
        break missingId;
      }

      id = R.id.lay2_tv3;
      TextView lay2Tv3 = (TextView) rootView.findViewById(id);
      if (lay2Tv3 == null) {
        break missingId;
      }

      id = R.id.lay_3;
      LinearLayout lay3 = (LinearLayout) rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay3_tv1;
      TextView lay3Tv1 = (TextView) rootView.findViewById(id);
      if (lay3Tv1 == null) {
        break missingId;
      }

      id = R.id.lay3_tv2;
      TextView lay3Tv2 = (TextView) rootView.findViewById(id);
      if (lay3Tv2 == null) {
        break missingId;
      }

      id = R.id.lay3_tv3;
      TextView lay3Tv3 = (TextView) rootView.findViewById(id);
      if (lay3Tv3 == null) {
        break missingId;
      }

      id = R.id.lay_4;
      LinearLayout lay4 = (LinearLayout) rootView.findViewById(id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.tv_commission_1;
      TextView tvCommission1 = (TextView) rootView.findViewById(id);
      if (tvCommission1 == null) {
        break missingId;
      }

      id = R.id.tv_commission_2;
      TextView tvCommission2 = (TextView) rootView.findViewById(id);
      if (tvCommission2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogSpecificationBinding((ConstraintLayout) rootView, ivCancel, lay0Tv1, lay0Tv2,
          lay0Tv3, lay1, lay1Tv1, lay1Tv2, lay1Tv3, lay2, lay2Tv1, lay2Tv2, lay2Tv3, lay3, lay3Tv1,
          lay3Tv2, lay3Tv3, lay4, tvCommission1, tvCommission2, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
