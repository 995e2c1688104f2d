/*
 * Answers two lookups by string key: an int count and an AdLoaderQueue.
 */
package unnamed;

public interface CacheProvider {
  int count(String key);

  AdLoaderQueue get(String key);
}
