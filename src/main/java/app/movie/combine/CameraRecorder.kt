/*
 * Drives a Camera2 preview into a TextureView and sets up a MediaRecorder for MP4 video with
 * microphone audio. When recording stops, it builds a thumbnail and metadata for the finished
 * file. Construction enables an orientation listener and hooks the view's surface events: once the
 * texture is ready the first camera is opened, and once that opens, a preview-only capture session
 * is built and then started by sessionCallback. The preview rotation, which the listener updates
 * except while isRecording is true, is later turned into the recorder's orientation hint. outFile
 * must be set before prepareRecorder or stopRecording use it, and both resolve it inside the app's
 * files directory.
 */
package app.movie.combine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.CamcorderProfile
import android.media.MediaActionSound
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.analytics.DateUtils.TimeUnit
import app.lap.model.MovieData
import app.model.VideoQuality
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import kotlin.math.max
import timber.log.Timber

class CameraRecorder(val context: Context, preview: TextureView) {
    companion object {
        /**
         * Scales and rotates the preview so that the camera buffer fills the view.
         */
        fun configureTransform(recorder: CameraRecorder, previewWidth: Int, previewHeight: Int) {
            val rotationMatrix = Matrix()
            val viewRect = RectF(0f, 0f, previewWidth.toFloat(), previewHeight.toFloat())
            // The buffer rectangle swaps the view's width and height and is centered on the view,
            // so setRectToRect with FILL maps the view onto a quarter-turned shape, which the -90
            // rotation then turns upright. Example: a 1080x1920 view called with 1080x1920 gives a
            // 1920x1080 buffer centered at (540, 960), a scale of max(1920/1920, 1080/1080) = 1,
            // then the rotation.
            val bufferRect = RectF(0f, 0f, recorder.previewView.height.toFloat(), recorder.previewView.width.toFloat())
            val centerX = viewRect.centerX()
            val centerY = viewRect.centerY()
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            rotationMatrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // The larger of the two ratios is used so the image covers the view on both axes,
            // cropping rather than leaving empty bands.
            val scale = max(
                previewHeight.toFloat() / recorder.previewView.height,
                previewWidth.toFloat() / recorder.previewView.width
            )
            rotationMatrix.postScale(scale, scale, centerX, centerY)
            rotationMatrix.postRotate(-90f, centerX, centerY)
            recorder.previewView.setTransform(rotationMatrix)
        }

        /**
         * It lives in the companion, so every CameraRecorder shares it; from API 28 on it runs
         * session callbacks one at a time.
         */
        private val sessionExecutor = Executors.newSingleThreadExecutor()
    }

    var backgroundThread: HandlerThread? = null
    var backgroundHandler: Handler? = null
    var cameraDevice: CameraDevice? = null
    var cameraId: String? = null
    var captureRequest: CaptureRequest? = null
    var requestBuilder: CaptureRequest.Builder? = null
    var captureSession: CameraCaptureSession? = null


    val previewView = preview
    var isRecording = false
    /**
     * A file name relative to context.filesDir, used as the recorder output and as the file read
     * back in stopRecording.
     */
    var outFile: String? = null
    var thumbName: String? = null
    val cameraOpenCloseLock = Semaphore(1)
    var mediaRecorder: MediaRecorder? = null

    /**
     * One instance that stopRecording fills in and returns; each stop overwrites its fields
     * instead of creating a new MovieData.
     */
    var recordingInfo = MovieData()
    var quality = VideoQuality.LOW
    val mediaActionSound = MediaActionSound()

