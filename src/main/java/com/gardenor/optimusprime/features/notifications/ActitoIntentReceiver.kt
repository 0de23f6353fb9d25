/*
 * Receives Notificare SDK callbacks: the ready event goes to ActitoManager with its context and
 * application, and a device registration only triggers ActitoManager's configuration logging.
 */
package com.gardenor.optimusprime.features.notifications

import android.content.Context
import re.notifica.NotificareIntentReceiver
import re.notifica.models.NotificareApplication
import re.notifica.models.NotificareDevice

class ActitoIntentReceiver : NotificareIntentReceiver() {
    override fun onReady(context: Context, application: NotificareApplication) = ActitoManager.onReady(context, application)

    override fun onDeviceRegistered(context: Context, device: NotificareDevice) {
        ActitoManager.logConfigInformations()
    }
}
