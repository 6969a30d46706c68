// Stand-in for ExoPlayer 2's Format (com.google.android.exoplayer2), not the library: only its
// builder's id, which is all the project sets.
package com.google.android.exoplayer2;

public final class Format {
    public final String id;

    private Format(Builder builder) {
        this.id = builder.id;
    }

    public static final class Builder {
        private String id;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setId(int id) {
            this.id = Integer.toString(id);
            return this;
        }

        public Format build() {
            return new Format(this);
        }
    }
}
