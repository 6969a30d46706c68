/*
 * An editor action listener that hides the soft keyboard when the IME action is NEXT.
 */
package app.ui.callbacks

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.dalbetec.hondalogr_ext.activity.MainActivity
import app.ui.binding.MapBinding

// LocationEditFragment の入力欄で「次へ」が押されたときにキーボードを閉じる TextView.OnEditorActionListener
class HideKeyboardOnDoneListener(
    private val activity: MainActivity,
    private val binding: MapBinding,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token of binding.searchField is used whichever TextView fired the event.
            imm.hideSoftInputFromWindow(binding.searchField.windowToken, 0)
        }
        // Returns true for every action, so the event counts as handled and the default IME
        // behavior does not run, even for actions that are not NEXT.
        return true
    }
}
