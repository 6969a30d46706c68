package app.movie.combine

import android.media.MediaCodec
import app.model.VideoQuality

/**
 * Encodes a series of images into a video file.
 *
 * @param movieEncoder The encoder instance to use for the encoding process.
 * @param resolution The desired resolution for the output video.
 * @param outputPath The folder containing the image files to encode.
 * @throws Exception If any error occurs during the process.
 */
internal class EncodeTask(
    private val movieEncoder: MovieEncoder, private val resolution: VideoQuality,
    private val outputPath: String
) {

    /**
     * Executes the encoding task.
     */
    fun execute() {

        try {
            // Configure the encoder
            val format = MovieEncoder.createFormat(movieEncoder, resolution)
            // Configuring must come before setupEgl, which creates the input surface from the
            // configured codec.
            movieEncoder.encoder!!.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

            // Setup OpenGL context for the encoder surface
            MovieEncoder.setupEgl(movieEncoder)

            // Start the encoder
            movieEncoder.encoder!!.start()

            // Render frames to the encoder surface.
            MovieEncoder.renderFrames(movieEncoder, outputPath)
        } catch (e: Exception) {
            e.printStackTrace()
            // The error is rethrown after logging. The finally block releases the encoder, EGL and
            // muxer on both success and failure.
            throw e
        } finally {
            // Cleanup
            MovieEncoder.releaseAll(movieEncoder)
        }
    }
}
