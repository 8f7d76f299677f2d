/*
 * Binds the activity_base_common_web layout and exposes its root LinearLayout and the DWebView and
 * ProgressBar inside it. Both inflate overloads end in bind. bind finds each required child by id
 * under the root, then either builds the binding or throws an exception that names the first
 * missing id.
 */
package com.brisario.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisario.uiframework.R;

import wendu.dsbridge.DWebView;

public final class ActivityBaseCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DWebView dwebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityBaseCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull DWebView dwebview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dwebview = dwebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply. The
    // add happens below only when asked for, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_base_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCommonWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.dwebview;
      DWebView dwebview = rootView.findViewById(id);
      if (dwebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityBaseCommonWebBinding((LinearLayout) rootView, dwebview, progressBar);
    }
    // This line is reached only through a break, so id holds the lookup that failed first: for
    // example R.id.progressBar when the web view exists but the bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
