/*
 * Maps layout resource ids and view tags to binding classes for the data binding framework.
 * getDataBinder first turns an R.layout id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the tag strings known for
 * that layout and constructs the matching binding, so a layout with sw320dp and sw330dp variants
 * yields a different binding class per variant. getLayoutId runs the reverse path, from a tag
 * string back to the R.layout id, using InnerLayoutIdLookup. All lookup tables are static and
 * filled once in static initializers, so instances hold no state of their own.
 */
package com.melsaren.transferfile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsaren.transferfile.databinding.ActivityChooseAvatarBindingImpl;
import com.melsaren.transferfile.databinding.ActivityConnectionProcessingBindingImpl;
import com.melsaren.transferfile.databinding.ActivityHistoryBindingImpl;
import com.melsaren.transferfile.databinding.ActivityHomeBindingImpl;
import com.melsaren.transferfile.databinding.ActivityInviteBindingImpl;
import com.melsaren.transferfile.databinding.ActivityMainBindingSw320dpImpl;
import com.melsaren.transferfile.databinding.ActivityMainBindingSw330dpImpl;
import com.melsaren.transferfile.databinding.ActivityReceiveFileBindingImpl;
import com.melsaren.transferfile.databinding.ActivitySearchBindingImpl;
import com.melsaren.transferfile.databinding.ActivitySendConnProcessBindingImpl;
import com.melsaren.transferfile.databinding.ActivitySendFileBindingImpl;
import com.melsaren.transferfile.databinding.ActivitySplashBindingSw320dpImpl;
import com.melsaren.transferfile.databinding.ActivitySplashBindingSw330dpImpl;
import com.melsaren.transferfile.databinding.ContentMainBindingImpl;
import com.melsaren.transferfile.databinding.NavTabsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal layout constants run from 1 to 13 and must stay distinct and above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout it does
   * not handle. A new layout needs a new constant, an entry in the static block below, a case in
   * the switch and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEAVATAR = 1;

  private static final int LAYOUT_ACTIVITYCONNECTIONPROCESSING = 2;

  private static final int LAYOUT_ACTIVITYHISTORY = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYINVITE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYRECEIVEFILE = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSENDCONNPROCESS = 9;

  private static final int LAYOUT_ACTIVITYSENDFILE = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_CONTENTMAIN = 12;

  private static final int LAYOUT_NAVTABS = 13;

  /**
   * Keyed by R.layout id and valued by the internal constants above; the capacity of 13 matches
   * the 13 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_choose_avatar, LAYOUT_ACTIVITYCHOOSEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_connection_processing, LAYOUT_ACTIVITYCONNECTIONPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_receive_file, LAYOUT_ACTIVITYRECEIVEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_send_conn_process, LAYOUT_ACTIVITYSENDCONNPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_send_file, LAYOUT_ACTIVITYSENDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsaren.transferfile.R.layout.nav_tabs, LAYOUT_NAVTABS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.activity_main maps to 6, while any layout id not put in the table
    // yields 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and layout, such as layout/activity_home_0, and decides
      // which binding class is built; a root view without one is rejected before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEAVATAR: {
          if ("layout/activity_choose_avatar_0".equals(tag)) {
            return new ActivityChooseAvatarBindingImpl(component, view);
          }
          // A known layout with an unexpected tag throws, unlike an unknown layout id, which
          // returns null.
          throw new IllegalArgumentException("The tag for activity_choose_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTIONPROCESSING: {
          if ("layout/activity_connection_processing_0".equals(tag)) {
            return new ActivityConnectionProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connection_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }

        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        // activity_main has two variants and each tag is tested in turn:
        // layout-sw320dp/activity_main_0 builds the Sw320dp binding and
        // layout-sw330dp/activity_main_0 the Sw330dp one. Any other tag, such as
        // layout/activity_main_0, throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout-sw320dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw320dpImpl(component, view);
          }
          if ("layout-sw330dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw330dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEFILE: {
          if ("layout/activity_receive_file_0".equals(tag)) {
            return new ActivityReceiveFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDCONNPROCESS: {
          if ("layout/activity_send_conn_process_0".equals(tag)) {
            return new ActivitySendConnProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_conn_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDFILE: {
          if ("layout/activity_send_file_0".equals(tag)) {
            return new ActivitySendFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_file is invalid. Received: " + tag);
        }
        // Same two-variant dispatch as activity_main, for the splash layout.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout-sw320dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw320dpImpl(component, view);
          }
          if ("layout-sw330dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw330dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVTABS: {
          if ("layout/nav_tabs_0".equals(tag)) {
            return new NavTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_tabs is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-root form, a null or empty array returns null before any lookup, and only the
    // first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes every layout id returns null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from tag to R.layout id; a null tag, or one not in InnerLayoutIdLookup, gives
    // 0 instead of throwing.
    if (tag == null) {
      return 0;
    }
    // Both layout-sw320dp/activity_splash_0 and layout-sw330dp/activity_splash_0 return
    // R.layout.activity_splash, which getDataBinder then maps to internal id 11.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not stored, so every id other than 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single entry. The list names the base adapters mapper from the data
    // binding library as a further mapper for the framework to use alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java class initialization, its static block runs only on
   * first use of sKeys; it holds the single pair 0 to _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 15 matches the 15 tags put below; two layouts contribute two tags each, so
     * the 15 tags map onto 13 layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_choose_avatar_0", com.melsaren.transferfile.R.layout.activity_choose_avatar);
      sKeys.put("layout/activity_connection_processing_0", com.melsaren.transferfile.R.layout.activity_connection_processing);
      sKeys.put("layout/activity_history_0", com.melsaren.transferfile.R.layout.activity_history);
      sKeys.put("layout/activity_home_0", com.melsaren.transferfile.R.layout.activity_home);
      sKeys.put("layout/activity_invite_0", com.melsaren.transferfile.R.layout.activity_invite);
      sKeys.put("layout-sw320dp/activity_main_0", com.melsaren.transferfile.R.layout.activity_main);
      sKeys.put("layout-sw330dp/activity_main_0", com.melsaren.transferfile.R.layout.activity_main);
      sKeys.put("layout/activity_receive_file_0", com.melsaren.transferfile.R.layout.activity_receive_file);
      sKeys.put("layout/activity_search_0", com.melsaren.transferfile.R.layout.activity_search);
      sKeys.put("layout/activity_send_conn_process_0", com.melsaren.transferfile.R.layout.activity_send_conn_process);
      sKeys.put("layout/activity_send_file_0", com.melsaren.transferfile.R.layout.activity_send_file);
      sKeys.put("layout-sw320dp/activity_splash_0", com.melsaren.transferfile.R.layout.activity_splash);
      sKeys.put("layout-sw330dp/activity_splash_0", com.melsaren.transferfile.R.layout.activity_splash);
      sKeys.put("layout/content_main_0", com.melsaren.transferfile.R.layout.content_main);
      sKeys.put("layout/nav_tabs_0", com.melsaren.transferfile.R.layout.nav_tabs);
    }
  }
}
