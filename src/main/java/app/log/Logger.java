/*
 * Defines a logging contract with four levels, each taking a tag, message text and a throwable.
 */
package app.log;

import app.log.model.Message;
import app.log.model.Tag;

public interface Logger {
	void d(Tag tag, Message message, Throwable throwable);

	void e(Tag tag, Message message, Throwable throwable);

	void i(Tag tag, Message message, Throwable throwable);

	void w(Tag tag, Message message, Throwable throwable);
}
