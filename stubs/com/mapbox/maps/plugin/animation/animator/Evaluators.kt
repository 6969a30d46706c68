// Stand-in for the Mapbox Maps SDK animation evaluators holder
// (com.mapbox.maps.plugin.animation.animator), not the library: the project's decompiled camera
// evaluators (app/map/animation) only reach for its instance.
package com.mapbox.maps.plugin.animation.animator

object Evaluators
