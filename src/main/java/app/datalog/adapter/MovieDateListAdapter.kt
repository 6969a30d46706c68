/*
 * Shows movies grouped by date as expandable rows. Each row holds its own nested list, driven by a
 * fresh MovieListAdapter. The movieType decides which of two stored lists is shown, and reads and
 * writes go through that choice. Item, checkbox and menu taps in a nested list come back through
 * forwarders, which call this adapter's callback properties at tap time. Save, edit and memo-edit
 * callbacks are handed over as they stand at bind time. Expansion and check state live in the data
 * objects, so callers change them and then refresh the views.
 */
package app.datalog.adapter

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lap.model.MovieDateListItemData
import app.lap.model.MovieListItemData
import app.ui.binding.ExpandableListBinding
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import jp.co.honda.logr2.R

class MovieDateListAdapter(
    var movieDateList: List<MovieDateListItemData>,
    var mixedMovieDateList: List<MovieDateListItemData>,
    var movieType: MovieType,
    var showCheckbox: Boolean,
    var onTappedItem: (Long, String) -> Unit,
    var onTappedCheckbox: () -> Unit,
    var onTappedMenu: (MovieListItemData, Point) -> Unit,
    var context: Context,
    var onTappedSave: (MovieListItemData) -> Unit,
    var onTappedEdit: (MovieListItemData) -> Unit,
    var onTappedMemoEdit: (MovieListItemData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: MovieDateViewHolder = holder as MovieDateViewHolder
        val dateData: MovieDateListItemData = getCurrentList()[position]
        val binding: ExpandableListBinding = viewHolder.binding
        // Selection and the header icon both mirror the group's expanded flag, so a recycled row
        // never shows the last group's state.
        binding.container.isSelected = dateData.isExpanded
        binding.container.setOnClickListener(ExpandToggleListener(viewHolder.binding, dateData, this))

        binding.title.text = dateData.createDate
        setCheckboxImage(binding.icon, dateData.isExpanded)

        val recyclerView: RecyclerView = binding.recycler
        var layoutManager: LinearLayoutManager
        // Portrait gets a one-column list with dividers, and any other orientation gets a
        // five-column grid with spacing.
        if(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Recycled rows keep their decoration, so one is added only when none exists. Without
            // this check, each rebind would stack another.
            if(binding.recycler.itemDecorationCount <= 0) {
                val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                itemDecoration.setDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.shape_list_separator,
                        null
                    )!!
                )
                binding.recycler.addItemDecoration(itemDecoration)
            }
            layoutManager = LinearLayoutManager(context)
        }else {
            if(binding.recycler.itemDecorationCount <= 0) {
                val itemDecoration = SpacingItemDecoration(15, 15, 15, 15)
                binding.recycler.addItemDecoration(itemDecoration)
            }
            layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        }
        recyclerView.layoutManager = layoutManager

        // A new child adapter is built on every bind. The forwarders read this adapter's callbacks
        // at tap time, so reassigning onTappedItem, onTappedCheckbox or onTappedMenu reaches rows
        // already shown.
        val adapter = MovieListAdapter(
            dateData.movieItemList,
            showCheckbox,
            ItemTapForwarder(this),
            CheckboxTapForwarder(this),
            MenuTapForwarder(this),
            context,
            onTappedSave,
            onTappedEdit,
            movieType,
            onTappedMemoEdit
        )
        binding.recycler.adapter = adapter

        // Expansion is applied on each bind from dateData.isExpanded, so a reused row matches its
        // new group.
        if(dateData.isExpanded) {
            binding.expandable.setExpanded(true, false)
        }else {
            binding.expandable.setExpanded(false, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_movie_date_list, null, false)
        val binding = ExpandableListBinding.bind(view)
        return MovieDateViewHolder(binding)
    }

    inner class MovieDateViewHolder(val binding: ExpandableListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The when is exhaustive over MovieType, so each type maps to exactly one of the two lists.
     * Item count and binding both read that same list.
     */
    fun getCurrentList(): List<MovieDateListItemData> {
        return when(movieType) {
            MovieType.PHOTOGRAPH -> movieDateList
            MovieType.MIXED -> mixedMovieDateList
        }
    }

    /**
     * Replaces the list of the type now shown. Changes only the data, so the caller must refresh
     * the views.
     */
    @JvmName("setShownMovieDateList")
    fun setMovieDateList(list: List<MovieDateListItemData>) {
        when(movieType) {
            MovieType.PHOTOGRAPH -> movieDateList = list
            MovieType.MIXED -> mixedMovieDateList = list
        }
    }

    /**
     * Marks every item of every date in the shown list. The other type's list is left as it is,
     * and no views are refreshed here.
     */
    fun setAllChecked(checked: Boolean) {
        for(date in getCurrentList()) {
            for(item in date.movieItemList) {
                item.isChecked = checked
            }
        }
    }

    /**
     * Picks one of two drawables by the flag. Here it draws the group header icon from the
     * expanded state.
     */
    fun setCheckboxImage(imageView: ImageView, checked: Boolean) {
        val imageRes: Int = when(checked) {
            true -> 2131230813
            false -> 2131230812
        }
        imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, imageRes, null))
    }
}
