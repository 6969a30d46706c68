/*
 * Writes the score, a space and the autoScore_004_001 string into label3, and shows "-" in place
 * of a null score.
 */
package app.ui.callbacks

import jp.co.honda.logr2.R

// スコアを受け取ってスコア表示を更新するラムダ
class ScoreTextUpdater(
    private val host: AutoScoreSceneDetailScreen,
) : Function1<Int?, Unit> {
    override fun invoke(score: Int?) {
        host.binding.label3.text = "${score?.toString() ?: "-"} ${host.getString(R.string.autoScore_004_001)}"
    }
}
