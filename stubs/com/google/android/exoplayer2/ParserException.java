// Stand-in for ExoPlayer 2's ParserException (com.google.android.exoplayer2), not the library:
// the error for media data that cannot be read.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;

    protected ParserException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause, true);
    }
}
