// Stand-in for the Kuaishou ad SDK (vendor-only, not rebuilt): the ad template model read from its ad objects.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
