/*
 * Device stand-in for Robolectric, which has no GL or EGL: the phone's OpenGL ES 2. It draws
 * nothing. It answers as a GL ES 2 device would (GLES20's version string and limits; to Rajawali,
 * EGL 1.4 with no ES 3 config and a current context on the GL thread) and calls a GLSurfaceView's
 * renderer as the GL thread would: surface created, its size and a frame, on the main thread once
 * the view is laid out, and again when its size changes. Registered for every run in
 * robolectric.properties, which also has Robolectric instrument the classes shadowed or built
 * here (GLImpl is the device's GL10).
 */
package device.gl

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Looper
import com.google.android.gles_jni.GLImpl
import javax.microedition.khronos.egl.EGLConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowGLES20
import org.robolectric.shadows.ShadowGLSurfaceView

/** GLES20 of a device with OpenGL ES 2.0 that names no extensions and allows 16 of everything. */
@Implements(GLES20::class)
class DeviceGles20 : ShadowGLES20() {
    companion object {
        @JvmStatic @Implementation fun glGetString(name: Int): String = if (name == GLES20.GL_VERSION) "OpenGL ES 2.0" else ""
        @JvmStatic @Implementation fun glGetIntegerv(name: Int, values: IntArray, offset: Int) { values[offset] = 16 }
    }
}

/**
 * Rajawali's questions to the device's EGL, which it reaches through `EGLContext.getEGL()`, a class
 * Robolectric loads outside its sandbox: the GL version check finds EGL 1.4 and no ES 3 config...
 */
@Implements(className = "org.rajawali3d.util.Capabilities")
class DeviceGlVersion {
    companion object {
        @JvmStatic @Implementation fun getEGLMajorVersion(): Int = 1
        @JvmStatic @Implementation fun getEGLMinorVersion(): Int = 4
        @JvmStatic @Implementation fun getGLESMajorVersion(): Int = 2
    }
}

/** ...and a thread has a current GL context when it is the GL thread, here the main thread. */
@Implements(className = "org.rajawali3d.renderer.Renderer")
class DeviceGlContext {
    companion object {
        @JvmStatic @Implementation fun hasGLContext(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }
}

/**
 * A GLSurfaceView without a GL thread: the renderer is called on the main thread, as that thread
 * would call it, when the surface comes or changes size; a requested frame would show nothing, so
 * none is drawn.
 */
@Implements(GLSurfaceView::class)
class DeviceGlSurfaceView : ShadowGLSurfaceView() {
    @RealObject private lateinit var view: GLSurfaceView
    private var mode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
    private var created = false

    @Implementation protected fun setRenderer(renderer: GLSurfaceView.Renderer) {
        val gl = GLImpl()
        view.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val first = !created
            created = true
            if (first || right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) view.post {
                if (first) renderer.onSurfaceCreated(gl, object : EGLConfig() {})
                renderer.onSurfaceChanged(gl, right - left, bottom - top)
                renderer.onDrawFrame(gl)
            }
        }
    }

    @Implementation protected fun setRenderMode(mode: Int) { this.mode = mode }
    @Implementation protected fun getRenderMode(): Int = mode
    @Implementation protected fun requestRender() {}
}
