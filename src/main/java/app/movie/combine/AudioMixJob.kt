/*
 * Runs the re-encoding pipeline that a MovieAudioMixer has already set up, from start to release.
 * It starts the four codecs, then loops. Each pass gives one step to every stage of both tracks
 * that is not yet done: feed the decoder, move frames to the encoder, then drain the encoder into
 * the muxer. Interleaving video and audio this way lets neither track hold up the other while the
 * muxer waits for both formats. The finally block releases every extractor and codec, then stops
 * and releases the muxer, on both success and failure.
 */
package app.movie.combine

class AudioMixJob(private val mixer: MovieAudioMixer) {
    fun execute() {
        var completed = false
        try {
            mixer.videoDecoder.start()
            mixer.videoEncoder.start()
            mixer.audioDecoder.start()
            mixer.audioEncoder.start()

            // The loop ends only when all six flags are true. A flag turns true only when its
            // stage reports end of stream, and nothing here sets a flag back to false.
            while (!(mixer.videoInputDone && mixer.videoEncodeDone && mixer.videoMuxDone && mixer.audioInputDone && mixer.audioEncodeDone && mixer.audioMuxDone)) {
                if (!mixer.videoInputDone) {
                    mixer.videoInputDone = mixer.feedDecoder(mixer.videoExtractor, mixer.videoDecoder)
                }
                if (!mixer.audioInputDone) {
                    mixer.audioInputDone = mixer.feedDecoder(mixer.audioExtractor, mixer.audioDecoder)
                }

                if (!mixer.videoEncodeDone) {
                    // This only turns true once the decoder's end-of-stream output has been queued
                    // into the encoder. A decoder output held back for lack of an encoder buffer
                    // keeps it false.
                    mixer.videoEncodeDone = mixer.transferFrames(mixer.videoDecoder, mixer.videoEncoder)
                }
                if (!mixer.audioEncodeDone) {
                    mixer.audioEncodeDone = mixer.transferFrames(mixer.audioDecoder, mixer.audioEncoder)
                }

                if (!mixer.videoMuxDone) {
                    mixer.videoMuxDone = mixer.drainEncoder(
                        mixer.videoEncoder,
                        { format ->
                            mixer.videoOutputFormat = format
                            mixer.videoTrackIndex = mixer.muxer.addTrack(format)
                        },
                        { buffer, info -> mixer.muxer.writeSampleData(mixer.videoTrackIndex, buffer, info) }
                    )
                }

                if (!mixer.audioMuxDone) {
                    mixer.audioMuxDone = mixer.drainEncoder(
                        mixer.audioEncoder,
                        { format ->
                            mixer.audioOutputFormat = format
                            mixer.audioTrackIndex = mixer.muxer.addTrack(format)
                        },
                        { buffer, info -> mixer.muxer.writeSampleData(mixer.audioTrackIndex, buffer, info) }
                    )
                }
            }
            // Marks a normal finish, so a failing muxer stop is rethrown only when the whole
            // pipeline ran.
            completed = true
        } catch (e: Exception) {
            // The exception is printed and rethrown, and the finally block below still releases
            // everything first.
            e.printStackTrace()
            throw e
        } finally {
            mixer.videoExtractor.release()
            mixer.videoDecoder.stop()
            mixer.videoDecoder.release()
            mixer.videoEncoder.stop()
            mixer.videoEncoder.release()
            mixer.audioExtractor.release()
            mixer.audioDecoder.stop()
            mixer.audioDecoder.release()
            mixer.audioEncoder.stop()
            mixer.audioEncoder.release()
            try {
                mixer.muxer.stop()
            } catch (stopError: IllegalStateException) {
                // The muxer may never have started when the pipeline failed early.
                if (completed) throw stopError
            } finally {
                // Runs whether or not stop threw, so the muxer is always released.
                mixer.muxer.release()
            }
        }
    }
}
