// Stand-in for the Tongdun FMAgent SDK (vendor only): the black-box callback.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
