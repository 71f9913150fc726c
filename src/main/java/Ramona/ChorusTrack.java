/*
 * Generates note tracks over a chart of chord rows, where each row is an int array and its cells
 * holding 1 or 5 (left), 1, 3 or 5 (middle) or 1, 3, 5 or 7 (right) are the indexes a parser may
 * return. LeftHand, MiddleHand and RightHand each walk every chord in chordChart. They fill
 * exactly ticksPerChord ticks per chord with note-or-rest and duration pairs, and call their
 * parser to choose each note index. Each parser keeps its position in a field between calls, so
 * successive notes continue from where the last scan stopped. Each Hand method reseeds that field
 * when it starts.
 */
package Ramona;

class ChorusTrack {

    /**
     * Each Low/High pair bounds where its parser starts and wraps; the middle range 25..38 and the
     * right range 32..44 overlap.
     */
    int leftLowLimit = 10; // left parser
    int leftHighLimit = 24;
    int middleLowLimit = 25; // middle parser
    int middleHighLimit = 38;
    int rightLowLimit =  32;   // right parser
    int rightHighLimit = 44;
    /**
     * Marker values stored in a note slot instead of a chord index: noteRest marks a rest and
     * trackEnd follows the last pair.
     */
    int noteRest = 90;
    int trackEnd = 91;
    /**
     * Static so Control can read chorusLength without an instance; with 2880 ticks per measure,
     * chorusLength is 11520 ticks, four measures.
     */
    static int measureLength = 2880;
    static int chorusLength = measureLength * 4;
    /**
     * Durations in ticks: n24 is 120, n16 180, n8 360, n4 720 and n2 1440; each chord spans
     * ticksPerChord, 1440 ticks, half a measure.
     */
    int n24 = measureLength / 24;
    int n16 = measureLength / 16;
    int n8 = measureLength / 8;
    int n4 = measureLength / 4;
    int n2 = measureLength / 2;
    int ticksPerChord = measureLength / 2;
    /**
     * Parser positions persist between parse calls, so consecutive notes in one track continue the
     * same scan.
     */
    int parserIndexLeft;
    boolean parserSeqDirFlagLeft = false; // parser search left forward true
    int parserIndexMiddle;
    int parserIndexRight;
    /**
     * One row per chord; it must be assigned before any Hand method runs, since each one reads
     * chordChart.length and passes each row to a parser.
     */
    int[][] chordChart;

    /**
     * Builds a track as alternating pairs of note index (or noteRest) and duration, with trackEnd
     * after the last pair. The array has a fixed 129 slots, for 8 chords of at most 8 sixteenths
     * and trackEnd. A note is picked when playChance beats a draw from sNextInt(120), so a higher
     * playChance gives fewer rests.
     */
    int[] LeftHand(int playChance) {
        int[] aTrack = new int[129];
        int trackLength = 0;
        int aIndex = 0;
        int currentTime = 0;
        int pTime = 0;
        int chordDone = 0;

        // Reseeds the left parser just above leftLowLimit with a random offset, so each new track
        // begins its scan at a different cell.
        parserIndexLeft = leftLowLimit + StaticRandom.sNextInt(10);

        for (int chordIndex = 0; chordIndex<chordChart.length; chordIndex++) {
            // Adds pairs until this chord's ticks reach exactly ticksPerChord; chordDone is
            // cleared after the loop so the next chord starts over.
            while (chordDone == 0) {
                if (playChance>StaticRandom.sNextInt(120)) {
                    aTrack[aIndex] = parseNotesLeft(chordChart[chordIndex]);
                }
                else {
                    aTrack[aIndex] = noteRest;
                }
                // aIndex now points at the duration slot of the pair.
                aIndex++;
                switch (StaticRandom.sNextInt(4)) {
                    case 0:
                        aTrack[aIndex] = n2;
                        break;
                    case 1:
                        aTrack[aIndex] = n4;
                        break;
                    case 2:
                        aTrack[aIndex] = n8;
                        break;
                    case 3:
                        aTrack[aIndex] = n16;
                        break;
                }
                currentTime = currentTime + aTrack[aIndex];
                // An exact fit closes the chord, and currentTime restarts at 0 so no time carries
                // into the next chord.
                if (currentTime == ticksPerChord) {
                    chordDone = 1;
                    trackLength = currentTime;
                    currentTime = 0;
                }
                else if (currentTime > ticksPerChord){
                    // An overshoot is trimmed off the last duration so the chord ends on its
                    // boundary: 1260 ticks plus an n4 of 720 gives 1980, pTime is 540, the stored
                    // duration becomes 180 and currentTime becomes 1440.
                    pTime = currentTime - ticksPerChord;
                    aTrack[aIndex] = aTrack[aIndex] - pTime;
                    currentTime = currentTime - pTime;
                    chordDone = 1;
                    trackLength = currentTime;
                    currentTime = 0;
                }
                aIndex++;
            }
            chordDone = 0;
        }
        // aIndex is one past the last duration here, so trackEnd directly follows the final pair;
        // with 8 chords of 8 sixteenths each, that is slot 128, the last of the 129.
        aTrack[aIndex] = trackEnd;
        return aTrack;
    }

