package lib.core.base.config;

/**
 * The base library's factory; it holds nothing yet.
 */
public class InstanceFactory {
}
