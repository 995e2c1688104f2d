// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): a native ad render that shows the app's details.
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAdStyle29 extends e0 {
    private String author;
    private String permissionsUrl;
    private String privacyUrl;
    private String versionName;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void I(String author) {
        this.author = author;
    }

    public void J(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    public void K(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void L(String versionName) {
        this.versionName = versionName;
    }
}
