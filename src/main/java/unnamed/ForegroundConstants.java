package unnamed;

/**
 * 进程状态常量定义
 */
public class ForegroundConstants {
    
    /**
     * 前后台状态的键
     */
    public static final String FOREGROUND_KEY = "is_foreground";
}
