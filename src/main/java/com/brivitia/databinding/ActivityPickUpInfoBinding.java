/*
 * Holds typed references to the views of layout activity_pick_up_info and one bindable PickUpBean
 * variable, with static factories that either inflate that layout or wrap a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id, and the library then builds the concrete subclass, which fills the final view
 * fields through the protected constructor. The variable is written only through the abstract
 * setData, so the subclass can record it in mData and schedule a rebind; getData just reads mData
 * back.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitia.R;
import com.brivitia.module.PickUpBean;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityPickUpInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addImg;

  @NonNull
  public final MaterialButton bntBind;

  @NonNull
  public final MaterialButton bntLoc;

  @NonNull
  public final TextView et2L;

  @NonNull
  public final TextView et3L;

  @NonNull
  public final EditText et4;

  @NonNull
  public final TextView et4L;

  @NonNull
  public final TextView et5L;

  @NonNull
  public final TextView et6L;

  @NonNull
  public final TextView etBindL;

  @NonNull
  public final TextView etL;

  @NonNull
  public final TextView etL1;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDotBind;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final MaterialButton tvSubmit;

  @NonNull
  public final TextView tvZone;

  @Bindable
  protected PickUpBean mData;

  /**
   * Called by the subclass with views already found in the inflated tree; _localFieldCount is how
   * many observable objects the binding tracks, which the subclass passes as 1 for the bean.
   */
  protected ActivityPickUpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addImg, MaterialButton bntBind, MaterialButton bntLoc, TextView et2L,
      TextView et3L, EditText et4, TextView et4L, TextView et5L, TextView et6L, TextView etBindL,
      TextView etL, TextView etL1, ShapeableImageView img, TextView tvBind, TextView tvDot,
      TextView tvDotBind, TextView tvPhone, TextView tvStore, MaterialButton tvSubmit,
      TextView tvZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.bntBind = bntBind;
    this.bntLoc = bntLoc;
    this.et2L = et2L;
    this.et3L = et3L;
    this.et4 = et4;
    this.et4L = et4L;
    this.et5L = et5L;
    this.et6L = et6L;
    this.etBindL = etBindL;
    this.etL = etL;
    this.etL1 = etL1;
    this.img = img;
    this.tvBind = tvBind;
    this.tvDot = tvDot;
    this.tvDotBind = tvDotBind;
    this.tvPhone = tvPhone;
    this.tvStore = tvStore;
    this.tvSubmit = tvSubmit;
    this.tvZone = tvZone;
  }

  public abstract void setData(@Nullable PickUpBean data);

  @Nullable
  public PickUpBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityPickUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout_ parameters are
    // not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPickUpInfoBinding>inflateInternal(inflater, R.layout.activity_pick_up_info, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPickUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; with a null root attachToRoot
    // has no effect.
    return ViewDataBinding.<ActivityPickUpInfoBinding>inflateInternal(inflater, R.layout.activity_pick_up_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPickUpInfoBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_pick_up_info, since bind looks
    // the binding up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickUpInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityPickUpInfoBinding)bind(bindingComponent, view, R.layout.activity_pick_up_info);
  }
}
