/*
 * Binds the fragment_home layout, whose root is a LinearLayout, to ten views: nine found by id and
 * mLinearLayout, which is the root itself. inflate loads the layout, optionally adds it to a
 * parent, and delegates to bind. bind looks up each id in order, casts the root once partway
 * through, and throws a NullPointerException naming the first id not found. The result has every
 * field set and keeps no further state.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.custom.StatusBarView;
import com.brivitia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final ImageView ivToTop;

    @NonNull
    public final ConstraintLayout layLoc;

    @NonNull
    public final StatusBarView layStatus;

    /**
     * Refers to the same object as rootView, so changes made through it act on the whole layout
     * root.
     */
    @NonNull
    public final LinearLayout mLinearLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvLoc;

    private FragmentHomeBinding(@NonNull final LinearLayout rootView,
            @NonNull final FrameLayout container, @NonNull final ImageView ivBackground,
            @NonNull final AppCompatImageView ivSearch, @NonNull final ImageView ivToTop,
            @NonNull final ConstraintLayout layLoc, @NonNull final StatusBarView layStatus,
            @NonNull final LinearLayout mLinearLayout, @NonNull final RecyclerView mRecyclerView,
            @NonNull final SmartRefreshLayout smartRefresh, @NonNull final TextView tvLoc) {
        this.rootView = rootView;
        this.container = container;
        this.ivBackground = ivBackground;
        this.ivSearch = ivSearch;
        this.ivToTop = ivToTop;
        this.layLoc = layLoc;
        this.layStatus = layStatus;
        this.mLinearLayout = mLinearLayout;
        this.mRecyclerView = mRecyclerView;
        this.smartRefresh = smartRefresh;
        this.tvLoc = tvLoc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A null parent here throws before bind runs, so attachToParent true needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The id comes from com.hjq.shape.R and is read as a FrameLayout here, so the layout's
            // view with that id must be one, or a ClassCastException is thrown.
            id = com.hjq.shape.R.id.container;
            FrameLayout container = rootView.findViewById(com.hjq.shape.R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = rootView.findViewById(R.id.iv_search);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_to_top;
            ImageView ivToTop = rootView.findViewById(R.id.iv_to_top);
            if (ivToTop == null) {
                break missingId;
            }

            id = R.id.lay_loc;
            ConstraintLayout layLoc = rootView.findViewById(R.id.lay_loc);
            if (layLoc == null) {
                break missingId;
            }

            id = R.id.lay_status;
            StatusBarView layStatus = rootView.findViewById(R.id.lay_status);
            if (layStatus == null) {
                break missingId;
            }

            // No lookup happens here and id is not updated, because the root itself serves as this
            // field. The cast runs before mRecyclerView is checked, so a root that is not a
            // LinearLayout throws a ClassCastException even when later views are missing.
            LinearLayout mLinearLayout = (LinearLayout) rootView;

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_loc;
            TextView tvLoc = rootView.findViewById(R.id.tv_loc);
            if (tvLoc == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as mLinearLayout; getRoot and
            // mLinearLayout return the same view.
            return new FragmentHomeBinding((LinearLayout) rootView, container, ivBackground,
                    ivSearch, ivToTop, layLoc, layStatus, mLinearLayout, mRecyclerView,
                    smartRefresh, tvLoc);
        }
        // id still holds the last id set before the break, for example R.id.smartRefresh if only
        // that lookup failed, and is turned into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
