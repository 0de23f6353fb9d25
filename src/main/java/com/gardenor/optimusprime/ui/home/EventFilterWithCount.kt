/*
 * Pairs an event type with a count of its events, for labels.
 */
package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventType

data class EventFilterWithCount(var eventType: EventType, var count: Int) {

	constructor(
		eventType: EventType,
		eventList: List<Event>
	) : this(
		eventType = eventType,
		count = eventList.count { event -> event.typeId == eventType.id }
	)

	/**
	 * Yields e.g. "Jazz (3)" for name " Jazz " and count 3.
	 */
	override fun toString(): String {
		return "${eventType.name.trim()} ($count)"
	}
}
