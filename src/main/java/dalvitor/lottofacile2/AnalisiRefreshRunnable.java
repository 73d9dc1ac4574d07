/*
 * Scrolls the ruotaPanel and then the numeroPanel of an actAnalisiRitardi to their selected
 * entries.
 */
package dalvitor.lottofacile2;

final class AnalisiRefreshRunnable
  implements Runnable
{
  final actAnalisiRitardi analisi;

  AnalisiRefreshRunnable(actAnalisiRitardi analisi)
  {
    this.analisi = analisi;
  }

  public final void run()
  {
    this.analisi.ruotaPanel.scrollToSelected();
    this.analisi.numeroPanel.scrollToSelected();
  }
}
