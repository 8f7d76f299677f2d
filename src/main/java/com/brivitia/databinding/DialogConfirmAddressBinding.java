/*
 * Wraps the dialog_confirm_address layout in a binding whose five view fields are looked up once:
 * inflate creates the tree, and bind searches it for the two buttons, the image, the address text
 * and the store text in that order, building the binding only when all are present. Callers must
 * go through inflate or bind, since the constructor is private; a missing id ends in a
 * NullPointerException rather than a null field.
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
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

/**
 * Binds dialog_confirm_address, which asks the buyer to confirm the pick-up store.
 */
public final class DialogConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Though named as buttons, bnt1 and bnt2 are bound as TextView, so the layout may use TextView
   * or any subclass for them.
   */
  @NonNull
  public final TextView bnt1;

  @NonNull
  public final TextView bnt2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStore;

  private DialogConfirmAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView bnt1,
      @NonNull TextView bnt2, @NonNull ImageView img, @NonNull TextView tvAddress,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.img = img;
    this.tvAddress = tvAddress;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static DialogConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_address, parent, false);
    // When false, nothing is added and the caller is left to place the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAddressBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so breaking out reports the view that was not found.
    missingId: {
      id = R.id.bnt1;
      TextView bnt1 = rootView.findViewById(id);
      if (bnt1 == null) {
        break missingId;
      }

      id = R.id.bnt2;
      TextView bnt2 = rootView.findViewById(id);
      if (bnt2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogConfirmAddressBinding((LinearLayout) rootView, bnt1, bnt2, img, tvAddress,
          tvStore);
    }
    // If the id has no entry in the resources, getResourceName throws Resources.NotFoundException
    // instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
