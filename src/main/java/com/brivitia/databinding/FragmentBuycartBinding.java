/*
 * Binds the fragment_buycart layout, whose root is a LinearLayout, to nine typed child views. The
 * inflate methods load the layout, optionally add it to a parent, and hand the root to bind. bind
 * looks up each view in a fixed order and either builds the instance or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once,
 * so the object is a read-only set of view references.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.custom.StatusBarView;
import com.brivitia.R;

public final class FragmentBuycartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivEmtpy;

    @NonNull
    public final ConstraintLayout layMask;

    @NonNull
    public final StatusBarView layStatus;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvTotal;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private FragmentBuycartBinding(@NonNull final LinearLayout rootView,
            @NonNull final ConstraintLayout container, @NonNull final ImageView ivEmtpy,
            @NonNull final ConstraintLayout layMask, @NonNull final StatusBarView layStatus,
            @NonNull final RecyclerView mRecyclerView,
            @NonNull final ConstraintLayout toolbarContainer, @NonNull final TextView tvEdit,
            @NonNull final TextView tvLoc, @NonNull final TextView tvTotal) {
        this.rootView = rootView;
        this.container = container;
        this.ivEmtpy = ivEmtpy;
        this.layMask = layMask;
        this.layStatus = layStatus;
        this.mRecyclerView = mRecyclerView;
        this.toolbarContainer = toolbarContainer;
        this.tvEdit = tvEdit;
        this.tvLoc = tvLoc;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuycartBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching. The root then has no layout parameters
        // from a parent until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuycartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to build the root's layout parameters. Attaching happens in the
        // next step, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_buycart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns an instance only if all nine ids resolve under rootView. A root of any type other
     * than LinearLayout fails at the cast in the return.
     */
    @NonNull
    public static FragmentBuycartBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the error code, and id at that moment names the
        // failing lookup.
        missingId: {
            // The container id comes from com.hjq.shape.R rather than com.brivitia.R. Here it is
            // read as a ConstraintLayout, so the view with that id in this layout must be of that
            // type, or the assignment fails with a ClassCastException.
            id = com.hjq.shape.R.id.container;
            ConstraintLayout container = rootView.findViewById(com.hjq.shape.R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_emtpy;
            ImageView ivEmtpy = rootView.findViewById(R.id.iv_emtpy);
            if (ivEmtpy == null) {
                break missingId;
            }

            id = R.id.lay_mask;
            ConstraintLayout layMask = rootView.findViewById(R.id.lay_mask);
            if (layMask == null) {
                break missingId;
            }

            id = R.id.lay_status;
            StatusBarView layStatus = rootView.findViewById(R.id.lay_status);
            if (layStatus == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            ConstraintLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = rootView.findViewById(R.id.tvEdit);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_loc;
            TextView tvLoc = rootView.findViewById(R.id.tv_loc);
            if (tvLoc == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = rootView.findViewById(R.id.tvTotal);
            if (tvTotal == null) {
                break missingId;
            }

            // Builds the instance only after the last lookup succeeds, so no field can be null.
            return new FragmentBuycartBinding((LinearLayout) rootView, container, ivEmtpy, layMask,
                    layStatus, mRecyclerView, toolbarContainer, tvEdit, tvLoc, tvTotal);
        }
        // Converts the id kept from the failing lookup into its package:id/entry name for the
        // message. For example, a missing tvTotal produces a name ending in id/tvTotal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
