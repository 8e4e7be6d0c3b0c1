// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding build generates into each app: it merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    // The app module's generated mapper (written by hand in this project).
    private static final String APP_MAPPER = "com.app.dialer.iosphonedialer.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
