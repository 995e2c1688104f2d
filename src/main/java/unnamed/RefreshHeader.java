/*
 * A refresh internal of the header kind, with no members of its own.
 */
package unnamed;

public interface RefreshHeader extends  RefreshInternal {

}
