// Stand-in for the maker's SDK (com.telmeno.core): makes the copyable text items of its debug panel.
package com.telmeno.core.debugtools.model.subitem;

public class DebugModelItemCopyFac {
    public DebugModelItem b(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {
        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        public interface ISettingCopy {
            String defaultValue();

            String showTitle();
        }
    }
}
