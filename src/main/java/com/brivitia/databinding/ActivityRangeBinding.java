/*
 * Generated view-binding holder for R.layout.activity_range, with a LinearLayout root. Its bound
 * views include a CalendarView from the com.haibin.calendarview library alongside plain image and
 * text views. inflate produces the tree and hands it to bind. bind resolves the twelve required
 * IDs in a fixed order and either returns a fully populated holder or throws a
 * NullPointerException that names the first ID not found.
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
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.haibin.calendarview.CalendarView;

public final class ActivityRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLeftDate;

  @NonNull
  public final TextView tvLeftWeek;

  @NonNull
  public final TextView tvMaxRange;

  @NonNull
  public final TextView tvMinRange;

  @NonNull
  public final TextView tvRightDate;

  @NonNull
  public final TextView tvRightWeek;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only copies references. The argument list in bind must follow this same parameter order,
   * because nine of the parameters are TextViews and a swap would still compile.
   */
  private ActivityRangeBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull ImageView ivClear, @NonNull ImageView ivIncrease, @NonNull ImageView ivReduce,
      @NonNull TextView tvCommit, @NonNull TextView tvLeftDate, @NonNull TextView tvLeftWeek,
      @NonNull TextView tvMaxRange, @NonNull TextView tvMinRange, @NonNull TextView tvRightDate,
      @NonNull TextView tvRightWeek, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivClear = ivClear;
    this.ivIncrease = ivIncrease;
    this.ivReduce = ivReduce;
    this.tvCommit = tvCommit;
    this.tvLeftDate = tvLeftDate;
    this.tvLeftWeek = tvLeftWeek;
    this.tvMaxRange = tvMaxRange;
    this.tvMinRange = tvMinRange;
    this.tvRightDate = tvRightDate;
    this.tvRightWeek = tvRightWeek;
    this.tvTitle = tvTitle;
  }

  /**
   * Typed LinearLayout; the cast in bind fails unless the layout's top element is a LinearLayout
   * or a subclass of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters from the
    // parent. Attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only one produced by inflate, as long as
   * the root itself is a LinearLayout.
   */
  @NonNull
  public static ActivityRangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup result is cast to the library's CalendarView type, so a view with this ID of
      // another class throws a ClassCastException rather than being reported as missing.
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      ImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_left_date;
      TextView tvLeftDate = rootView.findViewById(id);
      if (tvLeftDate == null) {
        break missingId;
      }

      id = R.id.tv_left_week;
      TextView tvLeftWeek = rootView.findViewById(id);
      if (tvLeftWeek == null) {
        break missingId;
      }

      id = R.id.tv_max_range;
      TextView tvMaxRange = rootView.findViewById(id);
      if (tvMaxRange == null) {
        break missingId;
      }

      id = R.id.tv_min_range;
      TextView tvMinRange = rootView.findViewById(id);
      if (tvMinRange == null) {
        break missingId;
      }

      id = R.id.tv_right_date;
      TextView tvRightDate = rootView.findViewById(id);
      if (tvRightDate == null) {
        break missingId;
      }

      id = R.id.tv_right_week;
      TextView tvRightWeek = rootView.findViewById(id);
      if (tvRightWeek == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups found their views.
      return new ActivityRangeBinding((LinearLayout) rootView, calendarView, ivClear, ivIncrease,
          ivReduce, tvCommit, tvLeftDate, tvLeftWeek, tvMaxRange, tvMinRange, tvRightDate,
          tvRightWeek, tvTitle);
    }
    // id still holds the ID of the failed lookup, e.g. "com.brivitia:id/tv_commit" if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so it travels out through inflate to whatever code requested the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
