/*
 * Binds the adapter_agent_statistic layout, a CardView containing an ExpandableLayout, a
 * RecyclerView and text views, to typed fields. inflate creates the tree and passes its root to
 * bind. bind looks up eight ids in order and builds the holder only if each one resolves;
 * otherwise it throws a NullPointerException naming the first missing id. The holder only keeps
 * references; it adds no behaviour to the views.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.view.expandable.ExpandableLayout;
import com.brivitia.R;

public final class AdapterAgentStatisticBinding implements ViewBinding {
  /**
   * Root card, obtained by casting the view given to bind, so a root that is not a CardView throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableLayout expandable;

  /**
   * Typed as TextView, so the view under expandableBtn must be a TextView or one of its
   * subclasses, or the lookup's cast fails.
   */
  @NonNull
  public final TextView expandableBtn;

  @NonNull
  public final ConstraintLayout layDetail;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reachable only through bind, so every argument is a view already found under the same root.
   */
  private AdapterAgentStatisticBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ExpandableLayout expandable, @NonNull TextView expandableBtn,
      @NonNull ConstraintLayout layDetail, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvName, @NonNull TextView tvPerson, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandable = expandable;
    this.expandableBtn = expandableBtn;
    this.layDetail = layDetail;
    this.recyclerview = recyclerview;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAgentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAgentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card rather than parent, and bind needs the
    // card. A given parent still shapes the card's layout params.
    View root = inflater.inflate(R.layout.adapter_agent_statistic, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAgentStatisticBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Labeled block: any null lookup breaks out with id still set to that view, which skips the
    // constructor and reaches the exception below.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandable;
      ExpandableLayout expandable = rootView.findViewById(R.id.expandable);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.expandableBtn;
      TextView expandableBtn = rootView.findViewById(R.id.expandableBtn);
      if (expandableBtn == null) {
        break missingId;
      }

      id = R.id.lay_detail;
      ConstraintLayout layDetail = rootView.findViewById(R.id.lay_detail);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(R.id.tv_person);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // All eight lookups succeeded here, so no field is null.
      return new AdapterAgentStatisticBinding((CardView) rootView, divider, expandable,
          expandableBtn, layDetail, recyclerview, tvName, tvPerson, tvPhone);
    }
    // Converts the recorded id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
