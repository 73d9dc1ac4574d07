/*
 * Holds one lottery bet and renders it as text and flag arrays. Wheels and bet kinds are kept as
 * strings of '0'/'1' characters, twelve for wheels and eleven for kinds, and position i selects
 * entry i of the matching name and code arrays. The getters turn null into all zeros and pad a
 * string that is one character short. Counting methods write the padded string back, so later
 * direct reads see the full length. Prize values per kind are split into a hundreds part and a
 * remainder, set one at a time or by splitNumbers, and rebuilt by getCombinedNumbers.
 */
package dalvitor.lottofacile2;

public final class Bet {
    /**
     * Names for the eleven bet-kind positions of extractedText; the same position indexes
     * betCodes, sortFlags, mainParts and subParts.
     */
    static final String[] betTypeNames = {"Estratto", "Ambo", "Terno", "Quaterna", "Cinquina",
        "ED1", "ED2", "ED3", "ED4", "ED5",
        "Ambetto"};
    /**
     * Twelve wheel codes, one per wheelsText position; BetResultBuilder treats the last position
     * as playing every wheel.
     */
    String[] provinceCodes = {"BA", "CA", "FI", "GE",
        "MI", "NA", "PA", "RM",
        "TO", "VE", "RN", "TUTTE"};
    String[] provinceNames = {"BARI", "CAGLIARI", "FIRENZE", "GENOVA",
        "MILANO", "NAPOLI", "PALERMO", "ROMA",
        "TORINO", "VENEZIA", "NAZIONALE", "TUTTE"};
    String[] betCodes = {"ES", "A", "T", "Q", "C", "ED1", "ED2", "ED3", "ED4", "ED5", "Abt"};

    String wheelsText;
    String extractedText;
    int[] playedNumbers;
    int playedCount;
    int[] wheelFlags;
    int betType;
    int wheelIndex;
    /**
     * Number of bet-kind slots; it sizes sortFlags, mainParts and subParts and bounds the per-slot
     * loops.
     */
    private final int slotCount = 11;

    int[] sortFlags;

    int[] mainParts;
    int[] subParts;

    public Bet() {
        this.playedNumbers = new int[10];
        this.wheelFlags = new int[12];
        this.sortFlags = new int[slotCount];
        this.mainParts = new int[slotCount];
        this.subParts = new int[slotCount];
    }

    /**
     * Joins the codes of the selected kinds with dashes, e.g. "01100000001" gives "A-T-Abt". A
     * ten-character string is first padded in place with a trailing '0' so the eleven-slot loop
     * stays in range.
     */
    private String buildExtractedNames() {
        String betTypeList = "";
        if (this.extractedText.length() == 10) {
            this.extractedText = this.extractedText + "0";
        }
        System.out.println("StrSorti: " + this.extractedText);
        int l = betTypeList.length();

        for(int id = 0;id < this.slotCount;id++) {
            if(this.extractedText.substring(id, id + 1).equals("1")) {
                betTypeList = betTypeList + betCodes[id] + "-";
            }
        }

        // l is zero, so any appended code leaves a trailing dash to strip.
        int u = betTypeList.length();
        if(u > l) {
            betTypeList = betTypeList.substring(0, u - 1);
        }

        return betTypeList;
    }

    public final int getBetType() {
        return this.betType;
    }

    public final void setBetType(int type) {
        this.betType = type;
    }

    public final void setMainPart(int value, int index) {
        this.mainParts[index] = value;
    }

    public final void setWheelsText(String strRuote) {
        this.wheelsText = strRuote;
    }

    public final void setPlayedNumbers(int[] playedNumbers) {
        this.playedNumbers = playedNumbers;
    }

    /**
     * Never returns null: null becomes twelve zeros and an eleven-character string gains a '0' at
     * position twelve. The field itself is not changed here.
     */
    public final String getWheelsText() {
        String wheelString = this.wheelsText;
        System.out.println("+++++ strRuote:" + this.wheelsText);
        if(wheelString == null) {
            wheelString = "000000000000";
        }

        if(wheelString.length() == 11) {
            wheelString = wheelString + "0";
        }

        return wheelString;
    }

