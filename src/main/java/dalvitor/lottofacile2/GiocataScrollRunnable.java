package dalvitor.lottofacile2;

final class GiocataScrollRunnable implements Runnable {
	
	final actGiocata giocata;
	
	GiocataScrollRunnable(actGiocata arg){
		giocata=arg;
	};
	public final void run(){
	    // Centres the content by half its overflow, clamped at 0: 1000 content in a 600 view gives
	    // 200.
	    int offsetH = Math.max((giocata.contenuto1.getWidth() - giocata.scrollView1.getWidth()) / 2, 0);
	    int offsetI = Math.max((giocata.contenuto2.getWidth() - giocata.scrollView2.getWidth()) / 2, 0);  
	    giocata.scrollView1.scrollTo(offsetH, 0);
	    giocata.scrollView2.scrollTo(offsetI, 0);
	};
}