    val orientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
        override fun onOrientationChanged(orientation: Int) {
            val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return
            // Returning early while recording keeps the rotation that prepareRecorder reads fixed.
            // Example: display rotation 0 gives (0 - 1) * 90 = -90 degrees, 1 gives 0, and 3 gives
            // 180.
            if (isRecording) return
            // rotate the preview by the display rotation, offset by one quarter turn
            previewView.rotation = ((w.defaultDisplay.rotation - 1) * 90).toFloat()
        }
    }

    init {
        orientationEventListener.apply {
            if (orientationEventListener.canDetectOrientation()) {
                enable()
            }
        }
        preview.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The camera opens only once the texture exists, because createSession needs
                // previewView.surfaceTexture to build the preview surface.
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                configureTransform(this@CameraRecorder, width, height)
            }

            // Returning true lets the view release the SurfaceTexture itself; the camera and
            // session are not closed here.
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
        }
    }

    @SuppressLint("MissingPermission")
    fun openCamera() {
        // When the camera permission is missing, the method returns without opening anything or
        // reporting an error.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            return
        }
        val cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java) as CameraManager
        try {

            // use the first camera id
            cameraId = cameraManager.cameraIdList.firstOrNull()

            // open camera
            cameraManager.openCamera(
                cameraId!!,
                object : CameraDevice.StateCallback() {
                    // The handler argument is null, so this runs on the calling thread's looper;
                    // it stores the device, builds the preview session, then fits the transform to
                    // the view's current size.
                    override fun onOpened(camera: CameraDevice) {
                        cameraOpenCloseLock.release()
                        cameraDevice = camera
                        createSession()
                        configureTransform(this@CameraRecorder, previewView.width, previewView.height)
                    }

                    // The device is closed here, but cameraDevice is not cleared.
                    override fun onDisconnected(camera: CameraDevice) {
                        cameraOpenCloseLock.release()
                        camera.close()
                    }

                    override fun onError(camera: CameraDevice, error: Int) {
                        cameraOpenCloseLock.release()
                        camera.close()
                    }
                },
                null
            )
        } catch (e: Exception) {
            // This also catches the exception from cameraId!! when the device lists no cameras;
            // such errors are printed and logged, and cameraDevice stays unset.
            e.printStackTrace()
            Analytics.logError(e.message ?: "", "")
        }

    }

    fun prepareRecorder() {
        // Any earlier recorder is released before a new one is made, so repeated calls free the
        // previous instance.
        mediaRecorder?.release()
        // The Context constructor is used from API 31 (S) on; older levels use the no-argument
        // constructor.
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        // If the device has no profile for the chosen quality level, this falls back to
        // QUALITY_HIGH.
        var camcorderProfile = if (CamcorderProfile.hasProfile(quality.quality)) quality.quality else CamcorderProfile.QUALITY_HIGH
        mediaRecorder!!.apply {
            // MediaRecorder needs the sources before the output format, the format before
            // encoders, sizes and bit rates, and prepare last, which is the order kept here.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // Adding 360 before the modulo turns negative preview rotations into valid hints; for
            // example, -90 becomes (-90 + 360) % 360 = 270.
            setOrientationHint((previewView.rotation.toInt() + 360) % 360)
            setOutputFile(context.filesDir.absolutePath + "/" + outFile)
            setVideoFrameRate(30)
            setVideoSize(quality.width, quality.height)
            // On API 31 and 32, the encoder settings come from the first audio and video profile
            // that CamcorderProfile.getAll returns for this camera; other levels use the
            // single-argument CamcorderProfile.get.
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.S until Build.VERSION_CODES.TIRAMISU) {
                var camProfile = CamcorderProfile.getAll(cameraId!!, camcorderProfile)!!
                var audioP = camProfile.audioProfiles.first()
                var videoP = camProfile.videoProfiles.first()
                setAudioEncodingBitRate(audioP.bitrate)
                setAudioSamplingRate(audioP.sampleRate)
                setAudioChannels(audioP.channels)
                setAudioEncoder(audioP.codec)
                setVideoEncodingBitRate(videoP.bitrate)
                setVideoEncoder(videoP.codec)
            } else {
                val cp = CamcorderProfile.get(camcorderProfile)
                setAudioEncodingBitRate(cp.audioBitRate)
                setAudioSamplingRate(cp.audioSampleRate)
                setAudioChannels(cp.audioChannels)
                setAudioEncoder(cp.audioCodec)
                setVideoEncodingBitRate(cp.videoBitRate)
                setVideoEncoder(cp.videoCodec)
            }
            prepare()
        }
    }

    /**
     * create CameraCaptureSession Session
     */
    fun createSession() {
        try {
            val surfaceTexture = previewView.surfaceTexture
            // If the view has no texture yet, the null reaches the Surface constructor, and any
            // resulting exception is caught below.
            surfaceTexture?.setDefaultBufferSize(previewView.width, previewView.height)
            val previewSurface = Surface(surfaceTexture)
            // The request starts from the preview template with video stabilization on;
            // sessionCallback adds autofocus before building it.
            requestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            requestBuilder?.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON)
            requestBuilder!!.addTarget(previewSurface)

            // Below API 28 callbacks run on backgroundHandler; from 28 they run on one shared
            // single-thread executor.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                cameraDevice?.createCaptureSession(listOf(previewSurface), sessionCallback, backgroundHandler)
            } else {
                val sessionParam = SessionConfiguration(SessionConfiguration.SESSION_REGULAR, listOf(OutputConfiguration(previewSurface)), sessionExecutor, sessionCallback)
                cameraDevice?.createCaptureSession(sessionParam)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message ?: "", "")
        }
    }

    fun stopRecording(): MovieData? {
        // The flag is cleared first so the orientation listener resumes updating the preview.
        isRecording = false
        // Converts the millisecond clock by dividing by 1000 / TimeUnit.milisecond.unitsPerSecond,
        // using integer division.
        recordingInfo.endDate = System.currentTimeMillis() / (1000L / TimeUnit.milisecond.unitsPerSecond)
        // Calling stop and then reset returns the recorder to idle, so prepareRecorder must run
        // again before another recording; a fresh preview session is built afterwards.
        mediaRecorder?.stop()
        mediaRecorder?.reset()
        createSession()
        mediaActionSound.play(MediaActionSound.STOP_VIDEO_RECORDING)
        // When outFile is null, only the stop sound plays and the method returns null.
        outFile?.let {
            var retriever = MediaMetadataRetriever()
            try {
                val p = context.filesDir.absolutePath
                retriever.setDataSource("$p/${outFile}")
                // The thumbnail is the frame at time 0, scaled to the quality's width and height,
                // and saved as JPEG at quality 100 under a current-time name in filesDir.
                var bitmap = retriever.getFrameAtTime(0)
                var thumb = ThumbnailUtils.extractThumbnail(bitmap, quality.width, quality.height)
                thumbName = "${System.currentTimeMillis() / (1000L / TimeUnit.milisecond.unitsPerSecond)}.jpg"
                var thumbnailFile = File(context.filesDir, thumbName!!)
                thumbnailFile.outputStream().use { thumb.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val location = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
                // The duration metadata is in milliseconds and is rounded to whole seconds; for
                // example, 2600 becomes round(2.6) = 3.
                recordingInfo.playTime = kotlin.math.round(duration!!.toDouble() / 1000).toInt()
                recordingInfo.location = location
                recordingInfo.resolution = quality.code
                recordingInfo.name = outFile!!
                recordingInfo.thumb = thumbName!!
                retriever.release()
                return recordingInfo
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                retriever.release()
            }
        }
        return null
    }

    /**
     * Receives the preview session that createSession configured, on backgroundHandler or on the
     * shared executor depending on the API level.
     */
    val sessionCallback = object : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            captureSession = session
            // Continuous-picture autofocus is added here, so the built request carries it along
            // with the stabilization set in createSession.
            requestBuilder?.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            captureRequest = requestBuilder?.build()
            try {
                captureSession?.setRepeatingRequest(captureRequest!!, null, backgroundHandler)
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
            }
            Timber.d("VIDEO_STABILIZATION_MODE is: ${requestBuilder?.get(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE)}")
        }

        // A failed configuration is ignored, so no preview starts and captureSession keeps its
        // earlier value.
        override fun onConfigureFailed(session: CameraCaptureSession) = Unit
    }
}
