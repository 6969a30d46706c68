/*
 * Pager adapter for commentary pages, each shown in a WebView. It builds on LoopingListAdapter, so
 * the page count can be Int.MAX_VALUE and getItem folds the pager position back onto itemDataList.
 * This lets the pages repeat.
 */
package app.datalog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WebViewBinding3
import jp.co.honda.logr2.R

/*
 *　解説ページ表示用アダプター
 */
internal class CommentaryPagerAdapter(itemDataList: List<CommentaryPagerAdapter.ItemData>) : LoopingListAdapter<CommentaryPagerAdapter.ItemData, RecyclerView.ViewHolder>(itemDataList) {
    data class ItemData(val imageId: String)

    internal inner class CommentaryViewHolder(val binding: WebViewBinding3) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WebViewBinding3.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_commentary_pager,
                parent,
                false
            )
        )
        return CommentaryViewHolder(binding)
    }
// 解説ページWebViewにURLを読み込む
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommentaryViewHolder
        val item = getItem(position)

        // imageId is passed to loadUrl unchanged, so it has to hold a URL the WebView can load.
        holder.binding.webView.loadUrl(item.imageId)
    }
}
