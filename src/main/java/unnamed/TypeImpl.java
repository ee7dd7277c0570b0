/*
 * A KType assembled from a classifier, type arguments, an optional abbreviation and a flag word.
 * isMarkedNullable reads bit 1 of the flags, and getAnnotations is always empty. Equality compares
 * all four parts, while the hash uses three of them.
 */
package unnamed;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

/** A type made at run time: classifier, arguments, abbreviation and flags (1 nullable, 2 definitely not null, 4 flexible). */
public class TypeImpl implements KType {
    private final KClassifier classifier;
    private final List<KTypeProjection> arguments;
    private final KType abbreviation;
    /**
     * Only bit 1 is interpreted in this class; the other bits are carried through getFlags and
     * equals.
     */
    private final int flags;

    public TypeImpl(KClassifier classifier, List<KTypeProjection> arguments, KType abbreviation, int flags) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.abbreviation = abbreviation;
        this.flags = flags;
    }

    public TypeImpl(KClassifier classifier, List<KTypeProjection> arguments, boolean isMarkedNullable) {
        // This constructor can only set the nullable bit. For example, true gives flags 1 and
        // false gives 0, with no abbreviation.
        this(classifier, arguments, null, isMarkedNullable ? 1 : 0);
    }

    @Override
    public KClassifier getClassifier() {
        return classifier;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return arguments;
    }

    public KType getAbbreviation() {
        return abbreviation;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public boolean isMarkedNullable() {
        // For example, flags 5, nullable plus flexible, has bit 1 set and reports true.
        return (flags & 1) != 0;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public boolean equals(Object o) {
        // Both types must agree on classifier, arguments, flags and abbreviation, where two null
        // abbreviations count as equal. classifier and arguments must be non-null, or this throws.
        return o instanceof TypeImpl && classifier.equals(((TypeImpl) o).classifier) && arguments.equals(((TypeImpl) o).arguments)
                && flags == ((TypeImpl) o).flags && (abbreviation == null ? ((TypeImpl) o).abbreviation == null : abbreviation.equals(((TypeImpl) o).abbreviation));
    }

    @Override
    public int hashCode() {
        // The abbreviation is left out of the hash. Types that differ only in abbreviation share a
        // hash code but are not equal.
        return (classifier.hashCode() * 31 + arguments.hashCode()) * 31 + flags;
    }
}
