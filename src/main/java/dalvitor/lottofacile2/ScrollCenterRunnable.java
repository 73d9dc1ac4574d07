package dalvitor.lottofacile2;

final class ScrollCenterRunnable implements Runnable {

    ScrollCenterRunnable(final actGiocataNew activity1) {
        this.activity = activity1;
    }
    final actGiocataNew activity;

    public final void run() {
        // Scrolls to centre content that is wider than its scroller. For example, 900 wide in 500
        // gives 200. Narrower content clamps to 0.
        int left_offset = Math.max((activity.leftContent.getWidth() - activity.leftScroller.getWidth()) / 2, 0);
        int right_offset = Math.max((activity.rightContent.getWidth() - activity.rightScroller.getWidth()) / 2, 0);
        activity.leftScroller.scrollTo(left_offset, 0);
        activity.rightScroller.scrollTo(right_offset, 0);
    }
}
