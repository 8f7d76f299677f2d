/*
 * Binds the dialog_rule2 layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which finds seven child views by id and gives them, with the root, to the private
 * constructor. All fields are final and set once, so a binding stays tied to the tree it was made
 * from.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class DialogRule2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bnt1;

  @NonNull
  public final TextView bnt2;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  private DialogRule2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView bnt1,
      @NonNull TextView bnt2, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.divider = divider;
    this.divider2 = divider2;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRule2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is then added by
    // hand; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_rule2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRule2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in a fixed order, so the first absent view is the one reported. For example,
    // with bnt1 found and bnt2 absent, id still holds R.id.bnt2 when the block exits.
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

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogRule2Binding((ConstraintLayout) rootView, bnt1, bnt2, divider, divider2,
          tvContent, tvContent2, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
