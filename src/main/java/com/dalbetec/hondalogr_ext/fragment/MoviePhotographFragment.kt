/*
 * Runs a landscape video-recording screen that asks for camera and microphone permission, then
 * shows a resolution picker whose choice is written onto the view model's CameraRecorder.
 * onCreateView registers the host activity's permission-result callback, binds the views and
 * builds the recorder over the preview texture. onResume opens the camera and starts a background
 * HandlerThread. onPause stops any recording, joins that thread and closes the camera under the
 * recorder's lock. A main-looper handler posts the timer task while recording is on, and
 * onDestroyView undoes the activity changes made at creation.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.ui.binding.TextureBinding
import app.dialog.MovieResolutionDialog
import app.dialog.NormalDialog
import app.movie.combine.CameraRecorder
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.MoviePhotographClickListener
import app.ui.callbacks.MoviePhotographEmptyRunnable
import app.ui.callbacks.MoviePhotographLiveDataObserver
import app.ui.callbacks.MoviePhotographRefresh
import app.ui.callbacks.MoviePhotographRefreshAction
import app.ui.callbacks.MoviePhotographStateHandler
import app.ui.callbacks.PhotographButtonListener
import app.ui.callbacks.PhotographTimerTask
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.MoviePhotographViewModel
import jp.co.honda.logr2.R
import timber.log.Timber

class MoviePhotographFragment : ActivityHostedFragment() {

    lateinit var binding: TextureBinding
    /**
     * Set back to 0 whenever setRecordingState(false) runs.
     */
    var recordingSeconds = DEFAULT_STATE
    override fun createViewModel(): ScreenId = ScreenId.PHOTOGRAPHING
    val viewModel: MoviePhotographViewModel by viewModels()

    val permissionRequestCode: Int = 1

    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    val resolutionDialogTag = "ResolutionDialog"
    val permissionErrorDialogTag = "PermissionErrorDialog"
    val failureDialogTag = "failureDialog"
    /**
     * Bound to the main looper, so the timer task it posts runs on the UI thread and may update
     * the caption.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Replaced by a PhotographTimerTask in onCreateView. setRecordingState both posts and removes
     * the object held here, so the two calls must see the same instance.
     */
    var timerRunnable: Runnable = MoviePhotographEmptyRunnable.INSTANCE

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val activity = activity as MainActivity
        activity.hideNavigationBar()
        activity.hideTabBar()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE

        // An empty result is only logged. If any entry is denied, the error dialog is shown. If
        // every entry is granted, the flow continues to the resolution picker.
        activity.permissionResultCallback = { _, _, grantResults ->
            if (grantResults.isEmpty()) {
                Timber.d("grantResults empty")
            } else {
                // indexOf finds any denial, wherever it is; for example [GRANTED, DENIED] gives 1,
                // which counts as a failure.
                if (grantResults.indexOf(PackageManager.PERMISSION_DENIED) >= 0) {
                    if (childFragmentManager.findFragmentByTag(permissionErrorDialogTag) == null) {
                        NormalDialog.newMessageOnly(
                                getString(R.string.photographing_003_001),
                                getString(R.string.photographing_003_002),
                                false,
                                MoviePhotographRefresh(this)
                        ).show(childFragmentManager, permissionErrorDialogTag)
                    } else {
                        // The dialog already exists, for example after the fragment was recreated,
                        // so only its static OK handler is pointed at this fragment instead of
                        // showing a second copy.
                        NormalDialog.onOkClick =
                                MoviePhotographRefreshAction(this)
                    }
                } else {
                    showResolutionDialog()
                }
            }
        }
        // Bind the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.fragment_movie_photograph, null, false)
        fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + view!!.resources.getResourceName(id))
        val backButtonImage = view.findViewById<ImageView>(R.id.back_button_image)
                ?: throw missingView(R.id.back_button_image)
        val controlButton = view.findViewById<ImageView>(R.id.control_button)
                ?: throw missingView(R.id.control_button)
        val moviePreview = view.findViewById<TextureView>(R.id.movie_preview)
                ?: throw missingView(R.id.movie_preview)
        val playTime = view.findViewById<TextView>(R.id.play_time)
                ?: throw missingView(R.id.play_time)
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // here.
        val binding = TextureBinding(view as ConstraintLayout, backButtonImage, controlButton, moviePreview, playTime)
        binding.primaryImage.setOnClickListener(MoviePhotographClickListener(this))
        binding.secondaryImage.setOnClickListener(PhotographButtonListener(binding, this, activity))
        this.binding = binding
        timerRunnable = PhotographTimerTask(this)
        viewModel.statusLiveData.observe(viewLifecycleOwner,
                MoviePhotographLiveDataObserver(MoviePhotographStateHandler(this)))

        // A new recorder replaces any earlier one each time the view is created. onPause and
        // onResume dereference it with !!, so they rely on this line having run first.
        viewModel.photoSource =
                CameraRecorder(viewModel.getApplication(), this.binding.videoTexture)
        // The callback is tied to this fragment's view lifecycle, so back navigation goes to the movie
        // list only while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            navigateToMovieList()
        })

        // If either permission is missing, both are requested together. The answer arrives through
        // permissionResultCallback, which is why that callback is assigned above before this
        // request.
        if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 権限を要求
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    permissions,
                    permissionRequestCode
            )
        } else {
            showResolutionDialog()
        }

        Analytics.logScreenComplete(ScreenId.PHOTOGRAPHING)
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback stops the activity from calling into this fragment after its view
        // is gone, and the orientation lock is lifted.
        val activity = activity as MainActivity
        activity.permissionResultCallback = null
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()

        // Teardown order is: reset the UI and timer, stop the recorder, quit the background
        // thread, and finally close the camera.
        binding.secondaryImage.isSelected = false
        setRecordingState(false)

        with(viewModel.photoSource!!) {
            // stop is called only while the recorder reports that it is recording.
            if (isRecording) {
                mediaRecorder?.stop()
                mediaRecorder?.release()
                isRecording = false
            }

            try {
                // quitSafely lets messages already queued run, and join waits for the thread to
                // end before the camera objects are closed.
                backgroundThread?.quitSafely()
                backgroundThread?.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
            }

            try {
                // The device, session and recorder are closed while holding the recorder's
                // open/close lock, and the lock is released in finally.
                cameraOpenCloseLock.acquire()
                cameraDevice?.close()
                captureSession?.close()
                mediaRecorder?.release()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
            } finally {
                cameraOpenCloseLock.release()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel.photoSource!!) {
            openCamera()
            // A fresh thread is started on every resume because onPause quits the previous one.
            backgroundThread = HandlerThread("CameraBackground").also { it.start() }
            backgroundHandler = Handler(backgroundThread!!.looper)
        }
    }

    fun navigateToMovieList() {
        Analytics.logScreenStart(ScreenId.MOVIE_LIST)
        findNavController().navigate(R.id.action_global_movie_navigation)
    }

    fun showResolutionDialog() {
        // If the picker is not showing, the callback is set and the dialog is shown. If a picker
        // already exists, for example a restored one, only the static callback is rebound, so the
        // selected resolution reaches the current recorder.
        if (childFragmentManager.findFragmentByTag(resolutionDialogTag) !is MovieResolutionDialog) {
            MovieResolutionDialog.onResolutionSelected = { resolution ->
                viewModel.photoSource!!.quality = resolution
            }
            MovieResolutionDialog().show(childFragmentManager, resolutionDialogTag)
        } else {
            MovieResolutionDialog.onResolutionSelected = { resolution ->
                viewModel.photoSource!!.quality = resolution
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    fun setRecordingState(isRecording: Boolean) {
        if (isRecording) {
            // The first timer tick runs one second after recording starts.
            handler.postDelayed(timerRunnable, 1000)
            binding.caption.background =
                    ContextCompat.getDrawable(requireContext(), R.color.red)
        } else {
            handler.removeCallbacks(timerRunnable)
            // The counter is zeroed before formatting, so totalSeconds is 0 and the caption reads
            // 00:00:00. Zero hours, minutes and seconds are each padded to two digits.
            recordingSeconds = 0
            val totalSeconds = recordingSeconds.toLong() / 1000
            val minutes = totalSeconds / 60
            val hours = minutes / 60
            val seconds = totalSeconds % 60
            binding.caption.text = hours.toString().padStart(2, '0') + ":" +
                    minutes.toString().padStart(2, '0') + ":" +
                    seconds.toString().padStart(2, '0')
            binding.caption.background =
                    ContextCompat.getDrawable(requireContext(), R.color.gray_fade)
        }
    }

    companion object {
        /**
         * Starting value of recordingSeconds.
         */
        const val DEFAULT_STATE = 0
    }

}
