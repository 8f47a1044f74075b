package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's com.peltedex.scorpius.DataBinderMapperImpl, which
 * brings in the mappers it depends on. It is named, not referenced, so it is loaded on the first
 * lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.peltedex.scorpius");
    }
}
