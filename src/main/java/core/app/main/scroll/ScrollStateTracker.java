package core.app.main.scroll;

import java.util.HashSet;
import java.util.Set;

/**
 * The list positions already reported as shown.
 */
public class ScrollStateTracker {
    public final Set<Integer> shown = new HashSet<>();
}
