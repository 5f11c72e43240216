// Stand-in for the data-binding mapper of the cn.bingoogolapple photopicker library (not served on Maven Central).
// None of its layouts are in this build, so it maps no layout and knows only the "_all" BR id, like the adapters
// library's mapper.
package cn.bingoogolapple.photopicker;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
