/*
 * Receives the result of a launched activity and passes the returned URI to the callback that the
 * observer has registered under its pending key. The observer's pendingKey selects the entry in
 * its callbacks map, so the key has to be set before the result arrives for any callback to run.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 遷移先で取得したURIの処理を委譲するクラス
 */
public final class ActivityResultDispatcher implements ActivityResultCallback<ActivityResult> {

    /**
     * Read again on every result, so changes to the observer's pending key or callback map after
     * construction still take effect.
     */
    public final LogManagementFragment.CustomLifecycleObserver observer;

    public ActivityResultDispatcher(LogManagementFragment.CustomLifecycleObserver customLifecycleObserver) {
        this.observer = customLifecycleObserver;
    }

    @Override
    public final void onActivityResult(ActivityResult value) {
        LogManagementFragment.CustomLifecycleObserver observer = this.observer;
        ActivityResult result = value;

        // Nothing is invoked if the result carries no Intent, the Intent has no URI, no key is
        // pending, or no callback is registered under that key.
        Intent it = result.getData();
        if (it != null) {
            Uri data = it.getData();
            if (data != null) {
                String str = observer.pendingKey;
                if (str != null) {
                    Function1<Uri, Unit> callback = observer.callbacks.get(str);
                    if (callback != null) {
                        callback.invoke(data);
                    }
                }
            }
        }
    }
}
