/*
 * Loads a grouping's attributes from the repository as LiveData, keeps one per case-insensitive
 * name and reorders them. Two streams derived from that list give the attributes with a logo and
 * the logo-less names joined by bullet separators, and they update whenever the repository emits.
 */
package com.gardenor.optimusprime.ui.common.views

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.utils.core.InjectorUtils
import java.util.ArrayList
import java.util.HashSet

class AttributeSectionVM(val groupingId: String, val context: Context) : ViewModel() {

    val attributesMixed: LiveData<List<Attribute>> = InjectorUtils.provideRepository(context).getLiveAttributesForGroupingIds(listOf(groupingId)).map {
        if (it.isNotEmpty()) {
            cleanAttributesList(it)
        } else it
    }

    val attributesWithLogo: LiveData<List<Attribute>> = attributesMixed.map { it.filter { it.logo.isNullOrEmpty().not() } }
    val attributesWithoutLogo: LiveData<List<String>> = attributesMixed.map { attributes->
        val attributesWithoutLogo = mutableListOf<String>()
        // This uses the same filter as the next statement, so a separator follows every name but
        // the last: A, B, C gives A, •, B, •, C.
        val lastIndex = attributes.filter { it.logo.isNullOrEmpty() && !it.name.isNullOrEmpty() }.lastIndex
        attributes.filter { it.logo.isNullOrEmpty() && !it.name.isNullOrEmpty() }
                .map { it.name }
                .forEachIndexed { index, name ->
                    if (!name.isNullOrEmpty()) {
                        attributesWithoutLogo.add(name)
                        if (index < lastIndex)  {
                            attributesWithoutLogo.add(" • ")
                        }
                    }
                }
        attributesWithoutLogo
    }

    private fun cleanAttributesList(attributes: List<Attribute>): List<Attribute> {
        val cleanList = mutableListOf<Attribute>()
        val existingNames = HashSet<String?>()
        attributes.filterTo(ArrayList()) {
            // add returns false for a name already seen, so only the first attribute per
            // lowercased name is kept, and all null names share one key.
            existingNames.add(it.name?.lowercase())
        }.sortedWith(compareByDescending<Attribute> { it.priority }.thenBy { it.name })
        .forEach {
            // Each premium item is inserted at the front, so premium items come first but end up
            // in the reverse of their sorted order.
            if (it.isPremium) {
                cleanList.add(0, it)
            } else {
                cleanList.add(it)
            }
        }

        return cleanList
    }

}
