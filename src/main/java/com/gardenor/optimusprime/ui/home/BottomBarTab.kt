/*
 * Holds string keys that name the bottom bar tabs, each a compile-time constant.
 */
package com.gardenor.optimusprime.ui.home

object BottomBarTab {
	const val TAB_HOME = "home"
	const val TAB_THEATERS = "theaters"
	const val TAB_MOVIES = "movies"
	const val TAB_EVENTS = "events"
	const val TAB_ACCOUNT = "account"
	const val TAB_THEATER = "theater"
	const val TAB_CUSTOM = "new"
}
