/*
 * Static lookup table of event subscriber metadata, filled once in the class initializer and
 * queried by class. It registers a single entry for MainActivity that lists five methods. Each
 * method is identified by a decoded name and an event type and runs on the main thread. One of
 * them also passes 0 and true to the longer constructor.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberIndex implements ClassMapper {
    private static final Map<Class<?>, SubscriberInfo> infoMap = new HashMap<>();

    static {
        // Array order is the order in which the methods are listed in the registered info.
        SubscriberMethod[] subscriberMethods1 = new SubscriberMethod[5];
        subscriberMethods1[0] = new SubscriberMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                LaunchStatusEvent.class, ThreadMode.MAIN);
        subscriberMethods1[1] = new SubscriberMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                CocosMainPageReadyEvent.class, ThreadMode.MAIN, 0, true);
        subscriberMethods1[2] = new SubscriberMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                EmptyPlaceholder.class, ThreadMode.MAIN);
        subscriberMethods1[3] = new SubscriberMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                UnusedPlaceholder.class, ThreadMode.MAIN);
        subscriberMethods1[4] = new SubscriberMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                UploadEvent.class, ThreadMode.MAIN);
        register(new EventSubscriberInfo(MainActivity.class, true, subscriberMethods1));
    }

    private static void register(SubscriberInfo info) {
        // Entries are keyed by subscriber class; registering the same class again replaces its
        // earlier entry.
        infoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo mapClass(Class<?> clz) {
        SubscriberInfo info = infoMap.get(clz);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
