/*
 * Contract for labelled items that format a nullable Float into text.
 */
package app.data.model

interface FormattableItem {
    fun getLabel() : String

    fun format3(value : Float?) : String

}
