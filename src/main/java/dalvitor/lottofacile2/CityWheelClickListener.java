/*
 * Passes a tap's signed tag to CityWheel.toggleCity, but ignores taps while the static
 * actAnalisiRitardi.loading flag is true.
 */
package dalvitor.lottofacile2;

import android.view.View;
import android.widget.TextView;

final class CityWheelClickListener implements View.OnClickListener {
    final CityWheel wheel;

    CityWheelClickListener(CityWheel cityWheel) {
        wheel = cityWheel;
    }

    @Override
    public final void onClick(View v)
    {
        TextView tv = (TextView)v;
        int tag = Integer.parseInt(tv.getTag().toString());
        System.out.println("Tag:" + tag);
        if (!actAnalisiRitardi.loading)
        {
    		wheel.toggleCity(tag);
        }
    }
}
