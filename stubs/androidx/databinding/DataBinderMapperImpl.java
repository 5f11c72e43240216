// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app:
// it merges the mapper of the outermost module and, through it, every module below.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenvivel.base_library.DataBinderMapperImpl());
    }
}
