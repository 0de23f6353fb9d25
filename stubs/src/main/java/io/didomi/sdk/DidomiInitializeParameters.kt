// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves: the parameters of initialize.
package io.didomi.sdk

/** The API key and notice of the app's consent setup. */
class DidomiInitializeParameters(
    val apiKey: String,
    val noticeId: String? = null,
)
