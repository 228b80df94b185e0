/*
 * Registers the app module's binding mapper with the merged mapper that DataBindingUtil consults
 * for layout lookups.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding compiler generates and DataBindingUtil loads by
 * this name. It adds the app module's mapper, com.velnetia.talbevan.DataBinderMapperImpl, which
 * in turn names the base adapters' mapper as its dependency. The app mapper is given by class name
 * (MergedDataBinderMapper loads it on the first lookup), so this class does not depend on it at
 * compile time.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private, so code outside androidx.databinding cannot call it
   * directly.
   */
  DataBinderMapperImpl() {
    addMapper(new com.velnetia.talbevan.DataBinderMapperImpl());
  }
}
