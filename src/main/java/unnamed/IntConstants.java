package unnamed;

/**
 * 数字常量类
 */
public interface IntConstants {

    /**
     * 值为6
     */
    int VALUE_SIX = 6;

    /**
     * 值为7
     */
    int VALUE_SEVEN = 7;

    /**
     * 值为5
     */
    int VALUE_FIVE = 5;

    /**
     * 值为10
     */
    int VALUE_TEN = 10;

    /**
     * 值为10029
     */
    int VALUE_10029 = 10029;

    /**
     * 值为10030
     */
    int VALUE_10030 = 10030;
}
