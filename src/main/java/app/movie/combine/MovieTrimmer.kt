/*
 * Copies the audio and video tracks of one file into a new MP4 between a start point and an end
 * point, passing the compressed samples straight from MediaExtractor to MediaMuxer without
 * decoding. trim first registers the tracks with the muxer and sizes one shared buffer. It then
 * copies the rotation metadata and seeks before writing samples in file order until the input ends
 * or a sample passes the end point. The muxer and extractor are released even when copying fails.
 */
package app.movie.combine

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMuxer
import java.nio.ByteBuffer
import timber.log.Timber

class MovieTrimmer(private var inputPath: String, private var outputPath: String, private var startSec: Int, private var endSec: Int) {
    fun trim() {
        var extractor = MediaExtractor().apply { setDataSource(inputPath) }
        var trackCount = extractor.trackCount
        var muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Maps extractor track indices to muxer track indices; only audio and video tracks get an
        // entry.
        var indexMap = HashMap<Int, Int>(trackCount)
        var maxBufferSize = -1
        for (i in 0 until trackCount) {
            var format = extractor.getTrackFormat(i)
            Timber.d(format.toString())
            var mime = format.getString(MediaFormat.KEY_MIME)!!
            var selectCurrentTrack = mime.startsWith("audio/") || mime.startsWith("video/")
            if (selectCurrentTrack) {
                extractor.selectTrack(i)
                var dstIndex = muxer.addTrack(format)
                indexMap[i] = dstIndex
                // The buffer must fit the largest sample of any selected track; if no track
                // declares a size, 8192 bytes is used.
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    var newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                    if (newSize > maxBufferSize) {
                        maxBufferSize = newSize
                    }
                }
            }
        }
        if (maxBufferSize < 0) {
            maxBufferSize = 8192
        }
        var retriever = MediaMetadataRetriever()
        retriever.setDataSource(inputPath)
        val extractMetadata = retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)
        retriever.release()

        extractMetadata?.let {
            var degrees = extractMetadata.toInt()
            if (degrees >= 0) {
                muxer.setOrientationHint(degrees)
            }
        }
        // Seeks to the sync sample closest to startSec * 1000 on the extractor's microsecond
        // timeline, so the output begins at a keyframe.
        if (startSec > 0) {
            extractor.seekTo((startSec * 1000).toLong(), MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        }
        var buffer: ByteBuffer = ByteBuffer.allocate(maxBufferSize)
        var bufferInfo = MediaCodec.BufferInfo()
        muxer.start()
        try {
        while (true) {
            bufferInfo.offset = 0
            bufferInfo.size = extractor.readSampleData(buffer, 0)

            if (bufferInfo.size < 0) {
                bufferInfo.size = 0
                break
            } else {
                bufferInfo.presentationTimeUs = extractor.sampleTime
                var presentationTimeUs = bufferInfo.presentationTimeUs
                // Stops at the first sample of any track whose time passes endSec * 1000; an
                // endSec of 0 or less copies to the end. Timestamps are written unchanged.
                if (endSec > 0 && presentationTimeUs > (endSec * 1000)) {
                    break
                }
                bufferInfo.flags = extractor.sampleFlags
                var trackIndex = extractor.sampleTrackIndex
                muxer.writeSampleData(indexMap[trackIndex]!!, buffer, bufferInfo)
                extractor.advance()
            }
        }
        muxer.stop()
        } finally {
            muxer.release()
            extractor.release()
        }
    }
}
