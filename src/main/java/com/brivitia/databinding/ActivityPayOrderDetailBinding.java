/*
 * Wraps the pay-order-detail layout with the same inflate-then-bind flow as the other bindings
 * here, but resolves only six views: a cart area, a list and four text views. bind looks them up
 * in order and throws an exception naming the first missing ID, so a tree lacking any one of them
 * yields no binding.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class ActivityPayOrderDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layCart;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView tvCartGo;

    @NonNull
    public final TextView tvCartMoney;

    @NonNull
    public final TextView tvCartTotal;

    @NonNull
    public final TextView tvTotal;

    private ActivityPayOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layCart,
            @NonNull RecyclerView mRecyclerView, @NonNull TextView tvCartGo, @NonNull TextView tvCartMoney,
            @NonNull TextView tvCartTotal, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.layCart = layCart;
        this.mRecyclerView = mRecyclerView;
        this.tvCartGo = tvCartGo;
        this.tvCartMoney = tvCartMoney;
        this.tvCartTotal = tvCartTotal;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form passes no parent, so the root's layout_ attributes yield no layout
     * parameters until the root is added to some container.
     */
    @NonNull
    public static ActivityPayOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only to build layout parameters, and attaching is done by hand
        // afterward. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_pay_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // IDs here mix styles: lay_cart, tv_cart_go, tv_cart_money, tv_cart_total and tv_total are
        // snake_case and map to camelCase fields, while mRecyclerView matches its field directly.
        missingId: {
            id = R.id.lay_cart;
            ConstraintLayout layCart = rootView.findViewById(id);
            if (layCart == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_cart_go;
            TextView tvCartGo = rootView.findViewById(id);
            if (tvCartGo == null) {
                break missingId;
            }

            id = R.id.tv_cart_money;
            TextView tvCartMoney = rootView.findViewById(id);
            if (tvCartMoney == null) {
                break missingId;
            }

            id = R.id.tv_cart_total;
            TextView tvCartTotal = rootView.findViewById(id);
            if (tvCartTotal == null) {
                break missingId;
            }

            // This is the last check. Only if this lookup also succeeds does control reach the
            // return, where the root is cast to ConstraintLayout.
            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            return new ActivityPayOrderDetailBinding((ConstraintLayout) rootView, layCart, mRecyclerView, tvCartGo,
                    tvCartMoney, tvCartTotal, tvTotal);
        }
        // Example: if tv_cart_money is absent, id still holds that ID when the break lands here,
        // and the thrown message ends in id/tv_cart_money.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
