/*
 * Binds the personal-info layout, whose views include an exit button, a card, a shaped image,
 * several ConstraintLayout rows, a switch and text views. The inflate overloads inflate
 * activity_personal_info and pass the root to bind. bind resolves every view by ID in a fixed
 * order, then casts the root to ConstraintLayout and calls the private constructor. If any lookup
 * returns null, no binding is built and a NullPointerException names that ID.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton bntExit;

    @NonNull
    public final CardView card1;

    /**
     * Typed as the Material ShapeableImageView, so a plain ImageView at this ID fails the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final ShapeableImageView img;

    /**
     * Here the ID is layAddress in camelCase, unlike the order-detail binding, whose field of the
     * same name is bound from lay_address. The same field name therefore does not imply the same
     * ID across bindings.
     */
    @NonNull
    public final ConstraintLayout layAddress;

    @NonNull
    public final ConstraintLayout layName;

    @NonNull
    public final ConstraintLayout layPortrait;

    /**
     * Typed as AppCompat's SwitchCompat. The binding only exposes it; nothing here reads or sets
     * its checked state or a listener.
     */
    @NonNull
    public final SwitchCompat mSwitchCompat;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvArrow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Bound from tv_title3, while tvVersion below matches its ID directly.
     */
    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvVersion;

    /**
     * Bound from unregister_name. The field is a ConstraintLayout, so the view at that ID must be
     * a ConstraintLayout or a subclass.
     */
    @NonNull
    public final ConstraintLayout unregisterName;

    /**
     * Private: only bind calls it, after checking that each argument is non-null.
     */
    private ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bntExit,
            @NonNull CardView card1, @NonNull ShapeableImageView img, @NonNull ConstraintLayout layAddress,
            @NonNull ConstraintLayout layName, @NonNull ConstraintLayout layPortrait,
            @NonNull SwitchCompat mSwitchCompat, @NonNull TextView tvAddress, @NonNull TextView tvArrow,
            @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTitle3,
            @NonNull TextView tvVersion, @NonNull ConstraintLayout unregisterName) {
        this.rootView = rootView;
        this.bntExit = bntExit;
        this.card1 = card1;
        this.img = img;
        this.layAddress = layAddress;
        this.layName = layName;
        this.layPortrait = layPortrait;
        this.mSwitchCompat = mSwitchCompat;
        this.tvAddress = tvAddress;
        this.tvArrow = tvArrow;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTitle3 = tvTitle3;
        this.tvVersion = tvVersion;
        this.unregisterName = unregisterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added with
     * parent.addView after inflating with attach set to false.
     */
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // Lookups follow the field order from bntExit to unregister_name. The first null breaks
        // out of the block and skips the rest, so only that one ID is reported.
        missingId: {
            id = R.id.bntExit;
            MaterialButton bntExit = rootView.findViewById(id);
            if (bntExit == null) {
                break missingId;
            }

            id = R.id.card1;
            CardView card1 = rootView.findViewById(id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.img;
            ShapeableImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.layAddress;
            ConstraintLayout layAddress = rootView.findViewById(id);
            if (layAddress == null) {
                break missingId;
            }

            id = R.id.layName;
            ConstraintLayout layName = rootView.findViewById(id);
            if (layName == null) {
                break missingId;
            }

            id = R.id.layPortrait;
            ConstraintLayout layPortrait = rootView.findViewById(id);
            if (layPortrait == null) {
                break missingId;
            }

            id = R.id.mSwitchCompat;
            SwitchCompat mSwitchCompat = rootView.findViewById(id);
            if (mSwitchCompat == null) {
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

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            TextView tvTitle3 = rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.unregister_name;
            ConstraintLayout unregisterName = rootView.findViewById(id);
            if (unregisterName == null) {
                break missingId;
            }

            // Every view has been found by this point. The one remaining failure is a root that is
            // not a ConstraintLayout, which this cast turns into a ClassCastException.
            return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, bntExit, card1, img, layAddress,
                    layName, layPortrait, mSwitchCompat, tvAddress, tvArrow, tvName, tvPhone, tvTitle3, tvVersion,
                    unregisterName);
        }
        // Example: a tree lacking mSwitchCompat passes the first six lookups and breaks at the
        // seventh, and the message ends in id/mSwitchCompat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
