package unnamed;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    org.greenrobot.eventbus.m[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

    boolean shouldCheckSuperclass();
}
