/*
 * Turns a layout id and a tagged root view into a binding object, for two layouts. getDataBinder
 * maps the incoming layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local code, 1 or 2. It checks
 * the root view's tag against that layout's expected "_0" tag and builds the matching binding.
 * getLayoutId maps a tag back to a layout id, and convertBrIdToString maps BR ids back to names.
 * collectDependencies adds the base adapters mapper, so its layouts can be resolved as well.
 */
package com.brivitia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitia.databinding.ActivityEditAddressBindingImpl;
import com.brivitia.databinding.ActivityPickUpInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYEDITADDRESS = 1;

  private static final int LAYOUT_ACTIVITYPICKUPINFO = 2;

  /**
   * SparseIntArray.get returns 0 for a key it lacks, so the local codes start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_up_info, LAYOUT_ACTIVITYPICKUPINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id skips every check and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          // Only the exact "layout/activity_edit_address_0" tag is accepted; any other tag on this
          // layout throws IllegalArgumentException.
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKUPINFO: {
          if ("layout/activity_pick_up_info_0".equals(tag)) {
            return new ActivityPickUpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_up_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout with a tagged first view returns null
      // from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. The null check on tmpVal avoids unboxing a
    // missing entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is filled only when the class is first used. Its
   * keys must match the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addr");
      sKeys.put(2, "address");
      sKeys.put(3, "data");
      sKeys.put(4, "mark");
      sKeys.put(5, "nickName");
      sKeys.put(6, "ownerName");
      sKeys.put(7, "phoneNumber");
      sKeys.put(8, "storeName");
      sKeys.put(9, "town");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_edit_address_0", com.brivitia.R.layout.activity_edit_address);
      sKeys.put("layout/activity_pick_up_info_0", com.brivitia.R.layout.activity_pick_up_info);
    }
  }
}
