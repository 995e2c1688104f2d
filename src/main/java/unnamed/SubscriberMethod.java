/*
 * Immutable description of an event subscription: name, event type, thread mode, priority and
 * sticky flag. The shorter constructors default to ThreadMode.POSTING, priority 0 and not sticky.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {

	final ThreadMode threadMode;
	// 事件类型
	final Class<?> eventType;
	// 方法优先级
	final int priority;

	// 粘性
	final boolean sticky;

	/**
	 * Every constructor sets it, and like the other package-private fields it never changes.
	 */
	final String eventName;

	public SubscriberMethod(String eventName, Class<?> eventType) {
		this(eventName, eventType, ThreadMode.POSTING, 0, false);
	}

	public SubscriberMethod(String eventName, Class<?> eventType, ThreadMode threadMode) {
		this(eventName, eventType, threadMode, 0, false);
	}

	public SubscriberMethod(String eventName, Class<?> eventType, ThreadMode threadMode,
							int priority, boolean sticky) {
		this.eventName = eventName;
		this.threadMode = threadMode;
		this.eventType = eventType;
		this.priority = priority;
		this.sticky = sticky;
	}
}
