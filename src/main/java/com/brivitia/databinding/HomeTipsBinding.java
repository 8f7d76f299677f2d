/*
 * Binds the home_tips layout, whose LinearLayout root is exposed both by getRoot and by the
 * linearLayout field, alongside an image and a name label. inflate builds the tree and passes it
 * to bind. bind resolves img and tv_name by id and fails with a NullPointerException naming
 * whichever of them is absent.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  private HomeTipsBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView img,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tips, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added here rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ShapeableImageView img = (ShapeableImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // linearLayout is the root itself rather than a lookup, so it cannot be missing and id keeps
      // R.id.img until tv_name is tried. A root that is not a LinearLayout fails this cast before
      // tv_name is looked up.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root argument and linearLayout refer to the same object here.
      return new HomeTipsBinding((LinearLayout) rootView, img, linearLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
