/*
 * Turns a response whose payload sits under the "data" key into a DataNetworkFeed: an array gives
 * Data with a list, any other non-null value gives SingleData, and an absent or JSON-null "data"
 * or a non-object root gives NetworkError with code 0.
 */
package com.gardenor.optimusprime.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import java.lang.reflect.Type

/**
 * clazz is handed to each context.deserialize call because T is erased at runtime.
 */
class DataDeserializer<T>(private val clazz: Class<T>) : JsonDeserializer<DataNetworkFeed<T>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): DataNetworkFeed<T> =
        if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            val dataJson = jsonObject.get("data")
            // get returns null for an absent key, while an explicit null arrives as JsonNull, so
            // both checks are needed.
            if (dataJson == null || dataJson.isJsonNull) {
                DataNetworkFeed.NetworkError(0, "Erreur inconnue")
            } else if (dataJson.isJsonArray) {
                DataNetworkFeed.Data(jsonObject.getAsJsonArray("data").asJsonArray.map { context.deserialize<T>(it, clazz) })
            } else {
                val deserializedObject: T = context.deserialize(jsonObject.getAsJsonObject("data"), clazz)
                DataNetworkFeed.SingleData(deserializedObject)
            }
        } else {
            DataNetworkFeed.NetworkError(0, "Erreur inconnue")
        }
}
