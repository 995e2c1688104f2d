package unnamed;

/**
 * 描述：结果回调
 */
public interface ResultCallback {
    /**
     * 回调结果
     *
     * @param success 布尔类型
     * @param message 字符串类型
     */
    void onResult(boolean success, String message);
}
