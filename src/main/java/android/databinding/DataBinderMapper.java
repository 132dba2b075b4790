package android.databinding;

import android.view.View;

/**
 * Entry point the data-binding library creates with its no-arg constructor. Each call is handed to
 * DataBinderMapperImpl, which holds the app's layouts; the subclass overrides every call, so it
 * never creates a mapper of its own.
 */
class DataBinderMapper {
  public static final int TARGET_MIN_SDK = 21;

  private DataBinderMapper mImpl;

  public DataBinderMapper() {
  }

  private DataBinderMapper impl() {
    if (mImpl == null) {
      mImpl = new DataBinderMapperImpl();
    }
    return mImpl;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return impl().getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return impl().getDataBinder(bindingComponent, views, layoutId);
  }

  public int getLayoutId(String tag) {
    return impl().getLayoutId(tag);
  }

  public String convertBrIdToString(int id) {
    return impl().convertBrIdToString(id);
  }
}
