/*
 * Pairs an area name with a mutable checked flag and bases equality, hashing and the text form on
 * both.
 */
package app.lap.model

class AreaListItem(val areaName: String, var isChecked: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AreaListItem) return false

        if (areaName != other.areaName) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = areaName.hashCode()
        // A checked item adds 1 after the name hash is multiplied by 31, so toggling the flag
        // changes the hash.
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AreaListItem(areaName=$areaName, isChecked=$isChecked)"
    }
}
