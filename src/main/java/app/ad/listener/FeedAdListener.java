/*
 * Callbacks through which a feed ad holder reports that its ad rendered, was shown, was hidden or
 * was clicked.
 */
package app.ad.listener;

import app.ad.wrapper.FeedAdHolder;

public interface FeedAdListener {
    void onRenderSuccess(FeedAdHolder holder);

    void onAdShown(FeedAdHolder holder);

    void onAdHidden(FeedAdHolder holder);

    void onAdClicked(FeedAdHolder holder);
}
