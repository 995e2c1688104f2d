package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class ArrayUtils {

  /** A soft maximum limiting the number of array elements that can be allocated. */
  static final long MAX_ARRAY_SIZE = (long) Integer.MAX_VALUE - 8;

  static void checkSize(long size) {
    if (size >= MAX_ARRAY_SIZE) {
      throw new IllegalArgumentException(ERROR_MESSAGE);
    }
  }

  private static final String ERROR_MESSAGE = "Stream size exceeds max array size";

  /**
   * Create a shallow copy of the given array.
   */
  @SafeVarargs
  public static <E> E[] copyOfSafe(int newLength, E... original) {
    try {
      return Arrays.copyOf(original, newLength);
    } catch (NoSuchMethodError e) {
      // Fall back to a reflective copy when Arrays.copyOf is missing
    }
    return copyOf(original, newLength);
  }

  public static <E> E[] copyOf(E[] original, int newLength) {
    @SuppressWarnings("unchecked")
    E[] copy = (E[]) Array.newInstance(original.getClass().getComponentType(), newLength);
    System.arraycopy(original, 0, copy, 0, Math.min(newLength, original.length));
    return copy;
  }

  public static <T> Queue<T> newQueue() {
      try {
        return new ArrayDeque<>();
      } catch (NoClassDefFoundError e) {
        // Fall back to LinkedList when ArrayDeque is missing
      }
    return new LinkedList<>();
  }
}
