package androidx.databinding;

/**
 * App-level merged mapper; DataBindingUtil creates this class by name. The app mapper brings in
 * the module mappers through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The module mapper is registered once, when this merged mapper is constructed.
        addMapper(new com.tordatix.coin.DataBinderMapperImpl());
    }
}
