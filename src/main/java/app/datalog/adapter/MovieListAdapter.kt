/*
 * Binds the movies of one date group into rows. Each row has a thumbnail, capture time, play
 * length, an optional memo, and either a checkbox or action icons. The adapter receives its
 * callbacks from the date adapter and passes itself and the row's item to the click listeners it
 * attaches. Every bind sets visibility on each optional view, so a recycled row never keeps the
 * previous item's layout.
 */
package app.datalog.adapter

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.lap.model.MovieListItemData
import app.ui.binding.CustomTextBinding
import com.bumptech.glide.Glide
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import jp.co.honda.logr2.R
import java.text.SimpleDateFormat
import java.util.Date

class MovieListAdapter(
    var movieList: List<MovieListItemData>,
    @JvmField var showCheckbox: Boolean,
    @JvmField var onTappedItem: (Long, String) -> Unit,
    @JvmField var onTappedCheckbox: () -> Unit,
    @JvmField var onTappedMenu: (MovieListItemData, Point) -> Unit,
    @JvmField val context: Context,
    @JvmField var onTappedSave: (MovieListItemData) -> Unit,
    @JvmField var onTappedEdit: (MovieListItemData) -> Unit,
    val movieType: MovieType,
    @JvmField var onTappedMemoEdit: (MovieListItemData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return movieList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: MovieViewHolder = holder as MovieViewHolder
        val movieData: MovieListItemData = movieList[position]
        val binding: CustomTextBinding = viewHolder.binding

        binding.container.isSelected = movieData.isChecked
        binding.container.setOnClickListener(MovieCheckListener(this, movieData, viewHolder.binding))
        // Posted rather than run now, so it runs later on the UI thread, after this bind returns.
        binding.container.post(PhotoLayoutRunnable(this, viewHolder.binding))

        // The thumbnail is read by file name from the app's private files directory, with a
        // placeholder shown until it loads.
        Glide.with(context).load(context.filesDir.toString() + "/${movieData.thumbFileName}")
            .placeholder(ResourcesCompat.getDrawable(context.resources, 2131231121, null))
            .into(binding.icon6)

        val timestamp: Long = movieData.saveDate
        // saveDate is taken as milliseconds since the epoch. Pattern k gives hours 1 to 24, so
        // 00:05 shows as 24:05, in the default time zone.
        val date = Date(1L * timestamp)
        binding.text2.text = SimpleDateFormat("k:mm").format(date)

        val playTime: Int = movieData.playTime
        // playTime is in seconds. A value of 36000 or more (ten hours) shows a fixed string;
        // otherwise it shows h:mm:ss, so 3725 gives 1:02:05.
        val movePlayTextPosition: String = if(playTime >= 36000) {
            context.getString(R.string.movie_list_over_play_time)
        }else {
            val hour: Int = if(playTime != 0) playTime / 3600 else 0
            val minute: Int = if(playTime != 0) playTime % 3600 / 60 else 0
            val second: Int = if(playTime != 0) playTime % 60 else 0
            hour.toString() + ":" + minute.toString().padStart(2, '0') + ":" + second.toString().padStart(2, '0')
        }
        binding.text1.text = movePlayTextPosition

        if(movieData.memo != null) {
            binding.customText.visibility = View.VISIBLE
            binding.customText.text = movieData.memo
        }else {
            // INVISIBLE keeps the memo's space, so rows without a memo keep the same layout.
            binding.customText.visibility = View.INVISIBLE
        }

        // The extra action icon appears only for mixed lists.
        binding.icon3.visibility = if(movieType == MovieType.MIXED) {
            binding.icon3.setOnClickListener(MovieActionListener(this, movieData))
            View.VISIBLE
        }else {
            View.GONE
        }

        // In checkbox mode the action icons become INVISIBLE and keep their space. Otherwise the
        // checkbox is GONE and the icons get fresh listeners.
        if(showCheckbox) {
            binding.checkboxImage.visibility = View.VISIBLE
            setCheckboxImage(binding.checkboxImage, movieData.isChecked)
            binding.checkboxImage.setOnClickListener(MovieCheckRunListener(movieData, viewHolder.binding, this))
            binding.icon5.visibility = View.INVISIBLE
            binding.icon4.visibility = View.INVISIBLE
            binding.icon2.visibility = View.INVISIBLE
        }else {
            binding.checkboxImage.visibility = View.GONE
            binding.icon5.visibility = View.VISIBLE
            binding.icon5.setOnClickListener(MovieLocationClickListener(viewHolder.binding, this, movieData))
            binding.icon4.visibility = View.VISIBLE
            binding.icon4.setOnClickListener(MovieDetailListener(this, movieData))
            binding.icon2.visibility = View.VISIBLE
            binding.icon2.setOnClickListener(MovieClickListener(this, movieData))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_movie_list, null, false)
        val binding = CustomTextBinding.bind(view)
        return MovieViewHolder(binding)
    }

    inner class MovieViewHolder(val binding: CustomTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Uses drawables separate from those in the date adapter's version of this method.
     */
    fun setCheckboxImage(imageView: ImageView, checked: Boolean) {
        val imageRes: Int = when(checked) {
            true -> 2131230882
            false -> 2131230880
        }
        imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, imageRes, null))
    }
}
