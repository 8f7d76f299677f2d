/*
 * Wraps the layou_common_item view tree so callers reach its text view, icon and root container
 * through typed fields instead of repeated lookups. Either inflate overload builds the tree and
 * hands it to bind, which finds each required child or throws naming the missing id. bind can also
 * wrap a tree inflated elsewhere.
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

public final class LayouCommonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, not a child looked up by id; bind fills it by casting the root, so
   * this field and getRoot return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layAddress;

  private LayouCommonItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivContent,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layAddress) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivIcon = ivIcon;
    this.layAddress = layAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching happens by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layou_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouCommonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivContent;
      TextView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      ConstraintLayout layAddress = (ConstraintLayout) rootView;

      return new LayouCommonItemBinding((ConstraintLayout) rootView, ivContent, ivIcon, layAddress);
    }
    // For example, if ivContent is found but ivIcon is not, id still holds R.id.ivIcon here and
    // the message ends with that view's name in package:id/ivIcon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
