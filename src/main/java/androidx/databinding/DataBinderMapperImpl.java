package androidx.databinding;

/**
 * The app's binder mapper that DataBindingUtil creates: the modules' own mappers (wego_frame,
 * wego_feature_lorrador, wego_feature_user and, through their dependencies, wego_component).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elronor.wego_frame.DataBinderMapperImpl());
        addMapper(new com.elronor.wego_feature_lorrador.DataBinderMapperImpl());
        addMapper(new com.elronor.wego_feature_user.DataBinderMapperImpl());
    }
}
