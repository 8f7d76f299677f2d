/*
 * Holds typed references to the views of the frag_category layout, whose root is a LinearLayout.
 * Both inflate methods end in bind, and callers that already hold an inflated root can call bind
 * directly. bind looks up seventeen child views by id and passes them, with the root, to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id. A returned instance therefore has every field set,
 * and it keeps no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.custom.StatusBarView;
import com.brisario.uikit.view.expandable.ExpandableLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivitia.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.ChipGroup;

public final class FragCategoryBinding implements ViewBinding {
    /**
     * The object bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FragmentContainerView here, although another layout binds a view with the same id
     * as a different type.
     */
    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final ExpandableLayout layExpand;

    @NonNull
    public final LinearLayout layMask;

    @NonNull
    public final StatusBarView layStatus;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ChipGroup reflowGroup;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final RecyclerView verticalRecycler;

    @NonNull
    public final ImageView vm;

    /**
     * The constructor is private, so bind is the only way to get an instance, and it passes only
     * views it has already checked for null.
     */
    private FragCategoryBinding(@NonNull final LinearLayout rootView,
            @NonNull final FragmentContainerView container, @NonNull final FlexboxLayout flexbox,
            @NonNull final AppCompatImageView ivSearch, @NonNull final ExpandableLayout layExpand,
            @NonNull final LinearLayout layMask, @NonNull final StatusBarView layStatus,
            @NonNull final RecyclerView recyclerview, @NonNull final ChipGroup reflowGroup,
            @NonNull final SlidingTabLayout slidingTabLayout,
            @NonNull final ConstraintLayout toolbarContainer, @NonNull final TextView tvClose,
            @NonNull final TextView tvLoc, @NonNull final TextView tvMore,
            @NonNull final TextView tvSearch, @NonNull final TextView tvShow,
            @NonNull final RecyclerView verticalRecycler, @NonNull final ImageView vm) {
        this.rootView = rootView;
        this.container = container;
        this.flexbox = flexbox;
        this.ivSearch = ivSearch;
        this.layExpand = layExpand;
        this.layMask = layMask;
        this.layStatus = layStatus;
        this.recyclerview = recyclerview;
        this.reflowGroup = reflowGroup;
        this.slidingTabLayout = slidingTabLayout;
        this.toolbarContainer = toolbarContainer;
        this.tvClose = tvClose;
        this.tvLoc = tvLoc;
        this.tvMore = tvMore;
        this.tvSearch = tvSearch;
        this.tvShow = tvShow;
        this.verticalRecycler = verticalRecycler;
        this.vm = vm;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout parameters for the root from a parent, and
     * the root is not added anywhere; the caller must place it in a hierarchy.
     */
    @NonNull
    public static FragCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static FragCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachRoot set to false lets the inflater build the root's layout
        // parameters from parent without adding the root to it. The explicit addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.frag_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so the result does not depend
        // on attachToParent.
        return bind(root);
    }

    /**
     * Walks the ids in the fixed order below and returns only if every lookup succeeds.
     * findViewById searches rootView and all of its descendants. If rootView is not a
     * LinearLayout, the cast at the constructor call throws a ClassCastException, and that happens
     * only after all seventeen lookups have passed.
     */
    @NonNull
    public static FragCategoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break leaves this block, skips the return, and lands on the error code below with
        // id still holding the id of the view that was not found.
        missingId: {
            // This id is read from com.hjq.shape.R, not com.brivitia.R. It has to equal the id the
            // layout gives the container, otherwise the lookup returns null and bind throws.
            id = com.hjq.shape.R.id.container;
            FragmentContainerView container = rootView.findViewById(com.hjq.shape.R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.flexbox;
            FlexboxLayout flexbox = rootView.findViewById(R.id.flexbox);
            if (flexbox == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = rootView.findViewById(R.id.iv_search);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.lay_expand;
            ExpandableLayout layExpand = rootView.findViewById(R.id.lay_expand);
            if (layExpand == null) {
                break missingId;
            }

            id = R.id.lay_mask;
            LinearLayout layMask = rootView.findViewById(R.id.lay_mask);
            if (layMask == null) {
                break missingId;
            }

            id = R.id.lay_status;
            StatusBarView layStatus = rootView.findViewById(R.id.lay_status);
            if (layStatus == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.reflow_group;
            ChipGroup reflowGroup = rootView.findViewById(R.id.reflow_group);
            if (reflowGroup == null) {
                break missingId;
            }

            id = R.id.slidingTabLayout;
            SlidingTabLayout slidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            ConstraintLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(R.id.tv_close);
            if (tvClose == null) {
                break missingId;
            }

            // Lookups stop at the first null. For example, if tv_loc and tv_more are both absent,
            // only tv_loc is reported and tv_more is never looked up.
            id = R.id.tv_loc;
            TextView tvLoc = rootView.findViewById(R.id.tv_loc);
            if (tvLoc == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(R.id.tv_more);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = rootView.findViewById(R.id.tv_show);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.vertical_recycler;
            RecyclerView verticalRecycler = rootView.findViewById(R.id.vertical_recycler);
            if (verticalRecycler == null) {
                break missingId;
            }

            id = R.id.vm;
            ImageView vm = rootView.findViewById(R.id.vm);
            if (vm == null) {
                break missingId;
            }

            return new FragCategoryBinding((LinearLayout) rootView, container, flexbox, ivSearch,
                    layExpand, layMask, layStatus, recyclerview, reflowGroup, slidingTabLayout,
                    toolbarContainer, tvClose, tvLoc, tvMore, tvSearch, tvShow, verticalRecycler,
                    vm);
        }
        // getResourceName turns the int id into its full name in package:type/entry form, so a
        // missing flexbox is reported with a name ending in id/flexbox rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Execution reaches this point only through a break, so bind never returns null; a layout
        // that lacks a view always surfaces as this unchecked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
