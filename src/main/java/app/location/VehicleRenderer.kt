package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import app.model.PreferenceKey
import app.model.ThemeColor
import javax.microedition.khronos.opengles.GL10
import jp.co.honda.logr2.R
import m.b.n.k_2
import m.b.o.i_2

class VehicleRenderer(
    context: Context,
    private val vehicleColor: ThemeColor
) : k_2(context) {

    /**
     * Set only after the model file parses; if parsing fails it stays false and onModelLoaded is
     * never called.
     */
    var isModelLoaded = false
    var onModelLoaded: (() -> Unit)? = null
    private var isRenderNotified = false
    var isLowCameraPosition = false

    var model: m.b.d_2 = m.b.d_2()

    /**
     * These defaults equal the setters' results at zero delta: X 0, Y 180, Z 10.5.
     */
    private var cameraPosX = 0.0
    private var cameraPosY = 180.0
    private var cameraPosZ = 10.5
    private var vehicleScale = 0.065

    private val settings = SettingsStore()
    private var vehicleScaleDepth = 0.065

    override fun g(gl: GL10) {
        super.g(gl)
        // notify once, after the first frame has been drawn
        if (!isRenderNotified) {
            b.sendBroadcast(Intent("action_render"))
            isRenderNotified = true
        }
    }

    @SuppressLint("RestrictedApi")
    override fun k() {
        // Read only here, so a change takes effect the next time this method runs.
        if (isLowCameraPosition) {
            A.w.i(0.0, 3.4, 14.0)
        } else {
            A.w.i(0.0, 4.4, 12.0)
        }
        val camera = A.w
        camera.v.u = 0.0
        camera.v.v = 0.0
        camera.v.w = 3.8
        camera.h(camera.u)
        camera.y = true

        val directionalLight = m.b.i.b_2()
        directionalLight.v.u = 0.0
        directionalLight.v.v = -1.5
        directionalLight.v.w = -1.0
        directionalLight.h(directionalLight.u)
        directionalLight.y = true
        directionalLight.B[0] = 1.0f
        directionalLight.B[1] = 1.0f
        directionalLight.B[2] = 1.0f
        directionalLight.D = 1.1f
        A.c(m.b.o.c(A, directionalLight))

        val ambientLight = m.b.i.b_2()
        ambientLight.v.u = 0.0
        ambientLight.v.v = 0.0
        ambientLight.v.w = -1.0
        ambientLight.h(ambientLight.u)
        ambientLight.y = true
        ambientLight.B[0] = 1.0f
        ambientLight.B[1] = 1.0f
        ambientLight.B[2] = 1.0f
        ambientLight.D = 0.4f
        A.c(m.b.o.c(A, ambientLight))


        val texture = m.b.k.b_2()
        try {
            // A failed texture load is only printed; the ground is still added.
            texture.b(m.b.k.g.k_2("checkerboard", R.drawable.checkerboard))
            texture.q = 0.0f
        } catch (e: m.b.k.g.d_2.a) {
            e.printStackTrace()
        }

        val ground = m.b.m.b_2(44.0f, 12.0f, 1, 1)
        ground.w(texture)
        ground.L = true
        ground.u(-16776961)
        ground.i(0.0, -5.0, -6.2)

        // keep the current x and z angles (in degrees) and set the y angle to 30
        val xRot = ground.r
        var roll = 0.0
        // Roll is computed only when c() returns 0; otherwise it stays 0.
        if (xRot.c() == 0) {
            roll = Math.atan2(
                (xRot.r * xRot.p + xRot.o * xRot.q) * 2.0,
                1.0 - (xRot.p * xRot.p + xRot.q * xRot.q) * 2.0
            )
        }
        val pole = xRot.c()
        val yaw = if (pole == 0) {
            Math.atan2(
                (xRot.q * xRot.p + xRot.o * xRot.r) * 2.0,
                1.0 - (xRot.r * xRot.r + xRot.p * xRot.p) * 2.0
            )
        } else {
            pole * 2.0 * Math.atan2(xRot.q, xRot.o)
        }
        // 57.29577951308232 is 180/π, turning radians into degrees; e.g. π/2 gives 90.
        xRot.b(roll * 57.29577951308232, 30.0, yaw * 57.29577951308232)
        ground.w = false
        ground.y = true
        A.c(i_2(A, ground))


        try {
            val parser = m.b.j.c(b.resources, j, jp.co.honda.logr2.R.raw.yn_typer_obj)
            parser.f()

            model = parser.c

            // Child indices 10, 0, 2, 3, 12 and 4 follow the part order of this model resource.
            val body = model.p(10).p(0)
            // Each part's textures are cleared first so it holds only the one added below.
            body.G.v.clear()

            val antenna = model.p(0).p(0)
            antenna.G.v.clear()

            val roof = model.p(2).p(0)
            roof.G.v.clear()

            val brakeRight = model.p(3).p(0)
            brakeRight.G.v.clear()
            brakeRight.G.b(m.b.k.g.k_2("brakeLamp_off", jp.co.honda.logr2.R.drawable.lampoff))

            val winkerL = model.p(12).p(0)
            winkerL.G.v.clear()
            winkerL.G.b(m.b.k.g.k_2("winkerL_off", jp.co.honda.logr2.R.drawable.lampoff))

            val winkerR = model.p(4).p(0)
            winkerR.G.v.clear()
            winkerR.G.b(m.b.k.g.k_2("winkerR_off", jp.co.honda.logr2.R.drawable.lampoff))

            // A color not listed here leaves body, antenna and roof with no texture after the
            // clears above.
            when (vehicleColor) {
                ThemeColor.WHITE -> {
                    body.G.b(m.b.k.g.k_2("body_white", jp.co.honda.logr2.R.drawable.body_white))
                    antenna.G.b(m.b.k.g.k_2("antenna_white", jp.co.honda.logr2.R.drawable.antenna_white))
                    roof.G.b(m.b.k.g.k_2("roof_white", jp.co.honda.logr2.R.drawable.roof_white))
                }
                ThemeColor.GRAY -> {
                    body.G.b(m.b.k.g.k_2("body_gray", jp.co.honda.logr2.R.drawable.body_gray))
                    antenna.G.b(m.b.k.g.k_2("antenna_gray", jp.co.honda.logr2.R.drawable.antenna_gray))
                    roof.G.b(m.b.k.g.k_2("roof_gray", jp.co.honda.logr2.R.drawable.roof_gray))
                }
                ThemeColor.BLACK -> {
                    body.G.b(m.b.k.g.k_2("body_black", jp.co.honda.logr2.R.drawable.body_black))
                    antenna.G.b(m.b.k.g.k_2("antenna_black", jp.co.honda.logr2.R.drawable.antenna_black))
                    roof.G.b(m.b.k.g.k_2("roof_black", jp.co.honda.logr2.R.drawable.roof_black))
                }
                ThemeColor.RED -> {
                    body.G.b(m.b.k.g.k_2("body_red", jp.co.honda.logr2.R.drawable.body_red))
                    antenna.G.b(m.b.k.g.k_2("antenna_red", jp.co.honda.logr2.R.drawable.antenna_red))
                    roof.G.b(m.b.k.g.k_2("roof_red", jp.co.honda.logr2.R.drawable.roof_red))
                }
                ThemeColor.BLUE -> {
                    body.G.b(m.b.k.g.k_2("body_blue", jp.co.honda.logr2.R.drawable.body_blue))
                    antenna.G.b(m.b.k.g.k_2("antenna_blue", jp.co.honda.logr2.R.drawable.antenna_blue))
                    roof.G.b(m.b.k.g.k_2("roof_blue", jp.co.honda.logr2.R.drawable.roof_blue))
                }
            }

            // Scale and angles are applied before the model is handed to A.c.
            updateCamera()
            A.c(i_2(A, model))
            isModelLoaded = true
            onModelLoaded?.invoke()

        } catch (e: m.b.j.d_2) {
            e.printStackTrace()
        }

        // The components of the int 1 are 0, 0, 1/255 and 0.
        A.f = Color.red(1) / 255.0f
        A.h = Color.green(1) / 255.0f
        A.g = Color.blue(1) / 255.0f
        A.i = Color.alpha(1) / 255.0f
    }

    override fun m(init: Long, changes: Double) {
        super.m(init, changes)
        // Reapplies the stored values on every call, so setter changes show up on the next call.
        updateCamera()
    }

    fun updateCamera() {
        val vehicle = model
        val scale = vehicleScale


        vehicle.q.apply {
            u = scale
            v = scale
            w = scale
        }
        vehicle.y = true


        vehicle.i(0.0, -2.0, 0.0)

        // Arguments go in Y, Z, X order; the three setters below feed these fields.
        vehicle.r.b(cameraPosY, cameraPosZ, cameraPosX)

        vehicle.w = false
        vehicle.y = true
    }

    fun setCameraPosZ(deltaY: Float) {
        // E.g. deltaY 9.8 gives 0.0736 × 62 + 10.5 = 15.0632.
        cameraPosZ = deltaY / 9.8 * 0.0736 * 62.0 + 10.5
    }

    fun setCameraPosX(deltaX: Float) {
        // E.g. deltaX 9.8 gives −0.2339 × 32 = −7.4848.
        cameraPosX = deltaX / 9.8 * 0.2339 * 32.0 * -1.0
    }

    fun setCameraPosY(deltaY: Float) {
        // E.g. deltaY 9.8 gives 180 − 7.4848 = 172.5152.
        cameraPosY = 180.0 - deltaY / 9.8 * 0.2339 * 32.0
    }

    fun applyCameraToSettings() {
        // Values are narrowed from Double to Float before saving.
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


}
