/*
 * Room type converters that store lists of payments, barcodes and remaining redemptions, and one
 * Entitlement, as Gson JSON text in a single column and read them back.
 */
package com.gardenor.optimusprime.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.gardenor.optimusprime.model.Barcode
import com.gardenor.optimusprime.model.Entitlement
import com.gardenor.optimusprime.model.RedemptionRemaining
import com.gardenor.optimusprime.model.SummaryPayments

class Converters{

    @TypeConverter
    fun paymentsToJson(value : List<SummaryPayments>?) : String = Gson().toJson(value)

    /**
     * A parse failure returns an empty list instead of throwing; a null column or the text "null"
     * makes Gson return null, and the toList call on it fails into the same empty list. The
     * barcode and redemption readers follow the same pattern.
     */
    @TypeConverter
    fun jsonToPayments(value : String?): List<SummaryPayments> = try {
        Gson().fromJson(value, Array<SummaryPayments>::class.java).toList()
    } catch (e: Exception) {
        ArrayList()
    }

    @TypeConverter
    fun barcodesToJson(value : List<Barcode>?) : String = Gson().toJson(value)

    @TypeConverter
    fun jsonToBarcodes(value : String?): List<Barcode> = try {
        Gson().fromJson(value, Array<Barcode>::class.java).toList()
    } catch (e: Exception) {
        ArrayList()
    }

    @TypeConverter
    fun redemptionToJson(value : List<RedemptionRemaining>?) : String = Gson().toJson(value)

    @TypeConverter
    fun jsonToRedemption(value : String?): List<RedemptionRemaining> = try {
        Gson().fromJson(value, Array<RedemptionRemaining>::class.java).toList()
    } catch (e: Exception) {
        ArrayList()
    }

    @TypeConverter
    fun entitlementToJson(value : Entitlement?) : String = Gson().toJson(value)

    /**
     * Text that is not valid JSON for Entitlement comes back as null rather than an exception.
     */
    @TypeConverter
    fun jsonToEntitlement(value : String) : Entitlement? = try {
        Gson().fromJson(value, Entitlement::class.java)
    } catch (e: Exception) {
        null
    }
}
