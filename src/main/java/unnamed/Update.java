/*
 * A plain data holder, the type that UpdateParser.parse returns.
 */
package unnamed;

/**
 * 更新信息：下载地址、版本号、版本名、是否强制更新
 */
public class Update {
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private boolean forced;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /**
     * versionCode has no setter here, so an instance filled only through the setters reads 0.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Defaults to false, so an update is optional unless it is set.
     */
    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
