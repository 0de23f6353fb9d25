/*
 * Maps a list position to the content type of the item at that position; an index outside items
 * throws.
 */
package com.gardenor.optimusprime.ui.event

class FilterSectionContentType(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.items.get(index));
    }
}
