/*
 * Groups string constants, each of which StringDecoder.decode builds from a pair of byte arrays
 * when the class is initialised. Interface fields are implicitly public, static and final, so each
 * value is computed once, when the interface holding it is initialised. Callers read them as
 * StringConstants.KEY_PRIMARY or through the nested TagKeys and ConfigKeys groups. Each nested
 * interface is initialised on its own, so its decode calls run only when one of its fields is
 * first used.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Serves only as a holder of constants; it declares no methods.
 */
public interface StringConstants {

    /**
     * Decoded together with KEY_SECONDARY when StringConstants is initialised; if decode throws,
     * initialisation fails and every later use of the interface fails too.
     */
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});



    /**
     * Holds only the tag string, so reading TAG triggers no decoding of the config keys.
     */
    interface TagKeys {
        String TAG = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Holds 28 keys, KEY_A to KEY_Z and then KEY_UPPER_A and KEY_UPPER_B; the first read of any
     * one of them decodes all 28, since initialising the interface runs every field initialiser in
     * textual order.
     */
    interface ConfigKeys {
        String KEY_A = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_D = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_E = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_F = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_G = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_H = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_I = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_J = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_K = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_L = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_M = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_N = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_O = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_P = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_Q = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_R = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_S = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_T = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_U = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_V = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_W = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_X = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_Y = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_Z = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_UPPER_A = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_UPPER_B = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
