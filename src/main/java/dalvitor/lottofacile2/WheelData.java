/*
 * Stores the five drawn numbers for each of eleven wheels, in the order of wheelNames and
 * wheelCodes.
 */
package dalvitor.lottofacile2;

import java.lang.reflect.Array;

public final class WheelData {
	int[][] wheelNumbers;
        String[] wheelNames = {"BARI", "CAGLIARI", "FIRENZE", "GENOVA",
            "MILANO", "NAPOLI", "PALERMO", "ROMA",
            "TORINO", "VENEZIA", "NAZIONALE"};
        String[] wheelCodes = {"BA", "CA", "FI", "GE",
            "MI", "NA", "PA", "RM",
            "TO", "VE", "RN"};
	String name;

	public WheelData()
	{
		int[] dimensions = {11, 5};
		// Same as new int[11][5]: eleven wheels of five numbers each, all zero until set.
		this.wheelNumbers = (int[][])Array.newInstance(int.class, dimensions);
	}

	public final void setWheelNumbers(int wheelIndex, int[] numbers) {
		for(int id=0;id<=4;id++) {
			this.wheelNumbers[wheelIndex][id] = numbers[id];
		}
	}

	/**
	 * Returns a copy, so changes made by callers do not reach the stored grid.
	 */
	public final int[] getWheelNumbers(int wheelIndex) {
		int[] wheelNumbers = new int[5];

		for(int id=0;id<=4;id++) {
			wheelNumbers[id] = this.wheelNumbers[wheelIndex][id];
		}
		return wheelNumbers;
	}
}
