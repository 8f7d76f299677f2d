/*
 * Turns the dialog_bind_phone layout into typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the five required views by id in a fixed order and either wraps
 * them with the root or throws. Views are found once and kept in final fields, so callers read
 * etPhone, etCode and the rest directly instead of searching the tree again.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds dialog_bind_phone: phone and SMS code inputs, the countdown label and the bind button.
 */
public final class DialogBindPhoneBinding implements ViewBinding {
  /**
   * Whatever view bind was given; getRoot returns it so it can be set as a dialog's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCountDown;

  private DialogBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bnt,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhone,
      @NonNull ImageView ivCancel, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.bnt = bnt;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCancel = ivCancel;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so breaking out reports the view that was not found.
    missingId: {
      // This id comes from the uiframework module's R class, not this app's, so the button in the
      // layout must carry that id.
      id = com.brisario.uiframework.R.id.bnt;
      // The found view is cast to the declared type on assignment; a view of another class with
      // this id throws ClassCastException.
      MaterialButton bnt = rootView.findViewById(id);
      if (bnt == null) {
        break missingId;
      }

      id = R.id.etCode;
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogBindPhoneBinding((LinearLayout) rootView, bnt, etCode, etPhone, ivCancel,
          tvCountDown);
    }
    // Only the first missing view in lookup order is named, even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
