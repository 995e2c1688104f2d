/*
 * Game page settings filled by fastjson from the JSON keys named in each JSONField annotation,
 * which can differ from the field name; for example, pageUrlArraignmentHead fills pageUrlHead.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class GamePageConfig {

    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlHead;

    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;

    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;

    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenEnabled;

    @JSONField(name = "isCloseAd")
    public boolean closeAdEnabled;

    @JSONField(name = "backAdInterval")
    public int backAdInterval;
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;
}
