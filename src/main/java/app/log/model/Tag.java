/*
 * Wraps a log tag string as a value object compared and hashed by that string alone, with null
 * allowed.
 */
package app.log.model;

import kotlin.jvm.internal.Intrinsics;

public final class Tag {
	public final String tag;

	public Tag(String tag) {
		this.tag = tag;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Tag) {
				Tag tag = (Tag)o;

				// Null-tolerant comparison: Tag(null) equals Tag(null), and hashCode returning 0
				// for null keeps the contract.
				if (Intrinsics.areEqual(this.tag, tag.tag)) {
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
		return this.tag != null ? this.tag.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "Tag(tag=" + this.tag + ")";
	}
}
