/*
 * Combines key path addressing with Content and adds no members of its own.
 */
package unnamed;

public interface KeyPathElementContent extends KeyPathElement, Content {
}
