/*
 * Sets up everything needed to re-encode the video track of a movie file and the audio track of a
 * separate file into one MPEG-4 file. It also provides the per-step methods a driver loop calls.
 * Property initializers and init blocks run top to bottom. So each extractor selects its track
 * before that track's format is read, and the video decoder is configured before the encoder
 * format reads its output format. feedDecoder moves extractor samples into a decoder,
 * transferFrames copies decoder output into encoder input, and drainEncoder hands encoder output
 * to the muxer through callbacks. The public done flags, output formats and track indexes are
 * shared state that AudioMixJob reads and writes between calls.
 */
package app.movie.combine

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import java.nio.ByteBuffer

class MovieAudioMixer(
    inputAudioFilePath: String,
    inputMovieFilePath: String,
    outputFilePath: String
) {
    // Extractors for video and audio
    val videoExtractor = MediaExtractor()
    val audioExtractor = MediaExtractor()

    // Video track setup
    private val videoTrackIdx: Int
    /**
     * The first track whose MIME type contains "video" is used. If no track matches, the index
     * stays -1 and is passed to selectTrack as is.
     */
    init {
        videoExtractor.setDataSource(inputMovieFilePath)
        var videoTrackIndex = -1
        for (i in 0 until videoExtractor.trackCount) {
            val format = videoExtractor.getTrackFormat(i)
            if (format.getString(MediaFormat.KEY_MIME)?.contains("video") == true) {
                videoTrackIndex = i
                break
            }
        }
        videoTrackIdx = videoTrackIndex
        videoExtractor.selectTrack(this.videoTrackIdx)
    }
    /**
     * This runs after the init block above, because initializers run in declaration order, so
     * videoTrackIdx is already set.
     */
    val videoTrackFormat = videoExtractor.getTrackFormat(this.videoTrackIdx)
    private val videoMime: String = videoTrackFormat.getString(MediaFormat.KEY_MIME)!!

    // Audio track setup
    private val audioTrackIdx: Int
    init {
        audioExtractor.setDataSource(inputAudioFilePath)
        var audioTrackIndex = -1
        for (i in 0 until audioExtractor.trackCount) {
            val format = audioExtractor.getTrackFormat(i)
            if (format.getString(MediaFormat.KEY_MIME)?.contains("audio") == true) {
                audioTrackIndex = i
                break
            }
        }
        audioTrackIdx = audioTrackIndex
        audioExtractor.selectTrack(this.audioTrackIdx)
    }
    val audioTrackFormat = audioExtractor.getTrackFormat(this.audioTrackIdx)
    private val audioMime: String = audioTrackFormat.getString(MediaFormat.KEY_MIME)!!

    // Decoders and encoders
    val videoDecoder = MediaCodec.createDecoderByType(this.videoMime).apply {
        configure(videoTrackFormat, null, null, 0)
    }
    val videoEncoderFormat = MediaFormat.createVideoFormat(
        this.videoMime,
        videoTrackFormat.getInteger(MediaFormat.KEY_WIDTH),
        videoTrackFormat.getInteger(MediaFormat.KEY_HEIGHT)
    ).apply {
        // The video bit rate is fixed at 3000000 bits per second, and the key-frame interval is 1
        // second.
        setInteger(MediaFormat.KEY_BIT_RATE, 3000000)
        setInteger(MediaFormat.KEY_FRAME_RATE, videoTrackFormat.getInteger(MediaFormat.KEY_FRAME_RATE))
        setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        // The encoder's color format is copied from the decoder's output format, so raw decoded
        // frames can be passed to the encoder byte for byte.
        setInteger(MediaFormat.KEY_COLOR_FORMAT, videoDecoder.outputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT))
    }
    val videoEncoder = MediaCodec.createEncoderByType(this.videoMime).apply {
        configure(videoEncoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    }

    val audioDecoder = MediaCodec.createDecoderByType(this.audioMime).apply {
        configure(audioTrackFormat, null, null, 0)
    }
    val audioEncoderFormat = MediaFormat.createAudioFormat(
        this.audioMime,
        audioTrackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
        audioTrackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
    ).apply {
        setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        // The audio bit rate is copied from the input track rather than fixed.
        setInteger(MediaFormat.KEY_BIT_RATE, audioTrackFormat.getInteger(MediaFormat.KEY_BIT_RATE))
    }
    val audioEncoder = MediaCodec.createEncoderByType(this.audioMime).apply {
        configure(audioEncoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    }

    // Output muxer, oriented by the rotation stored in the audio input
    private val underOrientation: Int = run {
        val metaDataRetriever = MediaMetadataRetriever()
        try {
            metaDataRetriever.setDataSource(inputAudioFilePath)
            // This is the rotation in degrees. When the metadata is missing it falls back to 0.
            metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
        } finally {
            metaDataRetriever.release()
        }
    }
    val muxer = MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).apply {
        setOrientationHint(underOrientation)
    }

    /**
     * These indexes stay 0 until the onFormat callbacks in AudioMixJob assign what addTrack
     * returns.
     */
    var videoTrackIndex = 0
    var videoOutputFormat: MediaFormat? = null
    /**
     * Each flag is set from a method's return value by AudioMixJob, which stops calling a stage
     * once its flag is true.
     */
    var videoInputDone = false
    var videoEncodeDone = false
    var videoMuxDone = false

    var audioTrackIndex = 0
    var audioOutputFormat: MediaFormat? = null
    var audioInputDone = false
    var audioEncodeDone = false
    var audioMuxDone = false

    /** A decoder's output that its encoder had no input buffer for yet, by decoder. */
    private val pendingOutputs = mutableMapOf<MediaCodec, Pair<Int, MediaCodec.BufferInfo>>()

    // Transfer frames from decoder to encoder
    fun transferFrames(decoder: MediaCodec, encoder: MediaCodec): Boolean {
        // An output left over from an earlier call is taken out of the map first and reused
        // together with its saved BufferInfo. For example, if the decoder gave index 3 while the
        // encoder had no free input, the next call retries index 3 without dequeuing a new output.
        val pending = pendingOutputs.remove(decoder)
        val outBufferInfo = pending?.second ?: MediaCodec.BufferInfo()
        // The timeout is 10000 µs, which is 10 ms. When no buffer is ready, the flags stay 0 and
        // outEOS is false. An output kept from an earlier call is offered again first.
        val outIdx = pending?.first ?: decoder.dequeueOutputBuffer(outBufferInfo, 10000)
        val outEOS = (outBufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
        if (outIdx >= 0) {
            val inIdx = encoder.dequeueInputBuffer(10000)
            if (inIdx >= 0) {
                val outBuf = decoder.getOutputBuffer(outIdx)
                // duplicate() gives an independent position and limit, so the decoder's own buffer
                // view is left unchanged. With offset 0 and size 4096, exactly those 4096 bytes
                // are copied.
                val data = (outBuf as ByteBuffer).duplicate()
                data.position(outBufferInfo.offset)
                data.limit(outBufferInfo.offset + outBufferInfo.size)

                val inBuf = encoder.getInputBuffer(inIdx)
                inBuf?.position(0)
                inBuf?.put(data)
                // The data was written from position 0, so the encoder input is queued at offset 0
                // with the decoder's size and timestamp.
                encoder.queueInputBuffer(
                    inIdx,
                    0,
                    outBufferInfo.size,
                    outBufferInfo.presentationTimeUs,
                    if (outEOS) MediaCodec.BUFFER_FLAG_END_OF_STREAM else outBufferInfo.flags
                )
                // The decoder buffer is released without rendering only after its bytes are in the
                // encoder.
                decoder.releaseOutputBuffer(outIdx, false)
            } else {
                // The output is kept for the next call, and the stream is not done until it is
                // passed on.
                pendingOutputs[decoder] = outIdx to outBufferInfo
                return false
            }
        }
        // A negative index comes with a fresh BufferInfo whose flags are 0, so this returns false
        // then.
        return outEOS
    }

    // Drain encoder and mux data
    fun drainEncoder(
        encoder: MediaCodec,
        onFormat: (MediaFormat) -> Unit,
        onBuffer: (ByteBuffer, MediaCodec.BufferInfo) -> Unit
    ): Boolean {
        // Until both formats have started the muxer, an encoder that has given its format is not
        // read, so its samples wait in it instead of being taken and never written.
        val ownFormat = if (encoder === videoEncoder) videoOutputFormat else audioOutputFormat
        if (ownFormat != null && (videoOutputFormat == null || audioOutputFormat == null)) return false
        val info = MediaCodec.BufferInfo()
        val encIdx = encoder.dequeueOutputBuffer(info, 10000)
        return when {
            // Each encoder registers its track through onFormat. The muxer starts only on the call
            // that brings the second format, whichever encoder gives it.
            encIdx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                val format = encoder.outputFormat
                onFormat(format)
                if (videoOutputFormat != null && audioOutputFormat != null) {
                    muxer.start()
                }
                false
            }
            (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 -> {
                // Buffers flagged as codec config are released without being written to the muxer.
                encoder.releaseOutputBuffer(encIdx, false)
                false
            }
            // Samples are written only while both formats are known, which is the point where the
            // muxer has started.
            videoOutputFormat != null && audioOutputFormat != null -> {
                if (encIdx >= 0) {
                    val buf = encoder.getOutputBuffer(encIdx)
                    if (info.size >= 0 && buf != null) {
                        // A buffer is written and then released. The returned flag is true only
                        // when this dequeue carried end of stream.
                        onBuffer(buf, info)
                        encoder.releaseOutputBuffer(encIdx, false)
                    }
                }
                (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
            }
            else -> false
        }
    }

    // Feed extractor data to decoder
    fun feedDecoder(extractor: MediaExtractor, decoder: MediaCodec): Boolean {
        // Waits up to 10 ms for a decoder input buffer.
        val inIdx = decoder.dequeueInputBuffer(10000)
        if (inIdx >= 0) {
            val inBuf = decoder.getInputBuffer(inIdx)
            val sampleSize = extractor.readSampleData(inBuf as ByteBuffer, 0)
            // readSampleData returns a negative size at the end of the track, and a size of 0 is
            // treated the same way.
            val isEOS = sampleSize <= 0
            if (!isEOS) {
                decoder.queueInputBuffer(
                    inIdx,
                    0,
                    sampleSize,
                    extractor.sampleTime,
                    extractor.sampleFlags
                )
            } else {
                // End of stream is signalled with an empty buffer at time 0.
                decoder.queueInputBuffer(inIdx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            }
            // The extractor advances only after a real sample, so the end-of-stream branch does
            // not advance.
            if (!isEOS) extractor.advance()
            return isEOS
        }
        // When no input buffer was free, this returns false and the next pass tries again.
        return false
    }
}
