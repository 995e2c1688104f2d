/*
 * Holds this program's SubscriberMethod descriptions for one subscriber class and turns them into
 * EventBus SubscriberMethod objects through the superclass's createSubscriberMethod whenever they
 * are requested.
 */
package unnamed;

import unnamed.SubscriberMethod;

public class EventSubscriberInfo extends AbstractSubscriberInfo {

    private final SubscriberMethod[] methodInfos;


    public EventSubscriberInfo(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethod[] methodInfos) {
        super(subscriberClass, null, shouldCheckSuperclass);
        this.methodInfos = methodInfos;
    }

    @Override
    public synchronized org.greenrobot.eventbus.SubscriberMethod[] getSubscriberMethods() {
        // A fresh array is built on every call, in the same order as methodInfos; an empty
        // methodInfos yields an empty result.
        int length = methodInfos.length;
        org.greenrobot.eventbus.SubscriberMethod[] methods = new org.greenrobot.eventbus.SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethod info = methodInfos[i];
            methods[i] = createSubscriberMethod(info.eventName, info.eventType,
                    info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }
}
