/*
 * Hosts a 3D vehicle model in a transparent Rajawali surface and turns touch gestures into camera
 * and scale changes on a VehicleRenderer. setupVehicle must run first: it swaps the inflated
 * layout for a new SurfaceView and renderer. The touch handler, setScale, resetPose and
 * applyGForces act through that renderer and skip their camera work while it is null. One-finger
 * drags build an accumulated touch position that is mapped to camera Y and Z, two-finger pinches
 * step the vehicle scale through setScale, and each release persists the camera via
 * applyCameraToSettings. Stored pose, scale and g-meter mode come from SettingsStore.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.location.SettingsStore
import app.location.VehicleRenderer
import app.model.PreferenceKey
import app.model.ThemeColor
import app.screen.UiElementId
import jp.co.honda.logr2.R
import org.rajawali3d.view.SurfaceView

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class VehicleModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the stored pose, scale and g-meter mode; resetPose and applyGForces read it, while
     * setScale and resetDefaults write it.
     */
    val settings = SettingsStore()

    private var scaleDetector: ScaleGestureDetector
    private val scaleListener: ScaleListener = ScaleListener()

    /**
     * Accumulated drag position: the position at the last release plus the current finger's
     * displacement since ACTION_DOWN, set on each single-finger move and fed to the camera
     * mapping.
     */
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    /**
     * Accumulated position saved on each release; the next ACTION_DOWN measures its offsets
     * against it.
     */
    var lastX: Float = 0f
    var lastY: Float = 0f
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    // Quadrant of the new touch relative to the last released position (0 = none)
    private var touchMode: Int = DEFAULT_STATE
    /**
     * Limits the color-image analytics event to one per single-finger gesture; cleared on
     * ACTION_UP.
     */
    private var colorEventSent = false
    /**
     * True from the first event with two or more pointers until the final ACTION_UP; while set,
     * single-pointer moves are ignored, so the finger left after a pinch does not drag.
     */
    private var multiTouch = false
    /**
     * False until the first release; until then ACTION_DOWN uses the raw down point as its offset.
     */
    var touchStarted = false

    /**
     * Replaced on each setupVehicle call.
     */
    var renderer: VehicleRenderer? = null
    private var surfaceView: SurfaceView? = null

    init {
        scaleDetector = ScaleGestureDetector(context, scaleListener)

        val view = LayoutInflater.from(context).inflate(R.layout.view_vehicle_model, this) as ConstraintLayout

        // Only checks that the inflated layout has the image view; setupVehicle later removes it
        // with removeAllViews.
        view.findViewById<ImageView>(R.id.iv_vehicle_model)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_vehicle_model)}")

        setOnTouchListener { _, event ->
            val action = event.action
            if (event.pointerCount == 1) {
                if (multiTouch) {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            multiTouch = false
                            renderer?.apply {
                                previousZoomState = zoomState
                                // Compares the scale before and after the pinch against 0.1: going
                                // from 0.065 to 0.12 gives 1, from 0.12 to 0.08 gives 2, and
                                // staying on one side gives 0.
                                zoomState = if (vehicleScale > 0.1 && scaleAtTouchStart <= 0.1) {
                                    1
                                } else if (scaleAtTouchStart > 0.1 && vehicleScale <= 0.1) {
                                    2
                                } else {
                                    0
                                }
                                // Crossing the zoom threshold restarts the drag from the current camera
                                if ((previousZoomState == 0 && zoomState == 1)
                                    || (previousZoomState == 1 && zoomState == 2)
                                    || (previousZoomState == 0 && zoomState == 2)
                                    || (previousZoomState == 2 && zoomState == 1)
                                ) {
                                    dragging = false
                                }
                            }
                            renderer?.apply {
                                // Rebases the drag target on the current camera, so the next move
                                // continues from where the zoom left the camera.
                                if ((previousZoomState == 0 && zoomState == 1)
                                    || (previousZoomState == 1 && zoomState == 2)
                                    || (previousZoomState == 0 && zoomState == 2)
                                    || (previousZoomState == 2 && zoomState == 1)
                                ) {
                                    targetCameraPosY = cameraPosY
                                    targetCameraPosZ = cameraPosZ
                                }
                            }
                            // Same release bookkeeping as a plain drag: persist the camera and
                            // keep the accumulated position.
                            renderer?.applyCameraToSettings()
                            lastX = touchX
                            lastY = touchY
                            if (!touchStarted) {
                                touchStarted = true
                            }
                        }
                    }
                } else {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Offsets are the absolute distance between the last release and the
                            // down point; with the per-mode signs in ACTION_MOVE, each of modes 1
                            // to 4 gives touchX = lastX + (event.x - downX). For example lastX 300
                            // with a down at 200 picks mode 1 or 2 with offsetX 100, and a move to
                            // 250 yields 350.
                            if ((lastX > event.x) and (lastY > event.y)) {
                                offsetX = lastX - event.x
                                offsetY = lastY - event.y
                                touchMode = 1
                            } else if ((lastX > event.x) and (lastY < event.y)) {
                                offsetX = lastX - event.x
                                offsetY = event.y - lastY
                                touchMode = 2
                            } else if ((lastX < event.x) and (lastY > event.y)) {
                                offsetX = event.x - lastX
                                offsetY = lastY - event.y
                                touchMode = 3
                            } else if ((lastX < event.x) and (lastY < event.y)) {
                                offsetX = event.x - lastX
                                offsetY = event.y - lastY
                                touchMode = 4
                            } else {
                                // Reached when the down point matches lastX or lastY; moves then
                                // take raw coordinates without any offset.
                                touchMode = 0
                            }
                            // Before any release lastX and lastY are 0, so a down at positive
                            // coordinates picks mode 4, and using the down point as offset makes
                            // the first drag start at 0.
                            if (!touchStarted) {
                                offsetX = event.x
                                offsetY = event.y
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            renderer?.applyCameraToSettings()
                            lastX = touchX
                            lastY = touchY
                            if (!touchStarted) {
                                touchStarted = true
                            }
                            colorEventSent = false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            when (touchMode) {
                                0 -> {
                                    touchX = event.x
                                    touchY = event.y
                                }
                                1 -> {
                                    touchX = event.x + offsetX
                                    touchY = event.y + offsetY
                                }
                                2 -> {
                                    touchX = event.x + offsetX
                                    touchY = event.y - offsetY
                                }
                                3 -> {
                                    touchX = event.x - offsetX
                                    touchY = event.y + offsetY
                                }
                                4 -> {
                                    if (touchStarted) {
                                        touchX = event.x - offsetX
                                        touchY = event.y - offsetY
                                    } else {
                                        touchX = (event.x - offsetX)
                                        touchY = (event.y - offsetY)
                                    }
                                }
                            }
                            // touchX 100 at scale 0.065 gives y = -(100 * 0.5) * 0.5 = -25; above
                            // scale 0.1 the factors shrink (0.1 instead of 0.5 for Y, 5 instead of
                            // 25 for Z), so zoomed-in drags move the camera less.
                            renderer?.apply {
                                if (dragging) {
                                    val y = -(touchX.toDouble() * 0.5).let {
                                        if (vehicleScale > 0.1) it * .1 else it * 0.5
                                    }
                                    val z = -(touchY / 9.8 * .0736 * (if (vehicleScale > 0.1) 5.0 else 25.0))
                                    pendingVelocityY = y
                                    // After the first move the camera is the target plus the
                                    // change since that move's baseline; a zero target uses the
                                    // raw value.
                                    cameraPosY = if (targetCameraPosY == 0.0) y else y + (targetCameraPosY - velocityY)
                                    pendingVelocityZ = z
                                    cameraPosZ = if (targetCameraPosZ == 0.0) z else z + (targetCameraPosZ - velocityZ)
                                } else {
                                    // The first move of a drag stores the baseline in velocityY
                                    // and velocityZ and holds the camera at the target.
                                    velocityY = -(touchX.toDouble() * 0.5).let {
                                        if (vehicleScale > 0.1) it * .1 else it * 0.5
                                    }
                                    cameraPosY = targetCameraPosY
                                    velocityZ = -(touchY / 9.8 * .0736 * (if (vehicleScale > 0.1) 5.0 else 25.0))
                                    cameraPosZ = targetCameraPosZ
                                }
                                if (!dragging) dragging = true
                            }
                            if (!colorEventSent) {
                                Analytics.logControlUse(UiElementId.SETTING_MACHINE_COLOR_IMAGE)
                                colorEventSent = true
                            }
                        }
                    }
                }
            } else {
                // Records the scale only on the first multi-pointer event, so the ACTION_UP branch
                // can tell whether the pinch crossed 0.1.
                if (!multiTouch) {
                    renderer?.apply {
                        scaleAtTouchStart = vehicleScale
                    }
                }
                scaleDetector.onTouchEvent(event)
                multiTouch = true
            }
            // Consumes every event so this view keeps receiving the whole gesture.
            return@setOnTouchListener true
        }
    }

    /**
     * GMETER_MAX_SCALE 0 uses factor 0.66 and any other value 0.33; X and Z are also multiplied by
     * 9.8 but Y is not. accelXG 0.5 at 0.66 puts camera X at 3.234.
     */
    fun applyGForces(accelZG: Float, accelXG: Float, accelYG: Float) {
        if (settings.getInt(PreferenceKey.GMETER_MAX_SCALE) == 0) {
            renderer?.setCameraPosX(accelXG * 9.8f * 0.66f)
            renderer?.setCameraPosY(accelYG * 0.66f)
            renderer?.setCameraPosZ(accelZG * 9.8f * 0.66f)
        } else {
            renderer?.setCameraPosX(accelXG * 9.8f * 0.33f)
            renderer?.setCameraPosY(accelYG * 0.33f)
            renderer?.setCameraPosZ(accelZG * 9.8f * 0.33f)
        }
    }

    fun resetPose() {
        // Rebuilds the camera from stored values: VEHICLE_Y 40 gives 180 - 40 * 0.25 = 170;
        // VEHICLE_Z uses the same 9.8 and 0.0736 terms as drag Z but a factor of 90.
        renderer?.cameraPosY = 180 - settings.getFloat(PreferenceKey.VEHICLE_Y).times(0.5).times(0.5)
        renderer?.cameraPosZ = (-1.0) + settings.getFloat(PreferenceKey.VEHICLE_Z).div(9.8).times(0.0736).times(90)
        // Non-animated, so the stored scale is applied as is, without clamping or saving.
        setScale(settings.getFloat(PreferenceKey.VEHICLE_SCALE).toDouble(), true)
    }

    /**
     * Resets only VEHICLE_X and VEHICLE_Y in storage; nothing on screen changes here. The casts
     * throw ClassCastException if a default is not a Float.
     */
    fun resetDefaults() {
        settings.putFloat(
            PreferenceKey.VEHICLE_X,
            PreferenceKey.VEHICLE_X.defaultValue as Float
        )
        settings.putFloat(
            PreferenceKey.VEHICLE_Y,
            PreferenceKey.VEHICLE_Y.defaultValue as Float
        )
    }

    fun setupVehicle(
        vehicleColor: ThemeColor,
        accelZG: Float = 0f,
        accelXG: Float = 0f,
        accelYG: Float = 0f,
        action: (() -> Unit)? = null
    ) {
        renderer?.vehicleScale = 0.065
        // Drops the inflated layout and any previous surface, so repeated calls leave one
        // SurfaceView.
        removeAllViews()
        surfaceView = SurfaceView(context)
        renderer = VehicleRenderer(context, vehicleColor)
        surfaceView?.apply {
            setSurfaceRenderer(this@VehicleModelView.renderer)
            setTransparent(true)
        }
        this@VehicleModelView.addView(surfaceView)
        // Runs once the model loads; with a null action nothing happens, not even the g-force
        // pose, and zero forces on all three axes skip applyGForces.
        renderer?.onModelLoaded = {
            action?.let {
                if (accelZG != 0f || accelXG != 0f || accelYG != 0f) {
                    applyGForces(accelZG, accelXG, accelYG)
                }
                action()
            }
        }
    }

    /**
     * False while no renderer exists, that is before setupVehicle.
     */
    fun isRendererReady() = renderer?.isModelLoaded ?: false

    /**
     * noAnimation sets the scale directly. Otherwise only the direction of change counts: a
     * request above the previous one adds 0.0015, one below subtracts 0.002, and an equal one
     * leaves the scale unchanged. The result is then clamped to 0.03..0.13 and saved, so 0.065
     * with request 1.05 after 1.0 becomes 0.0665.
     */
    fun setScale(scale: Double, noAnimation: Boolean) {
        renderer?.apply {
            if (noAnimation) {
                vehicleScale = scale
            } else {
                val previousScale = lastRequestedScale
                if (scale > previousScale) {
                    vehicleScale += 0.0015
                } else if (scale < previousScale) {
                    vehicleScale -= 0.002
                }
                if (vehicleScale > 0.13) {
                    vehicleScale = 0.13
                }
                if (vehicleScale < 0.03) {
                    vehicleScale = 0.03
                }
                lastRequestedScale = scale
                settings.putFloat(PreferenceKey.VEHICLE_SCALE, vehicleScale.toFloat())
            }
        }
    }

    /** Repaints the loaded model in [color]; the camera, pose and scale stay as they are. */
    fun setRendererColor(color: ThemeColor) {
        renderer?.changeColor(color)
    }

    /**
     * SimpleOnScaleGestureListener.onScale returns false, so the detector keeps accumulating and
     * scaleFactor is the ratio since the pinch began; setScale compares it with the previous
     * request to choose the step direction.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setScale(detector.scaleFactor.toDouble(), false)
            return super.onScale(detector)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
