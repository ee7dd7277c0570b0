/*
 * Checks Kotlin runtime pieces from Java: character progressions, unsigned conversions, a
 * reflection factory, a time-ordered chain walker and a coroutine thread snapshot. Small fixtures
 * supply what each piece needs. Length is a one-argument function to render, Slot is a chain node
 * that never removes itself, and elements collects what a progression yields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.reflect.KType;

import kotlinx.coroutines.CoroutineName;

public class KotlinPiecesTest {
    /**
     * Collects each character the progression's iterator yields, in order.
     */
    private static List<Character> elements(CharProgression progression) {
        List<Character> out = new ArrayList<>();
        for (char c : progression) {
            out.add(c);
        }
        return out;
    }

    @Test
    public void charProgressionStepsToItsLastReachableElement() {
        // Steps of 2 from 'a' give a, c, e. The next value, g, is past 'f', so the last element is
        // 'e' rather than the bound.
        CharProgression up = CharProgression.Companion.fromClosedRange('a', 'f', 2);
        assertEquals(Arrays.asList('a', 'c', 'e'), elements(up));
        assertEquals('e', up.getLast());
        CharProgression down = CharProgression.Companion.fromClosedRange('e', 'a', -3);
        // Going down from 'e' by 3 gives e, b. The next value would fall below 'a', so b is last,
        // as the string form shows.
        assertEquals(Arrays.asList('e', 'b'), elements(down));
        assertEquals("e downTo b step 3", down.toString());
        // A positive step whose start lies above its end yields nothing.
        assertTrue(CharProgression.Companion.fromClosedRange('b', 'a', 1).isEmpty());
        try {
            // A zero step is rejected at construction.
            new CharProgression('a', 'b', 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void signedValuesBecomeUnsignedInts() {
        // -1 as a byte is sign-extended to all 32 bits set, which reads as 4294967295 unsigned.
        assertEquals(4294967295L, Integer.toUnsignedLong(UnsignedConversionsKt.byteToUInt((byte) -1)));
        // Only the low 32 bits of 0x1_0000_0005 remain, giving 5.
        assertEquals(5, UnsignedConversionsKt.longToUInt(0x1_0000_0005L));
        // Fractions are cut toward zero, and negative values give 0.
        assertEquals(3, UnsignedConversionsKt.floatToUInt(3.7f));
        assertEquals(0, UnsignedConversionsKt.floatToUInt(-2f));
        // 5e9 lies above 4294967295, the largest unsigned int, so the result stops there.
        assertEquals(4294967295L, Integer.toUnsignedLong(UnsignedConversionsKt.doubleToUInt(5e9)));
    }

    /**
     * Reports arity 1 through FunctionBase alongside Function1; the test expects it rendered as
     * Function1 with String and Integer as type arguments.
     */
    static final class Length implements Function1<String, Integer>, FunctionBase<Integer> {
        @Override
        public int getArity() {
            return 1;
        }

        @Override
        public Integer invoke(String s) {
            return s.length();
        }
    }

    @Test
    public void reflectionFactoryMakesTypesAndRendersLambdas() {
        ReflectionFactoryHelper helper = new ReflectionFactoryHelper();
        KType type = helper.createType(JvmClassMappingKt.getKotlinClass(String.class), Collections.emptyList(), true);
        assertTrue(type.isMarkedNullable());
        KType notNull = helper.withDefinitelyNotNull(type);
        assertEquals(3, ((TypeImpl) notNull).getFlags());
        // The not-null variant keeps the classifier of the original type.
        assertSame(type.getClassifier(), notNull.getClassifier());
        assertEquals("Function1<java.lang.String, java.lang.Integer>", helper.renderLambdaToString(new Length()));
    }

    static final class Slot extends SkipNode<Slot> {
        Slot(long time) {
            super(time);
        }

        /**
         * Slots never report themselves removable, and remove does nothing.
         */
        @Override
        public boolean isRemovable() {
            return false;
        }

        @Override
        public void remove() {
        }
    }

    @Test
    public void chainIsExtendedToTheTimeAskedUntilItIsClosed() {
        Slot start = new Slot(0);
        Function2<Long, Slot, Slot> newSlot = (time, prev) -> new Slot(time);
        // Walking to time 3 extends the chain through newSlot and returns the slot for time 3,
        // which is then the chain's last node.
        Slot found = (Slot) ChainWalker.advanceUntil(start, 3, newSlot);
        assertEquals(3, found.getTimeUs());
        assertSame(found, ChainWalker.findLast(start));
        // A later walk to time 5 returns the closed sentinel instead of a slot.
        assertSame(ChainWalker.getClosedSentinel(), ChainWalker.advanceUntil(start, 5, newSlot));
    }

    @Test
    public void threadSnapshotReadsTheTaskAndItsElements() {
        // The thread is never started, so its state reads NEW.
        Thread thread = new Thread("worker");
        ThreadInfo info = new ThreadInfo("SUSPENDED", thread, Collections.<StackTraceElement>emptyList(), 9);
        CoroutineContext elements = EmptyCoroutineContext.INSTANCE.plus(new ThreadMetric(7)).plus(new CoroutineName("loader"));
        ThreadSnapshot snapshot = new ThreadSnapshot(info, elements);
        // The id comes from the ThreadMetric element, and the type name from the CoroutineName
        // element.
        assertEquals(Long.valueOf(7), snapshot.getThreadId());
        assertEquals("loader", snapshot.getTypeName());
        assertEquals(null, snapshot.getLabel());
        assertEquals("worker", snapshot.getThreadName());
        assertEquals("NEW", snapshot.getThreadState());
        // Message and priority come from the ThreadInfo: its state text and its last argument.
        assertEquals("SUSPENDED", snapshot.getMessage());
        assertEquals(9, snapshot.getPriority());
        assertFalse(snapshot.getStackTrace().iterator().hasNext());
    }
}
