// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves: the event of a consent change.
package io.didomi.sdk.events;

/** Sent to the event listeners when the user has made or changed a consent choice. */
public final class ConsentChangedEvent {
    public ConsentChangedEvent() {
    }
}
