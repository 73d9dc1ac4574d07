/*
 * Checks a Bet against the numbers drawn on each wheel and collects one PrizeCalculator per
 * checked wheel. buildResults walks the bet's wheel flags and calls buildWheelResult for each
 * selected wheel; the twelfth flag makes it compute all eleven wheels again. buildWheelResult
 * counts the played numbers found among a wheel's five, marks which selected bet kinds win, and
 * passes the counts, flags and optional tax multiplier to the calculator before calcolaVincite.
 * setWheels and setBet must be called before buildResults.
 */
package dalvitor.lottofacile2;

import java.util.ArrayList;
import java.util.List;

public final class BetResultBuilder {
    static final String oneMark = "1";

    private WheelData wheels;
    AppLottofacile app;
    LottoDao store;

    private Bet bet;

    public BetResultBuilder(AppLottofacile app) {
        this.app = app;
        this.store = AppLottofacile.getDatabase();
    }

    private PrizeCalculator buildWheelResult(int wheelIndex, int[] playedNumbers, String markString, boolean allWheels) {
        PrizeCalculator betResult = new PrizeCalculator();
        int winCount;
        int[] selectedNumbers = new int[5];
        int[] winFlags = new int[11];

        int playedCount = bet.playedCount;
        System.out.println("***** checkRuota - num: " + playedCount);

        betResult.setNumeroNumeri(bet.playedCount);
        betResult.setNumeriAmbetti(playedNumbers);
        betResult.setQuantitaVincite(bet.getCombinedNumbers());
        if(allWheels) {
            betResult.numeroEstrazioni = 10;
        }else{
            betResult.numeroEstrazioni = 1;
        }

        int[] wheelNumbers = wheels.getWheelNumbers(wheelIndex);

        // Collects the played numbers found among the wheel's five numbers. With distinct played
        // numbers there are at most five matches, which fits selectedNumbers.
        winCount = 0;
        for(int id = 0;id < playedCount; ++id) {
            if(containsFirstFive(playedNumbers[id], wheelNumbers)) {
                selectedNumbers[winCount] = playedNumbers[id];
                ++winCount;
            }
        }
        System.out.println("Ruota: " + wheelIndex);
        System.out.println("Vincenti: " + winCount);
        System.out.println("Sorti: " + markString);
        betResult.setNumeroAmbi(wheelIndex);
        betResult.setNumeroRuote(winCount);
        betResult.setNumeriSelezionati(selectedNumbers);

        // Slot id among 0 to 4 needs id+1 matches. With winCount 3 and flags "01100...", slots 1
        // and 2 win and wonBets becomes 2.
        int wonBets = 0;
        for(int id = 0;id < 5;id++) {
            if(markString.substring(id, id+1).equals(oneMark)){
                System.out.println("giocato:" + id);
                if(winCount > id) {
                    winFlags[id] = 1;
                    wonBets++;
                }
            }
        }
        // Parsing flags 5 to 9 as one number gives a value above zero exactly when at least one is
        // set. Slot id wins when a matched number sits at position id-5 of the wheel, e.g. slot 7
        // checks the third wheel number.
        if(Integer.parseInt(markString.substring(5, 10))>0 && winCount>0) {
            System.out.println("Controllo gli estratti determinati");

            for(int id = 5;id < 10;id++) {
                if(markString.substring(id, id+1).equals(oneMark)){
                    System.out.println("Controllo Estr. Det. :"+(id-4));
                    for(int id2 = 0;id2 < winCount;id2++) {
                        if(selectedNumbers[id2] == wheelNumbers[id-5]) {
                            System.out.println(selectedNumbers[id2] + "è Estr. Det. :" + (id-4));
                            winFlags[id] = 1;
                            wonBets++;
                            break;
                        }
                    }
                }
            }
        }

        // Slot 10 wins at most once, however many hits there are. For each matched number, the
        // neighbours of the other played numbers are counted when they appear among the wheel's
        // five numbers.
        if(winCount>0 && markString.substring(10, 11).equals(oneMark)) {
            int adjacentWins = 0;
            for(int id = 0;id < winCount;id++) {
                int[] adjacentNumbers = adjacentNumbers(selectedNumbers[id], playedNumbers, playedCount);
                int adjCount = adjacentNumbers.length;
                for(int id2 = 0;id2 < adjCount;id2++) {
                    if(containsFirstFive(adjacentNumbers[id2], wheelNumbers)) {
                        adjacentWins++;
                    }
                }
            }

            if(adjacentWins>0) {
                wonBets++;
                winFlags[10] = 1;
            }
            System.out.println("***** Ambetti Usciti: " + adjacentWins);
        }

        betResult.setIndiceGiocata(wonBets);
        betResult.setConteggiVincite(winFlags);
        betResult.setRuoteSelezionate(wheelNumbers);

        // With tax deduction on, the multiplier is 1 minus the rate as a fraction, e.g. rate 8
        // gives 0.92.
        if(this.store.isDetrazTasse()) {
            betResult.setMoltiplicatore(1.0 - this.app.getRate() / 100.0);
        }

        betResult.calcolaVincite();
        return betResult;
    }