    public final void setPlayedCount(int playedCount) {
        this.playedCount = playedCount;
    }

    public final void setSubPart(int value, int index) {
        this.subParts[index] = value;
    }

    public final void setExtractedText(String s) {
        this.extractedText = s;
    }

    /**
     * Splits each of eleven combined values into hundreds and remainder, e.g. 1250 becomes main 12
     * and sub 50, which getCombinedNumbers rebuilds as 12*100+50 = 1250.
     */
    public final void splitNumbers(int[] sorteggioNumeri) {
        for(int id=0;id<this.slotCount;id++) {
            this.mainParts[id] = sorteggioNumeri[id] / 100;
            this.subParts[id] = sorteggioNumeri[id] % 100;
        }
    }

    /**
     * Same normalization for the eleven-slot string: null becomes eleven zeros and a ten-character
     * string gains a trailing '0'. The field is left as is.
     */
    public final String getExtractedText() {
        String sortFlags = this.extractedText;
        if(sortFlags == null) {
            sortFlags = "00000000000";
        }

        if(sortFlags.length() == 10) {
            sortFlags = sortFlags + "0";
        }

        return sortFlags;
    }

    public final void setWheelIndex(int wheelIndex) {
        this.wheelIndex = wheelIndex;
    }

    public final int getPlayedCount() {
        return this.playedCount;
    }

    public final int[] getPlayedNumbers() {
        return this.playedNumbers;
    }

    public final int getWheelIndex() {
        return this.wheelIndex;
    }

    /**
     * Joins the first playedCount numbers with dashes, e.g. count 3 over {5, 17, 90} gives
     * "5-17-90". The last number is added after the loop so no dash trails, and a count of zero
     * gives an empty string.
     */
    public final String playedNumbersText() {
        String playedNumbersText = "";

        for(int id = 0;id < this.playedCount - 1;id++) {
            playedNumbersText = playedNumbersText +String.valueOf(this.playedNumbers[id]) + "-";
        }

        if(this.playedCount > 0) {
            playedNumbersText = playedNumbersText + String.valueOf(this.playedNumbers[this.playedCount - 1]);
        }

        return playedNumbersText;
    }

    /**
     * Reads the field directly, without the getter's padding, so it needs a twelve-character
     * string. describeWheels meets this by calling countWheels first. Example: "100001000000"
     * gives "BA-NA".
     */
    public final String buildWheelNames() {
        String wheelList = "";
        int l = wheelList.length();

        for(int id = 0;id < 12;id++) {
            if (this.wheelsText.substring(id, id + 1).equals("1")) {
                wheelList = wheelList + this.provinceCodes[id] + "-";
            }
        }

        int u = wheelList.length();
        if(u > l) {
            wheelList = wheelList.substring(0, u - 1);
        }

        return wheelList;
    }

    /**
     * Stores the normalized string back before counting, so later direct reads of wheelsText see
     * twelve characters.
     */
    public final int countWheels() {
        int wheelCount = 0;
        this.wheelsText = this.getWheelsText();
        if(this.wheelsText != null) {
            for(int id=0;id<12;id++) {
                if(this.wheelsText.substring(id, id + 1).equals("1")) {
                    ++wheelCount;
                }
            }
        }

        return wheelCount;
    }

    /**
     * Fills the shared wheelFlags array with 0 or 1 per position and returns that same array, so
     * each call overwrites the previous result.
     */
    public final int[] getWheelFlags() {
        this.wheelsText = this.getWheelsText();
        if(this.wheelsText != null) {
            for(int id=0;id<12;id++) {
                this.wheelFlags[id] = Integer.parseInt(this.wheelsText.substring(id, id + 1));
            }
        }

        return this.wheelFlags;
    }

