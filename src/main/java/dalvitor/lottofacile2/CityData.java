package dalvitor.lottofacile2;

/**
 * Rows 0–11 follow cityNames, and cityCodes runs parallel to it. Each row stores 10 values per
 * table.
 */
public final class CityData {
	int[][] lastSeen;
	int[][] counts;
	
	String[] cityNames;
	String[] cityCodes;
	public CityData()
	{
		this.counts = new int[12][10];
		this.lastSeen = new int[12][10];
		this.cityNames = new String[] {"BARI", "CAGLIARI", "FIRENZE", "GENOVA", "MILANO", "NAPOLI", "PALERMO", "ROMA", "TORINO", "VENEZIA", "NAZIONALE", "TUTTE"};
		this.cityCodes = new String[] {"BA", "CA", "FI", "GE", "MI", "NA", "PA", "RM", "TO", "VE", "RN", "TU"};
	}
	/**
	 * Copies the first 10 entries of ls and ct into row c. Shorter arrays throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final void setCityRows(int c, int[] ls, int[] ct)
	{
		for (int x = 0; x < 10; x++)
		{
			this.counts[c][x] =  ls[x];
			this.lastSeen[c][x] = ct[x];
		}
	}
}
