/*
 * A single shared Runnable whose run does nothing; instance is created once at class load.
 */
package app.noop;

public final class NoOp implements Runnable {
	public static final NoOp instance;

	@Override
	public final void run() {
	}

	public NoOp() {
	}

	static {
		NoOp noOp = new NoOp();
		instance = noOp;
	}
}
