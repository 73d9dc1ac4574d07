package dalvitor.lottofacile2;

final class UpdateGiocateThread extends Thread {
	
	final actElencoGiocate activity;
	Bet giocata;
	
	public UpdateGiocateThread(actElencoGiocate activity, Bet giocata)	{
		super();
		this.activity = activity;
		this.giocata = giocata;
	}
	
	@Override
    public final void run() {
    	System.out.println("Thread Run");
    	// shareGiocata runs on this worker thread, not the UI thread, so it must not touch views
    	// directly.
    	actElencoGiocate.shareGiocata(activity, giocata);
	}

}
