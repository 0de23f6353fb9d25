// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves: the event listener.
package io.didomi.sdk.events;

/** Registered with Didomi.addEventListener; told of consent changes. */
public class EventListener {
    public void consentChanged(ConsentChangedEvent event) {
    }
}
