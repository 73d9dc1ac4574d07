/*
 * Centres the numbers and wheels scroll views. Each offset is half the amount by which the layout
 * is wider than its scroll view, clamped at 0: a 900-wide layout inside a 600-wide view scrolls to
 * 150.
 */
package dalvitor.lottofacile2;

final class ScrollCenterRunnable implements Runnable {

    ScrollCenterRunnable(final actGiocataNew activity1) {
        this.activity = activity1;
    }
    final actGiocataNew activity;

    public final void run() {
        int left_offset = Math.max((activity.numeriLayout.getWidth() - activity.numeriScroll.getWidth()) / 2, 0);
        int right_offset = Math.max((activity.ruoteLayout.getWidth() - activity.ruoteScroll.getWidth()) / 2, 0);
        activity.numeriScroll.scrollTo(left_offset, 0);
        activity.ruoteScroll.scrollTo(right_offset, 0);
    }
}
