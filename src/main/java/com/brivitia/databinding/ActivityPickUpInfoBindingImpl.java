/*
 * Keeps the views of activity_pick_up_info and a PickUpBean in step in both directions. setData
 * and property notices from the bean only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock, calls just the getters whose
 * bits are set, and writes text, enabled state and visibility to the views. Five
 * InverseBindingListeners, attached as text watchers on the initial pass, copy edited text back
 * into the bean's setters whenever mData is non-null. Bit 0x40, set by invalidateAll, marks that
 * first full pass and is in every mask tested.
 */
package com.brivitia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivitia.R;

public class ActivityPickUpInfoBindingImpl extends ActivityPickUpInfoBinding  {

    /**
     * No included layouts, so null goes to mapBindings. sViewsWithIds gives slots 10 to 23 of the
     * bindings array to views found by id alone; slots 0 to 9 hold the views carrying binding
     * expressions, found by their binding tags, making up the 24 slots requested in the public
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_l, 10);
        sViewsWithIds.put(R.id.et_bind_l, 11);
        sViewsWithIds.put(R.id.tv_dot_bind, 12);
        sViewsWithIds.put(R.id.bnt_bind, 13);
        sViewsWithIds.put(R.id.et_l_1, 14);
        sViewsWithIds.put(R.id.et2_l, 15);
        sViewsWithIds.put(R.id.et3_l, 16);
        sViewsWithIds.put(R.id.tv_dot, 17);
        sViewsWithIds.put(R.id.et4_l, 18);
        sViewsWithIds.put(R.id.et5_l, 19);
        sViewsWithIds.put(R.id.et6_l, 20);
        sViewsWithIds.put(R.id.add_img, 21);
        sViewsWithIds.put(R.id.img, 22);
        sViewsWithIds.put(R.id.tv_phone, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * EditTexts with no field in the base class: mboundView1 holds storeName, mboundView3
     * ownerName and mboundView4 phoneNumber, each both shown and edited, per its listener and
     * executeBindings.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener et4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of et4, the address field. The text is read first, then mData
        // is read once into a local, so the null test and the setter call use the same bean even
        // if setData runs in between; with no bean the edit is dropped and the view keeps its
        // text.
        @Override
        public void onChange() {
            // Inverse of data.address
            //         is data.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et4);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.brivitia.module.PickUpBean data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the et4 listener, writing mboundView1's text to setStoreName; if the bean
     * then notifies id 8, bit 0x2 triggers a rebind whose setText finds the text unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.storeName
            //         is data.setStoreName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.brivitia.module.PickUpBean data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setStoreName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies mboundView3's text into setOwnerName, again only when mData is non-null.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.ownerName
            //         is data.setOwnerName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // data
            com.brivitia.module.PickUpBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setOwnerName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies mboundView4's text into setPhoneNumber; a null mData drops the edit.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phoneNumber
            //         is data.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // data
            com.brivitia.module.PickUpBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Watches tvBind, a TextView, and copies its text into setNickName; this also fires when
     * executeBindings puts a different nickName into tvBind, writing back the value just shown.
     */
    private androidx.databinding.InverseBindingListener tvBindandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.nickName
            //         is data.setNickName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBind);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.brivitia.module.PickUpBean data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setNickName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.storeName
        flag 2 (0x4L): data.nickName
        flag 3 (0x8L): data.ownerName
        flag 4 (0x10L): data.phoneNumber
        flag 5 (0x20L): data.address
        flag 6 (0x40L): initial binding
        flag 7 (0x80L): data.status != 0
        flag 8 (0x100L): data.status == 0
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 24-entry array: tagged views by their binding index,
     * id-only views by the slots in sViewsWithIds.
     */
    public ActivityPickUpInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPickUpInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the bean, at local field id 0,
        // matching updateRegistration(0, ...) in setData and case 0 in onFieldChange. The array
        // indexes passed here must agree with the layout's tags and with sViewsWithIds.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.bntLoc.setTag(null);
        this.et4.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBind.setTag(null);
        this.tvStore.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvZone.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first full pass; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x40 alone is enough because every mask tested in
                // executeBindings includes it, e.g. 0x40 & 0x61 is non-zero, so et4 gets its
                // address text.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including 0x40 before the first pass, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 is the data variable, the same id passed to notifyPropertyChanged; any other id
        // returns false so the caller knows it was not handled here. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        // data
        if (3 == variableId) {
            setData((com.brivitia.module.PickUpBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.brivitia.module.PickUpBean Data) {
        // Moves the observer in local slot 0 to the new bean, so that bean's later notices reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new bean, or null, makes every getter run and every
            // view be written again; with null all bound text becomes null and status falls back
            // to 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 3 changed, before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bean, is registered, so any other id returns false and requests
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.brivitia.module.PickUpBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a bean notice into a dirty bit; a true result makes the library request a rebind. Id 0
     * means all properties and sets 0x1, re-reading everything. Example: id 8 sets 0x2; of the
     * masks in executeBindings only 0x43 and the outer 0x7f match it, so only mboundView1's text
     * is read and rewritten.
     */
    private boolean onChangeData(com.brivitia.module.PickUpBean Data, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // data.storeName
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // data.nickName
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // data.ownerName
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // data.phoneNumber
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // data.address
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other id sets no bit and returns false, so no rebind follows from it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change arriving while views are being
        // written sets fresh bits and a fresh request instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null and 0 and keep those values when data is null: with no bean, status
        // 0 leaves the fields enabled and both buttons visible, and all bound text is null.
        java.lang.String dataParamsStoreName = null;
        com.brivitia.module.PickUpBean.Params dataParams = null;
        java.lang.String dataZone = null;
        int dataStatus = 0;
        java.lang.String dataStoreName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String dataNickName = null;
        java.lang.String dataAddress = null;
        java.lang.String dataOwnerName = null;
        java.lang.String dataPhoneNumber = null;
        com.brivitia.module.PickUpBean data = mData;

        // 0x7f covers bits 0 to 6; reading is skipped when none of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // zone, status and params are read only on a new bean (0x1) or the initial pass
            // (0x40); they have no bit of their own.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (data != null) {
                        // read data.params
                        dataParams = data.getParams();
                        // read data.zone
                        dataZone = data.getZone();
                        // read data.status
                        dataStatus = data.getStatus();
                    }

                    // Tested apart from data, since dataParams stays null both when data is null
                    // and when getParams returns null.
                    if (dataParams != null) {
                        // read data.params.storeName
                        dataParamsStoreName = dataParams.getStoreName();
                    }
            }
            // Each mask is the property's own bit plus 0x41, so the getter runs on its own notice,
            // on a new bean or on the first pass; e.g. 0x43 = 0x40 | 0x2 | 0x1.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (data != null) {
                        // read data.storeName
                        dataStoreName = data.getStoreName();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (data != null) {
                        // read data.address
                        dataAddress = data.getAddress();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (data != null) {
                        // read data.nickName
                        dataNickName = data.getNickName();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (data != null) {
                        // read data.ownerName
                        dataOwnerName = data.getOwnerName();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (data != null) {
                        // read data.phoneNumber
                        dataPhoneNumber = data.getPhoneNumber();
                    }
            }
        }
        // Status 0 selects editable mode, with fields enabled and both buttons VISIBLE; any other
        // value, negative included, disables the fields and uses GONE, which also frees the
        // buttons' layout space.
        if ((dirtyFlags & 0x41L) != 0) {
            // editable and actions shown only while status is 0
            androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0 = dataStatus == 0;
            if((dirtyFlags & 0x41L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0) {
                    androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The adapter's setText returns early when the text is unchanged, so an address the
            // et4 listener just wrote back does not reset the text or run the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et4, dataAddress);
        }
        // Watchers are attached only on the initial pass, so each listener is added once; before
        // that pass, edits reach no setter.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBind, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBindandroidTextAttrChanged);
        }
        // mboundView1 shows data.storeName while tvStore shows data.params.storeName; the two come
        // from different getters and update on different bits.
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStoreName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOwnerName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPhoneNumber);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBind, dataNickName);
        }
        // Holds every status-driven write plus the texts of tvStore and tvZone, which depend on
        // the 0x41 reads; bntLoc and tvSubmit switch between VISIBLE and GONE while the five input
        // views switch enabled.
        if ((dirtyFlags & 0x41L) != 0) {
            this.bntLoc.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidViewViewGONEAndroidViewViewVISIBLE);
                 this.et4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0);
                 this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0);
                 this.mboundView3.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0);
                 this.mboundView4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, dataParamsStoreName);
            this.tvSubmit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidViewViewGONEAndroidViewViewVISIBLE);
                 this.tvZone.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataStatusAndroidIntAndroidInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZone, dataZone);
        }
    }
}
