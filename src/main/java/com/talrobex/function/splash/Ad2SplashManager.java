package com.talrobex.function.splash;

/**
 * Whether the splash page takes the touches that would reach the ad.
 */
public class Ad2SplashManager {
    public boolean shouldStealEvent = true;

    public void setShouldStealEvent(boolean shouldStealEvent) {
        this.shouldStealEvent = shouldStealEvent;
    }
}