    private static boolean containsFirstFive(int number, int[] winningNumbers) {
        for(int id = 0;id < 5; id++) {
            if(number == winningNumbers[id]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the ±1 neighbours of each played number other than number, wrapping 1 to 90 and 90 to
     * 1. Neighbours that are played or already listed are skipped. Example: played {10, 20} with
     * number 10 gives {19, 21}. Each played number adds at most two entries, so twenty slots cover
     * ten played numbers. The wrap keeps a neighbour from being 0, the value of the unused slots
     * that containsNumber also scans.
     */
    private static int[] adjacentNumbers(int number, int[] numbers, int count) {
        int maxSize = 20;
        int[] adjacent = new int[maxSize];

        int actualSize=0;
        for(int id = 0;id < count; id++) {
            if(numbers[id]!=number) {
                if(numbers[id]>0) {
                    int adjacentNumber = numbers[id] - 1;
                    if(adjacentNumber == 0) adjacentNumber = 90;
                    boolean isPlayedNumber=containsNumber(adjacentNumber, numbers);
                    boolean isAlreadyAdjacent=containsNumber(adjacentNumber, adjacent);
                    if(!isPlayedNumber && !isAlreadyAdjacent) {
                        adjacent[actualSize]=adjacentNumber;
                        actualSize++;
                    }
                }
                if(numbers[id]>0) {
                    int adjacentNumber = numbers[id] + 1;
                    if(adjacentNumber == 91) adjacentNumber = 1;
                    boolean isPlayedNumber=containsNumber(adjacentNumber, numbers);
                    boolean isAlreadyAdjacent=containsNumber(adjacentNumber, adjacent);
                    if(!isPlayedNumber && !isAlreadyAdjacent) {
                        adjacent[actualSize]=adjacentNumber;
                        actualSize++;
                    }
                }
            }
        }

        // Copies only the filled prefix, so the returned length is the neighbour count.
        int[] resized = new int[actualSize];
        for(int id = 0;id < actualSize;id++) {
            resized[id] = adjacent[id];
        }
        return resized;
    }

    private static boolean containsNumber(int number, int[] numbers) {
        int count=numbers.length;
        for(int id = 0;id < count; id++) {
            if(number == numbers[id]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Positions 0 to 10 of the wheel string select single wheels, and a result is kept only if
     * some kind won or filterMode is 0. Position 11 adds a result for every wheel, computed with
     * allWheels true and kept unfiltered.
     */
    public final List buildResults(int filterMode) {
        List list = new ArrayList();
        System.out.println(this.bet.getWheelsText());
        String markString = this.bet.getWheelsText();
        for(int id3 = 0; id3 < 11; id3++) {
            if (markString.substring(id3, id3+1).equals(oneMark)) {
                PrizeCalculator betResult = new PrizeCalculator();
                betResult = buildWheelResult(id3, bet.getPlayedNumbers(), bet.getExtractedText(), false);
                System.out.println("NumVincenti:"+betResult.getNumeroRuote());
                if (betResult.getIndiceGiocata() > 0 || filterMode == 0) {
                    list.add(betResult);
                }
            }
        }
        if (markString.substring(11, 12).equals(oneMark))
        {
            for(int id1 = 0;id1 < 11;++id1) {
                PrizeCalculator betResult = new PrizeCalculator();
                betResult = buildWheelResult(id1, bet.getPlayedNumbers(), bet.getExtractedText(), true);
                System.out.println("NumVincenti:"+betResult.getNumeroRuote());
                list.add(betResult);
            }
            return list;
        }
        return list;
    }

    public final void setWheels(WheelData wheels) {
		this.wheels = wheels;
	}

	public final void setBet(Bet bet) {
		this.bet = bet;
	}
}
