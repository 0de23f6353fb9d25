/*
 * Converts a stored device record into the public NotificareDevice model by passing each of its
 * six fields straight through.
 */
package re.notifica.internal.storage.preferences.ktx

import re.notifica.internal.storage.preferences.entities.StoredDevice
import re.notifica.models.NotificareDevice

internal fun StoredDevice.asPublic(): NotificareDevice =
    NotificareDevice(
        id = id,
        userId = userId,
        userName = userName,
        timeZoneOffset = timeZoneOffset,
        dnd = dnd,
        userData = userData,
    )
