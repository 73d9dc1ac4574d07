/*
 * Creates and opens the shared LottoDao when the application starts and exposes it statically. It
 * also holds an on/off flag, kept as 1 or 0, and a fixed rate of 6.
 */
package dalvitor.lottofacile2;

import android.app.Application;

public class AppLottofacile extends Application {

	static LottoDao database;
	int flag=0;
	double rate=6;
	
    @Override
    public void onCreate() {
        database = new LottoDao(getApplicationContext());
        database.openDatabase();
        
    }

    public static LottoDao getDatabase() {
        return database;
    }
    
    public final void setFlag(Boolean value) {
    	
    	// A null argument throws NullPointerException when it is unboxed.
    	if(value) {
    		flag=1;
    	} else {
    		flag=0;
    	}
    	
    }
    
    public final boolean isFlag() {
    	
    	return (flag==1);
    	
    }
    
    public final double getRate() {
    	return rate;
    }
}
