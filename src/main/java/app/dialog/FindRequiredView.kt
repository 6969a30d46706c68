package app.dialog

import android.view.View

/** Looks up a view the layout must contain and fails with its resource name when it is absent. */
internal fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
