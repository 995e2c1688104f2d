package unnamed;

import androidx.fragment.app.Fragment;

/**
 * provide a fragment for display
 */
public interface FragmentProvider {
    /**
     * get a fragment instance
     * @return sub fragment
     */
    Fragment getFragment();
}
