/*
 * Maps a class to its SubscriberInfo; each call is one lookup.
 */
package unnamed;

public interface ClassMapper {
    SubscriberInfo mapClass(Class<?> cls);
}
