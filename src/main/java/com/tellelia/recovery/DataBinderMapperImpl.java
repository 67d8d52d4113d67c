/*
 * Turns a layout id and an inflated view into the matching binding object for thirteen layouts,
 * and turns a root tag string back into a layout id. getDataBinder first maps the R.layout value
 * to a private code from 1 to 13 through a SparseIntArray filled once in the static block. It then
 * switches on that code and builds the binding only when the view's tag is the exact
 * "layout/<name>_0" string for that layout. getLayoutId works in the other direction, straight
 * from the tag string. The lookup table, the constants, both switch statements and the tag strings
 * must stay in step when a layout is added or renamed.
 */
package com.tellelia.recovery;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tellelia.recovery.binding.ActivityCategoryBinding;
import com.tellelia.recovery.binding.ActivityFileListBinding;
import com.tellelia.recovery.binding.ActivityHelpIntroBinding;
import com.tellelia.recovery.binding.ActivityImageBinding;
import com.tellelia.recovery.binding.ActivityMainBinding;
import com.tellelia.recovery.binding.ActivityRecoveryResultBinding;
import com.tellelia.recovery.binding.ActivityRestoreResultBinding;
import com.tellelia.recovery.binding.ActivityScanBinding;
import com.tellelia.recovery.binding.ActivitySplashBinding;
import com.tellelia.recovery.binding.FragmentHomeBinding;
import com.tellelia.recovery.binding.FragmentMoreBinding;
import com.tellelia.recovery.binding.ViewImageBinding;
import com.tellelia.recovery.binding.ViewTitleBinding;
import com.photo.recovery.restore.deleted.photos.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of these layouts". Each code must also be distinct so that
   * the switch picks exactly one case.
   */
  private static final int LAYOUT_ACTIVITYCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYFILELIST = 2;

  private static final int LAYOUT_ACTIVITYHELPINTRO = 3;

  private static final int LAYOUT_ACTIVITYIMAGE = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYRECOVERYRESULT = 6;

  private static final int LAYOUT_ACTIVITYRESTORERESULT = 7;

  private static final int LAYOUT_ACTIVITYSCAN = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTMORE = 11;

  private static final int LAYOUT_VIEWIMAGE = 12;

  private static final int LAYOUT_VIEWTITLE = 13;

  /**
   * The capacity of 13 matches the thirteen puts below; it is only a starting size, and the array
   * grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are R.layout values and values are the local codes above; a layout left out here is
    // never built by getDataBinder, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_intro, LAYOUT_ACTIVITYHELPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recovery_result, LAYOUT_ACTIVITYRECOVERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_result, LAYOUT_ACTIVITYRESTORERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image, LAYOUT_VIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title, LAYOUT_VIEWTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown ids fall back to 0. For example, a layout id not put in the static block gives 0,
    // the if is skipped and the method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, and a missing tag is treated as a hard error
      // rather than as a mismatch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact match on the tag string builds that binding, and
      // anything else throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORY: {
          // Calling equals on the literal keeps a non-String tag from failing with a cast; it just
          // compares false and falls through to the throw. For example, an activity_category root
          // tagged "layout/activity_category_1" throws here.
          if ("layout/activity_category_0".equals(tag)) {
            return new ActivityCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILELIST: {
          if ("layout/activity_file_list_0".equals(tag)) {
            return new ActivityFileListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPINTRO: {
          if ("layout/activity_help_intro_0".equals(tag)) {
            return new ActivityHelpIntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERYRESULT: {
          if ("layout/activity_recovery_result_0".equals(tag)) {
            return new ActivityRecoveryResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORERESULT: {
          if ("layout/activity_restore_result_0".equals(tag)) {
            return new ActivityRestoreResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGE: {
          if ("layout/view_image_0".equals(tag)) {
            return new ViewImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLE: {
          if ("layout/view_title_0".equals(tag)) {
            return new ViewTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the lookup table, since each of the thirteen codes has a
    // case that either returns or throws.
    return null;
  }

  /**
   * For a null or empty array this returns null at once. For a mapped layout it throws if the
   * first view has no tag, and every path past that check returns null without building a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout whose root carries the given "layout/<name>_0" tag, or 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the switch because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive: "layout/view_title_0" gives R.layout.view_title, while
    // "layout/view_title_1" or "view_title" falls through to the return of 0.
    switch (tag) {
      case "layout/activity_category_0":
        return R.layout.activity_category;
      case "layout/activity_file_list_0":
        return R.layout.activity_file_list;
      case "layout/activity_help_intro_0":
        return R.layout.activity_help_intro;
      case "layout/activity_image_0":
        return R.layout.activity_image;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_recovery_result_0":
        return R.layout.activity_recovery_result;
      case "layout/activity_restore_result_0":
        return R.layout.activity_restore_result;
      case "layout/activity_scan_0":
        return R.layout.activity_scan;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/fragment_more_0":
        return R.layout.fragment_more;
      case "layout/view_image_0":
        return R.layout.view_image;
      case "layout/view_title_0":
        return R.layout.view_title;
    }
    return 0;
  }

  /**
   * These layouts declare no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one dependency it holds, the base adapters mapper from the data binding
    // library.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
