/*
 * Declares the abstract data-binding class for activity_edit_address. It has eight view fields and
 * a bindable Address variable with an abstract setter and a plain getter. Every inflate and bind
 * method passes the layout ID to ViewDataBinding, which returns the concrete instance mapped to
 * that layout. The overloads without a component use DataBindingUtil's default component, and the
 * deprecated ones take it explicitly.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitia.R;
import com.brivitia.module.Address;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final MaterialButton bntDel;

  @NonNull
  public final EditText etMarkContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final SwitchCompat st;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPhone;

  /**
   * Protected, so the implementing subclass can store into it. getAddr returns whatever it holds,
   * and it stays null until something assigns it.
   */
  @Bindable
  protected Address mAddr;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored as given, with no check here despite their non-null fields.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bnt, MaterialButton bntDel, EditText etMarkContent, EditText etPhone,
      SwitchCompat st, TextView tvDefault, TextView tvMark, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnt = bnt;
    this.bntDel = bntDel;
    this.etMarkContent = etMarkContent;
    this.etPhone = etPhone;
    this.st = st;
    this.tvDefault = tvDefault;
    this.tvMark = tvMark;
    this.tvPhone = tvPhone;
  }

  /**
   * Abstract, so the concrete binding returned by inflate or bind supplies how the address is
   * stored and applied to the views.
   */
  public abstract void setAddr(@Nullable Address addr);

  /**
   * Returns the stored field as-is and does no lookup. It may return null.
   */
  @Nullable
  public Address getAddr() {
    return mAddr;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload below called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed to activity_edit_address. The root and attach flag are passed on
    // unchanged for inflateInternal to handle.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated layout is returned detached.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding takes the layout ID and returns a binding for
    // it. The cast narrows that result to this type.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
