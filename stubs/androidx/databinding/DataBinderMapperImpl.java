// Stand-in for the data-binding runtime (androidx.databinding), which is not served on Maven Central.
// The build tools generate this class naming the app's top mapper; here the mappers are registered in
// META-INF/services/androidx.databinding.DataBinderMapper (the app's top mapper names every module's
// mapper in collectDependencies). A registered mapper that cannot be loaded is skipped.
package androidx.databinding;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        Iterator<DataBinderMapper> mappers =
                ServiceLoader.load(DataBinderMapper.class, DataBinderMapper.class.getClassLoader()).iterator();
        while (true) {
            try {
                if (!mappers.hasNext()) break;
                addMapper(mappers.next());
            } catch (ServiceConfigurationError | LinkageError e) {
                // Not in this build yet.
            }
        }
    }
}
