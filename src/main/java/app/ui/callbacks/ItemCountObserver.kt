/*
 * Observer for an item count: formats it into a string resource template and writes the text into
 * label4.
 */
package app.ui.callbacks

import jp.co.honda.logr2.R

class ItemCountObserver(val host: AutoScoreSceneDetailScreen) : Function1<Int?, Unit> {
        override fun invoke(count: Int?) {
            //件数表示
            val sCount = String.format(host.appContext.getString(R.string.sceneList_001_003), count)
            host.binding.label4.text = sCount
        }
    }
