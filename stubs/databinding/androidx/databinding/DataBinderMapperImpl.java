/*
 * Stand-in for the app-level mapper that the data-binding compiler generates: the app's own mapper
 * and its dependencies. The runtime is compiled before the app (see pom.xml), so the app's mapper
 * is looked up by name.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.evnelia.dudu.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
