package lib.core.base.util;

/**
 * The most reloads the base library makes of one thing.
 */
public class ReloadPolicy {
    public static int limit;
}
