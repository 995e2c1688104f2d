// Stand-in for the Tongdun FMAgent SDK (vendor only): the options built by FMAgent.Builder.
package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

public class TDOption {
    final FMCallback callback;

    TDOption(FMCallback callback) {
        this.callback = callback;
    }
}
