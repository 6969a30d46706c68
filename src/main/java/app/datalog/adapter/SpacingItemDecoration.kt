/*
 * Gives every RecyclerView item the same fixed offset on each side by filling outRect in
 * getItemOffsets, regardless of the item's position, its view or the list state.
 */
package app.datalog.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    marginTop: Int, marginBottom: Int, marginLeft: Int, marginRight: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 全方向に固定の15を設定する（コンストラクタの余白は使わない）
        outRect.top = 15
        outRect.bottom = 15
        outRect.left = 15
        outRect.right = 15
    }

}
