package dalvitor.lottofacile2;

/**
 * Rows 0–11 follow cityNames, and cityCodes runs parallel to it. Each row stores 10 values per
 * table.
 */
public final class CityData {
	int[][] values;
	int[][] numbers;
	
	String[] cityNames;
	String[] cityCodes;
	public CityData()
	{
		this.numbers = new int[12][10];
		this.values = new int[12][10];
		this.cityNames = new String[] {"BARI", "CAGLIARI", "FIRENZE", "GENOVA", "MILANO", "NAPOLI", "PALERMO", "ROMA", "TORINO", "VENEZIA", "NAZIONALE", "TUTTE"};
		this.cityCodes = new String[] {"BA", "CA", "FI", "GE", "MI", "NA", "PA", "RM", "TO", "VE", "RN", "TU"};
	}
	/**
	 * Copies the first 10 entries of numbers and values into the row. Shorter arrays throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final void setCityRows(int row, int[] numbers, int[] values)
	{
		for (int x = 0; x < 10; x++)
		{
			this.numbers[row][x] =  numbers[x];
			this.values[row][x] = values[x];
		}
	}
}
