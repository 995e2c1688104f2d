/*
 * Immutable pair of a notification channel id and a name, compared by value so that equal pairs
 * match in sets and maps.
 */
package unnamed;

/**
 * 通知渠道封装
 */
public class NotificationChannelInfo {

    /**
     * 通知渠道id
     */
    public final String channelId;
    /**
     * 通知渠道名称
     */
    public final String channelName;

    public NotificationChannelInfo(String pushChannelId, String pushChannelName) {
        channelId = pushChannelId;
        channelName = pushChannelName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationChannelInfo)) return false;

        NotificationChannelInfo that = (NotificationChannelInfo) o;

        // Null fields are allowed: two nulls count as equal, and a null never equals a non-null
        // string.
        if (channelId != null ? !channelId.equals(that.channelId) : that.channelId != null) return false;
        return channelName != null ? channelName.equals(that.channelName) : that.channelName == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so the pair ("a", null) gives 31 * 97 = 3007.
        int result = channelId != null ? channelId.hashCode() : 0;
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        return result;
    }
}
