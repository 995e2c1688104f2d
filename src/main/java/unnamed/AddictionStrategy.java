/*
 * Anti-addiction strategy lifecycle: start and stop, plus pause and resume hooks.
 */
package unnamed;

/**
 * 防沉迷策略：由 LoginStateManager 启动、停止、暂停、恢复
 */
public interface AddictionStrategy {
    void start();

    void stop();

    void onPause();

    void onResume();
}
