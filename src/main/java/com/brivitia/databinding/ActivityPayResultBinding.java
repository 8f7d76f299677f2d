/*
 * Binds the payment-result layout: two MaterialButton fields, an ImageView and two text views,
 * found once in bind and exposed as public final fields, with the root reachable through getRoot.
 * The inflate overloads build the layout and then delegate to bind. bind fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPayResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bntDetail and bntHome are typed as MaterialButton, so the layout must use that class or a
     * subclass at these IDs. A plain Button there fails with ClassCastException at the assignment
     * in bind, not as a missing view.
     */
    @NonNull
    public final MaterialButton bntDetail;

    @NonNull
    public final MaterialButton bntHome;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTitle;

    private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bntDetail,
            @NonNull MaterialButton bntHome, @NonNull ImageView img, @NonNull TextView tvMoney,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bntDetail = bntDetail;
        this.bntHome = bntHome;
        this.img = img;
        this.tvMoney = tvMoney;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then attaching by hand below means a null parent
        // is accepted unless attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // The lookup order bntDetail, bntHome, img, tvMoney, tvTitle decides which ID is reported
        // when more than one is absent. For example, with both img and tvTitle missing, only img
        // is named.
        missingId: {
            id = R.id.bntDetail;
            MaterialButton bntDetail = rootView.findViewById(id);
            if (bntDetail == null) {
                break missingId;
            }

            id = R.id.bntHome;
            MaterialButton bntHome = rootView.findViewById(id);
            if (bntHome == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityPayResultBinding((ConstraintLayout) rootView, bntDetail, bntHome, img, tvMoney,
                    tvTitle);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
