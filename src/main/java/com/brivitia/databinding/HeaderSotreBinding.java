/*
 * Wraps the header_sotre layout so callers get typed references to its children instead of calling
 * findViewById themselves. Either inflate method builds the view tree and passes it to bind. bind
 * looks up each required child by id and hands them all to the private constructor, so a returned
 * binding holds only non-null views. Callers reach the top view through getRoot and the children
 * through the public final fields, which keep the references found at bind time.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class HeaderSotreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bntPhone;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout layRecommend;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReLoc;

  private HeaderSotreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bntPhone,
      @NonNull View divider, @NonNull EditText etSearch, @NonNull ConstraintLayout layRecommend,
      @NonNull TextView tvLabel, @NonNull TextView tvLoc, @NonNull TextView tvPhone,
      @NonNull TextView tvReLoc) {
    this.rootView = rootView;
    this.bntPhone = bntPhone;
    this.divider = divider;
    this.etSearch = etSearch;
    this.layRecommend = layRecommend;
    this.tvLabel = tvLabel;
    this.tvLoc = tvLoc;
    this.tvPhone = tvPhone;
    this.tvReLoc = tvReLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSotreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSotreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root with the parent's
    // layout params without adding it. Adding happens only in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.header_sotre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSotreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its constant in id first, so a break out of this labeled block leaves id
    // naming exactly the view that was not found. Lookups after it are skipped.
    missingId: {
      id = R.id.bnt_phone;
      TextView bntPhone = (TextView) rootView.findViewById(id);
      if (bntPhone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lay_recommend;
      ConstraintLayout layRecommend = (ConstraintLayout) rootView.findViewById(id);
      if (layRecommend == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = (TextView) rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_re_loc;
      TextView tvReLoc = (TextView) rootView.findViewById(id);
      if (tvReLoc == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a view of any other type throws
      // ClassCastException rather than the missing-view error.
      return new HeaderSotreBinding((ConstraintLayout) rootView, bntPhone, divider, etSearch,
          layRecommend, tvLabel, tvLoc, tvPhone, tvReLoc);
    }
    // getResourceName returns the package:type/entry form, so if only tv_loc is absent the message
    // ends with com.brivitia:id/tv_loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
