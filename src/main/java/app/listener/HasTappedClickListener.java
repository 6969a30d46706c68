package app.listener;

import android.view.View;

public final class HasTappedClickListener implements View.OnClickListener {

    public final h.y.b.a action;

    public HasTappedClickListener(final h.y.b.a action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View v) {
        // The action is not null-checked and must be set; it runs on every click.
        action.invoke();
    }
}
