package com.gardenor.util.application

/**
 * Referrer sent to the store with launchPlayStore (the "referrer" query parameter).
 */
class CampaignParameters(val params: String?)
