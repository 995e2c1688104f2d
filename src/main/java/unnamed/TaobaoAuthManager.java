/*
 * Stores the Taobao alliance authorization flag in the user preference store, behind a singleton.
 * The Holder class creates the instance on the first getInstance call, and class initialization
 * makes that creation thread-safe.
 */
package unnamed;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.vipgift.StringDecoder;

public class TaobaoAuthManager implements TaobaoAuthStore {

    private static class Holder {
        private static final TaobaoAuthManager INSTANCE = new TaobaoAuthManager();
    }

    public static TaobaoAuthManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public boolean setTaobaoAllianceAuth(boolean isAllianceAuth) {
        // Opens the store on each call and returns commit's result, so the caller learns whether
        // the write was persisted.
        PreferenceStore prefs = PreferenceStore.openUserPrefs(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isAllianceAuth);
        return prefs.commit();
    }

    @Override
    public boolean isTaobaoAllianceAuth() {
        PreferenceStore prefs = PreferenceStore.openUserPrefs(AppHelper.getApplication());
        // Defaults to false when the key has never been written.
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
}
