/*
 * Boxes an int into the ValueHolder base; TYPE_ONE and TYPE_TWO are constants provided for it.
 */
package unnamed;

import com.telmeno.core.base.common.ValueHolder;

public class IntOption extends ValueHolder<Integer> {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public IntOption(int option) {
        super(Integer.valueOf(option));
    }
}
