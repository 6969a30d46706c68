/*
 * Runs a full decode-then-encode pass for an AudioTranscoder on whatever thread executes it. It
 * starts both codecs, then repeats three steps: feed extractor data into the decoder, copy decoded
 * output into the encoder, and drain encoder output. It stops when all three stages report
 * finished, and then stops both codecs. The three finished flags live on the transcoder and are
 * written only by this loop. An Exception is printed and ends the pass, while other throwables
 * propagate.
 */
package app.audio.encode;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderRunnable implements Runnable {
    public final AudioTranscoder owner;

    public RecorderRunnable(AudioTranscoder audioTranscoder) {
        this.owner = audioTranscoder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioTranscoder audioTranscoder = this.owner;
        Intrinsics.checkNotNullParameter(audioTranscoder, "this$0");
        try {
            try {
                audioTranscoder.decoder.start();
                audioTranscoder.encoder.start();
                // Pump data until input, encoding and output have all finished
                while (true) {
                    boolean inputFinished = audioTranscoder.isInputFinished;
                    // Each step method returns true once its stage is done, so a finished stage is
                    // skipped while the others keep being called.
                    if (!(inputFinished && audioTranscoder.isEncoderFinished && audioTranscoder.isOutputFinished)) {
                        if (!inputFinished) {
                            audioTranscoder.isInputFinished = audioTranscoder.feedExtractorToDecoder(audioTranscoder.extractor, audioTranscoder.decoder);
                        }
                        if (!audioTranscoder.isEncoderFinished) {
                            audioTranscoder.isEncoderFinished = audioTranscoder.copyDecodedToEncoder(audioTranscoder.decoder, audioTranscoder.encoder);
                        }
                        if (!audioTranscoder.isOutputFinished) {
                            audioTranscoder.isOutputFinished = audioTranscoder.drainEncoder(audioTranscoder.encoder);
                        }
                    } else {
                        audioTranscoder.decoder.stop();
                        audioTranscoder.encoder.stop();
                        return;
                    }
                }
            } catch (Exception e) {
                // Exiting through here leaves both codecs started, because the stop calls above
                // are skipped.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }
}
