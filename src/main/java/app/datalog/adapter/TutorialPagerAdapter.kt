/*
 * Pages through tutorial slides, each an image with a message, by inflating ImageTextBinding per
 * page and binding the TutorialItem that getItem returns for the position. TutorialItem compares
 * by value, so two items with the same image id and message are equal.
 */
package app.datalog.adapter

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding

class TutorialPagerAdapter(itemDataList: List<TutorialItem>)
    : LoopingListAdapter<TutorialPagerAdapter.TutorialItem, RecyclerView.ViewHolder>(itemDataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TutorialViewHolder(
            ImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TutorialViewHolder
        val item: TutorialItem = getItem(position)
        holder.binding.apply {
            image.setImageResource(item.imageId)
            // Lets the title text scroll inside its view when the message is taller than the view.
            title.movementMethod = ScrollingMovementMethod()
            title.text = item.message
        }
    }

    class TutorialItem(val imageId: Int, val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TutorialItem) return false

            if (imageId != other.imageId) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both fields with the usual multiplier 31, consistent with equals, so equal
            // items hash alike.
            var result = imageId.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "ItemData(imageId=$imageId, message=$message)"
        }
    }

    inner class TutorialViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
}
