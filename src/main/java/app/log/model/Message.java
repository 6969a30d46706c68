/*
 * Wraps a log message string as a value object whose equality, hash and text form depend only on
 * that string, which may be null.
 */
package app.log.model;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
	public final String message;

	public Message(String message) {
		this.message = message;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Message) {
				Message message = (Message)o;

				// Intrinsics.areEqual tolerates nulls, so two Messages both holding null compare
				// equal.
				if (Intrinsics.areEqual(this.message, message.message)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Null maps to 0, which keeps hashCode consistent with the null-tolerant equals.
		return this.message != null ? this.message.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "Message(message=" + this.message + ")";
	}
}
