package unnamed;

import android.view.View;

/**
 * Answers, for a given view, whether it is accepted and, as a separate call, whether it is
 * rejected.
 */
public interface ViewFilter {
  boolean accepts(View view);

  boolean rejects(View view);
}
