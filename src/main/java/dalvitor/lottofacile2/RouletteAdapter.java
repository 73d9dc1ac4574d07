/*
 * ArrayAdapter for the actMenu list. The items array passed to the constructor sets how many rows
 * there are, while each row's label and icon come from menuLabels and menuIcons.
 */
package dalvitor.lottofacile2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class RouletteAdapter extends ArrayAdapter
{
  final actMenu menu;

  public RouletteAdapter(actMenu menu, Context context, String[] items)
  {
    super(context, R.layout.menu_item, items);
    this.menu = menu;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    LayoutInflater inflater = this.menu.getLayoutInflater();
    // Passing parent with false takes the layout params from the list without attaching the row,
    // which the list does itself.
    View itemView = inflater.inflate(R.layout.menu_item, parent, false);
    TextView textView = (TextView)itemView.findViewById(R.id.text);
    textView.setText(this.menu.menuLabels[position]);
    // The icon sits above the text; menuLabels and menuIcons both need an entry for every
    // position.
    textView.setCompoundDrawablesWithIntrinsicBounds(0, this.menu.menuIcons[position], 0, 0);
    return itemView;
  }
}
