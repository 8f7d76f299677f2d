/*
 * Binds an Address to an edit screen in both directions: the people and phone number fields and
 * the default switch are filled from the address, and text typed into the two fields is written
 * back into it. Pending work is tracked as bits in mDirtyFlags. setAddr and invalidateAll set
 * these bits under a lock and then request a rebind. executeBindings later takes and clears the
 * bits and pushes values into the views. The text watchers that carry edits back are installed
 * only on a full invalidation.
 */
package com.brivitia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivitia.R;
import com.brivitia.module.Address;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 8 in the bindings
        // array, while slots 0 to 3 hold the root and the three views with bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMark, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.tvDefault, 6);
        sViewsWithIds.put(R.id.bntDel, 7);
        // This id comes from the com.brisario.uiframework R class rather than the app's own R.
        sViewsWithIds.put(com.brisario.uiframework.R.id.bnt, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-entry array, one slot for each view index used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are watched, which matches
        // onFieldChange returning false. Each slot is cast to the type the layout must hold, so a
        // mismatch fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.etMarkContent.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.st.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which gives the views their initial values and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x2 set. Because 0x2 falls inside the 0x3
                // mask in executeBindings, a full invalidation both refreshes the values and
                // installs the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by setAddr or invalidateAll has not yet been taken by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the addr variable, the same id passed to notifyPropertyChanged in setAddr. Any
        // other id changes nothing and returns false, and a non-Address value for id 1 throws
        // ClassCastException.
        if (1 == variableId) {
            setAddr((Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddr(@Nullable Address Addr) {
        this.mAddr = Addr;
        synchronized(this) {
            // ORs in 0x1 so that a pending full invalidation (0x2) is kept. With 0x1 alone, the
            // next bind refreshes the values but does not reinstall the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setAddr arriving during the bind
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address addr = mAddr;
        java.lang.String defaultAddr = null;
        java.lang.String people = null;
        java.lang.String phoneNumber = null;
        boolean useCase = false;

        // Mask 0x3 covers both an addr change and a full invalidation. With addr null, people and
        // phone stay null and the switch ends up unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (addr != null) {
                    // read addr.people
                    people = addr.getPeople();
                    // read addr.phoneNumber
                    phoneNumber = addr.getPhoneNumber();
                    // read addr.defaultAddr
                    defaultAddr = addr.getDefaultAddr();
                }


                // read TextUtils.equals("1", addr.defaultAddr)
                useCase = android.text.TextUtils.equals("1", defaultAddr);
        }
        // Example: a defaultAddr of "1" checks the switch, while "0" or null leaves it unchecked,
        // because TextUtils.equals compares by content and treats a null on one side as unequal.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etMarkContent, people);
            TextViewBindingAdapter.setText(this.etPhone, phoneNumber);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.st, useCase);
        }
        // The watchers are set only on a full invalidation (0x2), not on every setAddr.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etMarkContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etMarkContentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
    /**
     * Runs when the text of etMarkContent changes and copies that text into addr.people. mAddr is
     * read once into a local, so the null check and the write see the same object. With no address
     * set, the edit is dropped, and nothing here sets a dirty flag.
     */
    private InverseBindingListener etMarkContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addr.people
            //         is addr.setPeople((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etMarkContent);
            // localize variables for thread safety
            // addr != null
            boolean addrNotNull = false;
            // addr
            Address addr = mAddr;



            addrNotNull = (addr) != (null);
            if (addrNotNull) {


                addr.setPeople(((java.lang.String) (text)));
            }
        }
    };
    /**
     * Does the same as the listener above for etPhone, copying the text into addr.phoneNumber;
     * edits are dropped while no address is set.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addr.phoneNumber
            //         is addr.setPhoneNumber((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // addr != null
            boolean addrNotNull = false;
            // addr
            Address addr = mAddr;



            addrNotNull = (addr) != (null);
            if (addrNotNull) {


                addr.setPhoneNumber(((java.lang.String) (text)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addr
        flag 1 (0x2L): null
    flag mapping end*/
}
