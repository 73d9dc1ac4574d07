/*
 * Scrolls the numbers and wheel horizontal scroll views so their content sits centered.
 */
package dalvitor.lottofacile2;

final class GiocataScrollRunnable implements Runnable {
	
	final actGiocata giocata;
	
	GiocataScrollRunnable(actGiocata arg){
		giocata=arg;
	};
	public final void run(){
	    // The offset is half the overflow, floored at 0: content 900 px wide in a 600 px scroll
	    // view gives (900-600)/2 = 150.
	    int offsetH = Math.max((giocata.numbersLayout.getWidth() - giocata.numbersScroll.getWidth()) / 2, 0);
	    int offsetI = Math.max((giocata.wheelLayout.getWidth() - giocata.wheelScroll.getWidth()) / 2, 0);  
	    giocata.numbersScroll.scrollTo(offsetH, 0);
	    giocata.wheelScroll.scrollTo(offsetI, 0);
	};
}
