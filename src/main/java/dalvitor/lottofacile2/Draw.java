/*
 * Holds one draw: its index, date and twenty numbers parsed from dash-separated text.
 */
package dalvitor.lottofacile2;

public final class Draw {
	int drawIndex;
	String date;
	int[] numbers;
	String numbersText;

	public Draw() {
		numbers = new int[20];
	}

	/**
	 * Needs at least twenty fields, and the parsed values overwrite the existing array.
	 */
	public final void setNumbersText(String numbersText) {
		this.numbersText = numbersText;
		String[] numbers = numbersText.split("-");
		for(int id = 0; id < 20; id++) {
			this.numbers[id] = Integer.parseInt(numbers[id]);
		}
	}
}
