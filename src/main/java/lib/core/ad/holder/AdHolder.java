package lib.core.ad.holder;

/**
 * Any loaded ad.
 */
public abstract class AdHolder {
}
