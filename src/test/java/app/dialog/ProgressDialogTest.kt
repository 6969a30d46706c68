/*
 * Brings the app through StartFlow to the screen after the splash, shows a ProgressDialog with a
 * string resource, recreates the activity as a rotation would, and checks that the dialog found
 * again by its tag shows the same text. StartFlow.reset in the @After undoes the start for the
 * next test.
 */
package app.dialog

import android.widget.TextView
import com.dalbetec.hondalogr_ext.fragment.StartFlow
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A progress dialog that the framework makes anew after a rotation shows the text it showed before. */
@RunWith(RobolectricTestRunner::class)
class ProgressDialogTest {

    @After
    fun resetStart() = StartFlow.reset()

    @Test
    fun aProgressDialogKeepsItsTextWhenTheActivityIsMadeAnew() {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        ProgressDialog.create(activity.getString(R.string.dataLog_014_001)).show(activity.supportFragmentManager, "progress")
        // Lets the pending show run, and below the restore, before the dialog is looked up.
        StartFlow.idle()
        val again = StartFlow.controller.recreate().get()
        StartFlow.idle()
        val dialog = again.supportFragmentManager.findFragmentByTag("progress") as ProgressDialog
        assertEquals(activity.getString(R.string.dataLog_014_001),
            dialog.requireDialog().findViewById<TextView>(R.id.progress_text).text.toString())
    }
}
