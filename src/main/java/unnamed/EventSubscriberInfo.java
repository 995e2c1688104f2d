package unnamed;

import unnamed.SubscriberMethod;

public class EventSubscriberInfo extends AbstractSubscriberInfo {

    private final SubscriberMethodEntry[] methodInfos;


    public EventSubscriberInfo(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodEntry[] methodInfos) {
        super(subscriberClass, null, shouldCheckSuperclass);
        this.methodInfos = methodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        int length = methodInfos.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodEntry info = methodInfos[i];
            methods[i] = createSubscriberMethod(info.eventName, info.eventType,
                    info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }
}
