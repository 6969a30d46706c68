/*
 * Moves animator frame updates onto the main thread: each update callback wraps the animator and
 * its AnimationHost in an UpdateTask and posts it through AnimationThreadController. No host work
 * happens on the animator's own thread.
 */
package app.map.animation;

import android.animation.ValueAnimator;

import com.mapbox.maps.threading.AnimationThreadController;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final AnimationHost owner;

	@Override
	public final void onAnimationUpdate(ValueAnimator it) {
		AnimationHost owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		AnimationThreadController.INSTANCE.postOnMainThread(new AnimationHost.UpdateTask(it, owner));
	}

	public AnimationUpdateListener(AnimationHost owner) {
		this.owner = owner;
	}
}
