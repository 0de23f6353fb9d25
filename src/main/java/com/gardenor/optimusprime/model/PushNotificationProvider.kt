/*
 * Names the push notification providers, with none meaning no provider.
 */
package com.gardenor.optimusprime.model

enum class PushNotificationProvider {
    batch,
    actito,
    none
}
