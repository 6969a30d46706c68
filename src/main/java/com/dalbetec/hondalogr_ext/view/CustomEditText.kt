/*
 * An EditText that runs the onCloseBack callback when the Back key is released while the input
 * method is showing.
 */
package com.dalbetec.hondalogr_ext.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.mapbox.maps.R

class CustomEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    var onCloseBack: (() -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.action == KeyEvent.ACTION_UP) {
                onCloseBack?.invoke()
            }
        }
        // The callback does not consume the event, so the default pre-IME handling still runs.
        return super.onKeyPreIme(keyCode, event)
    }
}
