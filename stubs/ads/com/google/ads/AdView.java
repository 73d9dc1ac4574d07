// Stand-in for the ad service's banner view (the real ad SDK is not available here).
// It loads nothing: a request shows a plain placeholder strip; tapping it reports the tap
// to the listener (b) and then closes the banner (a).
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements View.OnClickListener {
	c_2 listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Pubblicità");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(255, 235, 59));
		setTextColor(Color.BLACK);
		setVisibility(View.GONE);
		setOnClickListener(this);
	}

	public void a(c_2 listener) {
		this.listener = listener;
	}

	public void a(d_2 request) {
		setVisibility(View.VISIBLE);
	}

	public void onClick(View v) {
		if (listener != null) {
			listener.b();
			listener.a();
		}
	}
}
