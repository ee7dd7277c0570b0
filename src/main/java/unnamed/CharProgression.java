/*
 * Represents an arithmetic sequence of characters running from first toward last by a non-zero
 * step, counting down when the step is negative. The constructor normalises the end so that last
 * is the final element actually reached. Equality, hashing and emptiness are all defined on that
 * normalised triple. Iteration is handed to the standard char progression iterator.
 */
package unnamed;

import kotlin.collections.CharIterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.CharProgressionIterator;

public class CharProgression implements Iterable<Character>, KMappedMarker
{
    @NonNull3
    public static final Companion Companion;
    public final char first;
    public final int step;
    public final char last;
    
    static {
        Companion = new Companion((DefaultConstructorMarker)null);
    }
    
    public CharProgression(final char first, final char n, final int step) {
        super();
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Int.MIN_VALUE is rejected because toString negates the step for descending ranges, and
        // that negation would overflow.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        // The given end is snapped to the last value the step actually reaches. For example, first
        // 'a', end 'e' and step 3 visit 'a' and 'd', so last becomes 'd'.
        this.last = (char)ProgressionUtilKt.getProgressionLastElement(first, n, step);
        this.step = step;
    }
    
    public final char getFirst() {
        return this.first;
    }
    
    public final char getLast() {
        return this.last;
    }
    
    public final int getStep() {
        return this.step;
    }
    
    @Override
    public boolean equals(@Nullable2 final Object o) {
        // All empty progressions are equal whatever their bounds; non-empty ones must match on all
        // three fields.
        return o instanceof CharProgression && ((this.isEmpty() && ((CharProgression)o).isEmpty()) || (this.first == ((CharProgression)o).first && this.last == ((CharProgression)o).last && this.step == ((CharProgression)o).step));
    }
    
    @Override
    public int hashCode() {
        // Empty progressions share the hash -1, so hashing agrees with equals.
        return this.isEmpty() ? -1 : (this.first * 31 + this.last) * 31 + this.step;
    }
    
    public boolean isEmpty() {
        // Empty when first already lies past last in the step's direction, e.g. 'c'..'a' with step
        // 1.
        return (this.step > 0) ? (Preconditions.compare(this.first, this.last) > 0) : (Preconditions.compare(this.first, this.last) < 0);
    }
    
    @NonNull3
    @Override
    public CharIterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
    
    @NonNull3
    @Override
    public String toString() {
        return (this.step > 0) ? ("" + this.first + ".." + this.last + " step " + this.step) : ("" + this.first + " downTo " + this.last + " step " + -this.step);
    }
    
    public static final class Companion
    {
        public Companion() {
            super();
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
        
        @NonNull3
        public final CharProgression fromClosedRange(final char c, final char c2, final int n) {
            return new CharProgression(c, c2, n);
        }
    }
}
