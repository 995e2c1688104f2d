/*
 * Pairs an int code with an optional payload of any type; both are set only by the constructors
 * and have no setters.
 */
package unnamed;

/**
 * EventBus 消息：类型 what 与附带的数据
 */
public class BaseMessage<T> {
    private int what;
    private T data;

    /**
     * With no arguments, what stays 0 and data stays null.
     */
    public BaseMessage() {
    }

    public BaseMessage(int what) {
        this.what = what;
    }

    public BaseMessage(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
