/*
 * Holds typed references to the views of the activity_with_draw layout, so callers reach them
 * without repeating lookups. A caller either calls inflate, which inflates the layout and hands
 * its root to bind, or calls bind on a view tree that already exists. bind looks up each required
 * child by id in a fixed order. It builds the holder only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id it could not find. getRoot exposes the
 * top-level ScrollView so the caller can place the whole tree on screen.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityWithDrawBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts whatever view it receives to ScrollView, so binding a
   * tree whose root is another type throws ClassCastException, and only after all child lookups
   * have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final AppCompatEditText et1;

  @NonNull
  public final AppCompatEditText et2;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ConstraintLayout layName;

  @NonNull
  public final TextView tvApplyWithDraw;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so instances come only from bind, and every argument was therefore found in the same
   * view tree. The fields are final, so the references never change after construction.
   */
  private ActivityWithDrawBinding(@NonNull ScrollView rootView, @NonNull MaterialButton bnt,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull AppCompatEditText et1, @NonNull AppCompatEditText et2,
      @NonNull ShapeableImageView img, @NonNull ImageView ivQuestion,
      @NonNull ConstraintLayout layName, @NonNull TextView tvApplyWithDraw,
      @NonNull TextView tvArrow, @NonNull TextView tvCountDown, @NonNull TextView tvHint,
      @NonNull TextView tvMoneyLabel, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.bnt = bnt;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.et1 = et1;
    this.et2 = et2;
    this.img = img;
    this.ivQuestion = ivQuestion;
    this.layName = layName;
    this.tvApplyWithDraw = tvApplyWithDraw;
    this.tvArrow = tvArrow;
    this.tvCountDown = tvCountDown;
    this.tvHint = tvHint;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root's layout attributes then have no parent to
   * build layout params from, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate still uses parent, when given, to build the root's layout
    // params but does not attach the view. It then returns the layout's own root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the ids checked below, whether it came from inflate or
   * was inflated elsewhere. Each findViewById result is cast to the declared local type, so a view
   * of another class under one of these ids throws ClassCastException instead of reaching the
   * missing-id path.
   */
  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step records its id before the lookup, so a null result breaks out with id naming
    // exactly that view. For example, if card1 and et2 are both absent, only card1 is reported:
    // its check comes first and nothing after it runs.
    missingId: {
      // This id comes from com.brisario.uiframework.R while every other id here comes from
      // com.brivitia.R.
      id = com.brisario.uiframework.R.id.bnt;
      MaterialButton bnt = rootView.findViewById(com.brisario.uiframework.R.id.bnt);
      if (bnt == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(R.id.card1);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(R.id.card2);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = rootView.findViewById(R.id.card3);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.et1;
      AppCompatEditText et1 = rootView.findViewById(R.id.et1);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      AppCompatEditText et2 = rootView.findViewById(R.id.et2);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(R.id.iv_question);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layName;
      ConstraintLayout layName = rootView.findViewById(R.id.layName);
      if (layName == null) {
        break missingId;
      }

      id = R.id.tvApplyWithDraw;
      TextView tvApplyWithDraw = rootView.findViewById(R.id.tvApplyWithDraw);
      if (tvApplyWithDraw == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = rootView.findViewById(R.id.tvArrow);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(R.id.tvCountDown);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMoneyLabel;
      TextView tvMoneyLabel = rootView.findViewById(R.id.tvMoneyLabel);
      if (tvMoneyLabel == null) {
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

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = rootView.findViewById(R.id.tvPhoneLabel);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(R.id.tv_title3);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views, which is what lets every
      // @NonNull field hold.
      return new ActivityWithDrawBinding((ScrollView) rootView, bnt, card1, card2, card3, et1, et2,
          img, ivQuestion, layName, tvApplyWithDraw, tvArrow, tvCountDown, tvHint, tvMoneyLabel,
          tvName, tvPhone, tvPhoneLabel, tvTitle3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes the whole bind fail with this exception, so a holder with some fields
    // unset never exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
