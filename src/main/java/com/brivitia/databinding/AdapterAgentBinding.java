/*
 * Binds the adapter_agent layout, a CardView holding two buttons, a divider, a detail container
 * and several text views, to typed fields. inflate inflates the layout and delegates to bind; bind
 * can also be called alone on an existing tree, such as one an adapter inflated. bind checks
 * twelve ids in a fixed order and either returns a fully populated holder or throws a
 * NullPointerException naming the first missing id. The views are never looked up again after bind
 * returns.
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
import com.google.android.material.button.MaterialButton;

public final class AdapterAgentBinding implements ViewBinding {
  /**
   * The card at the top of the layout. bind casts its argument to CardView, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final MaterialButton bntAgentInterest;

  /**
   * Declared as plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layDetail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  /**
   * Only bind calls this constructor, so every field refers to a view found under the same root.
   */
  private AdapterAgentBinding(@NonNull CardView rootView, @NonNull MaterialButton bnt,
      @NonNull MaterialButton bntAgentInterest, @NonNull View divider,
      @NonNull ConstraintLayout layDetail, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyLabel, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvNumLabel, @NonNull TextView tvPhone, @NonNull TextView tvStatus,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.bnt = bnt;
    this.bntAgentInterest = bntAgentInterest;
    this.divider = divider;
    this.layDetail = layDetail;
    this.tvMoney = tvMoney;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumLabel = tvNumLabel;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the card itself, while a non-null parent still
    // supplies its layout params. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_agent, parent, false);
    // attachToParent true with a null parent fails on this addView call, so callers must pass a
    // parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAgentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is written before every lookup, so a break leaves it naming the view that was missing.
    // Views checked after that point are never looked up.
    missingId: {
      // bnt is resolved through com.brisario.uiframework.R, unlike the other ids, which come from
      // com.brivitia.R.
      id = com.brisario.uiframework.R.id.bnt;
      MaterialButton bnt = rootView.findViewById(com.brisario.uiframework.R.id.bnt);
      if (bnt == null) {
        break missingId;
      }

      id = R.id.bntAgentInterest;
      MaterialButton bntAgentInterest = rootView.findViewById(R.id.bntAgentInterest);
      if (bntAgentInterest == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // Field names are camel-case forms of the snake_case ids; for example, lay_detail is bound
      // to layDetail.
      id = R.id.lay_detail;
      ConstraintLayout layDetail = rootView.findViewById(R.id.lay_detail);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_label;
      TextView tvMoneyLabel = rootView.findViewById(R.id.tv_money_label);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = rootView.findViewById(R.id.tv_num_label);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(R.id.tv_store);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new AdapterAgentBinding((CardView) rootView, bnt, bntAgentInterest, divider, layDetail,
          tvMoney, tvMoneyLabel, tvName, tvNum, tvNumLabel, tvPhone, tvStatus, tvStore);
    }
    // Resolves the failing id to its full resource name for the message. If the layout lacks both
    // tv_num and tv_store, the message names only tv_num, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
