/*
 * Each Builder setter writes straight into the single NotificationStyle the builder creates, and
 * build() returns that object itself. A builder used after build() therefore still changes the
 * style already returned.
 */
package lib.core.sdk.notify.style;

import lib.clean.app.init.NotificationClickHandler;

/**
 * How SDK notifications look: channel, icons and the click handler.
 */
public class NotificationStyle {
    public String channelId;
    /**
     * Icon ids are plain ints and stay 0 when never set.
     */
    public int smallIcon;
    public int largeIcon;
    public NotificationClickHandler clickHandler;

    public static class Builder {
        public final NotificationStyle style = new NotificationStyle();

        public void setChannelId(String channelId) {
            style.channelId = channelId;
        }

        public void setSmallIcon(int smallIcon) {
            style.smallIcon = smallIcon;
        }

        public void setLargeIcon(int largeIcon) {
            style.largeIcon = largeIcon;
        }

        public void setClickHandler(NotificationClickHandler clickHandler) {
            style.clickHandler = clickHandler;
        }

        public NotificationStyle build() {
            return style;
        }
    }
}
