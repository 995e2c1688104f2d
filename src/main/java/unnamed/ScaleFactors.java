/*
 * An immutable x and y scale pair; the no-argument constructor gives 1 on both axes, meaning no
 * scaling.
 */
package unnamed;

// A pair of scale factors
public class ScaleFactors {
    private final float x;
    private final float y;

    public ScaleFactors(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public ScaleFactors() {
        this(1f, 1f);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Compares exact float values against the given components; equals(Object) is not overridden.
     */
    public boolean equals(float x, float y) {
        return this.x == x && this.y == y;
    }

    @Override
    public String toString() {
        return getX() + "x" + getY();
    }
}
