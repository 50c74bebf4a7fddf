package androidx.databinding;

/**
 * The mapper the data-binding compiler generates in this package, which DataBindingUtil loads by
 * name: it registers the app's mapper (and through it the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welvilor.foxtrot.DataBinderMapperImpl());
  }
}