    public final int countExtractions() {
        int extractionCount = 0;
        if(this.extractedText.length() == 10) {
            this.extractedText = this.extractedText + "0";
        }

        for(int id = 0;id < this.slotCount;id++) {
            if(this.extractedText.substring(id, id + 1).equals("1")) {
                ++extractionCount;
            }
        }

        return extractionCount;
    }

    /**
     * Like getWheelFlags, this refills and returns the same sortFlags array on each call.
     */
    public final int[] getSortFlags() {
        String sortText = this.getExtractedText();

        for(int id = 0;id < this.slotCount;id++) {
            this.sortFlags[id] = Integer.parseInt(sortText.substring(id, id + 1));
        }

        return this.sortFlags;
    }

    public final int[] getCombinedNumbers() {
        int[] output = new int[this.slotCount];

        for(int id = 0;id < this.slotCount;id++) {
            output[id] = this.mainParts[id] * 100 + this.subParts[id];
        }

        return output;
    }

    /**
     * Rejects a bet that has no numbers, no wheel or no kind, and prints which check failed. As a
     * side effect, countWheels and countExtractions normalize the stored strings.
     */
    public final boolean isValid() {
        boolean isValidBet = false;
        if(this.playedCount == 0) {
            System.out.println("Nessun Numero Giocato");
        } else if(this.countWheels() == 0) {
            System.out.println("Nessuna Ruota Selezionata");
        } else if(this.countExtractions() == 0) {
            System.out.println("Nessuna Sorte Selezionata");
        } else {
            isValidBet = true;
            // With fewer than five numbers played, a selected kind at positions playedCount to 4
            // needs more numbers than were played. Example: two numbers with "01100000000" reads
            // "100", which parses to 100 > 0, so the bet fails. With "01000000000" the substring
            // "000" parses to 0 and the bet stands.
            if(this.playedCount < 5) {
                String e = this.extractedText.substring(this.playedCount, 5);
                int l = 0;
                if(e.length() > 0) {
                    l = Integer.parseInt(e);
                }

                System.out.println("SubSorti:" + e);
                if(l > 0) {
                    isValidBet = false;
                    System.out.println("contr è maggiore di 0!");
                    System.out.println("Numeri Giocati: " + this.playedCount);
                }
            }

            if(!isValidBet) {
                System.out.println("Giocata non Coerente");
            }
        }
        return isValidBet;
    }

    /**
     * More than two wheels are listed by short code; one or two are listed by full name, e.g.
     * "BARI-NAPOLI".
     */
    public final String describeWheels() {
        String wheelDescription="";
        if(this.countWheels()>2){
            wheelDescription=this.buildWheelNames();
        }else{
            boolean allSelected = true;

            int end = wheelDescription.length();
            for(int id = 0; id < 12; id++) {
                if(this.wheelsText.substring(id, id + 1).equals("1")) {
                    wheelDescription = wheelDescription + this.provinceNames[id] + "-";
                } else {
                    allSelected = false;
                }
            }
            if(allSelected)
                return "Ruote: TUTTE";

            int length = wheelDescription.length();
            if(length > end) {
                wheelDescription = wheelDescription.substring(0, length - 1);
            }
        }
        return wheelDescription;
    }

    /**
     * More than two kinds are listed by code via buildExtractedNames; one or two are listed by
     * full name, e.g. "Ambo-Terno".
     */
    public final String describeExtractions() {
        String extractionDescription = "";

        if(this.countExtractions()>2){
            extractionDescription=this.buildExtractedNames();
        }else{
            int end = extractionDescription.length();
            if(this.extractedText.length() == 10) {
                this.extractedText = this.extractedText + "0";
            }
            System.out.println("StrSorti: "+this.extractedText);
            for(int id = 0; id < 11; id++) {
                if(this.extractedText.substring(id, id + 1).equals("1")) {
                    extractionDescription = extractionDescription + this.betTypeNames[id] + "-";
                }
            }
            int length = extractionDescription.length();
            if(length > end) {
                extractionDescription = extractionDescription.substring(0, length - 1);
            }
        }
        return extractionDescription;
    }
}
