/*
 * Maps the fragment_cart layout, rooted in a LinearLayout, to thirteen typed child views,
 * including two RecyclerViews, a ViewPager, and a SlidingTabLayout. inflate loads the layout and
 * delegates to bind, which checks each id in order and calls the private constructor only when
 * every lookup succeeded. A missing view ends bind with a NullPointerException that carries that
 * view's resource name. Unlike some sibling layouts, this one binds no container view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brisario.uikit.custom.StatusBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivitia.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every public field is final and non-null once construction finishes, so code that uses the
 * binding can dereference them without checks.
 */
public final class FragmentCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final LinearLayout layMask;

    @NonNull
    public final StatusBarView layStatus;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final RecyclerView verticalRecycler;

    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final ImageView vm;

    /**
     * Only bind calls this, so the non-null annotations hold for every instance that exists.
     */
    private FragmentCartBinding(@NonNull final LinearLayout rootView,
            @NonNull final FlexboxLayout flexbox, @NonNull final AppCompatImageView ivSearch,
            @NonNull final LinearLayout layMask, @NonNull final StatusBarView layStatus,
            @NonNull final RecyclerView recyclerview, @NonNull final SlidingTabLayout slidingTabLayout,
            @NonNull final ConstraintLayout toolbarContainer, @NonNull final TextView tvLoc,
            @NonNull final TextView tvMore, @NonNull final TextView tvShow,
            @NonNull final RecyclerView verticalRecycler, @NonNull final ViewPager viewpager,
            @NonNull final ImageView vm) {
        this.rootView = rootView;
        this.flexbox = flexbox;
        this.ivSearch = ivSearch;
        this.layMask = layMask;
        this.layStatus = layStatus;
        this.recyclerview = recyclerview;
        this.slidingTabLayout = slidingTabLayout;
        this.toolbarContainer = toolbarContainer;
        this.tvLoc = tvLoc;
        this.tvMore = tvMore;
        this.tvShow = tvShow;
        this.verticalRecycler = verticalRecycler;
        this.viewpager = viewpager;
        this.vm = vm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false.
     */
    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachRoot false keeps attaching under this method's control. With a
        // parent, the root still gets layout parameters built from that parent.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the whole tree under rootView. If a layout contains two views with the
     * same id, whichever the search finds first is the one bound.
     */
    @NonNull
    public static FragmentCartBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The label gives the lookups a single exit: a break skips the return, and the code after
        // the block reports whichever id was set last.
        missingId: {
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

            // The ViewPager is checked after vertical_recycler. If both are missing,
            // vertical_recycler is the one named in the exception.
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.vm;
            ImageView vm = rootView.findViewById(R.id.vm);
            if (vm == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; otherwise a
            // ClassCastException is thrown here instead of the NullPointerException below.
            return new FragmentCartBinding((LinearLayout) rootView, flexbox, ivSearch, layMask,
                    layStatus, recyclerview, slidingTabLayout, toolbarContainer, tvLoc, tvMore,
                    tvShow, verticalRecycler, viewpager, vm);
        }
        // getResourceName gives the full package:id/entry name of the id held when the block was
        // left, so the message points straight at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
