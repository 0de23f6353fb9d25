package com.gardenor.optimusprime.ui.home

// Default content type for list items: always null
internal object TabHistoryNullKey : (Any?) -> Any? {
    /**
     * Null gives every item the same default content type.
     */
    override fun invoke(item: Any?): Any? = null
}
