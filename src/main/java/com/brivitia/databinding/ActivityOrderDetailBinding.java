/*
 * Inflates or wraps the order-detail screen's layout and looks up its views by ID once, exposing
 * them as typed public final fields so callers need no further findViewById calls or casts.
 * Callers enter through one of the two inflate overloads, which inflate the activity_order_detail
 * layout and hand its root to bind, or they call bind directly on a view tree built elsewhere.
 * bind searches the tree in a fixed order and stops at the first absent ID. It then either passes
 * every found view to the private constructor or throws an exception naming that ID. After
 * construction the binding holds no state beyond these references and never reassigns them.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.brivitia.R;

/**
 * Holds references only: nothing here sets text, listeners or visibility, so all behavior on these
 * views lives in the code that receives the binding. Because it implements ViewBinding, it can be
 * handed to code that only needs getRoot.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and typed as ConstraintLayout. bind casts the view
     * it receives to this type, so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardview;

    /**
     * Typed with the countdown widget class imported from cn.iwgang.countdownview, so the layout
     * must declare that widget or a subclass under this ID. A view of another class there throws
     * ClassCastException at the assignment in bind, not a missing-view error.
     */
    @NonNull
    public final CountdownView countdownView;

    /**
     * The three divider fields are typed as plain View, so any view class at those IDs is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Bound from the snake_case ID lay_address, while neighbouring fields such as layCancel use
     * IDs already written in camelCase. A search of the layout for the field name will therefore
     * not find this view's ID.
     */
    @NonNull
    public final ConstraintLayout layAddress;

    @NonNull
    public final CardView layCancel;

    @NonNull
    public final ConstraintLayout layCart;

    @NonNull
    public final CardView layCommon;

    @NonNull
    public final CardView layTaken;

    @NonNull
    public final CardView layWaiPay;

    @NonNull
    public final CardView layWaitTake;

    /**
     * Typed as the AppCompat LinearLayoutCompat rather than a framework LinearLayout, so the
     * layout element at this ID must be that class or a subclass.
     */
    @NonNull
    public final LinearLayoutCompat layWaitTakeContainer;

    /**
     * The binding only exposes this list; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView orderNum;

    @NonNull
    public final TextView orderNumContent;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvArrow;

    @NonNull
    public final TextView tvCartCode;

    @NonNull
    public final TextView tvCartGo;

    @NonNull
    public final TextView tvCartMoney;

    @NonNull
    public final TextView tvCartTotal;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCommonCode;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCouponContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvMarkConent;

    @NonNull
    public final TextView tvOrderInfo;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvStoreOwner;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeContent;

    /**
     * tvTotal is bound from tv_total, while tvTotal1 just below is bound from tvTotal1. Both
     * naming styles coexist, so each field has to be traced to its own ID in bind.
     */
    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotal1;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvTotalMoneyContent;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The constructor itself copies the references without checking them.
     */
    private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
            @NonNull CountdownView countdownView, @NonNull View divider, @NonNull View divider2,
            @NonNull View divider3, @NonNull ConstraintLayout layAddress, @NonNull CardView layCancel,
            @NonNull ConstraintLayout layCart, @NonNull CardView layCommon, @NonNull CardView layTaken,
            @NonNull CardView layWaiPay, @NonNull CardView layWaitTake,
            @NonNull LinearLayoutCompat layWaitTakeContainer, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView orderNum, @NonNull TextView orderNumContent, @NonNull TextView tvAddress,
            @NonNull TextView tvArrow, @NonNull TextView tvCartCode, @NonNull TextView tvCartGo,
            @NonNull TextView tvCartMoney, @NonNull TextView tvCartTotal, @NonNull TextView tvCode,
            @NonNull TextView tvCommonCode, @NonNull TextView tvCoupon, @NonNull TextView tvCouponContent,
            @NonNull TextView tvDesc, @NonNull TextView tvLabel, @NonNull TextView tvMark,
            @NonNull TextView tvMarkConent, @NonNull TextView tvOrderInfo, @NonNull TextView tvPay,
            @NonNull TextView tvPerson, @NonNull TextView tvPhone, @NonNull TextView tvStoreName,
            @NonNull TextView tvStoreOwner, @NonNull TextView tvSwitch, @NonNull TextView tvTime,
            @NonNull TextView tvTimeContent, @NonNull TextView tvTotal, @NonNull TextView tvTotal1,
            @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalMoneyContent) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.countdownView = countdownView;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.layAddress = layAddress;
        this.layCancel = layCancel;
        this.layCart = layCart;
        this.layCommon = layCommon;
        this.layTaken = layTaken;
        this.layWaiPay = layWaiPay;
        this.layWaitTake = layWaitTake;
        this.layWaitTakeContainer = layWaitTakeContainer;
        this.mRecyclerView = mRecyclerView;
        this.orderNum = orderNum;
        this.orderNumContent = orderNumContent;
        this.tvAddress = tvAddress;
        this.tvArrow = tvArrow;
        this.tvCartCode = tvCartCode;
        this.tvCartGo = tvCartGo;
        this.tvCartMoney = tvCartMoney;
        this.tvCartTotal = tvCartTotal;
        this.tvCode = tvCode;
        this.tvCommonCode = tvCommonCode;
        this.tvCoupon = tvCoupon;
        this.tvCouponContent = tvCouponContent;
        this.tvDesc = tvDesc;
        this.tvLabel = tvLabel;
        this.tvMark = tvMark;
        this.tvMarkConent = tvMarkConent;
        this.tvOrderInfo = tvOrderInfo;
        this.tvPay = tvPay;
        this.tvPerson = tvPerson;
        this.tvPhone = tvPhone;
        this.tvStoreName = tvStoreName;
        this.tvStoreOwner = tvStoreOwner;
        this.tvSwitch = tvSwitch;
        this.tvTime = tvTime;
        this.tvTimeContent = tvTimeContent;
        this.tvTotal = tvTotal;
        this.tvTotal1 = tvTotal1;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalMoneyContent = tvTotalMoneyContent;
    }

    /**
     * Returns the same object bind received, cast to ConstraintLayout, so it is the top of the
     * tree that every other field lives in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching. Without a parent,
     * the layout_ attributes on the layout's root element are not turned into layout parameters,
     * so the root gets layout parameters only when it is later added to a container.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the attach step calls
     * parent.addView directly and a null parent throws NullPointerException there.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters for
        // the root from parent, while attaching is left to the explicit addView below. Because
        // attaching happens before bind runs, an exception thrown by bind leaves the inflated root
        // already attached to parent.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree whose root is a ConstraintLayout and which contains every listed
     * ID in itself or its descendants. findViewById returns the first match it reaches, so if an
     * ID is duplicated, whichever copy the search hits first gets bound. Lookups run in field
     * order and stop at the first miss, so one call reports at most one missing ID even when
     * several are absent.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // The labeled block stands in for a chain of nested ifs. break missingId jumps past the
        // return to the code after the block, where id still holds the last ID attempted.
        missingId: {
            id = R.id.cardview;
            CardView cardview = rootView.findViewById(id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.countdownView;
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

            id = R.id.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.lay_address;
            ConstraintLayout layAddress = rootView.findViewById(id);
            if (layAddress == null) {
                break missingId;
            }

            id = R.id.layCancel;
            CardView layCancel = rootView.findViewById(id);
            if (layCancel == null) {
                break missingId;
            }

            id = R.id.lay_cart;
            ConstraintLayout layCart = rootView.findViewById(id);
            if (layCart == null) {
                break missingId;
            }

            id = R.id.layCommon;
            CardView layCommon = rootView.findViewById(id);
            if (layCommon == null) {
                break missingId;
            }

            id = R.id.layTaken;
            CardView layTaken = rootView.findViewById(id);
            if (layTaken == null) {
                break missingId;
            }

            id = R.id.layWaiPay;
            CardView layWaiPay = rootView.findViewById(id);
            if (layWaiPay == null) {
                break missingId;
            }

            id = R.id.layWaitTake;
            CardView layWaitTake = rootView.findViewById(id);
            if (layWaitTake == null) {
                break missingId;
            }

            id = R.id.layWaitTakeContainer;
            LinearLayoutCompat layWaitTakeContainer = rootView.findViewById(id);
            if (layWaitTakeContainer == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.orderNum;
            TextView orderNum = rootView.findViewById(id);
            if (orderNum == null) {
                break missingId;
            }

            id = R.id.orderNumContent;
            TextView orderNumContent = rootView.findViewById(id);
            if (orderNumContent == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvArrow;
            TextView tvArrow = rootView.findViewById(id);
            if (tvArrow == null) {
                break missingId;
            }

            id = R.id.tvCartCode;
            TextView tvCartCode = rootView.findViewById(id);
            if (tvCartCode == null) {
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

            id = R.id.tvCode;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvCommonCode;
            TextView tvCommonCode = rootView.findViewById(id);
            if (tvCommonCode == null) {
                break missingId;
            }

            // Example: if the tree lacks only tvCoupon, the lookups from cardview through
            // tvCommonCode succeed, and id is set to the tvCoupon ID. findViewById then returns
            // null and control breaks out to the throw, whose message ends with id/tvCoupon.
            id = R.id.tvCoupon;
            TextView tvCoupon = rootView.findViewById(id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tvCouponContent;
            TextView tvCouponContent = rootView.findViewById(id);
            if (tvCouponContent == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvMark;
            TextView tvMark = rootView.findViewById(id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tvMarkConent;
            TextView tvMarkConent = rootView.findViewById(id);
            if (tvMarkConent == null) {
                break missingId;
            }

            id = R.id.tvOrderInfo;
            TextView tvOrderInfo = rootView.findViewById(id);
            if (tvOrderInfo == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPerson;
            TextView tvPerson = rootView.findViewById(id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvStoreName;
            TextView tvStoreName = rootView.findViewById(id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tvStoreOwner;
            TextView tvStoreOwner = rootView.findViewById(id);
            if (tvStoreOwner == null) {
                break missingId;
            }

            id = R.id.tvSwitch;
            TextView tvSwitch = rootView.findViewById(id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeContent;
            TextView tvTimeContent = rootView.findViewById(id);
            if (tvTimeContent == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvTotal1;
            TextView tvTotal1 = rootView.findViewById(id);
            if (tvTotal1 == null) {
                break missingId;
            }

            id = R.id.tvTotalMoney;
            TextView tvTotalMoney = rootView.findViewById(id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tvTotalMoneyContent;
            TextView tvTotalMoneyContent = rootView.findViewById(id);
            if (tvTotalMoneyContent == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. bind accepts any View, so
            // the root's type is checked only by this cast, and a non-ConstraintLayout root fails
            // with ClassCastException after all lookups have succeeded.
            return new ActivityOrderDetailBinding((ConstraintLayout) rootView, cardview, countdownView, divider,
                    divider2, divider3, layAddress, layCancel, layCart, layCommon, layTaken, layWaiPay, layWaitTake,
                    layWaitTakeContainer, mRecyclerView, orderNum, orderNumContent, tvAddress, tvArrow, tvCartCode,
                    tvCartGo, tvCartMoney, tvCartTotal, tvCode, tvCommonCode, tvCoupon, tvCouponContent, tvDesc,
                    tvLabel, tvMark, tvMarkConent, tvOrderInfo, tvPay, tvPerson, tvPhone, tvStoreName, tvStoreOwner,
                    tvSwitch, tvTime, tvTimeContent, tvTotal, tvTotal1, tvTotalMoney, tvTotalMoneyContent);
        }
        // getResourceName turns the numeric ID back into its full package:type/entry name, so the
        // message shows the ID as written in the layout rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly built binding escapes, because this throw happens before the constructor is
        // ever called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
