/*
 * Binds the footer_add_bnt layout, whose LinearLayout root holds one required MaterialButton
 * exposed as bnt. The inflate overloads create the hierarchy and call bind. bind throws a
 * NullPointerException naming the id if the button is absent, and the root is cast to
 * LinearLayout.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class FooterAddBntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bnt;

  private FooterAddBntBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bnt) {
    this.rootView = rootView;
    this.bnt = bnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAddBntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAddBntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root itself is returned; parent must be
    // non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.footer_add_bnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAddBntBinding bind(@NonNull View rootView) {
    // The id comes from the com.brisario.uiframework R class, not this app's R, so the button in
    // the layout must carry that id. A missing button is reported at once without a labelled
    // block.
    MaterialButton bnt = (MaterialButton) rootView.findViewById(com.brisario.uiframework.R.id.bnt);
    if (bnt == null) {
      String missingId = rootView.getResources().getResourceName(com.brisario.uiframework.R.id.bnt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FooterAddBntBinding((LinearLayout) rootView, bnt);
  }
}
