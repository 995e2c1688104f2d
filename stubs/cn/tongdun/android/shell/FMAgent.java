// Stand-in for the Tongdun FMAgent SDK (vendor only; the fingerprint service is not rebuilt): no black box is ever produced.
package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

public class FMAgent {

    public static void init(Context context, TDOption option) {
        if (option.callback != null) {
            option.callback.onEvent("");
        }
    }

    public static String onEvent(Context context) {
        return "";
    }

    public static class Builder {
        private FMCallback callback;

        public Builder production(boolean production) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(callback);
        }
    }
}
