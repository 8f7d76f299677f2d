/*
 * Binds the item_address layout, whose root is a LinearLayoutCompat holding a card, divider,
 * switch, spacer, edit icon and several labels. inflate builds the tree, attaching it to a parent
 * only on request, and then calls bind. bind resolves ten ids in order and passes them with the
 * root to the private constructor. The first missing id aborts binding with a NullPointerException
 * carrying its resource name, so a partly filled binding is never returned.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final View divider;

  /**
   * Although named img, this field is a TextView, so the layout's img id must be on a TextView or
   * other TextView subclass for the cast in bind to pass.
   */
  @NonNull
  public final TextView img;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SwitchCompat sc;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCheckBox;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAddressBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView container,
      @NonNull View divider, @NonNull TextView img, @NonNull ImageView ivEdit,
      @NonNull SwitchCompat sc, @NonNull Space space, @NonNull TextView tvCheckBox,
      @NonNull TextView tvDel, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.img = img;
    this.ivEdit = ivEdit;
    this.sc = sc;
    this.space = space;
    this.tvCheckBox = tvCheckBox;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. The explicit addView below
    // does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The constant for container comes from com.hjq.shape.R, while the other lookups here use
      // the app's R. The layout must use that exact id.
      id = com.hjq.shape.R.id.container;
      CardView container = (CardView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img;
      TextView img = (TextView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.sc;
      SwitchCompat sc = (SwitchCompat) rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.space;
      // The cast targets androidx.legacy.widget.Space, so the space id must be on a view of that
      // class.
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCheckBox;
      TextView tvCheckBox = (TextView) rootView.findViewById(id);
      if (tvCheckBox == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = (TextView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, so any other root type throws
      // ClassCastException after all ten lookups have succeeded.
      return new ItemAddressBinding((LinearLayoutCompat) rootView, container, divider, img, ivEdit,
          sc, space, tvCheckBox, tvDel, tvName, tvPhone);
    }
    // Because id was set before each lookup, it names the failed view. For example, if only tvDel
    // is absent, seven lookups pass first and the message ends with com.brivitia:id/tvDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
