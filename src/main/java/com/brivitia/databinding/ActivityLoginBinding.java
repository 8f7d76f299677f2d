/*
 * Holds typed references to the views of the activity_login layout, so callers can reach them
 * without looking each one up. inflate builds the layout and passes its root to bind. bind finds
 * every required view by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find. getRoot returns the root ConstraintLayout.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatSpinner spinnerSys;

  @NonNull
  public final MaterialSpinner spinnerUrl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMulSys;

  @NonNull
  public final TextView tvMulUser;

  @NonNull
  public final TextView tvPw;

  @NonNull
  public final MaterialButton tvSubmit;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull EditText etPw, @NonNull EditText etUser, @NonNull ImageView img,
      @NonNull AppCompatSpinner spinner, @NonNull AppCompatSpinner spinnerSys,
      @NonNull MaterialSpinner spinnerUrl, @NonNull TextView title, @NonNull TextView tvMulSys,
      @NonNull TextView tvMulUser, @NonNull TextView tvPw, @NonNull MaterialButton tvSubmit,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.etPw = etPw;
    this.etUser = etUser;
    this.img = img;
    this.spinner = spinner;
    this.spinnerSys = spinnerSys;
    this.spinnerUrl = spinnerUrl;
    this.title = title;
    this.tvMulSys = tvMulSys;
    this.tvMulUser = tvMulUser;
    this.tvPw = tvPw;
    this.tvSubmit = tvSubmit;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after it knows which lookup was in
    // progress.
    int id;
    // Lookups run in a fixed order. The first one that returns null breaks out of the block, skips
    // the constructor and falls through to the throw.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_sys;
      AppCompatSpinner spinnerSys = rootView.findViewById(id);
      if (spinnerSys == null) {
        break missingId;
      }

      id = R.id.spinnerUrl;
      MaterialSpinner spinnerUrl = rootView.findViewById(id);
      if (spinnerUrl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_mul_sys;
      TextView tvMulSys = rootView.findViewById(id);
      if (tvMulSys == null) {
        break missingId;
      }

      id = R.id.tv_mul_user;
      TextView tvMulUser = rootView.findViewById(id);
      if (tvMulUser == null) {
        break missingId;
      }

      id = R.id.tv_pw;
      TextView tvPw = rootView.findViewById(id);
      if (tvPw == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      MaterialButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every id was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cardview, etPw, etUser, img,
          spinner, spinnerSys, spinnerUrl, title, tvMulSys, tvMulUser, tvPw, tvSubmit, tvUser);
    }
    // Example: if et_pw is absent, id still holds R.id.et_pw and the message names that resource;
    // no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
