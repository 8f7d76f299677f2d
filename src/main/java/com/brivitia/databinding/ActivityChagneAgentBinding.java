/*
 * Binds the change-agent layout, a FrameLayout root, to eighteen typed view fields. Both inflate
 * overloads pass the inflated root to bind, which looks up the views by ID in a fixed order inside
 * a labeled block. The first lookup that returns null breaks out to the throw, so a built binding
 * has every field non-null.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityChagneAgentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cartAgent;

  /**
   * ConstraintLayout Group views; setting a group's visibility shows or hides every view it
   * references at once.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final Group groupSuccess;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Bound from R.id.tvHint, while tvHint1 below is bound from the separate R.id.tv_hint, so the
   * two fields hold different views.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSuccessHint;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have succeeded.
   */
  private ActivityChagneAgentBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton bnt,
      @NonNull CardView cardView, @NonNull CardView cartAgent, @NonNull Group group2,
      @NonNull Group groupSuccess, @NonNull ImageView imageView, @NonNull ImageView img,
      @NonNull ImageView ivQrCode, @NonNull ConstraintLayout layEmpty, @NonNull ImageView start,
      @NonNull TextView tv, @NonNull TextView tvEmpty, @NonNull TextView tvHint,
      @NonNull TextView tvHint1, @NonNull TextView tvID, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSuccessHint) {
    this.rootView = rootView;
    this.bnt = bnt;
    this.cardView = cardView;
    this.cartAgent = cartAgent;
    this.group2 = group2;
    this.groupSuccess = groupSuccess;
    this.imageView = imageView;
    this.img = img;
    this.ivQrCode = ivQrCode;
    this.layEmpty = layEmpty;
    this.start = start;
    this.tv = tv;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvID = tvID;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSuccessHint = tvSuccessHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChagneAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChagneAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's root, not the parent; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_chagne_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChagneAgentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way, so after a break it names the missing view; for
    // example, if cartAgent is absent, id is R.id.cartAgent when the throw runs.
    int id;
    missingId: {
      // bnt and tv take their IDs from com.brisario.uiframework.R, not com.brivitia.R. Both
      // resources must match views in this layout.
      id = com.brisario.uiframework.R.id.bnt;
      MaterialButton bnt = rootView.findViewById(com.brisario.uiframework.R.id.bnt);
      if (bnt == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cartAgent;
      CardView cartAgent = rootView.findViewById(R.id.cartAgent);
      if (cartAgent == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = rootView.findViewById(R.id.group2);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.groupSuccess;
      Group groupSuccess = rootView.findViewById(R.id.groupSuccess);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(R.id.ivQrCode);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      // The result is assigned to a ConstraintLayout, so a view of another type under this ID
      // fails here with ClassCastException.
      ConstraintLayout layEmpty = rootView.findViewById(R.id.layEmpty);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      id = com.brisario.uiframework.R.id.tv;
      TextView tv = rootView.findViewById(com.brisario.uiframework.R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // The snake_case ID tv_empty maps to the camelCase field tvEmpty.
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint1 = rootView.findViewById(R.id.tv_hint);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = rootView.findViewById(R.id.tvID);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSuccessHint;
      TextView tvSuccessHint = rootView.findViewById(R.id.tvSuccessHint);
      if (tvSuccessHint == null) {
        break missingId;
      }

      // All lookups succeeded; only a root that is not a FrameLayout can still fail here, at the
      // cast.
      return new ActivityChagneAgentBinding((FrameLayout) rootView, bnt, cardView, cartAgent,
          group2, groupSuccess, imageView, img, ivQrCode, layEmpty, start, tv, tvEmpty, tvHint,
          tvHint1, tvID, tvName, tvPhone, tvSuccessHint);
    }
    // The message gives the full resource name in package:type/name form, such as
    // "com.brivitia:id/tvPhone".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always reports the first missing view in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
