/*
 * Returns null for any item, so no item gets its own key.
 */
package com.gardenor.optimusprime.ui.event

object FilterSectionDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null;
    }
}
