/*
 * Draws a textured 3D vehicle with Rajawali on a tilted checkerboard ground. initScene places the
 * camera and two lights, builds the ground plane, and loads an OBJ model whose body, antenna and
 * roof get textures for the constructor's ThemeColor. On every frame onRender calls updateCamera,
 * which rebuilds the model's scale, position and orientation from vehicleScale and the cameraPos
 * fields. The setCameraPos methods turn movement deltas into those angles, and
 * applyCameraToSettings saves them. changeColor swaps the three colour textures only after the
 * model has loaded, and the first drawn frame sends a single "action_render" broadcast.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import app.model.PreferenceKey
import app.model.ThemeColor
import javax.microedition.khronos.opengles.GL10
import jp.co.honda.logr2.R
import org.rajawali3d.Object3D
import org.rajawali3d.lights.DirectionalLight
import org.rajawali3d.loader.LoaderOBJ
import org.rajawali3d.loader.ParsingException
import org.rajawali3d.materials.Material
import org.rajawali3d.materials.textures.ATexture
import org.rajawali3d.materials.textures.Texture
import org.rajawali3d.math.Quaternion
import org.rajawali3d.primitives.Plane
import org.rajawali3d.renderer.Renderer

/**
 * vehicleColor only picks the textures loaded in initScene; later colour changes go through
 * changeColor.
 */
