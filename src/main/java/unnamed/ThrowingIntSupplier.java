package unnamed;

/**
 * 描述：函数式接口:无任何输入参数，返回一个int类型的参数
 */
public interface ThrowingIntSupplier<E extends Throwable> {
    /**
     * 返回一个int类型的参数
     */
    int getAsInt() throws E;
}
