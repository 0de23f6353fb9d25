/*
 * Feeds three JSON shapes through a Gson built with DataDeserializer for
 * DataNetworkFeed<EmergencyFeed>, and checks success, data and error for each.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.deserializer.DataDeserializer
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.api.feed.EmergencyFeed
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every reply of the API comes as {"data": …}; DataDeserializer turns it into a DataNetworkFeed. */
class DataNetworkFeedTest {
    @Test
    fun envelopeIsUnwrappedIntoListSingleOrError() {
        // The adapter is keyed on this exact generic type, so fromJson must be given the same type
        // to use it.
        val type = object : TypeToken<DataNetworkFeed<EmergencyFeed>>() {}.type
        val gson = GsonBuilder().registerTypeAdapter(type, DataDeserializer(EmergencyFeed::class.java)).create()

        val list: DataNetworkFeed<EmergencyFeed> = gson.fromJson("""{"data":[{"id":"a"},{"id":"b"}]}""", type)
        assertTrue(list.isSuccess())
        assertEquals(listOf("a", "b"), list.data().map { it.id })
        // singleData() returns the first element of a list reply.
        assertEquals("a", list.singleData().id)
        assertNull(list.error())

        // A lone object is wrapped as a one-element list.
        val single: DataNetworkFeed<EmergencyFeed> = gson.fromJson("""{"data":{"id":"c","title":"Alerte"}}""", type)
        assertEquals(listOf("c"), single.data().map { it.id })
        assertEquals("Alerte", single.singleData().title)

        // A top-level array is not the envelope: it yields a failed feed with no data and error
        // code 0 instead of throwing.
        val error: DataNetworkFeed<EmergencyFeed> = gson.fromJson("""[1,2]""", type)
        assertFalse(error.isSuccess())
        assertTrue(error.data().isEmpty())
        assertEquals(0, error.error()?.code)
    }
}
