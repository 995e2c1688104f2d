/*
 * Supplies StoreHolderBase with its Encryptor: getStore returns the RsaEncryptor created when each
 * holder is constructed, so every call on one holder gets the same instance, while createStore
 * always returns null.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class GenericStoreHolder<T> extends StoreHolderBase<T> {

    private Encryptor store = new RsaEncryptor();

    @Override
    protected Encryptor createStore() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136091617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected Encryptor getStore() {
        long currentTime = System.currentTimeMillis();
        Encryptor __result = store;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136091617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
}
