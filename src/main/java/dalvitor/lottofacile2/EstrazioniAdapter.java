package dalvitor.lottofacile2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

final class EstrazioniAdapter
   extends ArrayAdapter<String> {
	
    final actElencoEstrazioni activity;
    
    //constructor from external activity
    EstrazioniAdapter(actElencoEstrazioni activity) {
        // Backed by the shared static list, which getView also reads directly by index.
        super(activity, R.layout.row_estrazione, actElencoEstrazioni.estrazioniList); // record 0..n, taken from actElencoEstrazioni
        this.activity=activity;    
    }

    //method that renders graphically the row (index i)
    @Override
    final public View getView(int i, View convertView, ViewGroup parent) {
		
        RowViewHolder holder=null;
        
        // convertView is null only when there is no recycled row to reuse.
        if (convertView == null) { //we never drew this element: variable is not initialized with this element
            convertView = activity.getLayoutInflater().inflate(R.layout.row_estrazione, parent, false); //draw for the first time and don't assign to other parents
            holder = new RowViewHolder(convertView); //new element(descriptor) with handles 
            convertView.setTag(holder); //set the tag by the first time, stick objects to each other  
        } 
        else { //it is not the first time we need to draw 
            holder = (RowViewHolder)convertView.getTag(); //recover obj reference for the redrawing
        }
        
        // Each entry is either "+" or a date laid out yyyy-mm-dd; a shorter string makes substring
        // throw.
        String innerData=(actElencoEstrazioni.estrazioniList.get(i)); // look at the string
        
        // "+" rows are shown as they are, dates (yyyy-mm-dd) are reformatted
        if (!"+".equals(innerData)) {
	    	DateUtils dateutils=new DateUtils(); //initialization
	        
	        // year
	        String y = innerData.substring(0, 4); 
	        // 01/02/03/04... month
	        String m = innerData.substring(5, 7);
	        // 01 ... 31 day
	        String d = innerData.substring(8, 10); 
	        
	        // day + month name + y (year)
	        innerData=(d +" "+ dateutils.monthNames[Integer.parseInt(m)-1] +" "+ y);
        }
        holder.setRowText(innerData); //draw the obj we work upon with the name given
        
        return(convertView);
    }
    
    
} //estrazioniadapter