    /**
     * Same pair layout as LeftHand, but durations are only n2, n4 or n8 and notes come from
     * parseNotesMiddle; the shortest note is 360 ticks, so an 8-row chart needs at most 4 pairs
     * per chord, 65 of the 128 slots.
     */
    int[] MiddleHand(int playChance) {
        int[] aTrack = new int[128];
        int trackLength = 0;
        int aIndex = 0;
        int currentTime = 0;
        int pTime = 0;
        int chordDone = 0;

        parserIndexMiddle = middleLowLimit + StaticRandom.sNextInt(10);

        for (int chordIndex = 0; chordIndex<chordChart.length; chordIndex++) {
            while (chordDone == 0) {
                if (playChance>StaticRandom.sNextInt(120)) {
                    aTrack[aIndex]=  parseNotesMiddle(chordChart[chordIndex]);
                }
                else {
                    aTrack[aIndex] = noteRest;
                }
                aIndex++;
                // After every pair, whether it holds a note or a rest, the parser is pulled back
                // to middleLowLimit if a scan carried it past middleHighLimit.
                if (parserIndexMiddle > middleHighLimit){
                    parserIndexMiddle = middleLowLimit;
                }
                switch (StaticRandom.sNextInt(3)) {
                    case 0:
                        aTrack[aIndex] = n2;
                        break;
                    case 1:
                        aTrack[aIndex] = n4;
                        break;
                    case 2:
                        aTrack[aIndex] = n8;
                        break;
                }
                currentTime = currentTime + aTrack[aIndex];
                if (currentTime == ticksPerChord) {
                    chordDone = 1;
                    trackLength = currentTime;
                    currentTime = 0;
                }
                else if (currentTime > ticksPerChord){
                    pTime = currentTime - ticksPerChord;
                    aTrack[aIndex] = aTrack[aIndex] - pTime;
                    currentTime = currentTime - pTime;
                    chordDone = 1;
                    trackLength = currentTime;
                    currentTime = 0;
                }
                aIndex++;
            }
            chordDone = 0;
        }
        aTrack[aIndex] = trackEnd;
        return aTrack;
    }

    /**
     * Mirrors MiddleHand, using parseNotesRight and the right limits for both its starting cell
     * and its wrap.
     */
    int[] RightHand(int playChance) {
        int[] aTrack = new int[128];
        int trackLength = 0;
        int aIndex = 0;
        int currentTime = 0;
        int pTime = 0;
        int chordDone = 0;

        parserIndexRight = rightLowLimit + StaticRandom.sNextInt(10);

        for (int chordIndex = 0; chordIndex<chordChart.length; chordIndex++) {
            while (chordDone == 0) {
                if (playChance>StaticRandom.sNextInt(120)) {
                    aTrack[aIndex]=  parseNotesRight(chordChart[chordIndex]);
                }
                else {
                    aTrack[aIndex] = noteRest;
                }
                aIndex++;
                if (parserIndexRight > rightHighLimit){
                    parserIndexRight = rightLowLimit;
                }
                switch (StaticRandom.sNextInt(3)) {
                    case 0:
                        aTrack[aIndex] = n2;
                        break;
                    case 1:
                        aTrack[aIndex] = n4;
                        break;
                    case 2:
                        aTrack[aIndex] = n8;
                        break;
                }
                currentTime = currentTime + aTrack[aIndex];
                if (currentTime == ticksPerChord) {
                    chordDone = 1;
                    trackLength = currentTime;
                    currentTime = 0;
                }
                else if (currentTime > ticksPerChord){
                    pTime = currentTime - ticksPerChord;
                    aTrack[aIndex] = aTrack[aIndex] - pTime;
                    currentTime = currentTime - pTime;
                    chordDone = 1;
                    trackLength = currentTime;
                    currentTime = 0;
                }
                aIndex++;
            }
            chordDone = 0;
        }
        aTrack[aIndex] = trackEnd;
        return aTrack;
    }

