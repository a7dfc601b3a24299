/*
 * Events an interstitial ad holder reports as its ad shows, is clicked and closes.
 */
package app.ad.listener;

import app.ad.wrapper.InterstitialAdHolder;

public interface InterstitialAdListener {
    void onAdShown(InterstitialAdHolder holder);

    void onAdClicked(InterstitialAdHolder holder);

    void onAdClosed(InterstitialAdHolder holder);
}
