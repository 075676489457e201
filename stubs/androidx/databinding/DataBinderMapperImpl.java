// Stand-in for the data-binding runtime (androidx.databinding), which is not served on Maven Central.
// The build tools generate this class naming the app's top mapper; here the mappers are registered in
// META-INF/services/androidx.databinding.DataBinderMapper (the app's top mapper names every module's
// mapper in collectDependencies).
package androidx.databinding;

import java.util.ServiceLoader;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        for (DataBinderMapper mapper : ServiceLoader.load(DataBinderMapper.class, DataBinderMapper.class.getClassLoader())) {
            addMapper(mapper);
        }
    }
}
