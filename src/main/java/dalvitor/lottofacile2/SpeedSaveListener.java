package dalvitor.lottofacile2;

import android.content.ContentValues;
import android.content.DialogInterface;

final class SpeedSaveListener implements DialogInterface.OnClickListener {
	
	final actEstrazione estrazione;
	
	SpeedSaveListener(actEstrazione estraz){
		estrazione=estraz;
	};
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// With no ruotaAnimator nothing is saved or applied. Otherwise the value chosen in
		// SpeedChoiceListener is written to Settings row 1, then applied.
		if (estrazione.ruotaAnimator!=null){estrazione.dataManager.openDatabase();
	    ContentValues values=new ContentValues();
	    values.put("Velocita", actEstrazione.speed);
	    estrazione.dataManager.database.update("Settings", values, "_idSetting=1", null);
	    estrazione.ruotaAnimator.setSpeed(actEstrazione.speed);
	    }
	}
}
