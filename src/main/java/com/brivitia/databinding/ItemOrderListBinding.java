/*
 * Holds typed references to the views of the item_order_list layout: three buttons, a countdown
 * view, a nested RecyclerView, a group, dividers and text views under a CardView root. Callers get
 * an instance from one of the two inflate methods or from bind on an existing view. Every route
 * reaches bind, which resolves sixteen children by id and passes them to the private constructor.
 * If any child is absent, bind stops at the first one and throws a NullPointerException carrying
 * that id's resource name, so a partly filled binding is never returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; getRoot is its only accessor.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton bntCancel;

  @NonNull
  public final MaterialButton bntConfirm;

  @NonNull
  public final MaterialButton bntPay;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout layGoodCode;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvGoodCode;

  @NonNull
  public final TextView tvPayHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemOrderListBinding(@NonNull CardView rootView, @NonNull MaterialButton bntCancel,
      @NonNull MaterialButton bntConfirm, @NonNull MaterialButton bntPay,
      @NonNull ConstraintLayout container, @NonNull CountdownView countdownView,
      @NonNull View divider, @NonNull View divider2, @NonNull Group group,
      @NonNull ConstraintLayout layGoodCode, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvCode, @NonNull TextView tvData, @NonNull TextView tvGoodCode,
      @NonNull TextView tvPayHint, @NonNull TextView tvStatus, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bntCancel = bntCancel;
    this.bntConfirm = bntConfirm;
    this.bntPay = bntPay;
    this.container = container;
    this.countdownView = countdownView;
    this.divider = divider;
    this.divider2 = divider2;
    this.group = group;
    this.layGoodCode = layGoodCode;
    this.mRecyclerView = mRecyclerView;
    this.tvCode = tvCode;
    this.tvData = tvData;
    this.tvGoodCode = tvGoodCode;
    this.tvPayHint = tvPayHint;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no layout params are generated for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching happens through addView below. Asking to
    // attach with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Runs sixteen lookups in a fixed order. If bntCancel and bntConfirm are found but bntPay is
    // not, the break leaves id at R.id.bntPay and the remaining thirteen are skipped.
    missingId: {
      id = R.id.bntCancel;
      MaterialButton bntCancel = rootView.findViewById(id);
      if (bntCancel == null) {
        break missingId;
      }

      id = R.id.bntConfirm;
      MaterialButton bntConfirm = rootView.findViewById(id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.bntPay;
      MaterialButton bntPay = rootView.findViewById(id);
      if (bntPay == null) {
        break missingId;
      }

      // This id constant comes from the com.hjq.shape library's R class instead of the app's R, so
      // the layout's container view must carry that id.
      id = com.hjq.shape.R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Id names follow the layout, not the field names: countdown_view maps to countdownView.
      id = R.id.countdown_view;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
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

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.layGoodCode;
      ConstraintLayout layGoodCode = rootView.findViewById(id);
      if (layGoodCode == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvGoodCode;
      TextView tvGoodCode = rootView.findViewById(id);
      if (tvGoodCode == null) {
        break missingId;
      }

      id = R.id.tvPayHint;
      TextView tvPayHint = rootView.findViewById(id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup, so a root of another type passes the checks
      // and then fails with ClassCastException.
      return new ItemOrderListBinding((CardView) rootView, bntCancel, bntConfirm, bntPay, container,
          countdownView, divider, divider2, group, layGoodCode, mRecyclerView, tvCode, tvData,
          tvGoodCode, tvPayHint, tvStatus, tvTotal);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
