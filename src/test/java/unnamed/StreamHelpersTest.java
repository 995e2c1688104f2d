/*
 * Plain JUnit tests, with no Android runner, for small functional helpers: a primitive double
 * optional, error-catching adapters, predicate factories that pick one argument, an always-true
 * predicate, and the argument checks of RandomStreams. Each assertion pins one branch, such as
 * present versus empty, or a predicate that passes versus one that fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class StreamHelpersTest {

    @Test
    public void doubleOptionalBranchesOnPresenceAndPredicate() {
        DoubleOptional present = DoubleOptional.of(2.7);
        // A passing filter returns the same instance, not a copy, as assertSame checks.
        assertSame(present, present.filter(d -> d > 2));
        assertTrue(present.filter(d -> d > 3).isEmpty());
        assertTrue(present.filterNot(d -> d > 2).isEmpty());
        // The lambda's cast truncates 2.7 to 2.
        assertEquals(IntOptional.of(2), present.mapToInt(d -> (int) d));
        assertEquals(LongOptional.empty(), DoubleOptional.empty().mapToLong(d -> (long) d));
        // flatMap here yields an ObjectOptional; String.valueOf turns 2.7 into "2.7".
        assertEquals(ObjectOptional.of("2.7"), present.flatMap(String::valueOf));
        // When present, or returns this and never uses the supplier's value.
        assertSame(present, present.or(() -> DoubleOptional.of(1)));
        // When empty, the supplier's optional is returned, so the value is 1.0.
        assertEquals(1.0, DoubleOptional.empty().or(() -> DoubleOptional.of(1)).getValue(), 0);
        assertEquals(5.0, DoubleOptional.empty().orElse(5), 0);
        try {
            // An empty optional should throw NoSuchElementException; fail() marks a missing throw.
            DoubleOptional.empty().orElseThrow();
            fail();
        } catch (NoSuchElementException expected) {
        }
        List<Double> seen = new ArrayList<>();
        present.ifPresentOrElse(seen::add, () -> seen.add(-1.0));
        DoubleOptional.empty().ifPresentOrElse(seen::add, () -> seen.add(-1.0));
        // The present optional adds its value, and the empty one runs the fallback that adds -1.0.
        assertEquals(java.util.Arrays.asList(2.7, -1.0), seen);
    }

    @Test
    public void adaptersCatchErrorsAndPickTheirArgument() {
        // Integer.parseInt throws NumberFormatException on "x", and the wrapper answers with the
        // fallback -1.
        Transformer<String, Integer> parse = Transformer.Functions.safelyWithFallback(Integer::parseInt, -1);
        assertEquals(Integer.valueOf(12), parse.apply("12"));
        assertEquals(Integer.valueOf(-1), parse.apply("x"));

        List<Integer> fallbacks = new ArrayList<>();
        // The listener throws only for negatives, so the error handler receives -4 and not 3.
        IntValueListener listener = IntValueListener.IntListeners.catchErrorsWith(value -> {
            if (value < 0) {
                throw new IllegalStateException();
            }
        }, fallbacks::add);
        listener.onValue(3);
        listener.onValue(-4);
        assertEquals(java.util.Collections.singletonList(-4), fallbacks);

        // fromSource ignores the index 1 and applies the function to the value 7.
        assertEquals("7", IndexedFunction.Functions.fromSource(String::valueOf).apply(1, 7));
        // The created predicate tests only the second argument: (1, 2) passes and (2, 1) fails.
        IntPairPredicate even = IntPairPredicate.Factory.create(v -> v % 2 == 0);
        assertTrue(even.test(1, 2));
        assertFalse(even.test(2, 1));
        // Only the long argument is tested: 11 is above 10 while the int 0 is ignored.
        assertTrue(IntLongPredicate.Factory.create(v -> v > 10L).test(0, 11L));
    }

    @Test
    public void alwaysTrueHoldsForEitherInput() {
        BooleanPredicate always = BooleanPredicate.BooleanPredicates.alwaysTrue();
        // Even a false input gives true.
        assertTrue(always.test(false));
    }

    @Test
    public void randomStreamsRejectBadRangesAndSizes() {
        // A fixed seed makes the streams repeatable.
        RandomStreams streams = new RandomStreams(1L);
        // Cases: an empty range (5, 5), reversed long and double ranges, and a negative size for
        // each stream kind.
        Runnable[] bad = {
                () -> streams.intRangeStream(5, 5),
                () -> streams.longRangeStream(6, 5),
                () -> streams.doubleRangeStream(1.0, 0.5),
                () -> streams.intStreamOfSize(-1),
                () -> streams.longRangeStreamOfSize(-1, 0, 5),
                () -> streams.doubleStreamOfSize(-1),
        };
        for (Runnable r : bad) {
            try {
                r.run();
                // fail() throws AssertionError, which the IllegalArgumentException catch does not
                // swallow.
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
