/*
 * Network-change message; the constants give the what values for disconnected (0) and connected
 * (1).
 */
package unnamed;

public class NetworkStateEvent extends BaseMessage {
    public static final int TYPE_DISCONNECTED = 0;
    public static final int TYPE_CONNECTED = 1;

    public NetworkStateEvent(){
        super();
    }

    public NetworkStateEvent(int what) {
        super(what);
    }

    public NetworkStateEvent(int what, Object ext) {
        super(what, ext);
    }
}
