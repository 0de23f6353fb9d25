package com.gardenor.optimusprime.utils.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A map that is also its own LiveData: each put (map[key] = value) emits the map again, so views
 * mapped from it (quantities, totals) follow it. Call it on the main thread.
 */
class MutableLiveMap<K, V>(private val map: MutableMap<K, V> = LinkedHashMap()) :
    MutableLiveData<Map<K, V>>(map), MutableMap<K, V> by map {

    override fun put(key: K, value: V): V? = map.put(key, value).also { setValue(map) }
}
