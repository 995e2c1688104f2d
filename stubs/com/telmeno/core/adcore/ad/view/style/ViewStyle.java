// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): a native ad render with a text style.
package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

public interface ViewStyle extends INativeAdRender {
    void applyStyle(int index);

    TextView getTextView();
}
