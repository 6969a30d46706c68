/*
 * Posts a new ScoreSceneRefreshTask for the host onto its mainHandler rather than running it
 * inline.
 */
package app.ui.callbacks

// ハンドラー経由で画面の更新タスクを投げるラムダ
class PostHandlerAction(
    private val host: AutoScoreSceneDetailGMeterFragment,
) : Function0<Unit> {
    override fun invoke() {
        host.mainHandler.post(ScoreSceneRefreshTask(host))
    }
}
