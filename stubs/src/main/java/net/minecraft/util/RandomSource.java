// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers (one java.util.Random behind it). */
public class RandomSource {
    private final Random random;

    protected RandomSource(long seed) {
        this.random = new Random(seed);
    }

    /** create: seeded from the clock */
    public static RandomSource m_216327_() {
        return new RandomSource(System.nanoTime() ^ 0x5DEECE66DL);
    }

    /** create(seed) */
    public static RandomSource m_216335_(long seed) {
        return new RandomSource(seed);
    }

    /** setSeed */
    public void m_188584_(long seed) { random.setSeed(seed); }
    /** nextInt() */
    public int m_188502_() { return random.nextInt(); }
    /** nextInt(bound): 0 (inclusive) to bound (exclusive) */
    public int m_188503_(int bound) { return random.nextInt(bound); }
    /** nextInt(origin, bound): origin (inclusive) to bound (exclusive) */
    public int m_216332_(int origin, int bound) { return origin + random.nextInt(bound - origin); }
    /** nextIntBetweenInclusive */
    public int m_216339_(int min, int max) { return min + random.nextInt(max - min + 1); }
    /** nextLong */
    public long m_188505_() { return random.nextLong(); }
    /** nextBoolean */
    public boolean m_188499_() { return random.nextBoolean(); }
    /** nextFloat: 0 to 1 */
    public float m_188501_() { return random.nextFloat(); }
    /** nextDouble: 0 to 1 */
    public double m_188500_() { return random.nextDouble(); }
    /** nextGaussian */
    public double m_188583_() { return random.nextGaussian(); }
    /** triangle: mean +- spread, more often near the mean */
    public double m_216328_(double mean, double spread) {
        return mean + spread * (random.nextDouble() - random.nextDouble());
    }
}
