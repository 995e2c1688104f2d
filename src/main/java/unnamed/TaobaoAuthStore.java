/*
 * Holds one authorization flag: set it, reporting success, and read it back.
 */
package unnamed;

public interface TaobaoAuthStore {
    boolean setTaobaoAllianceAuth(boolean auth);

    boolean isTaobaoAllianceAuth();
}
