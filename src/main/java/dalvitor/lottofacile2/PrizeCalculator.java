/*
 * Computes expected winnings per prize category for a bet. Callers set the counts of numbers,
 * wheels and draws, the multiplier, per-category counts and quantities, and the ambetto numbers,
 * then call calcolaVincite, which fills importiVincite and totaleVincite from premiBase. Static
 * helpers count combinations and the neighbouring numbers used by the ambetto category.
 */
package dalvitor.lottofacile2;

public final class PrizeCalculator {
   static final String [] ruoteNames={"BA","CA","FI","GE","MI","NA","PA","RM","TO","VE","RN","TUTTE"};
   /**
    * Eleven codes, indexed like tipoNomi, premiBase and the win arrays.
    */
   static final String [] tipoCodici={"ES","A","T","Q","C","ED1","ED2","ED3","ED4","ED5","ABT"};
   static final String [] tipoNomi={"Estratto","Ambo","Terno","Quaterna","Cinquina","ED1","ED2","ED3","ED4","ED5","Ambetto"};
   int numeroRuote;
   int numeroAmbi;
   int indiceGiocata;
   int numeroNumeri;
   int numeroEstrazioni;
   /**
    * One base prize per category, in the order of tipoCodici.
    */
   public final double[] premiBase={11.232,250.0,4500.0,120000.0,6000000.0,55.0,55.0,55.0,55.0,55.0,260.0};
   double moltiplicatore=1.0;
   int[] ruoteSelezionate=new int[5];
   int[] numeriSelezionati=new int[5];
   int numeroVincite=11;
   /**
    * Sized from numeroVincite, which is already 11 here because field initializers run in
    * declaration order.
    */
   int[] conteggiVincite=new int[numeroVincite];
   double[] importiVincite=new double[numeroVincite];
   double totaleVincite=0.0;
   int[] numeriAmbetti=new int[10];
   int[] quantitaVincite=new int[numeroVincite];

   // Counts the distinct neighbours (n-1 and n+1, wrapping within 1..90) of the numbers other than
   // the one at index, skipping neighbours that are already among the numbers
   private static int countAdjacent(int index, int[] allNumbers,int count) {
    int n=0;
    int [] adjacent=new int[20];
    int iAdj,number;
    // Example: with {5,7} and index 0, only 7 is used, and its neighbours 6 and 8 are both new, so
    // 2 is returned.
    for (int i=0;i<count;i++)
    {
     if (i!=index)
     {
      // Zero entries count as empty slots and add no neighbours.
      if (allNumbers[i]>0)
      {
       number=allNumbers[i]-1;
       if (number==0)
        number=90;
       iAdj=number;
       if (!contains(iAdj,allNumbers))
       {
        if (!contains(iAdj,adjacent))
        {
         adjacent[n]=iAdj;
         n++;
        }
       }
      }
      if (allNumbers[i]>0)
      {
       number=allNumbers[i]+1;
       if (number==91)
        number=1;
       iAdj=number;
       if (!contains(iAdj,allNumbers))
       {
        if (!contains(iAdj,adjacent))
        {
         adjacent[n]=iAdj;
         n++;
        }
       }
      }
     }
    }
    int[] adjNums=new int[n];
    for (int i=0;i<n;i++)
     adjNums[i]=adjacent[i];
    return n;
   }

   /**
    * Sums countAdjacent over each index, so a neighbour of several numbers is counted once per
    * index. With {5,7}, index 0 gives 6 and 8 and index 1 gives 4 and 6, a total of 4.
    */
   public static int contaAmbetti(int[] numbers, int count)
   {
    int n=0;
    for (int i=0;i<count;i++)
    {
     System.out.println("***** Ambetti+:"+countAdjacent(i,numbers,count));
     n+=countAdjacent(i,numbers,count);
    }
    return n;
   }

   /**
    * Multiplies n-j+1 through n, then divides by 1 through j. For n=5 and j=2: 4·5=20, then
    * 20/1/2=10. j=0 gives 1. When j>n the product includes 0, giving 0.
    */
   public static long combinations(int n,int j)
   {
    long r=1;
    for (int i=n-j+1; i<=n; i++) r *= i;
    for (int i=1;i<=j;i++) r/= i;
    return r;
   }

   private static boolean contains(int index, int[] array)
   {
    boolean bRet=false;
    for (int i=0; i<array.length;i++)
    {
     if (index==array[i])
     {
      bRet=true;
      break;
     }
    }
    return bRet;
   }

   public static String[] getRuoteNames() {
      return ruoteNames;
   }

   public final int getNumeroRuote() {
      return numeroRuote;
   }

