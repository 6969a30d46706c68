// Stand-in for the Mapbox Maps SDK source helpers (com.mapbox.maps.extension.style.sources), not the library.
@file:JvmName("SourceUtils")

package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.MapboxStyleManager

/** Adds [source]; a style keeps one source per id, so an existing one is an error. */
fun MapboxStyleManager.addSource(source: Source) {
    check(!contents.sources.containsKey(source.sourceId)) { "Source ${source.sourceId} already exists" }
    contents.sources[source.sourceId] = source
}

fun MapboxStyleManager.getSource(sourceId: String): Source? = contents.sources[sourceId]
