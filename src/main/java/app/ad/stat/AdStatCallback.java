package app.ad.stat;

/**
 * Marks the ad statistics hook; the installed one is an AdStatReporter.
 */
public interface AdStatCallback {
}