   public final void setMoltiplicatore(double moltiplicatore) {
      this.moltiplicatore=moltiplicatore;
   }

   public final void setNumeroRuote(int numero) {
      numeroRuote=numero;
   }

   public final void setRuoteSelezionate(int[] ruoteSelezionate) {
      this.ruoteSelezionate=ruoteSelezionate;
   }

   public final void setIndiceGiocata(int indiceGiocata) {
      this.indiceGiocata=indiceGiocata;
   }

   public final void setNumeriSelezionati(int[] numeriSelezionati) {
      this.numeriSelezionati=numeriSelezionati;
   }

   public final int[] getRuoteSelezionate() {
      return ruoteSelezionate;
   }

   public final void setNumeroAmbi(int numeroAmbi) {
      this.numeroAmbi=numeroAmbi;
   }

   public final void setNumeriAmbetti(int[] numeriAmbetti) {
      this.numeriAmbetti=numeriAmbetti;

   }

   public final int[] getNumeriSelezionati() {
      return numeriSelezionati;
   }

   public final int getIndiceGiocata() {
      return indiceGiocata;
   }

   public final void setNumeroNumeri(int numero) {
      numeroNumeri=numero;
   }

   public final void setQuantitaVincite(int[] quantitaVincite) {
      this.quantitaVincite=quantitaVincite;
   }

   public final void setConteggiVincite(int[] conteggiVincite) {
      this.conteggiVincite=conteggiVincite;
   }

   public final int getNumeroAmbi() {
      return numeroAmbi;
   }

   public final int[] getQuantitaVincite() {
      return quantitaVincite;
   }

   public final double getTotaleVincite() {
      return totaleVincite;
   }

   public final double[] getImportiVincite() {
      return importiVincite;
   }

   public final int getNumeroEstrazioni() {
      return numeroEstrazioni;
   }

   /**
    * Category i picks xi numbers: 1–5 for the first five categories, 1 for ED1–ED5 and 2 for the
    * ambetto. nC is the number of combinations of the played numbers, or the neighbour count for
    * the ambetto. The first five categories also multiply by the wheel combinations.
    */
   public final double calcolaVincite() {
      int xi;
      long diviso;
      long nC=0;
      totaleVincite=0;
      for (int i=0;i<numeroVincite;i++)
      {
       if (i<5)
       {
        xi=i+1;
       }
       else
       {
        if (i==10)
         xi=2;
        else
         xi=1;
       }

       if (i<10)
       {
        nC=combinations(numeroNumeri,xi);
       }
       else
       {
        nC=contaAmbetti(numeriAmbetti,numeroNumeri);
        System.out.println("*** calcolaImportoVincite - numeroAmbetti["+i+"]:"+nC);
       }
       if (i<5)
        diviso=combinations(numeroRuote,xi);
       else
        diviso=1;

       if (nC>0)
       {
        // Example for an ambo with 3 numbers on 3 wheels, multiplier 1, count 1, quantity 100 and
        // 1 draw: 3·(250·100/3)/100/1 = 250. numeroEstrazioni must be nonzero.
        importiVincite[i]=diviso*((moltiplicatore * conteggiVincite[i] * premiBase[i] * quantitaVincite[i])/nC)/100/numeroEstrazioni;
       }
       else
       {
        importiVincite[i]=0;
       }
       totaleVincite+=importiVincite[i];
      }
      // Always returns 0; callers read the results through getImportiVincite and getTotaleVincite.
      return 0;
    }

    /**
     * Joins the first numeroNumeri ambetto numbers with two spaces, and returns an empty string
     * when numeroNumeri is 0.
     */
    public final String formatNumeriAmbetti() {
     String ret="";
     for (int i=0;i<numeroNumeri-1;i++)
     {
      ret=ret+String.valueOf(numeriAmbetti[i])+"  ";
     }
     if (numeroNumeri>0)
      ret=ret+String.valueOf(numeriAmbetti[numeroNumeri-1]);
     return ret;
    }

    public final int[] getConteggiVincite() {
     return conteggiVincite;
    }

    /**
     * Uses numeroRuote as the count of selected numbers, and returns Nessuno when it is 0 or less.
     */
    public final String formatNumeriSelezionati() {
     String ret="";
     for (int i=0;i<numeroRuote-1;i++)
     {
      ret=ret+String.valueOf(numeriSelezionati[i])+"  ";
     }
     if (numeroRuote>0)
      ret=ret+String.valueOf(numeriSelezionati[numeroRuote-1]);
     else
      ret="Nessuno";
     return ret;
    }
}
