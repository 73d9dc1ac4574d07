/*
 * Builds an Android view that shows a draw's twenty numbers as a four-by-five table sized from the
 * screen. buildResultView stores the activity and draw and picks cell and text sizes by
 * orientation. It then creates one TextView per number in row-major order and records each in
 * cells. The table goes into a centered container inside a scroll view on a white root layout.
 */
package dalvitor.lottofacile2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public final class ResultViewBuilder {
	Activity activity;

	Draw draw;

	TextView[] cells;
	int emptyIndex;
	int highlightColor;
	int textColor;

	public ResultViewBuilder() {
		this.highlightColor = Color.rgb(255, 255, 0);
		this.cells = new TextView[20];
		this.emptyIndex = -1;
		this.textColor = Color.rgb(0, 72, 157);
	}

	/**
	 * Divides a pixel value by the display density and drops the fraction, e.g. 40 px at density
	 * 2.0 gives 20.0.
	 */
	private float toDp(float value) {
		float density = this.activity.getResources().getDisplayMetrics().density;
		System.out.println("density: " + density);
		return ((int)(value / density));
        }

    public final LinearLayout buildResultView(Activity activity, Draw draw) {
		this.activity = activity;
		this.draw = draw;
		int[] numbers = draw.numbers;
		// A zero first number is treated as a missing draw: the toast shows, but the grid is still
		// built with the zeros.
		if(numbers[0] == 0) {
                    Toast.makeText(this.activity, "Estrazione non presente!!", Toast.LENGTH_SHORT).show();
		}

		Display display = activity.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		int cellW = 0;
		int cellH = 0;
		float textSize = 0.0F;
		// Landscape gives each cell a sixth of the width and half that as height. Portrait adds 4
		// px to the width and uses a fourteenth of the height. Text size is the cell height
		// divided by 2.5 in dp, with a floor. Example: cellH 100 at density 2.0 gives 20, raised
		// to 24 in landscape.
		if(w >= h) {
			cellW = w / 6;
			cellH = cellW * 5 / 10;
			textSize = Math.max(toDp(cellH / 2.5F), 24.0F);
		} else {
			cellW = w / 6 + 4;
			cellH = h / 14;
			textSize = Math.max(this.toDp(cellH / 2.5F), 22.0F);
		}

        TableLayout table = new TableLayout(activity);
        LinearLayout container = new LinearLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(layoutParams);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(activity);
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollParams);
        table.setGravity(Gravity.CENTER);
        table.setBackgroundResource(R.drawable.rc_orange);
        table.setPadding(5, 5, 5, 5);
        if(w >= h) {
            System.out.println("Orizzontale");
            container.setGravity(Gravity.CENTER);
            container.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            System.out.println("Verticale");
            container.setGravity(Gravity.CENTER);
            container.setOrientation(LinearLayout.VERTICAL);
        }
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        table.setLayoutParams(layoutParams1);

		for(int id4 = 0; id4 < 4; id4++) {
			TableRow row = new TableRow(activity);
			row.setGravity(Gravity.CENTER);
			for(int id2 = 0; id2 < 5; id2++) {
				LinearLayout cell = new LinearLayout(activity);
				cell.setGravity(Gravity.CENTER);
				TextView view = new TextView(activity);
				// id4*5+id2 walks the numbers row by row, so row 1, column 2 is zero-based index
				// 7. The same index becomes the view's tag.
				this.cells[id4 * 5 + id2] = view;
				view.setTextColor(this.textColor);
				if(id2 == 0) {
					view.setBackgroundResource(R.drawable.rc_white_left);
				} else if(id2 == 4) {
					view.setBackgroundResource(R.drawable.rc_white_right);
				}else {
					view.setBackgroundResource(R.drawable.rc_white);
				}
				view.setTag(id4 * 5 + id2);
				view.setGravity(Gravity.CENTER);
				view.setTextSize(textSize);
				view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			    int number = numbers[id4 * 5 + id2];
			    view.setText(String.valueOf(number));
				// The text view is 4 px smaller than its row slot each way, which leaves a gap
				// between neighbouring cells.
				cell.addView(view, cellW - 4, cellH - 4);
				row.addView(cell, cellW, cellH);
			}

			table.addView(row);
		}

        container.addView(table);
        TableRow spacerRow = new TableRow(activity);
        spacerRow.setLayoutParams(layoutParams1);
        container.addView(spacerRow);
        scrollView.addView(container);
        root.addView(scrollView);

        return root;
	}
}
