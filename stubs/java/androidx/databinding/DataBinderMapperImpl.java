/* Stand-in for the app-level mapper that the data-binding compiler generates: the app's own mapper and its dependencies. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evnelia.dudu.DataBinderMapperImpl());
    }
}
