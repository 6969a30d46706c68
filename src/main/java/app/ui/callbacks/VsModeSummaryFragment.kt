/*
 * Shows a Vs mode summary as a vertical list with separator lines, each row holding a label plus a
 * source value and a target value. onCreateView builds the binding and the list layout, and
 * onStart then feeds the view model's comparisonRows to VsModeSummaryUpdateAction.
 * DrivingSummaryAdapter binds each VsSummaryData row. It shows a value as an underlined link when
 * that side is clickable and resets it otherwise, so recycled rows keep no stale link.
 */
package app.ui.callbacks

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lap.model.VsSummaryData
import e.h.a.o.model.VsRole
import app.ui.binding.ListBinding
import app.ui.binding.RelativeInfoBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import jp.co.honda.logr2.R

/**
 * Vs モードの走行サマリー画面用Fragment
 */
class VsModeSummaryFragment(
        /**
         * Vs モードの [VsModeViewModel]
         */
        val viewModel: VsModeViewModel? = null
) : Fragment() {

    /**
     * ビュー参照(bind)保持
     */
    lateinit var binding: ListBinding
    /**
     * [MainActivity] instance keeper.
     */
    private lateinit var mainActivity: MainActivity


    /**
     * The host must be a MainActivity. The as cast throws for any other host, or when no activity
     * is attached.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // 実行アクティビティー保持
        mainActivity = activity as MainActivity

        // Inflates from the fragment's own layoutInflater with no parent, so the inflater and
        // container arguments go unused.
        val b = ListBinding.inflate(layoutInflater)
        // デバイダー設定
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // drawable を取得
        val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.shape_list_separator, null)!!
        // 区切り線の drawable を設定
        divider.setDrawable(drawable)
        // デバイダー設定
        b.itemList.addItemDecoration(divider)
        b.itemList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
        )
        // ビュー参照保持
        binding = b
        // binding is lateinit and is set only here, so reading it before onCreateView has run
        // throws.
        return b.root
    }

    /**
     * With a null viewModel nothing is observed; updates follow this fragment's view lifecycle,
     * and the observer of an earlier start is removed first.
     */
    override fun onStart() {
        super.onStart()

        viewModel?.comparisonRows?.removeObservers(viewLifecycleOwner)
        // Each comparisonRows value goes to a VsModeSummaryUpdateAction that holds this fragment.
        viewModel?.comparisonRows?.observe(
                viewLifecycleOwner,
                Observer(VsModeSummaryUpdateAction(this))
        )
    }

    /**
     * {@link RecyclerView.Adapter} implementation.
     */
    class DrivingSummaryAdapter(
            /**
             * 親フラグメントインスタンス
             */
            val parentFragment: Fragment,
            /**
             * データ参照の保持
             */
            var dataSummary: List<VsSummaryData>,
            /**
             * 各人のニックネームリンクタップ時処理
             */
            var onItemClick: ((VsRole, VsSummaryData) -> Unit)?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * 詳細サマリー用ViewHolder
         */
        inner class DrivingSummaryViewHolder(
                /**
                 * ビュー参照(bind)保持
                 */
                val binding: RelativeInfoBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Keeps the text colors the layout gave each value column, so that clearNicknameLink
             * can restore them after a recycled holder has shown a link.
             */
            val secondColors: ColorStateList = binding.textSecond.textColors
            val thirdColors: ColorStateList = binding.textThird.textColors
        }

        /**
         * Undoes styleNicknameLink. setOnClickListener marks a view clickable even when passed
         * null, so isClickable must be cleared after it, not before.
         */
        private fun clearNicknameLink(textView: TextView, colors: ColorStateList) {
            textView.setTextColor(colors)
            // Clears only the underline bit and leaves every other paint flag set.
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            textView.setOnClickListener(null)
            textView.isClickable = false
        }

        override fun getItemCount(): Int = dataSummary.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every holder is a DrivingSummaryViewHolder, which the cast in onBindViewHolder
            // relies on.
            val b = RelativeInfoBinding.inflate(LayoutInflater.from(parent.context))
            return DrivingSummaryViewHolder(b)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val h = viewHolder as DrivingSummaryViewHolder
            // position must lie in 0 until dataSummary.size, which matches getItemCount.
            val current = dataSummary[position]
            h.binding.apply {
                textFirst.text = parentFragment.getString(current.type.labelId)
                textSecond.text = current.source.value
                // Both columns set or clear their link on every bind, because a recycled holder
                // still carries the color, underline and listener of its previous row.
                if (current.source.isClickable) {
                    // 色指定とリンクに見せるためアンダーバーを追加
                    styleNicknameLink(textSecond, VsRole.SOURCE, current)
                } else {
                    clearNicknameLink(textSecond, h.secondColors)
                }
                textThird.text = current.target.value
                if (current.target.isClickable) {
                    styleNicknameLink(textThird, VsRole.TARGET, current)
                } else {
                    clearNicknameLink(textThird, h.thirdColors)
                }
            }
        }

        /**
         * ニックネームをリンク表示にし、クリックリスナーを設定する
         */
        fun styleNicknameLink(
                textView: TextView,
                role: VsRole,
                item: VsSummaryData
        ) {
            // The color comes from the application's resources with no theme, not from the
            // fragment's context.
            val fontColor = ResourcesCompat.getColor(
                    MyApplication.instance.resources,
                    R.color.vs_mode_nickname_link,
                    null
            )
            textView.setTextColor(fontColor)
            // 下線指定
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // A tap hands this adapter, the column's role and the row's data to ItemClickListener.
            textView.setOnClickListener(ItemClickListener(this, role, item))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
