/*
 * Passes the fetched emergency feeds and the context to the emergencies DAO for insertion.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.api.feed.EmergencyFeed

internal suspend fun OptimusRepository.fetchEmergenciesSave(context: Context, emergencies: List<EmergencyFeed>) {
    database.emergenciesDao().insertEmergencies(context, emergencies)
}
