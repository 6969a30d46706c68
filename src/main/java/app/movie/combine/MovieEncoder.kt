/*
 * Turns a folder of image files into an AVC video in an MP4 container. It draws each image with
 * OpenGL ES onto the encoder's input surface and copies the encoded output into a muxer. The
 * companion functions read and write the public mutable fields of a MovieEncoder instance, so the
 * codec, EGL handles, muxer and track state are shared between them and drainEncoder. They must
 * run in this order: createFormat feeds configure, then setupEgl, then the codec's start, then
 * renderFrames, and last releaseAll.
 */
package app.movie.combine

import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import android.view.Surface
import app.model.VideoQuality
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * Encodes a series of image files into a video using MediaCodec and MediaMuxer.
 *
 * @param outputFilePath The file path for the generated video.
 */
class MovieEncoder(outputFilePath: String) {

    /**
     * Each helper takes the instance explicitly and works directly on its fields rather than
     * through instance methods.
     */
    companion object {

        /**
         * Renders a series of image files into the encoder surface.
         *
         * @param movieEncoder The encoder instance.
         * @param imagesFolder The folder containing image files.
         */
        fun renderFrames(movieEncoder: MovieEncoder, imagesFolder: String) {

            // Built here rather than in the constructor because its init makes GL calls, which
            // need the context that setupEgl has already made current on this thread.
            val glRenderer = GlRenderer()

            // listFiles gives null when the path is not a readable folder; then nothing is drawn
            // and the final end-of-stream drain is skipped as well. An empty folder still reaches
            // the final drain.
            File(imagesFolder).listFiles()?.let { files ->
                files.sort()
                // Starts at zero, so the first frame has presentation time zero.
                var frameIndex = 0L
                // Files were sorted by path name, so frames follow lexicographic order: "frame10"
                // comes before "frame2" unless names are zero-padded.
                for (file in files) {

                    // Drain pending encoder output before each frame
                    movieEncoder.drainEncoder(false)

                    // Image
                    val pngImage = BitmapFactory.decodeFile(file.absolutePath)
                    // decodeFile returns null for a file it cannot decode, so this access then
                    // throws and the exception leaves renderFrames.
                    val pngWidth = pngImage.width
                    val pngHeight = pngImage.height

                    // Clear
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
                    // Sized from the bitmap, so the quad's -1..1 extent maps onto exactly the
                    // image's pixel width and height, measured from the surface's lower-left
                    // corner.
                    GLES20.glViewport(0, 0, pngWidth, pngHeight)

                    // Draw program
                    GLES20.glUseProgram(glRenderer.program)
                    // Uploads the flip matrix; reading value builds it on the first frame only.
                    GLES20.glUniformMatrix4fv(
                        glRenderer.mvpLocation, 1, false, glRenderer.mvpMatrix.value, 0
                    )

                    // Bind texture
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                    // Texture unit 0 is used, and the sampler uniform keeps its default value of
                    // 0, so the shader reads this unit.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glRenderer.textureIds[0])
                    // Byte alignment of 1 lets rows of any width upload without assuming row
                    // padding.
                    GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
                    // Re-uploads the bitmap into the same texture each frame, replacing the
                    // previous image and its size.
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, pngImage, 0)
                    // Nearest filtering without mipmaps keeps the texture complete for sampling in
                    // GLES 2.0; clamp-to-edge also permits non-power-of-two sizes.
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST
                    )
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST
                    )
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE
                    )
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE
                    )

                    // Bind the vertex buffer (position + UVs)
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, glRenderer.vertexBuffers[0])
                    // With this buffer bound, glDrawElements treats its last argument, 0, as a
                    // byte offset into it.
                    GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, glRenderer.vertexBuffers[1])

                    // Set up the vertex attributes for position and UV coordinates
                    GLES20.glEnableVertexAttribArray(glRenderer.positionLocation)
                    // Each vertex holds 5 floats, so the stride is 5 × 4 = 20 bytes; position
                    // reads the first 3 floats at offset 0.
                    GLES20.glVertexAttribPointer(
                        glRenderer.positionLocation, 3, GLES20.GL_FLOAT, false, 5 * 4, 0
                    )
                    GLES20.glEnableVertexAttribArray(glRenderer.uvLocation)
                    // UVs are the last 2 floats, starting 3 × 4 = 12 bytes into each vertex.
                    GLES20.glVertexAttribPointer(
                        glRenderer.uvLocation, 2, GLES20.GL_FLOAT, false, 5 * 4, 3 * 4)

                    // Draw elements
                    GLES20.glDrawElements(
                        GLES20.GL_TRIANGLES, glRenderer.indices.size,
                        GLES20.GL_UNSIGNED_SHORT, 0
                    );

                    // Set presentation time for each frame
                    val presentationTimeNs = frameIndex++ * movieEncoder.frameDurationUs * 1000
                    // Stamps the frame in nanoseconds as frame index × 33,333 µs × 1000; frame 3
                    // gets 99,999,000 ns. drainEncoder later writes its own counter as the muxed
                    // timestamp.
                    EGLExt.eglPresentationTimeANDROID(
                        movieEncoder.eglDisplay, movieEncoder.eglSurface, presentationTimeNs
                    )
                    // Swapping posts the rendered frame to the codec's input surface, which is
                    // what hands it to the encoder; the file is deleted only after this returns.
                    EGL14.eglSwapBuffers (
                        movieEncoder.eglDisplay, movieEncoder.eglSurface
                    )

                    // Delete the rendered image file
                    file.delete()
                }

                // Drain remaining frames
                movieEncoder.drainEncoder(true)
            }
        }

        /**
         * Creates a video format configuration.
         *
         * @param movieEncoder The encoder instance.
         * @param resolution The desired video quality.
         * @return The configured MediaFormat.
         */
        fun createFormat(movieEncoder: MovieEncoder, resolution: VideoQuality): MediaFormat {
            // Width and height from VideoQuality set the size of the encoder's input surface.
            val outputFormat = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC, resolution.width, resolution.height
            ).apply {
                // Target bitrate of 3,000,000 bits per second.
                setInteger(MediaFormat.KEY_BIT_RATE, 3_000_000)
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                // An interval of 1 asks for a key frame about every second, roughly every 30
                // frames at the stated rate.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
                // COLOR_FormatSurface makes input arrive through createInputSurface instead of
                // byte buffers, which setupEgl relies on.
                setInteger(
                    MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities
                        .COLOR_FormatSurface
                )
            }

            return outputFormat
        }

        /**
         * Releases all resources used by the encoder.
         *
         * @param movieEncoder The encoder instance.
         */
        fun releaseAll(movieEncoder: MovieEncoder) {

            // Safe calls make each step a no-op when an earlier releaseAll has already nulled the
            // field.
            movieEncoder.encoder?.stop()
            movieEncoder.encoder?.release()
            movieEncoder.encoder = null

            // Also covers setupEgl failing before it obtained a display, which leaves the field
            // null.
            if (
                movieEncoder.eglDisplay != null &&
                movieEncoder.eglDisplay != EGL14.EGL_NO_DISPLAY
            ) {
                EGL14.eglDestroySurface(
                    movieEncoder.eglDisplay, movieEncoder.eglSurface
                )
                EGL14.eglDestroyContext(
                    movieEncoder.eglDisplay, movieEncoder.eglContext
                )
                // Drops this thread's context binding before the display is terminated.
                EGL14.eglReleaseThread()
                EGL14.eglTerminate(movieEncoder.eglDisplay)
            }

            // Released after the EGL window surface that wraps it has been destroyed.
            movieEncoder.inputSurface?.release()
            movieEncoder.inputSurface = null

            // Resetting to the EGL "no" constants makes a second call skip the EGL block.
            movieEncoder.eglDisplay = EGL14.EGL_NO_DISPLAY
            movieEncoder.eglContext = EGL14.EGL_NO_CONTEXT
            movieEncoder.eglSurface = EGL14.EGL_NO_SURFACE

            // The muxer starts only once the codec reports its format and a track is added, so
            // stop runs only in that case; stopping a muxer that never started throws.
            if (movieEncoder.trackIndex >= 0) movieEncoder.muxer?.stop()
            movieEncoder.muxer?.release()
            movieEncoder.muxer = null
            // Resets the counters to their initial values; the codec and muxer are not recreated.
            movieEncoder.trackIndex = -1
            movieEncoder.timeUs = 0
        }

        /**
         * Sets up EGL environment for the encoder surface.
         *
         * @param movieEncoder The encoder instance.
         */
        fun setupEgl(movieEncoder: MovieEncoder) {

            // createInputSurface is valid only after configure and before start, the order
            // EncodeTask keeps.
            movieEncoder.inputSurface = movieEncoder.encoder!!.createInputSurface()

            // Setup EGL
            movieEncoder.eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            if (movieEncoder.eglDisplay == EGL14.EGL_NO_DISPLAY) {
                throw RuntimeException(
                    "eglDisplay == EGL14.EGL_NO_DISPLAY: ${GLUtils.getEGLErrorString(EGL14.eglGetError())}"
                )
            }

            val version = IntArray(2)
            // Fills version with the EGL major number at index 0 and the minor number at index 1.
            if (!EGL14.eglInitialize(movieEncoder.eglDisplay, version, 0, version, 1)) {
                throw RuntimeException(
                    "eglInitialize(): ${GLUtils.getEGLErrorString(EGL14.eglGetError())}"
                )
            }

            // RGBA8888 with ES 2 rendering; EGL_RECORDABLE_ANDROID asks for a config whose
            // surfaces a video encoder can consume.
            val configAttribs = intArrayOf(
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
            )
            // Only the first matching config is requested and used.
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            EGL14.eglChooseConfig(
                movieEncoder.eglDisplay, configAttribs, 0, configs, 0,
                configs.size, numConfigs, 0
            )
            // Success here is judged by eglGetError rather than by the boolean result or
            // numConfigs.
            var error = EGL14.eglGetError()
            if (error != EGL14.EGL_SUCCESS) {
                throw RuntimeException(GLUtils.getEGLErrorString(error))
            }

            val contextAttribs = intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
            )
            // No shared context; client version 2 matches the renderable type chosen above.
            movieEncoder.eglContext = EGL14.eglCreateContext(
                movieEncoder.eglDisplay,
                configs[0],
                EGL14.EGL_NO_CONTEXT,
                contextAttribs,
                0
            )
            error = EGL14.eglGetError()
            if (error != EGL14.EGL_SUCCESS) {
                throw RuntimeException(GLUtils.getEGLErrorString(error))
            }

            val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
            // Wraps the codec's input surface, so everything drawn and swapped here becomes
            // encoder input.
            movieEncoder.eglSurface = EGL14.eglCreateWindowSurface(
                movieEncoder.eglDisplay,
                configs[0],
                movieEncoder.inputSurface,
                surfaceAttribs,
                0
            )
            error = EGL14.eglGetError()
            if (error != EGL14.EGL_SUCCESS) {
                throw RuntimeException(GLUtils.getEGLErrorString(error))
            }

            // Binds the context and surface for drawing and reading to the calling thread; later
            // GL calls must come from this thread.
            if (!EGL14.eglMakeCurrent(
                    movieEncoder.eglDisplay,
                    movieEncoder.eglSurface,
                    movieEncoder.eglSurface,
                    movieEncoder.eglContext
                )) {
                throw RuntimeException(
                    "eglMakeCurrent(): ${GLUtils.getEGLErrorString(EGL14.eglGetError())}"
                )
            }
        }
    }

    // Time per frame in microseconds
    val frameDurationUs = 33_333L
    /**
     * Reused for every dequeueOutputBuffer call; holds the size, offset and flags of the current
     * output buffer.
     */
    val bufferInfo = MediaCodec.BufferInfo()

    /**
     * -1 means no muxer track yet; addTrack sets it when the codec reports its format.
     */
    var trackIndex = -1
    /**
     * Presentation time in microseconds written to the muxer; grows by 33,333 per written buffer,
     * so the 30th buffer gets 29 × 33,333 = 966,657 µs.
     */
    var timeUs = 0L
    var eglDisplay: EGLDisplay? = null
    var eglSurface: EGLSurface? = null
    var eglContext: EGLContext? = null
    var inputSurface: Surface? = null
    /**
     * Created at construction, but configured and started only through the EncodeTask sequence.
     */
    var encoder: MediaCodec? = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
    /**
     * MPEG-4 container; it accepts samples only after start, which drainEncoder calls.
     */
    var muxer: MediaMuxer? = MediaMuxer(
        outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
    )

    /**
     * Drains encoded frames from the MediaCodec and writes them to the muxer.
     *
     * @param endOfStream Whether to signal the end of the stream.
     */
    fun drainEncoder(endOfStream: Boolean) {

        // With surface input, end of stream is signalled this way instead of by queueing an empty
        // input buffer, so the codec later emits a buffer flagged end-of-stream.
        if (endOfStream) encoder!!.signalEndOfInputStream()

        // A normal drain ends when no output is ready; a final drain ends only on the
        // end-of-stream buffer. Any other negative status just repeats the dequeue.
        loop@ while (true) {

            // Waits up to frameDurationUs, 33,333 µs, for an output buffer.
            val encoderStatus = encoder!!.dequeueOutputBuffer(bufferInfo, frameDurationUs)

            if (encoderStatus >= 0) {

                // Write the stream data
                val outputBuffer = encoder!!.getOutputBuffer(encoderStatus)
                // Replaces the codec's timestamp with the counter, so samples are spaced exactly
                // 33,333 µs apart in arrival order.
                bufferInfo.presentationTimeUs = timeUs
                muxer!!.writeSampleData(trackIndex, outputBuffer!!, bufferInfo)
                timeUs += frameDurationUs

                // Returns the buffer to the codec; false because there is no output surface to
                // render to.
                encoder!!.releaseOutputBuffer(encoderStatus, false)

                // End the loop at the end of the stream
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    break@loop
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                // Initialize the muxer's track
                trackIndex = muxer!!.addTrack(encoder!!.outputFormat)
                // Started once here, so writeSampleData works for the buffers that follow; the
                // codec reports its format before the first encoded buffer.
                muxer!!.start()

            } else if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER && !endOfStream) {
                // No output yet; keep waiting only while draining to the end of the stream
                break@loop
            }
        }
    }

    /**
     * Owns the shader program, quad geometry and texture used to draw each image as a rectangle
     * filling the viewport.
     */
    private class GlRenderer {

        /**
         * Four corners of the clip-space square, each with 3 position floats and 2 UV floats: 20
         * floats, 80 bytes.
         */
        private val vertices = floatArrayOf(
            // 3D position    2D UVs
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f
        )

        /**
         * Two triangles, 2-1-0 and 0-3-2, cover the square; kept as Int here but uploaded as
         * shorts.
         */
        val indices = intArrayOf(
            2, 1, 0, 0, 3, 2
        )

        /**
         * Direct buffers in native byte order, as the GL upload calls require.
         */
        private val vertexFloatBuffer: FloatBuffer
        private val indexShortBuffer: ShortBuffer

        var program: Int = 0
            private set

        /**
         * Index 0 holds vertex data, index 1 holds the indices.
         */
        val vertexBuffers: IntArray = IntArray(2)
        /**
         * One texture, reused for every frame.
         */
        val textureIds: IntArray = IntArray(1)

        // Create a lazy-initialized mvpMatrix
        val mvpMatrix: Lazy<FloatArray> = lazy {
            FloatArray(16).apply {
                Matrix.setIdentityM(this, 0)
                // Negating y mirrors the quad vertically, so the bitmap's first row, uploaded at t
                // = 0, lands at the top of the frame instead of the bottom.
                Matrix.scaleM(this, 0, 1.0f, -1.0f, 1.0f)
            }
        }

        /**
         * Located after linking; glGetAttribLocation gives -1 for a name it cannot find.
         */
        var positionLocation: Int = 0
            private set
        var uvLocation: Int = 0
            private set
        var mvpLocation: Int = 0
            private set
        private var texSamplerLocation: Int = 0

        /**
         * Runs on the thread that holds the current EGL context.
         */
        init {

            // Vertex float buffer.
            val vertexFloatBuffer = ByteBuffer
                .allocateDirect(vertices.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
            vertexFloatBuffer.put(vertices)
            // Rewinds so glBufferData reads from the first float.
            vertexFloatBuffer.position(0)
            this.vertexFloatBuffer = vertexFloatBuffer

            // Index short buffer, as glDrawElements reads the indices as GL_UNSIGNED_SHORT.
            val indexShortBuffer = ByteBuffer
                .allocateDirect(indices.size * 2)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()
            // 6 indices × 2 bytes = 12 bytes.
            indexShortBuffer.put(ShortArray(indices.size) { indices[it].toShort() })
            indexShortBuffer.position(0)
            this.indexShortBuffer = indexShortBuffer

            // Create vertex shader.
            val vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
            GLES20.glShaderSource(
                vertexShader,
                "precision highp float;\n" +
                        "attribute vec3 vertexPosition;\n" +
                        "attribute vec2 uvs;\n" +
                        "varying vec2 varUvs;\n" +
                        "uniform mat4 mvp;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "\tvarUvs = uvs;\n" +
                        "\tgl_Position = mvp * vec4(vertexPosition, 1.0);\n" +
                        "}"
            )
            GLES20.glCompileShader(vertexShader)

            // Create fragment shader.
            val fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
            GLES20.glShaderSource(
                fragmentShader,
                "precision mediump float;\n" +
                        "\n" +
                        "varying vec2 varUvs;\n" +
                        "uniform sampler2D texSampler;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\t\n" +
                        "\tgl_FragColor = texture2D(texSampler, varUvs);\n" +
                        "}"
            )
            GLES20.glCompileShader(fragmentShader)

            // Create program.
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)

            // Get locations.
            positionLocation = GLES20.glGetAttribLocation(
                program, "vertexPosition"
            )
            uvLocation = GLES20.glGetAttribLocation(program, "uvs")
            mvpLocation = GLES20.glGetUniformLocation(program, "mvp")
            texSamplerLocation = GLES20.glGetUniformLocation(program, "texSampler")
            this.program = program

            // GL buffers
            GLES20.glGenBuffers(2, vertexBuffers, 0)
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffers[0])
            // 20 floats × 4 = 80 bytes, uploaded once; the data never changes afterwards.
            GLES20.glBufferData(
                GLES20.GL_ARRAY_BUFFER, vertices.size * 4,
                vertexFloatBuffer, GLES20.GL_DYNAMIC_DRAW
            )
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, vertexBuffers[1])
            // 6 shorts × 2 = 12 bytes, matching GL_UNSIGNED_SHORT in glDrawElements.
            GLES20.glBufferData(
                GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.size * 2,
                indexShortBuffer, GLES20.GL_DYNAMIC_DRAW
            )

            // Texture ids
            GLES20.glGenTextures(1, textureIds, 0)

            // Alpha channel blending
            GLES20.glEnable(GLES20.GL_BLEND)
            // Standard alpha blending: pixels with partial alpha are mixed with what the
            // framebuffer already holds after the clear.
            GLES20.glBlendFunc(
                GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA
            )
        }
    }
}
