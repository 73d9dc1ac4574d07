/*
 * Creates and migrates the lottofacile.db schema at version 6. onCreate builds all tables and
 * seeds the Settings row with id 1. onUpgrade applies cumulative steps chosen by the old version,
 * so a version 2 database runs every step from 2→3 through 5→6 in order. getInstance returns the
 * helper held by the owning LottoDao and creates one only when that field is null.
 */
package dalvitor.lottofacile2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class LottoDbHelper extends SQLiteOpenHelper{
   final LottoDao owner;

   public LottoDbHelper(LottoDao dao,Context context,String dbName){
      // SQLiteOpenHelper compares 6 with the stored version to decide whether onCreate or
      // onUpgrade runs on first open.
      super(context,dbName,null,6);this.owner=dao;
   }

   /**
    * Synchronized on this helper, so concurrent calls through it create at most one replacement.
    */
   public final synchronized LottoDbHelper getInstance(Context ctx) {
      if (owner.dbHelper==null)
       owner.dbHelper=new LottoDbHelper(owner,ctx,"lottofacile.db");
      return owner.dbHelper;
   }

   @Override
   public final void onCreate(SQLiteDatabase db){
      // LottoDao reads these tables by column position, so the column order here must stay as it
      // is.
      db.execSQL("CREATE TABLE IF NOT EXISTS Giocate (_idGiocata integer primary key, NumGioc integer not null, N1 integer, N2 integer, N3 integer, N4 integer, N5 integer, N6 integer, N7 integer, N8 integer, N9 integer, N10 integer, Ruote text, Sorti text, Shared integer, S1 integer, S2 integer, S3 integer, S4 integer, S5 integer, S6 integer, S7 integer, S8 integer, S9 integer, S10 integer, S11 integer );");
      db.execSQL("CREATE TABLE IF NOT EXISTS Estrazioni (_idEstrazione integer primary key, Data text not null, Ruota integer, N1 integer, N2 integer, N3 integer, N4 integer, N5 integer );");
      db.execSQL("CREATE TABLE IF NOT EXISTS Ritardatari (_idRitardatario integer primary key, Ruota integer, Numero integer, Ritardo integer );");
      db.execSQL("CREATE TABLE IF NOT EXISTS Frequenti (_idFrequente integer primary key, Ruota integer, Numero integer, Frequenza integer );");
      db.execSQL("CREATE TABLE IF NOT EXISTS Settings (_idSetting integer primary key, Aggiornamento long, DBUpdate long, NextBanner long, DBVuoto integer, Velocita integer, Audio integer, NextNoAds long, DetrazTasse integer );");
      db.execSQL("CREATE TABLE IF NOT EXISTS Stats (_idStats integer primary key, Ruota integer, Numero integer, Frequenza integer );");
      // Seeds the only Settings row, which every LottoDao setter targets. The defaults are
      // Velocita 1, Audio on and DetrazTasse on.
      db.execSQL("INSERT INTO Settings (_idSetting,Aggiornamento,DBUpdate,NextBanner,DBVuoto,Velocita,Audio,NextNoAds,DetrazTasse) VALUES (1,0,0,0,0,1,1,0,1);");
      // Same statement as the 3→4 upgrade step, so fresh and upgraded databases match.
      db.execSQL("CREATE TABLE IF NOT EXISTS EstrazioniDelSer (_idEstrazione integer primary key, Data text not null, Numeri text not null, Prog int );");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
    // Only version 1 takes this step. Each later block uses <=, so an older database falls through
    // all remaining steps.
    if (oldVersion==1)
    {
     System.out.println("Aggiorno il db da 1 a 2");
     db.execSQL("ALTER TABLE Settings ADD COLUMN DBVuoto integer;");
     db.execSQL("ALTER TABLE Settings ADD COLUMN Velocita integer;");
     db.execSQL("ALTER TABLE Settings ADD COLUMN Audio integer;");
     db.execSQL("UPDATE Settings SET DBVuoto=0,Velocita=1,Audio=1 WHERE _idSetting=1;");
    }
    if (oldVersion<=2)
    {
     System.out.println("Aggiorno il db da 2 a 3");
     db.execSQL("ALTER TABLE Settings ADD COLUMN NextNoAds long;");
     db.execSQL("UPDATE Settings SET NextNoAds=0 WHERE _idSetting=1;");
    }
    if (oldVersion<=3)
    {
     System.out.println("Aggiorno il db da 3 a 4");
     db.execSQL("CREATE TABLE IF NOT EXISTS EstrazioniDelSer (_idEstrazione integer primary key, Data text not null, Numeri text not null, Prog int );");
    }
    if (oldVersion<=4)
    {
     System.out.println("Aggiorno il db da 4 a 5");
     // ALTER TABLE appends columns, so S1–S11 land after Shared at positions 15–25, as in
     // onCreate.
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S1 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S2 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S3 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S4 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S5 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S6 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S7 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S8 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S9 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S10 integer;");
     db.execSQL("ALTER TABLE Giocate ADD COLUMN S11 integer;");
    }
    if (oldVersion<=5)
    {
     System.out.println("Aggiorno il db da 5 a 6");
     db.execSQL("ALTER TABLE Settings ADD COLUMN DetrazTasse integer;");
     db.execSQL("UPDATE Settings SET DetrazTasse=1 WHERE _idSetting=1;");
    }
   }

}
