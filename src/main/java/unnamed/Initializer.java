package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 初始化组件的接口。
 */
public interface Initializer {
    // 使用提供的上下文初始化组件
    void initialize(@NonNull Context context, @NonNull MessageEvent messageEvent);
}
