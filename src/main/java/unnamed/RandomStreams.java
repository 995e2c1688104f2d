/*
 * Turns one Random into streams of doubles, ints and longs, each made by a generate call over a
 * supplier that draws from that Random for every element. The ranged variants reject start >=
 * upper and keep values below upper. The sized variants reject a negative size, return an empty
 * stream for zero and otherwise cut the endless stream with limit. Every stream from one instance
 * draws from the same Random, so streams used together share one sequence, and the seeded
 * constructor makes that sequence repeatable.
 */
package unnamed;

import java.util.Random;

public final class RandomStreams {

    private final Random random;

    public RandomStreams() {
        this.random = new Random();
    }

    public RandomStreams(long seed) {
        this.random = new Random(seed);
    }

    public RandomStreams(Random rng) {
        this.random = rng;
    }

    public PlatformDoubleStream doubleStream() {
        return PlatformDoubleStream.generate(new ValueSupplier() {
            @Override
            public double getValue() {
                return random.nextDouble();
            }
        });
    }

    public PlatformDoubleStream doubleRangeStream(final double start, final double upper) {
        if (start >= upper) {
            throw new IllegalArgumentException();
        }

        return PlatformDoubleStream.generate(new ValueSupplier() {
            private final double limit = upper - start;

            @Override
            public double getValue() {
                double result = random.nextDouble() * limit + start;

                // Rounding in nextDouble() * limit + start can yield upper itself. For a positive
                // upper, subtracting one from its bit pattern gives the largest double below it;
                // for example, upper 1.0 becomes 0.9999999999999999.
                if (result >= upper) {

                    result = Double.longBitsToDouble(Double.doubleToLongBits(upper) - 1);
                }

                return result;
            }
        });
    }

    public PlatformDoubleStream doubleStreamOfSize(long size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return PlatformDoubleStream.empty();
        }

        return doubleStream().limit(size);
    }

    public PlatformDoubleStream doubleRangeStreamOfSize(long size, double min, double endExclusive) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return PlatformDoubleStream.empty();
        }

        return doubleRangeStream(min, endExclusive).limit(size);
    }

    public Random getRandom() {
        return random;
    }


    public PlatformIntStream intStream() {
        return PlatformIntStream.generate(new IntValueSupplier() {
            @Override
            public int getValue() {
                return random.nextInt();
            }
        });
    }

    public PlatformIntStream intRangeStream(final int start, final int upper) {
        if (start >= upper) {
            throw new IllegalArgumentException();
        }

        return PlatformIntStream.generate(new IntValueSupplier() {

            private final int limit = upper - start;

            @Override
            public int getValue() {
                // limit goes negative when upper - start overflows int; for example, start
                // -2000000000 and upper 2000000000 give -294967296. nextInt would reject that
                // bound, so full-range ints are drawn again until one falls inside the range.
                if (limit < 0) {

                    while (true) {
                        int candidate = random.nextInt();
                        if (start < candidate && candidate < upper) {
                            return candidate;
                        }
                    }
                } else {

                    // Example: start 5 and upper 8 give limit 3, nextInt(3) yields 0 to 2, and the
                    // result is 5 to 7.
                    return start + random.nextInt(limit);
                }
            }
        });
    }

    public PlatformIntStream intStreamOfSize(long size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return PlatformIntStream.empty();
        }

        return intStream().limit(size);
    }

    public PlatformIntStream intRangeStreamOfSize(long size, int min, int endExclusive) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return PlatformIntStream.empty();
        }

        return intRangeStream(min, endExclusive).limit(size);
    }

    public PlatformLongStream longStream() {
        return PlatformLongStream.generate(new LongValueSupplier() {
            @Override
            public long getValue() {
                return random.nextLong();
            }
        });
    }

    public PlatformLongStream longStreamOfSize(long size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return PlatformLongStream.empty();
        }

        return longStream().limit(size);
    }

    public PlatformLongStream longRangeStream(final long start, final long upper) {
        if (start >= upper) {
            throw new IllegalArgumentException();
        }

        return PlatformLongStream.generate(new LongValueSupplier() {
            private final long limit = upper - start;
            private final long mask = limit - 1;

            @Override
            public long getValue() {
                long output = random.nextLong();

                // A power-of-two width shares no set bits with width - 1, so masking gives an
                // unbiased offset. For example, start 10 and upper 18 give limit 8 and mask 7, and
                // results run from 10 to 17.
                if ((limit & mask) == 0) {

                    output = (output & mask) + start;

                } else {

                    if (limit > 0) {

                        // u is a non-negative 63-bit draw and u % limit is the offset. u + mask -
                        // offset overflows below zero only when u falls in the last, incomplete
                        // block of limit values, and such draws are redone so every offset stays
                        // equally likely.
                        for (long u = output >>> 1;
                             u + mask - (output = u % limit) < 0L;
                             u = random.nextLong() >>> 1) ;
                        output = output + start;

                    } else {

                        // Here limit overflowed because the range is wider than Long.MAX_VALUE, so
                        // full-range longs are drawn until one lies between start and upper.
                        while (start >= output || output >= upper) {
                            output = random.nextLong();
                        }
                    }
                }

                return output;
            }
        });
    }

    public PlatformLongStream longRangeStreamOfSize(long size, long min, long endExclusive) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        if (size == 0) {
            return PlatformLongStream.empty();
        }

        return longRangeStream(min, endExclusive).limit(size);
    }
}
