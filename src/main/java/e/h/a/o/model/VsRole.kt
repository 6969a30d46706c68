/*
 * Gives each side of a VS comparison, source or target, its own colour resource.
 */
package e.h.a.o.model

import jp.co.honda.logr2.R

/**
 * VS側
 */
enum class VsRole(val colorId: Int) {
    SOURCE(R.color.vs_mode_source),
    TARGET(R.color.vs_mode_target)
}
