/*
 * Declares one decoded string constant used as a setting key.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface SettingKeys {
    String settingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
