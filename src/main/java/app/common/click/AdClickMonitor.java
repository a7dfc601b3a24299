package app.common.click;

/**
 * Remembers whether the user has clicked an ad, and whether that click was a download.
 */
public class AdClickMonitor {
    public static AdClickMonitor instance = new AdClickMonitor();

    public final ClickTracker tracker = new ClickTracker();

    public ClickTracker getCallback() {
        return tracker;
    }

    public static class ClickTracker {
        public boolean clicked;
        public boolean downloadClick;

        public void notifyAdClick(boolean download) {
            clicked = true;
            downloadClick = download;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
