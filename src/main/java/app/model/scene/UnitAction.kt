/*
 * A shared function that does nothing, for places that require a non-null callback.
 */
package app.model.scene

object UnitAction: Function0<Unit> {
    override fun invoke() {
    }
}
