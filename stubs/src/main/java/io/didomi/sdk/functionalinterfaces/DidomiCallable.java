// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves: the callback of onReady.
package io.didomi.sdk.functionalinterfaces;

/** Run once the consent SDK is ready. */
public interface DidomiCallable {
    void call();
}
