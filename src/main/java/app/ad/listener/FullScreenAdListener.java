/*
 * Events a full-screen ad holder reports to its user, from the ad showing, through its video
 * ending or being skipped, to the close.
 */
package app.ad.listener;

import app.ad.wrapper.FullScreenAdHolder;

public interface FullScreenAdListener {
    void onAdShown(FullScreenAdHolder holder);

    void onAdClosed(FullScreenAdHolder holder);

    void onVideoComplete(FullScreenAdHolder holder);

    void onVideoSkipped(FullScreenAdHolder holder);

    void onAdClicked(FullScreenAdHolder holder);
}
