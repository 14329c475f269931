package app.pager.listener;

/**
 * Told by ViewPagerLayoutManager when a page leaves the screen; revert is true when it left
 * scrolling forward.
 */
public interface PageSelectedCallback {
    void onPageSelected(boolean revert, int position);
}
