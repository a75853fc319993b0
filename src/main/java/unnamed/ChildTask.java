package unnamed;

import kotlinx.coroutines.ChildJob;

/**
 * A child job that its parent attaches (attachChild) and cancels when the parent is cancelled.
 */
public interface ChildTask extends ChildJob {
}
