/*
 * Wraps the app's SQLite database for draws, saved bets, statistics and the single-row Settings
 * table. Read methods get a readable database from the helper, map cursor columns by position into
 * arrays or model objects, then close both the cursor and the helper. Write methods use the
 * database field instead, which openDatabase must set first; saveVelocita, postponeBanner and
 * resetDatabase call it themselves. Column indices follow the table layouts created in
 * LottoDbHelper.
 */
package dalvitor.lottofacile2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LottoDao{
   /**
    * Writable handle shared by the update, insert and delete methods. It is null until
    * openDatabase runs, so those methods need that call first.
    */
   SQLiteDatabase database;
   LottoDbHelper dbHelper;
   Context context;
   public LottoDao(Context context){
      this.context=context;
      dbHelper=new LottoDbHelper(this,context, "lottofacile.db");
   }
   /**
    * Reads every wheel row for one date, ordered by wheel. name comes from column 0 of the first
    * row, column 2 is the wheel, and columns 3–7 are its five numbers.
    */
   public final WheelData loadEstrazioni(String date){
      String query="SELECT * FROM Estrazioni WHERE Data=? ORDER BY Ruota;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      Cursor c=db.rawQuery(query, new String[]{date});
      WheelData estrazioni=new WheelData();
      int nRuote=c.getCount();
      c.moveToFirst();
      estrazioni.name=c.getString(0);
      // The same array is reused for every wheel, and only slots 0–4 are written.
      int[] nums=new int[10];
      for (int i=0;i<nRuote;i++)
      {
       int ruota=c.getInt(2);
       for (int j=0;j<5;j++)
       {
        nums[j]=c.getInt(j+3);
       }
       estrazioni.setWheelNumbers(ruota,nums);
       c.moveToNext();
      }
      c.close();
      // Closing the helper after each read means the next call opens the database again.
      dbHelper.close();
      return estrazioni;
   }
   /**
    * Maps one Giocate row by position. Column 0 gives the bet type, column 1 the count of played
    * numbers, and columns 2 onward the numbers. Columns 12 and 13 are the wheels and extracted
    * texts, and 15–25 are the eleven S values passed to splitNumbers. With no matching row, an
    * empty Bet is returned.
    */
   public final Bet loadGiocata(int gid){
      String query="SELECT * FROM Giocate WHERE _idGiocata='"+String.valueOf(gid)+"';";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      Cursor c=db.rawQuery(query, null);
      Bet utilityBet=new Bet();
      int numGiocati;
      if (c.getCount()>0)
      {
       c.moveToFirst();
       numGiocati=c.getInt(1);
       utilityBet.setBetType(c.getInt(0));
       utilityBet.setPlayedCount(numGiocati);
       int[] giocati=new int[10];
       // Only the first numGiocati of the ten slots are filled; the rest stay 0.
       for (int i=0;i<numGiocati;i++)
        giocati[i]=c.getInt(i+2);
       utilityBet.setPlayedNumbers(giocati);
       utilityBet.setWheelsText(c.getString(12));
       utilityBet.setExtractedText(c.getString(13));
       int[] rows=new int[11];
       for (int i=15;i<26;i++)
        rows[i-15]=c.getInt(i);
       utilityBet.splitNumbers(rows);
      }
      c.close();
      dbHelper.close();
      return utilityBet;
   }
   /**
    * Goes through getInstance, which returns the existing helper while dbHelper is set, so the
    * same lottofacile.db file is opened.
    */
   public final void openDatabase(){
      database=dbHelper.getInstance(context).getWritableDatabase();
   }
   /**
    * Settings has one row with id 1, so this and the other setters update that row only.
    */
   public final void setAggiornamento(long valore){
      ContentValues values=new ContentValues();
      values.put("Aggiornamento",valore);
      database.update("Settings",values,"_idSetting=1",null);
   }
   /**
    * Stores one draw as date plus numbers text in EstrazioniDelSer. The integer primary key is
    * assigned by SQLite, and drawIndex is only printed, not stored.
    */
   public final void insertEstrazione(Draw extraction){
      ContentValues values=new ContentValues();
      values.put("Data",extraction.date);
      values.put("Numeri",extraction.numbersText);
      System.out.println("INSERISCO. id:"+extraction.drawIndex);
      System.out.println("INSERISCO. numeri:"+extraction.numbersText);
      database.insert("EstrazioniDelSer","name",values);
   }
   /**
    * Writes all ten played numbers and all eleven combined values whatever the played count, so
    * the arrays need at least 10 and 11 entries. Shared starts at 0.
    */
   public final void insertGiocata(Bet bet)
   {
    ContentValues values=new ContentValues();
    int[] played=bet.getPlayedNumbers();
    int[] combined=bet.getCombinedNumbers();
    values.put("NumGioc",bet.getPlayedCount());
    values.put("N1",played[0]);values.put("N2",played[1]);values.put("N3",played[2]);values.put("N4",played[3]);values.put("N5",played[4]);values.put("N6",played[5]);values.put("N7",played[6]);values.put("N8",played[7]);values.put("N9",played[8]);values.put("N10",played[9]);
    values.put("Ruote",bet.getWheelsText());
    values.put("Sorti",bet.getExtractedText());
    values.put("Shared",0);
    values.put("S1",combined[0]);values.put("S2",combined[1]);values.put("S3",combined[2]);values.put("S4",combined[3]);values.put("S5",combined[4]);values.put("S6",combined[5]);values.put("S7",combined[6]);values.put("S8",combined[7]);values.put("S9",combined[8]);
    values.put("S10",combined[9]);values.put("S11",combined[10]);
    database.insert("Giocate","name",values);
   }
   /**
    * MAX runs over a text column, so dates compare as strings. On an empty table SQLite still
    * returns one row holding NULL.
    */
   public final String getUltimaData(){
      String ultimaData=null;
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      Cursor c=db.rawQuery("SELECT MAX(DATA) FROM Estrazioni;", null);
      if (c.getCount()>0)
      {
       c.moveToFirst();
       ultimaData=c.getString(0);
      }
      c.close();
      dbHelper.close();
      return ultimaData;
   }
   /**
    * Opens the writable database itself, unlike setAudio and the other plain setters.
    */
   public final void saveVelocita(int valore){
      openDatabase();
      ContentValues values=new ContentValues();
      values.put("Velocita",valore);
      database.update("Settings",values,"_idSetting=1",null);
   }
   public final void setAudio(int valore){
      ContentValues values=new ContentValues();
      values.put("Audio",valore);
      database.update("Settings",values,"_idSetting=1",null);
   }
   /**
    * 86400000 ms is one day, so the stored time moves two days later: 1000 becomes 172801000. The
    * product fits in an int.
    */
   public final void postponeBanner(long nextBanner){
      openDatabase();
      nextBanner+=86400000*2;
      setNextBanner(nextBanner);
   }
   public final void setNextBanner(long valore){
      ContentValues values=new ContentValues();
      values.put("NextBanner",valore);
      database.update("Settings",values,"_idSetting=1",null);
   }
   /**
    * Takes the ten rows with the largest Ritardo over all wheels. Each entry is {Numero, Ritardo,
    * Ruota}, read from columns 2, 3 and 1, so at least ten rows must exist.
    */
   public final int[][] loadRitardatari(){
      String query="SELECT * FROM Ritardatari ORDER BY Ritardo DESC LIMIT 10;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      Cursor c=db.rawQuery(query, null);
      int [][] stats=new int[10][3];
      c.moveToFirst();
      for (int i=0;i<10;i++)
      {
       stats[i][0]=c.getInt(2);
       stats[i][1]=c.getInt(3);
       stats[i][2]=c.getInt(1);
       c.moveToNext();
      }
      c.close();
      dbHelper.close();
      return stats;
   }

   /**
    * Reads eleven wheels of ten rows each, 110 rows in all, ordered by wheel and then by
    * descending frequency. The wheel id comes from the first row of each block, and the same two
    * arrays are refilled for each wheel.
    */
   public final CityData loadFrequenze(){
      String query="SELECT * FROM Frequenti ORDER BY Ruota,Frequenza DESC;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      Cursor c=db.rawQuery(query, null);
      CityData frequenze=new CityData();
      int ruota;
      int numeri[] = new int[10];
      int frequenze_[]=new int [10];
      c.moveToFirst();
      for (int i=0;i<11;i++)
      {
       ruota=c.getInt(1);
       System.out.println("Frequenti. Ruota:"+ruota);
       for (int j=0;j<10;j++)
       {
        numeri[j]=c.getInt(2);
        frequenze_[j]=c.getInt(3);
        c.moveToNext();
       }
       frequenze.setCityRows(ruota,numeri,frequenze_);
      }
      c.close();
      dbHelper.close();
      return frequenze;
   }
   public final void setNextNoAds(long valore){
      ContentValues values=new ContentValues();
      values.put("NextNoAds",valore);
      database.update("Settings",values,"_idSetting=1",null);
   }
   public final void setDbUpdate(long valore){
      ContentValues values=new ContentValues();
      values.put("DBUpdate",valore);
      database.update("Settings",values,"_idSetting=1",null);
   }
   /**
    * Same layout as loadRitardatari, ranked by Frequenza across all wheels.
    */
   public final int[][] loadTopFrequenti(){
      String query="SELECT * FROM Frequenti ORDER BY Frequenza DESC LIMIT 10;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      Cursor c=db.rawQuery(query, null);
      int [][] frequentissimi=new int[10][3];
      c.moveToFirst();
      for (int i=0;i<10;i++)
      {
       frequentissimi[i][0]=c.getInt(2);
       frequentissimi[i][1]=c.getInt(3);
       frequentissimi[i][2]=c.getInt(1);
       c.moveToNext();
      }
      c.close();
      dbHelper.close();
      return frequentissimi;
   }
   /**
    * Empties Estrazioni, Ritardatari, Frequenti, Giocate and Stats, then zeroes four timestamps in
    * Settings. EstrazioniDelSer, Velocita, Audio, DBVuoto and DetrazTasse are left as they are.
    */
   public final void resetDatabase(){
     openDatabase();
     clearEstrazioni();
     clearRitardatari();
     clearFrequenti();
     clearGiocate();
     clearStats();
     setAggiornamento(0);
     setDbUpdate((long)0);
     setNextBanner((long)0);
     setNextNoAds((long)0);
   }
   public final void clearGiocate(){
     database.delete("Giocate", null, null);
   }
   public final void clearEstrazioni(){
     database.delete("Estrazioni", null, null);
   }
   public final void clearRitardatari(){
     database.delete("Ritardatari", null, null);
   }
   public final void clearFrequenti(){
     database.delete("Frequenti", null, null);
   }
   public final void clearStats(){
     database.delete("Stats", null, null);
   }
   /**
    * Returns an open cursor that the caller must close. The helper is not closed here because the
    * cursor still reads through it.
    */
   public final Cursor getDateEstrazioni(){
      String query="SELECT DISTINCT Data FROM Estrazioni ORDER BY Data DESC,Ruota;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      return db.rawQuery(query, null);
   }
   /**
    * Returns 0 when Settings has no row.
    */
   public final long getNextBanner(){
      Cursor c;
      String query="SELECT NextBanner FROM Settings;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      c=db.rawQuery(query, null);
      long ret=0;
      if (c.getCount()>0)
      {
       c.moveToFirst();
       ret=c.getLong(0);
      }
      c.close();
      dbHelper.close();
      return ret;
   }
   /**
    * Defaults to 1 when Settings has no row.
    */
   public final int getVelocita(){
      Cursor c;
      String query="SELECT Velocita FROM Settings;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      c=db.rawQuery(query, null);
      int ret=1;
      if (c.getCount()>0)
      {
       c.moveToFirst();
       ret=c.getInt(0);
      }
      c.close();
      dbHelper.close();
      return ret;
   }
   /**
    * Any stored value other than 0, or a missing row, gives true.
    */
   public final boolean isAudio(){
      Cursor c;
      String query="SELECT Audio FROM Settings;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      c=db.rawQuery(query, null);
      boolean ret=true;
      int ret_=1;
      if (c.getCount()>0)
      {
       c.moveToFirst();
       ret_=c.getInt(0);
      }
      c.close();
      dbHelper.close();
      if (ret_==0)
       ret=false;
      return ret;
   }
   /**
    * Same rule as isAudio: only a stored 0 gives false.
    */
   public final boolean isDetrazTasse(){
      Cursor c;
      String query="SELECT DetrazTasse FROM Settings;";
      SQLiteDatabase db=dbHelper.getReadableDatabase();
      c=db.rawQuery(query, null);
      boolean ret=true;
      int ret_=1;
      if (c.getCount()>0)
      {
       c.moveToFirst();
       ret_=c.getInt(0);
      }
      c.close();
      dbHelper.close();
      if (ret_==0)
       ret=false;
      return ret;
   }
}
