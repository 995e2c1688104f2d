// Stand-in for SmartRefreshLayout 1.x (JCenter/JitPack only): how a header follows the pull.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
