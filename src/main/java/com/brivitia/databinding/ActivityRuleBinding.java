/*
 * Binds the rule screen's layout. The inflate overloads create the layout and pass its root to
 * bind, which finds a card, three constraint layouts and a name label by id and stores them with
 * the root. A missing child stops binding with a NullPointerException naming that id, so a
 * returned binding has no null fields.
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
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class ActivityRuleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView card1;

  public final ConstraintLayout lay1;

  public final ConstraintLayout lay2;

  public final ConstraintLayout lay3;

  public final TextView tvName;

  private ActivityRuleBinding(ConstraintLayout rootView, CardView card1, ConstraintLayout lay1,
      ConstraintLayout lay2, ConstraintLayout lay3, TextView tvName) {
    this.rootView = rootView;
    this.card1 = card1;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attachment, so the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated layout as the returned view, so bind searches it. Attachment, when
    // asked for, happens through addView on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run card1, lay1, lay2, lay3, tvName. The first null jumps past the constructor call
    // to the exception.
    missingId: {
      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      ConstraintLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      ConstraintLayout lay3 = rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRuleBinding((ConstraintLayout) rootView, card1, lay1, lay2, lay3, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