    /**
     * Steps the left parser until it lands on a cell holding 1 or 5 and returns that index. The
     * step taken after the match means the next call starts one cell away from the returned note.
     * The loop ends only on such a cell, so every row must hold one that the 10..24 walk can
     * reach.
     */
    int parseNotesLeft(int[] chordTab) {
        int noteIndex = 0;
        boolean shouldIQuit = false;
        while (!shouldIQuit) {
            if (chordTab[parserIndexLeft] == 1) {
                noteIndex = parserIndexLeft;
                shouldIQuit = true;
            }
            else if (chordTab[parserIndexLeft] == 5) {
                noteIndex = parserIndexLeft;
                shouldIQuit = true;
            }
            parserDirectionLeft();
        }
        return noteIndex;
    }

    /**
     * Scans upward for the first cell holding 1, 3 or 5 and returns its index, leaving the field
     * one past it. No wrap happens inside the scan; only MiddleHand pulls the index back between
     * calls. Example: from 37 with the next match at 40, it returns 40, leaves 41, and MiddleHand
     * then resets it to 25.
     */
    int parseNotesMiddle(int[] chordTab) {
        int noteIndex = 0;
        boolean shouldIQuit = false;
        while (shouldIQuit==false) {
            if (chordTab[parserIndexMiddle] == 1) {
                noteIndex = parserIndexMiddle;
                shouldIQuit = true;
            }
            else if (chordTab[parserIndexMiddle] == 3) {
                noteIndex = parserIndexMiddle;
                shouldIQuit = true;
            }
            else if (chordTab[parserIndexMiddle] == 5) {
                noteIndex = parserIndexMiddle;
                shouldIQuit = true;
            }
            parserIndexMiddle++;
        }
        return noteIndex;
    }
    /**
     * Same upward scan as parseNotesMiddle, but it also accepts 7; RightHand wraps the index once
     * it passes rightHighLimit.
     */
    int parseNotesRight(int[] chordTab) {
        int noteIndex = 0;
        boolean shouldIQuit = false;
        while (shouldIQuit==false) {
            if (chordTab[parserIndexRight] == 1) {
                noteIndex = parserIndexRight;
                shouldIQuit = true;
            }
            else if (chordTab[parserIndexRight] == 3) {
                noteIndex = parserIndexRight;
                shouldIQuit = true;
            }
            else if (chordTab[parserIndexRight] == 5) {
                noteIndex = parserIndexRight;
                shouldIQuit = true;
            }
             else if (chordTab[parserIndexRight] == 7) {
                noteIndex = parserIndexRight;
                shouldIQuit = true;
            }
            parserIndexRight++;
        }
        return noteIndex;
    }

    /**
     * Moves the left parser one cell per call. The random flip runs first and the boundary checks
     * second, so the limits override a flip. Starting inside the range, the index therefore stays
     * within 10..24: at 24 it must step down and at 10 it must step up.
     */
    void parserDirectionLeft(){
            //by chance switch directions
            if (12>StaticRandom.sNextInt(200)){
                parserSeqDirFlagLeft = !parserSeqDirFlagLeft;
            }
            //switch direction if parser hits high or low boundary
            if (parserIndexLeft >= leftHighLimit) {parserSeqDirFlagLeft = false;}
            if (parserIndexLeft <= leftLowLimit) {parserSeqDirFlagLeft = true;}
            //move parser index in the current direction
            if (parserSeqDirFlagLeft){
                parserIndexLeft++;
            }
            else{
                parserIndexLeft--;
            }
        }
}
