/*
 * Implements Encryptor by passing the input and a fixed public key to RSAUtils.encryptByPublic and
 * returning the string it produces.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.encode.RSAUtils;

public class RsaEncryptor implements Encryptor {
    @Override
    public String encrypt(String data) {
        long fp = System.currentTimeMillis();
        String returnString = RSAUtils.encryptByPublic(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091618L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }
}
