/*
 * Swaps date strings between day-first and year-first order, keeping the separator found in the
 * input.
 */
package dalvitor.lottofacile2;

public final class DateUtils {

	final String[] monthNames = {"gennaio", "febbraio", "marzo", "aprile",
			"maggio", "giugno", "luglio", "agosto",
			"settembre", "ottobre", "novembre", "dicembre"};

	/**
	 * Turns "dd/mm/yyyy" into "yyyy/mm/dd" using the separator at index 2. The input needs at
	 * least ten characters.
	 */
	public static String reverseDateFromDayFirst(String date) {
		String day = date.substring(0, 2);
		String separator = date.substring(2, 3);
		String month = date.substring(3, 5);
		String year = date.substring(6, 10);
		return (year + separator + month + separator + day);
	}

	public static String reverseDateFromYearFirst(String date) {
		String year = date.substring(0, 4);
		String separator = date.substring(4, 5);
		String month = date.substring(5, 7);
		String day = date.substring(8, 10);
		return (day + separator + month + separator + year);
	}
}
