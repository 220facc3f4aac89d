package androidx.databinding;

/**
 * The app's binder mapper that DataBindingUtil creates: it hands each layout to the mapper of the
 * module that owns it (each adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elronor.wego_frame.DataBinderMapperImpl());
        addMapper(new com.elronor.wego_feature_lorrador.DataBinderMapperImpl());
        addMapper(new com.elronor.wego_feature_user.DataBinderMapperImpl());
    }
}
