/*
 * Shows laps in a RecyclerView with an edit mode that swaps the detail icon for a checkbox, plus a
 * rank badge worked out for each row. Check state is stored on each LapData, so areAllChecked,
 * hasCheckedItems and setAllChecked read and write the data list. setAllChecked leaves the rebind
 * to the caller. The two sort methods replace lapList with a sorted copy and refresh every row
 * themselves.
 */
package app.datalog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TimeFormatter
import app.ui.binding.RelativeInfoBinding2

class LapListAdapter(
    dataLapList: List<LapData>,
    var isEditMode: Boolean,
    /**
     * ラップアイテムがタップされたときに走る
     */
    val onTappedItem: (number: Long) -> Unit,
    /**
     * Checkboxアイコン （左側）をタップされたときに走る
     */
    val onTappedCheckbox: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced by the sort methods with a new sorted list; the LapData objects inside it are kept.
     */
    var lapList = dataLapList

    override fun getItemCount(): Int = lapList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Inflated without a parent; RecyclerView gives the root default layout params when it
        // attaches it.
        val binding = RelativeInfoBinding2.inflate(
            LayoutInflater.from(parent.context),
            null,
            false
        )
        return LapViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as LapViewHolder
        val data = lapList[position]
        val binding = viewHolder.binding

        // Selection comes from data.isChecked, so the state follows the item through recycling.
        binding.container.isSelected = data.isChecked
        binding.container.setOnClickListener(
            LapCheckListener(this@LapListAdapter, data, binding)
        )

        if (isEditMode) {
            binding.checkboxLapItem.visibility = View.VISIBLE
            binding.detailIcon.visibility = View.INVISIBLE

            // Uses the same two drawable ids as DataLogListAdapter.setCheckboxImage.
            binding.checkboxLapItem.setImageResource(
                if (data.isChecked) 2131230882 else 2131230880
            )
        }else {
            binding.checkboxLapItem.visibility = View.GONE
            binding.detailIcon.visibility = View.VISIBLE
        }

        // リストのアイテム毎に、スコアの順位を決定(このポジションの分を記入する)
        val currentRank = lapList.sortedWith(NameComparator()).indexOf(data) + 1
        // Ranks 1 to 3 get a fixed icon; any other rank is written as text, for example "4".
        when (currentRank) {
            1 -> binding.rankIcon.setImageResource(2131230907)
            2 -> binding.rankIcon.setImageResource(2131230908)
            3 -> binding.rankIcon.setImageResource(2131230906)
            else -> binding.rankNumber.text = currentRank.toString()
        }
        // Only one of the number and the icon is visible, so stale rank text left on a recycled
        // view stays hidden for the top three.
        if (currentRank > 3) {
            binding.rankNumber.visibility = View.VISIBLE
            binding.rankIcon.visibility = View.INVISIBLE
        } else {
            binding.rankNumber.visibility = View.INVISIBLE
            binding.rankIcon.visibility = View.VISIBLE
        }

        // lap.size is shown as the lap time and must not be null, or !! throws.
        binding.lapTimeText.text = TimeFormatter.formatTimeOrMasked(data.lap.size!!, true)

        // A null altitude shows as "0pts.".
        binding.lapScoreText.text = String.format("%dpts.",data.lap.altitude?: 0)
        // Zero-padded to two digits, so 7 gives "#07" and 123 gives "#123".
        binding.lapNumberText.text = String.format("#%02d", data.lap.heading)

        binding.detailIcon.setImageResource(2131230916)
    }

    inner class LapViewHolder(val binding: RelativeInfoBinding2)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Empty list gives false. return@forEach ends only the current lambda call, so the scan
     * continues, but the flag can only go from true to false.
     */
    fun areAllChecked(): Boolean {
        return if(lapList.size > 0){
            var isChecked = true
            lapList.forEach{
                if(!it.isChecked){
                    isChecked = false
                    return@forEach
                }
            }
            return isChecked
        }else false
    }

    /**
     * False for an empty list; otherwise true as soon as any lap is checked.
     */
    fun hasCheckedItems(): Boolean {
        var isContainingCheckedItems = false
        if(lapList.size > 0){
            lapList.forEach{
                if(it.isChecked){
                    isContainingCheckedItems = true
                    return@forEach
                }
            }
        }
        return isContainingCheckedItems
    }

    /**
     * Returns the requested state for a non-empty list and false for an empty one; views update
     * only on the next bind.
     */
    fun setAllChecked(check : Boolean): Boolean{
        if(lapList.size > 0){
            lapList.forEach{
                if(check){
                    it.isChecked = true
                }
                if(!check){
                    it.isChecked = false
                }
            }
            return check
        }else return false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByLapNumber() {
        // A copy is made even when the list is empty, so lapList always ends up as a fresh mutable
        // list.
        lapList = if (lapList.isNotEmpty()) {
            lapList.sortedWith(LapNumberComparator()).toMutableList()
        } else lapList.toMutableList()

        this.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortByLapTime() {
        // Orders by lap.size through LapTimeComparator, then redraws every row.
        lapList = if (lapList.isNotEmpty()) {
            lapList.sortedWith(LapTimeComparator()).toMutableList()
        } else lapList.toMutableList()

        this.notifyDataSetChanged()
    }
}
