package com.gardenor.optimusprime.api.feed

/**
 * A reply of the API once DataDeserializer has unwrapped its {"data": …} envelope: a list, a single
 * object, or an error with its code and message.
 */
sealed class DataNetworkFeed<T> {
    class Data<T>(val items: List<T>) : DataNetworkFeed<T>()
    class SingleData<T>(val item: T) : DataNetworkFeed<T>()
    class NetworkError<T>(val code: Int, val message: String) : DataNetworkFeed<T>()

    fun isSuccess(): Boolean = this !is NetworkError

    /**
     * The items; a single object gives a list of one, an error an empty list.
     */
    fun data(): List<T> = when (this) {
        is Data -> items
        is SingleData -> listOf(item)
        is NetworkError -> emptyList()
    }

    /**
     * The object; a list gives its first item. Throws on an error or an empty list.
     */
    fun singleData(): T = when (this) {
        is SingleData -> item
        is Data -> items.first()
        is NetworkError -> throw IllegalStateException("$code $message")
    }

    fun error(): NetworkError<T>? = this as? NetworkError<T>
}
