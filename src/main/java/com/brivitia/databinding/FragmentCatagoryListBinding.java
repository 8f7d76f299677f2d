/*
 * Binds the fragment_catagory_list layout, whose root is a ConstraintLayout, to three child views.
 * inflate loads the layout, optionally attaches it, and delegates to bind. bind checks the ids in
 * order and throws a NullPointerException naming the first one that is not found.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brisario.uikit.custom.IndicatorView2;
import com.brivitia.R;

public final class FragmentCatagoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IndicatorView2 indicator;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCatagoryListBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final IndicatorView2 indicator, @NonNull final ProgressBar progress,
            @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatagoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatagoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root only receives layout parameters from parent. The
        // explicit addView below decides whether the root joins parent.
        View root = inflater.inflate(R.layout.fragment_catagory_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCatagoryListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If indicator is missing, progress and recyclerView are never looked up, because the
        // first null breaks out of the block.
        missingId: {
            id = R.id.indicator;
            IndicatorView2 indicator = rootView.findViewById(R.id.indicator);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout, since getRoot's return type depends on
            // this cast.
            return new FragmentCatagoryListBinding((ConstraintLayout) rootView, indicator, progress,
                    recyclerView);
        }
        // Builds the message from the resource name of the last id set before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
