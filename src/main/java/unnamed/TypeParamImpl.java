package unnamed;

/** The reference behind a TypeParam. */
public interface TypeParamImpl extends TypeParam {
}
