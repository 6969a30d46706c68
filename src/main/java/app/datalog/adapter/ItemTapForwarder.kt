/*
 * Passes an item tap's date id and thumbnail name to the owner's callback.
 */
package app.datalog.adapter

class ItemTapForwarder(
    private val owner: MovieDateListAdapter
) : (Long, String) -> Unit {
    override fun invoke(dateId: Long, thumbFileName: String) {
        owner.onTappedItem(dateId, thumbFileName)
    }
}
