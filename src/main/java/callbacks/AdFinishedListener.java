/*
 * A single callback a screen registers so that it can continue its own flow once the ad is gone.
 */
package callbacks;

/**
 * Told when a full-screen ad that a screen waits for has finished.
 */
public interface AdFinishedListener {
    void onAdFinished();
}
