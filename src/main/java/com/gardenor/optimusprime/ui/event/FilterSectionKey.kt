/*
 * Maps a list position to the non-null key computed from the item at that position.
 */
package com.gardenor.optimusprime.ui.event

class FilterSectionKey(private val key: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any> {
    public override fun invoke(index: Int): Any {
        return this.key.invoke(this.items.get(index));
    }
}
