// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves: the user's consent per vendor.
package io.didomi.sdk.models

/** The stored consent: each vendor of the notice, enabled or not. */
class CurrentUserStatus(val vendors: Map<String, VendorStatus>) {
    class VendorStatus(val id: String, val enabled: Boolean)
}