class VehicleRenderer(
    context: Context,
    private val vehicleColor: ThemeColor
) : Renderer(context) {

    /**
     * Set true only after the OBJ parsed and the model joined the scene; while it is false,
     * changeColor does nothing.
     */
    var isModelLoaded = false
    /**
     * Invoked at most once, from initScene, right after the model is added; a parse failure means
     * it is never called.
     */
    var onModelLoaded: (() -> Unit)? = null
    /**
     * Guards the broadcast in onRenderFrame so it is sent at most once per renderer.
     */
    private var isRenderNotified = false
    /**
     * Read only in initScene, so it must be set before the scene is initialised: true puts the
     * camera at (0, 3.4, 14), false at (0, 4.4, 12).
     */
    var isLowCameraPosition = false

    /**
     * An empty Object3D until loading succeeds, so updateCamera can run on every frame even before
     * the parsed model replaces it.
     */
    var model: Object3D = Object3D()

    /**
     * The three cameraPos values turn the model itself, not the camera: updateCamera passes them
     * to Quaternion.fromEuler in the order Y, Z, X. The defaults 0, 180 and 10.5 equal what the
     * setCameraPos methods give for a zero delta.
     */
    var cameraPosX = 0.0
    var cameraPosY = 180.0
    var cameraPosZ = 10.5
    /**
     * Uniform model scale, applied again on every frame by updateCamera.
     */
    var vehicleScale = 0.065

    /**
     * Backing store used by applyCameraToSettings.
     */
    val settings = SettingsStore()
    var defaultScale = 0.065

    // Touch state kept here by VehicleModelView: zoom threshold crossings (0 none, 1 grew past
    // 0.1, 2 shrank to 0.1), the drag anchor and baseline, and the pinch factors it compares.
    var zoomState = 0
    var previousZoomState = 0
    var dragging = false
    var targetCameraPosY = 0.0
    var targetCameraPosZ = 0.0
    var velocityY = 0.0
    var velocityZ = 0.0
    var pendingVelocityY = 0.0
    var pendingVelocityZ = 0.0
    var scaleAtTouchStart = 0.0
    var lastRequestedScale = 1.0

    // Kept for the vehicle colour screen, which saves them when its view goes and restores them
    // with the model.
    var colorChanged = false
    var isCameraFollowing = false

    override fun onRenderFrame(gl: GL10) {
        super.onRenderFrame(gl)
        // notify once, after the first frame has been drawn
        if (!isRenderNotified) {
            // Sent from the render loop; isRenderNotified makes this happen once per renderer
            // instance.
            context.sendBroadcast(Intent("action_render"))
            isRenderNotified = true
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initScene() {
        if (isLowCameraPosition) {
            currentCamera.setPosition(0.0, 3.4, 14.0)
        } else {
            currentCamera.setPosition(0.0, 4.4, 12.0)
        }
        val camera = currentCamera
        camera.setLookAt(0.0, 0.0, 3.8)

        // Main light, white at power 1.1, pointing down and towards -z.
        val directionalLight = DirectionalLight()
        directionalLight.setLookAt(0.0, -1.5, -1.0)
        directionalLight.setColor(1.0f, 1.0f, 1.0f)
        directionalLight.power = 1.1f
        currentScene.addLight(directionalLight)

        // A second DirectionalLight, white at power 0.4, pointing straight along -z.
        val ambientLight = DirectionalLight()
        ambientLight.setLookAt(0.0, 0.0, -1.0)
        ambientLight.setColor(1.0f, 1.0f, 1.0f)
        ambientLight.power = 0.4f
        currentScene.addLight(ambientLight)


        val texture = Material()
        // If the checkerboard texture fails, the trace is printed and the ground keeps a material
        // with no texture.
        try {
            texture.addTexture(Texture("checkerboard", R.drawable.checkerboard))
            // With colour influence 0 the texture, not the material colour, sets the shade.
            texture.colorInfluence = 0.0f
        } catch (e: ATexture.TextureException) {
            e.printStackTrace()
        }

        // A 44 by 12 plane with one segment each way, placed below and behind the model at y -5, z
        // -6.2.
        val ground = Plane(44.0f, 12.0f, 1, 1)
        ground.material = texture
        ground.isDoubleSided = true
        ground.setColor(-16776961)
        ground.setPosition(0.0, -5.0, -6.2)

        // keep the current x and z angles (in degrees) and set the y angle to 30
        val xRot = ground.orientation
        var roll = 0.0
        // Roll is computed only when gimbalPole returns 0; otherwise it stays 0.
        if (xRot.gimbalPole == 0) {
            roll = Math.atan2(
                (xRot.z * xRot.x + xRot.w * xRot.y) * 2.0,
                1.0 - (xRot.x * xRot.x + xRot.y * xRot.y) * 2.0
            )
        }
        val pole = xRot.gimbalPole
        // At a gimbal pole (pole ±1) the yaw comes from y and w alone as pole·2·atan2(y, w), and
        // roll stays 0.
        val yaw = if (pole == 0) {
            Math.atan2(
                (xRot.y * xRot.x + xRot.w * xRot.z) * 2.0,
                1.0 - (xRot.z * xRot.z + xRot.x * xRot.x) * 2.0
            )
        } else {
            pole * 2.0 * Math.atan2(xRot.y, xRot.w)
        }
        // 57.29577951308232 is 180/π and turns the radian results into degrees for fromEuler.
        xRot.fromEuler(roll * 57.29577951308232, 30.0, yaw * 57.29577951308232)
        ground.setOrientation(xRot)
        currentScene.addChild(ground)


        try {
            // Any ParsingException skips everything up to the catch: model stays the empty
            // Object3D, isModelLoaded stays false and onModelLoaded is not called. The ground and
            // background are still set up.
            val parser = LoaderOBJ(context.resources, textureManager, jp.co.honda.logr2.R.raw.yn_typer_obj)
            parser.parse()

            model = parser.parsedObject

            // Child indices follow the OBJ's group order: 10 body, 0 antenna, 2 roof, 3 right
            // brake lamp, 12 left winker, 4 right winker. changeColor reuses 10, 0 and 2, so both
            // places must change together.
            val body = model.getChildAt(10).getChildAt(0)
            // Clearing first leaves each part with exactly one texture after the add below, and
            // changeColor relies on this when it reads textureList[0].
            body.material.textureList.clear()

            val antenna = model.getChildAt(0).getChildAt(0)
            antenna.material.textureList.clear()

            val roof = model.getChildAt(2).getChildAt(0)
            roof.material.textureList.clear()

            val brakeRight = model.getChildAt(3).getChildAt(0)
            brakeRight.material.textureList.clear()
            brakeRight.material.addTexture(Texture("brakeLamp_off", jp.co.honda.logr2.R.drawable.lampoff))

            val winkerL = model.getChildAt(12).getChildAt(0)
            winkerL.material.textureList.clear()
            winkerL.material.addTexture(Texture("winkerL_off", jp.co.honda.logr2.R.drawable.lampoff))

            val winkerR = model.getChildAt(4).getChildAt(0)
            winkerR.material.textureList.clear()
            winkerR.material.addTexture(Texture("winkerR_off", jp.co.honda.logr2.R.drawable.lampoff))

            when (vehicleColor) {
                ThemeColor.WHITE -> {
                    body.material.addTexture(Texture("body_white", jp.co.honda.logr2.R.drawable.body_white))
                    antenna.material.addTexture(Texture("antenna_white", jp.co.honda.logr2.R.drawable.antenna_white))
                    roof.material.addTexture(Texture("roof_white", jp.co.honda.logr2.R.drawable.roof_white))
                }
                ThemeColor.GRAY -> {
                    body.material.addTexture(Texture("body_gray", jp.co.honda.logr2.R.drawable.body_gray))
                    antenna.material.addTexture(Texture("antenna_gray", jp.co.honda.logr2.R.drawable.antenna_gray))
                    roof.material.addTexture(Texture("roof_gray", jp.co.honda.logr2.R.drawable.roof_gray))
                }
                ThemeColor.BLACK -> {
                    body.material.addTexture(Texture("body_black", jp.co.honda.logr2.R.drawable.body_black))
                    antenna.material.addTexture(Texture("antenna_black", jp.co.honda.logr2.R.drawable.antenna_black))
                    roof.material.addTexture(Texture("roof_black", jp.co.honda.logr2.R.drawable.roof_black))
                }
                ThemeColor.RED -> {
                    body.material.addTexture(Texture("body_red", jp.co.honda.logr2.R.drawable.body_red))
                    antenna.material.addTexture(Texture("antenna_red", jp.co.honda.logr2.R.drawable.antenna_red))
                    roof.material.addTexture(Texture("roof_red", jp.co.honda.logr2.R.drawable.roof_red))
                }
                ThemeColor.BLUE -> {
                    body.material.addTexture(Texture("body_blue", jp.co.honda.logr2.R.drawable.body_blue))
                    antenna.material.addTexture(Texture("antenna_blue", jp.co.honda.logr2.R.drawable.antenna_blue))
                    roof.material.addTexture(Texture("roof_blue", jp.co.honda.logr2.R.drawable.roof_blue))
                }
            }

            // Scale and angles are applied before the model is handed to addChild.
            updateCamera()
            currentScene.addChild(model)
            isModelLoaded = true
            onModelLoaded?.invoke()

        } catch (e: ParsingException) {
            e.printStackTrace()
        }

        // Color-int 1 splits into red 0, green 0, blue 1 and alpha 0, so the clear colour is (0,
        // 0, 1/255, 0).
        currentScene.setBackgroundColor(
            Color.red(1) / 255.0f,
            Color.green(1) / 255.0f,
            Color.blue(1) / 255.0f,
            Color.alpha(1) / 255.0f
        )
    }

    /**
     * Rebuilding the transform on every frame means a new cameraPos or vehicleScale value shows on
     * the next frame without any other call.
     */
    override fun onRender(init: Long, changes: Double) {
        super.onRender(init, changes)
        updateCamera()
    }

    fun updateCamera() {
        val vehicle = model
        val scale = vehicleScale


        vehicle.setScale(scale)


        // Fixed at (0, -2, 0) on every frame, so a position set elsewhere is overwritten.
        vehicle.setPosition(0.0, -2.0, 0.0)

        vehicle.setOrientation(Quaternion().fromEuler(cameraPosY, cameraPosZ, cameraPosX))
    }

    fun setCameraPosZ(deltaY: Float) {
        // A delta of 0 gives the default 10.5. A delta of 9.8 gives 1 × 0.0736 × 62 = 4.5632, so
        // 15.0632.
        cameraPosZ = deltaY / 9.8 * 0.0736 * 62.0 + 10.5
    }

    fun setCameraPosX(deltaX: Float) {
        // Sign is flipped: a delta of 9.8 gives -(0.2339 × 32) = -7.4848, and 0 gives 0.
        cameraPosX = deltaX / 9.8 * 0.2339 * 32.0 * -1.0
    }

    fun setCameraPosY(deltaY: Float) {
        // A delta of 0 keeps 180. A delta of 9.8 gives 180 - 7.4848 = 172.5152.
        cameraPosY = 180.0 - deltaY / 9.8 * 0.2339 * 32.0
    }

    /**
     * Stores the three angles narrowed from Double to Float, each through its own apply() call.
     */
    fun applyCameraToSettings() {
        settings.putFloat(
            PreferenceKey.VEHICLE_CAMERA_POS_X,
            cameraPosX.toFloat()
        )
        settings.putFloat(
            PreferenceKey.VEHICLE_CAMERA_POS_Y,
            cameraPosY.toFloat()
        )
        settings.putFloat(
            PreferenceKey.VEHICLE_CAMERA_POS_Z,
            cameraPosZ.toFloat()
        )
    }


    /**
     * Both hooks are left empty, so the renderer itself reacts to neither wallpaper offsets nor
     * touches.
     */
    override fun onOffsetsChanged(xOffset: Float, yOffset: Float, xOffsetStep: Float, yOffsetStep: Float, xPixelOffset: Int, yPixelOffset: Int) {}

    override fun onTouchEvent(event: MotionEvent) {}

    /**
     * Repaints the body, antenna and roof of the loaded model in [color] (the same parts and
     * pictures initScene gives them); the new pictures reach the GPU on the next frame.
     */
    fun changeColor(color: ThemeColor) {
        // Before the model loads, this returns with the textures untouched and colorChanged
        // unchanged.
        if (!isModelLoaded) return
        val pictures = when (color) {
            ThemeColor.WHITE -> intArrayOf(R.drawable.body_white, R.drawable.antenna_white, R.drawable.roof_white)
            ThemeColor.GRAY -> intArrayOf(R.drawable.body_gray, R.drawable.antenna_gray, R.drawable.roof_gray)
            ThemeColor.BLACK -> intArrayOf(R.drawable.body_black, R.drawable.antenna_black, R.drawable.roof_black)
            ThemeColor.RED -> intArrayOf(R.drawable.body_red, R.drawable.antenna_red, R.drawable.roof_red)
            ThemeColor.BLUE -> intArrayOf(R.drawable.body_blue, R.drawable.antenna_blue, R.drawable.roof_blue)
        }
        // Part indices 10, 0 and 2 line up with the pictures array order: body, antenna, roof.
        intArrayOf(10, 0, 2).forEachIndexed { i, part ->
            val texture = model.getChildAt(part).getChildAt(0).material.textureList[0] as Texture
            // The existing Texture object is pointed at the new drawable and then re-uploaded, not
            // replaced.
            texture.resourceId = pictures[i]
            textureManager.replaceTexture(texture)
        }
        // Set only after all three parts have been repainted.
        colorChanged = true
    }
}
