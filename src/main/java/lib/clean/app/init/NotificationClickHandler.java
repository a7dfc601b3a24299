package lib.clean.app.init;

/**
 * Handles taps on SDK notifications; kept in NotificationStyle. No module calls it yet.
 */
public class NotificationClickHandler {
}
