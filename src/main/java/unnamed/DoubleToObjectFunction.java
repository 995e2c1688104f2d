/*
 * Defines a function from a double to a value of type R. Fallbacks turns a function that may throw
 * into one of these: any Throwable it raises is swallowed and a fixed fallback value is returned
 * instead.
 */
package unnamed;

/**
 * 描述：函数式接口:输入一个double类型的参数，返回一个指定泛型类型的参数
 */
public interface DoubleToObjectFunction<R> {

    /**
     * 输入一个double类型的参数，返回一个指定泛型类型的参数
     */
    R apply(double value);

    class Fallbacks {
        private Fallbacks() {
        }

        /**
         * Same as ofWithDefault with a null fallback, so a throwing call yields null.
         */
        public static <R> DoubleToObjectFunction<R> of(DoubleFunction<? extends R, Throwable> function) {
            return ofWithDefault(function, null);
        }

        public static <R> DoubleToObjectFunction<R> ofWithDefault(
                DoubleFunction<? extends R, Throwable> function,
                R fallback) {

            // Catches Throwable, so Errors as well as exceptions become the fallback. Nothing is
            // logged or rethrown.
            return new DoubleToObjectFunction<R>() {
                @Override
                public R apply(double value) {
                    try {
                        return function.apply(value);
                    } catch (Throwable ignored) {
                        return fallback;
                    }
                }
            };
        }
    }
}
