package unnamed;

/**
 * 用来将实体转换为double值
 */
public interface DoubleMapper<T> {

    /**
     * 转换
     */
    double toDouble(T entry);
}
