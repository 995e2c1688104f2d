/*
 * Holds one url; setUrl returns this so calls can be chained.
 */
package unnamed;

public class CheckEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
