package app.ui.listeners;

import app.datalog.adapter.LoopingListAdapter;
import app.ui.binding.TabPagerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs only when enabled, adapter.itemDataList holds at least one item (a size of 0 would make
 * the % below throw ArithmeticException) and the pager is on position 0.
 */
public final class PagerAutoScrollRunnable implements Runnable {
    public final TabPagerBinding binding;
    public final LoopingListAdapter adapter;
    public final boolean enabled;

    public PagerAutoScrollRunnable(
            boolean enabled,
            TabPagerBinding binding,
            LoopingListAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        TabPagerBinding binding = this.binding;
        LoopingListAdapter adapter = this.adapter;
        boolean enabled = this.enabled;

        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");

        if (enabled && !adapter.getItemDataList().isEmpty() && binding.pager.getCurrentItem() == 0) {
            // at the first position, jump to the start of an item cycle near the middle of the range
            int targetPosition = (Integer.MAX_VALUE / 2);
            // Rounds down to a multiple of the list size so the target shows item 0. For example,
            // with 5 items, 1073741823 % 5 = 3, giving 1073741820.
            targetPosition -= targetPosition % adapter.getItemDataList().size();
            binding.pager.setCurrentItem(targetPosition, false);
        }
    }
}
