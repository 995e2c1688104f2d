/*
 * Describes a subscriber class, its EventBus subscriber methods, a parent SubscriberInfo and a
 * superclass-check flag.
 */
package unnamed;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    org.greenrobot.eventbus.SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

    boolean shouldCheckSuperclass();
}
