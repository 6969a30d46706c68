/*
 * Re-encodes the audio track of a file. A MediaExtractor reads compressed samples, a decoder
 * MediaCodec turns them into raw audio, and an encoder MediaCodec compresses it again, handing
 * results to the two callbacks. Construction only selects the track and configures both codecs, so
 * they must be started before the step methods run. Each step method moves at most one buffer and
 * returns whether end of stream passed through it. A caller drives feedExtractorToDecoder,
 * copyDecodedToEncoder and drainEncoder in a loop until each reports true, and the public finished
 * flags can hold those results.
 */
package app.audio.encode

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import java.nio.ByteBuffer

class AudioTranscoder(
    inputAudioFilePath: String,
    private val formatChangeCallback: (MediaFormat) -> Unit,
    private val writeEncodedDataCallback: (ByteBuffer,MediaCodec.BufferInfo) -> Unit
) {
    @JvmField val extractor = MediaExtractor()
    /**
     * The thread is started at construction, and its Looper backs handler.
     */
    private val handlerThread = HandlerThread("thread-video").also { it.start() }
    private val handler = Handler(handlerThread.looper)

    private val audioTrackIndex: Int
    private val inputFormat: MediaFormat
    @JvmField val decoder: MediaCodec
    private val encoderFormat: MediaFormat
    @JvmField val encoder: MediaCodec
    var outputFormat: MediaFormat? = null
    @JvmField var isInputFinished = false
    @JvmField var isEncoderFinished = false
    @JvmField var isOutputFinished = false
    /**
     * Holds a decoder output buffer that could not be copied because the encoder had no free input
     * buffer, with -1 meaning none is held. pendingInfo keeps that buffer's metadata, so the next
     * call retries it instead of dequeuing a new one.
     */
    private var pendingOutIndex = -1
    private val pendingInfo = MediaCodec.BufferInfo()
    
    fun copyDecodedToEncoder(decoder: MediaCodec, encoder: MediaCodec): Boolean {

        val bufferInfo = if (pendingOutIndex >= 0) pendingInfo else MediaCodec.BufferInfo()
        val outIndex = if (pendingOutIndex >= 0) pendingOutIndex else decoder.dequeueOutputBuffer(bufferInfo, 10000)
        pendingOutIndex = -1
        // A fresh BufferInfo has flags 0, so when the dequeue times out after 10 ms, done is
        // false.
        var done = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0

        if (outIndex >= 0) {
            val inIndex = encoder.dequeueInputBuffer(10000)
            if (inIndex >= 0) {
                val outBuffer = decoder.getOutputBuffer(outIndex)!!

                // duplicate() shares the bytes but has its own position and limit. Restricting it
                // to offset..offset+size therefore leaves the decoder's buffer untouched.
                val chunk = outBuffer.duplicate().also {
                    it.position(bufferInfo.offset)
                    it.limit(bufferInfo.offset + bufferInfo.size)
                }

                // The chunk is copied to the start of the encoder buffer, which is why the queued
                // offset is 0 and only bufferInfo.size bytes are declared. An end-of-stream
                // decoder buffer passes its flag on to the encoder.
                encoder.getInputBuffer(inIndex)?.let { inBuffer ->
                    inBuffer.position(0)

                    inBuffer.put(chunk)
                }

                // The size given should not exceed the size of the ByteBuffer.
                encoder.queueInputBuffer(
                    inIndex,
                    0,
                    bufferInfo.size,
                    bufferInfo.presentationTimeUs,
                    if (done) MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    else bufferInfo.flags
                )
                // Once we are done with the original buffer, marked it as not to be used
                decoder.releaseOutputBuffer(outIndex, false)
            } else {
                // With no encoder input free within 10 ms, the decoder buffer is kept rather than
                // released. done is forced false, so end of stream is reported only once that
                // buffer actually reaches the encoder.
                pendingOutIndex = outIndex
                pendingInfo.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags)
                done = false
            }
        }
        return done

    }
    
    /**
     * Takes one encoder output. A format change records outputFormat and notifies
     * formatChangeCallback, while codec config data is released without being written. Encoded
     * data goes to writeEncodedDataCallback, which must finish with the buffer before it is
     * released. Returns true once a buffer carries the end-of-stream flag.
     */
    fun drainEncoder(encoder: MediaCodec): Boolean {
        var done = false
        val bufferInfo = MediaCodec.BufferInfo()
        var outIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000)

        if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            outputFormat = encoder.outputFormat
            formatChangeCallback(encoder.outputFormat)
            return done
        }

        // Codec config data is not passed on as encoded output
        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            encoder.releaseOutputBuffer(outIndex, false)
            return done
        }

        // Skip output until the output format is known
        if (outputFormat == null) return done

        if (outIndex >= 0) {
            val encodedData = encoder.getOutputBuffer(outIndex)
            if (bufferInfo.size >= 0 && encodedData != null) {
                writeEncodedDataCallback(encodedData,bufferInfo)
                // Release buffer once the callback has consumed it
                encoder.releaseOutputBuffer(outIndex, false)
            }
        }
        done = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0

        return done
    }
    
    fun feedExtractorToDecoder(extractor: MediaExtractor, decoder: MediaCodec): Boolean {
        var done = false
        // Reads one sample into a free decoder input buffer. A read of size 0 or less, as at the
        // end of the track, queues an empty end-of-stream buffer and does not advance the
        // extractor.
        val inIndex = decoder.dequeueInputBuffer(10000)
        if (inIndex >= 0) {
            val inputBuffer = decoder.getInputBuffer(inIndex)!!
            val sampleSize = extractor.readSampleData(inputBuffer, 0)
            if (sampleSize > 0) {
                decoder.queueInputBuffer(
                    inIndex,
                    0,
                    sampleSize,
                    extractor.sampleTime,
                    extractor.sampleFlags
                )
            } else {
                done = true
                decoder.queueInputBuffer(
                    inIndex,
                    0,
                    0,
                    0,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM
                )
            }
            if (!done) extractor.advance()
        }
        return done
    }
    
    init {
        extractor.setDataSource(inputAudioFilePath)

        val finalTrackCount = extractor.trackCount

        // The first track whose MIME contains audio is used, and any later audio tracks are
        // ignored.
        var tempAudioTrackIndex = -1
        for (i in 0 until finalTrackCount) {
            val formatExtractor = extractor.getTrackFormat(i)
            val mime = formatExtractor.getString(MediaFormat.KEY_MIME)
            if (mime?.contains("audio") == true) {
                tempAudioTrackIndex = i
                break
            }
        }
        audioTrackIndex = tempAudioTrackIndex

        extractor.selectTrack(audioTrackIndex)
        inputFormat = extractor.getTrackFormat(audioTrackIndex)
        val decoderMime = inputFormat.getString(MediaFormat.KEY_MIME)!!

        decoder = MediaCodec.createDecoderByType(decoderMime)
        decoder.configure(inputFormat, null, null, /* flags */ 0)

        // The encoder keeps the input's MIME, sample rate, channel count and bit rate, and uses
        // the AAC LC profile. A track without a bit rate gets 128 kbit/s, since encoders need one.
        encoderFormat = MediaFormat.createAudioFormat(
            decoderMime,
            inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
            inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        ).also {
            it.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            if (inputFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                it.setInteger(MediaFormat.KEY_BIT_RATE, inputFormat.getInteger(MediaFormat.KEY_BIT_RATE))
            } else {
                it.setInteger(MediaFormat.KEY_BIT_RATE, 128000)
            }
        }
        encoder = MediaCodec.createEncoderByType(decoderMime)
        encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

    }
}
