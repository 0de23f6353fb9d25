/*
 * Logs each alarm broadcast it receives and passes the intent to
 * ReminderIntentService.enqueueWork, skipping that step when either the context or the intent is
 * null.
 */
package com.gardenor.optimusprime.features.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("AlarmManagerCgr", "AlarmFiredOk")
        context?.let {
            intent?.let {
                ReminderIntentService.enqueueWork(context, intent)
            }
        }
    }
}
