/*
 * Binds the adapter_commission_detail layout, a CardView with a divider, a RecyclerView and text
 * views, to typed fields. inflate creates the tree from the layout and hands it to bind. bind
 * resolves nine ids in a fixed order and returns the holder only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id. Two fields differ only in letter case
 * and point to different views with different types.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class AdapterCommissionDetailBinding implements ViewBinding {
  /**
   * Root card of the layout. bind casts its argument to CardView, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  /**
   * Bound to id recycler_view and typed TextView. It is a separate view from recyclerview below,
   * which is a RecyclerView under id recyclerview.
   */
  @NonNull
  public final TextView recyclerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonTel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: bind is the only caller, so all nine views come from one tree.
   */
  private AdapterCommissionDetailBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView recyclerView, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCommission, @NonNull TextView tvMoney, @NonNull TextView tvOrder,
      @NonNull TextView tvPerson, @NonNull TextView tvPersonTel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.recyclerview = recyclerview;
    this.tvCommission = tvCommission;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvPerson = tvPerson;
    this.tvPersonTel = tvPersonTel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself, which bind requires, while a non-null
    // parent still supplies the layout params. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.adapter_commission_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommissionDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id tracks the lookup in progress, so a null result breaks out with the exact id to report.
    // Later lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The declared type is TextView, so the view under recycler_view must be a TextView, or the
      // cast in the lookup throws ClassCastException.
      TextView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = rootView.findViewById(R.id.tv_commission);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(R.id.tv_person);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_tel;
      TextView tvPersonTel = rootView.findViewById(R.id.tv_person_tel);
      if (tvPersonTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new AdapterCommissionDetailBinding((CardView) rootView, divider, recyclerView,
          recyclerview, tvCommission, tvMoney, tvOrder, tvPerson, tvPersonTel, tvTime);
    }
    // If both tv_order and tv_time are absent, this names tv_order, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
