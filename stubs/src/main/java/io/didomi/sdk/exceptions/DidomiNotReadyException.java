// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves: thrown by calls made before the
// SDK is ready.
package io.didomi.sdk.exceptions;

/** The SDK was asked something before initialize had made it ready. */
public class DidomiNotReadyException extends Exception {
    public DidomiNotReadyException() {
        super("Didomi SDK is not ready. Call initialize and wait for onReady.");
    }
}
