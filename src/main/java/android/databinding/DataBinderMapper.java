package android.databinding;

import android.view.View;

import com.tellelia.recovery.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mapper that the data-binding 1.3.1 runtime creates with new DataBinderMapper(); the
 * data-binding compiler would generate it. A plain instance hands each call to the app's
 * DataBinderMapperImpl and to the mappers that its collectDependencies() returns, in that order.
 * Subclasses are those mappers and override every lookup.
 */
public class DataBinderMapper {
  public static final int TARGET_MIN_SDK = 16;

  private List<DataBinderMapper> mappers;

  private List<DataBinderMapper> mappers() {
    if (mappers == null) {
      mappers = new ArrayList<DataBinderMapper>();
      add(new DataBinderMapperImpl());
    }
    return mappers;
  }

  private void add(DataBinderMapper mapper) {
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      add(dependency);
    }
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers()) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers()) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
