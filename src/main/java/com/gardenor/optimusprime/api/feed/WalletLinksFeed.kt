/*
 * Wraps the profile's wallet link, empty when the JSON omits it.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class WalletLinksFeed {

    @SerializedName ("appWalletLink")
    var appWalletLink: String = ""

}
