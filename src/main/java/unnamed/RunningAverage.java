/*
 * Gives the mean of all added floats, or 0 when none were added.
 */
package unnamed;

public class RunningAverage {

  private float sum;
  private int count;

  public void add(float value) {
    sum += value;
    ++count;

    // Halving both sum and count keeps their ratio and stops count from overflowing.
    if (count == Integer.MAX_VALUE) {
      sum /= 2;
      count /= 2;
    }
  }

  public float average() {
    if (count == 0) {
      return 0;
    }
    return sum / count;
  }
}
