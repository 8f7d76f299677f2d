/*
 * Binds the change-agent phone layout, a ConstraintLayout with a MaterialButton, an EditText and a
 * title TextView, and exposes all three. bind looks them up in the order button, edit text, title;
 * the first one missing stops the lookups and throws NullPointerException with that view's
 * resource name.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityChagneAgentPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvTitle;

  private ActivityChagneAgentPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bnt, @NonNull EditText et, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bnt = bnt;
    this.et = et;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChagneAgentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChagneAgentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_chagne_agent_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChagneAgentPhoneBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up; for example, with et missing the message names R.id.et even
    // though bnt was found.
    int id;
    missingId: {
      // The button ID comes from com.brisario.uiframework.R, not com.brivitia.R.
      id = com.brisario.uiframework.R.id.bnt;
      MaterialButton bnt = rootView.findViewById(com.brisario.uiframework.R.id.bnt);
      if (bnt == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(R.id.et);
      if (et == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; only a root that is not a ConstraintLayout can still fail
      // here, at the cast.
      return new ActivityChagneAgentPhoneBinding((ConstraintLayout) rootView, bnt, et, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
