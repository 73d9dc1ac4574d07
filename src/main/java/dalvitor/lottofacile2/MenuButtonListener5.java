package dalvitor.lottofacile2;

import android.view.View;

final class MenuButtonListener5 implements View.OnClickListener {

    MenuButtonListener5(actMenu activity) {
        super();
        this.activity = activity;
    }

    final actMenu activity;

    public final void onClick(View view) {
        // The pressed colour, popup dismissal and access$800 come first, then access$900 runs.
        activity.secondOptionItem.setBackgroundColor(actMenu.pressedColor);
        activity.optionsPopup.dismiss();
        actMenu.access$800(activity);
        actMenu.access$900(activity);
    }
}
