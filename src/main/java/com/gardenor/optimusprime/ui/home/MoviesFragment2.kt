package com.gardenor.optimusprime.ui.home

// Reads the row at the given index and yields no value.
internal class MoviesFragment2(
    val items: List<*>,
    ) : (Int) -> Any? {
    override fun invoke(
        index: Int,
        ): Any? {
        // An out-of-range index throws IndexOutOfBoundsException; a valid read's value is
        // discarded.
        items[index]
        return null
    }
}
