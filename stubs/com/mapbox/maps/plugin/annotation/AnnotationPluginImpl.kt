// Stand-in for the Mapbox Maps SDK annotation plugin (com.mapbox.maps.plugin.annotation), not the
// library: managers keep the annotations created through them; the MapView draws them.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

class AnnotationConfig @JvmOverloads constructor(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
)

/** An annotation on the map; [id] is unique within its manager. */
abstract class Annotation(val id: Long)

abstract class AnnotationOptions<T : Annotation> {
    internal abstract fun build(id: Long): T
}

abstract class AnnotationManager<T : Annotation, S : AnnotationOptions<T>> internal constructor(
    private val onChange: () -> Unit,
) {
    private var nextId = 0L
    private val created = ArrayList<T>()

    val annotations: List<T> get() = created.toList()

    fun create(option: S): T {
        val annotation = option.build(nextId++)
        created.add(annotation)
        onChange()
        return annotation
    }

    fun create(options: List<S>): List<T> = options.map { create(it) }

    fun delete(annotation: T) {
        created.remove(annotation)
        onChange()
    }

    fun deleteAll() {
        created.clear()
        onChange()
    }
}

interface AnnotationPlugin {
    /** Makes a manager with [factory] and keeps it, so its annotations are drawn. */
    fun <M : AnnotationManager<*, *>> createAnnotationManager(factory: (onChange: () -> Unit) -> M): M

    fun removeAnnotationManager(manager: AnnotationManager<*, *>)
}

class AnnotationPluginImpl(private val onChange: () -> Unit) : AnnotationPlugin {
    private val managers = ArrayList<AnnotationManager<*, *>>()

    override fun <M : AnnotationManager<*, *>> createAnnotationManager(factory: (onChange: () -> Unit) -> M): M =
        factory(onChange).also { managers.add(it) }

    override fun removeAnnotationManager(manager: AnnotationManager<*, *>) {
        managers.remove(manager)
        onChange()
    }

    fun allAnnotations(): List<Annotation> = managers.flatMap { it.annotations }
}

val MapPluginProviderDelegate.annotations: AnnotationPlugin
    get() = getPlugin<AnnotationPlugin>(Plugin.MAPBOX_ANNOTATION_PLUGIN_ID)!!
