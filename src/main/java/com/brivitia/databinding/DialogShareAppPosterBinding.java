/*
 * Binds the views of the dialog_share_app_poster layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which finds six child views by id and wraps them, with the
 * root, in a new instance. The constructor is private and sets every final field once, so an
 * instance only comes from bind, with no field null. A missing child ends bind with a
 * NullPointerException naming that id, never a partial binding.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binds dialog_share_app_poster. The container is the part saved as the poster image.
 */
public final class DialogShareAppPosterBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bnt1 and bnt2 are typed MaterialButton, so if the view at that id is another type, the
   * assignment from findViewById in bind throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final MaterialButton bnt1;

  @NonNull
  public final MaterialButton bnt2;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after all six lookups succeeded.
   */
  private DialogShareAppPosterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bnt1,
      @NonNull MaterialButton bnt2, @NonNull LinearLayout container, @NonNull ImageView img,
      @NonNull ImageView ivQR, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.container = container;
    this.img = img;
    this.ivQR = ivQR;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's XML width and height wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_share_app_poster, parent, false);
    // The inflater built the root's layout params from parent, so addView attaches it with params
    // of the parent's own type.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppPosterBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so breaking out reports the view that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss. If bnt1 is found but bnt2 is not,
      // id is R.id.bnt2 at the break, and container, img, ivQR and tvName are never searched.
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

      // This id comes from the com.hjq.shape R class, not this app's R.
      id = com.hjq.shape.R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = rootView.findViewById(id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogShareAppPosterBinding((LinearLayout) rootView, bnt1, bnt2, container, img,
          ivQR, tvName);
    }
    // getResourceName turns the int id into a package:type/name string for the message, and itself
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
