/*
 * Turns a mutable collection into a StateFlow whose value is a single view built once from that
 * collection. Mutations change the collection in place, and refresh then publishes a fresh
 * UniqueView wrapper so the flow emits again. collect unwraps each wrapper, so collectors receive
 * that same view every time. After any change, subclasses must call refresh or no emission
 * follows.
 */
package com.gardenor.util.coroutines

import com.gardenor.util.collection.StateCollection
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST")
public abstract class StateFlowCollection<C, MC : C> constructor(
    initValues: C,
    toMutableCollection: C.() -> MC,
    private val toCollection: MC.() -> C,
    immutableViewCreator: (MC) -> C,
) : StateFlow<C>, StateCollection<C> {
    protected val collection: MC = initValues.toMutableCollection()
    private val view = immutableViewCreator(collection)
    private val flow = MutableStateFlow(UniqueView(view))

    override suspend fun collect(collector: FlowCollector<C>): Nothing {
        flow.collect(FlowCollector { collector.emit(it.view) })
    }

    override val replayCache: List<C>
        get() = throw UnsupportedOperationException()
    override val value: C
        get() = view

    /**
     * Unlike value, which returns the shared view, this builds a separate collection through
     * toCollection.
     */
    override fun snapshot(): C = collection.toCollection()

    override fun refresh() {
        flow.value = UniqueView(view)
    }

    @PublishedApi
    internal fun internalGetCollection(): MC = collection

    /**
     * The default predicate refreshes unless the action returns Boolean false: an action returning
     * Unit or true refreshes, and one returning false does not.
     */
    public inline fun <R> doAndUpdate(
        hasChangedPredicate: (R) -> Boolean = { it !is Boolean || it },
        action: MC.() -> R,
    ): R = internalGetCollection().action().also { r ->
        if (hasChangedPredicate(r)) refresh()
    }

    protected inner class UpdatingIterator<T> constructor(
        private val delegate: MutableIterator<T>,
    ) : MutableIterator<T> {
        /**
         * The removal goes through the backing iterator first and refresh follows, so the emission
         * comes after the element is gone.
         */
        override fun remove() {
            internalGetCollection()
            delegate.remove()
            refresh()
        }

        override fun hasNext(): Boolean {
            return delegate.hasNext()
        }

        override fun next(): T {
            return delegate.next()
        }
    }

    private data class UniqueView<C>(
        val view: C,
        /**
         * Random id so that each refresh is a new state flow value, as the view instance never changes.
         */
        val id: UUID = UUID.randomUUID(),
    )
}
