/*
 * Builds one melody as a flat int array. Melody walks chordChart chord by chord, draws note
 * lengths until each chord's measureLength ticks are filled, and asks PhraseGenerator whether each
 * note sounds or rests. Sounding notes come from parseNotes, which moves the shared parserIndex
 * along the chord array with parserDirection until it meets a wanted degree code. Before that,
 * jumpOrSeq and jumpDirectionAndAmount decide whether the index leaps first, and how far. The
 * instance flags and parserIndex carry over between notes, so each pitch depends on where the
 * previous one left the parser.
 */
package Ramona;

class MelodyTrack {

    /**
     * Parser bounds: parserDirection turns the index around at these values, so the chord arrays
     * must hold at least 49 entries.
     */
    int lowLimit = 32;
    int highLimit = 48;
    /**
     * Equals 40 here; jumps head down from above it and up from at or below it.
     */
    int midPoint = lowLimit + ((highLimit - lowLimit) / 2);


    int noteRest = 90; //rest code

    /**
     * Both marker codes, 90 and 91, sit above highLimit, so they cannot coincide with pitch
     * indices, which stay within 32..48.
     */
    int trackEnd = 91;

    /**
     * Ticks per measure; with 2880, n4 is 720, n8 is 360 and n16 is 180.
     */
    static int measureLength = 2880;
    int n24 = measureLength / 24;

    int n16 = measureLength / 16;
    int n8 = measureLength / 8;
    int n4 = measureLength / 4;
    int n2 = measureLength / 2;
    int ticksPerChord = measureLength;

    int parserIndex;

    int parserJumpAmount = 4;

    int john_clavin = 89200;

    boolean //set to true if last note was a chord tone
            previousNoteChordFlag = false;

    boolean //is the parser performing a jump or sequential operation
            parserSeqOrJumpFlag = true;

    boolean //high or low direction when stepping
            parserSeqDirFlag = true;

    boolean //high or low direction when jumping
            parserJumpDirFlag = true;


    int[][] chordChart;

    /**
     * Lays out pitch at an even index and its duration at the next odd index. The duration is
     * written first at index+1, then the index steps back to write the pitch and advances by two.
     */
    int[] Melody() {

        // Notes are stored as pitch/duration pairs in a fixed 257-slot array: 8 chords of at most
        // 16 sixteenths, then trackEnd.
        int[] theseNotes = new int[257];
        int thisNoteIndex = 0;
        int thisNote = 0;
        int ticksInThisChord = 0;
        int lastNoteWasTied = 0;
        boolean chordBuildCompleteFlag = false;


        // Must run first so the phrase counters are fresh for this melody, since count() only ever
        // decrements them.
        PhraseGenerator.build();

        // The starting index is 32 plus a draw from sNextInt(15), below midPoint or above it
        // depending on the draw.
        parserIndex = lowLimit + StaticRandom.sNextInt(15);

        for (int i = 0; i < chordChart.length; i++) {

            while (!chordBuildCompleteFlag) {

                thisNoteIndex++;

                // Reads the tie value left by the previous note, so a jump is allowed only after
                // an untied note. The first note sees the initial 0, and the value is not reset
                // between chords.
                if (lastNoteWasTied == 0) {
                    previousNoteChordFlag = true;
                } else {
                    previousNoteChordFlag = false;
                }

                switch (StaticRandom.sNextInt(6)) {

                    case 0:
                        theseNotes[thisNoteIndex] = n4;
                        lastNoteWasTied = 0;
                        break;
                    case 1:
                        theseNotes[thisNoteIndex] = n8;
                        lastNoteWasTied = 0;
                        break;
                    case 2:
                        theseNotes[thisNoteIndex] = n8;
                        lastNoteWasTied = 1; //set to one for Phrase Functions
                        break;
                    case 3:
                        theseNotes[thisNoteIndex] = n16;
                        lastNoteWasTied = 1; //set to one for Phrase Functions
                        break;
                    case 4:
                        theseNotes[thisNoteIndex] = n16;
                        lastNoteWasTied = 1; //set to one for Phrase Functions
                        break;
                    case 5:
                        theseNotes[thisNoteIndex] = n16;
                        lastNoteWasTied = 1; //set to one for Phrase Functions
                        break;


                }

                ticksInThisChord = ticksInThisChord + theseNotes[thisNoteIndex];


                // Durations and 2880 are all multiples of 180, so the total either lands exactly
                // or overshoots. For example, 2700 plus a 360 eighth gives 3060, a diff of 180,
                // and the last note is cut to 180.
                if (ticksInThisChord == ticksPerChord) {
                    chordBuildCompleteFlag = true;
                    ticksInThisChord = 0;
                } else if (ticksInThisChord > ticksPerChord) {
                    int diff = ticksInThisChord - ticksPerChord;
                    theseNotes[thisNoteIndex] = theseNotes[thisNoteIndex] - diff;

                    // Mode 2 then makes this cut note take the parser's current position with no
                    // search.
                    lastNoteWasTied = 2; //set to 2 as a non-chord note
                    chordBuildCompleteFlag = true;
                    ticksInThisChord = 0;
                }

                thisNoteIndex--;

                PhraseGenerator.count();

                if (PhraseGenerator.noteActiveFlag) {

                    jumpOrSeq();

                    // A jump needs both a true jumpOrSeq result and an untied previous note; it
                    // moves parserIndex by 3 to 7 and then searches for a chord tone.
                    if (parserSeqOrJumpFlag && previousNoteChordFlag) { //jump
                        jumpDirectionAndAmount();

                        if (parserJumpDirFlag) {
                            parserIndex = parserIndex + parserJumpAmount;
                        } else {
                            parserIndex = parserIndex - parserJumpAmount;
                        }

                        thisNote = parseNotes(chordChart[i],0);
                    } else {
                        // Otherwise the current note's tie value picks the mode: 0 for a chord
                        // tone, 1 for any scale degree, 2 for the current position.
                        thisNote = parseNotes(chordChart[i],lastNoteWasTied);
                    }

                } else {
                    // Rests keep their duration, only the pitch slot gets noteRest, and the parser
                    // does not move.
                    thisNote = noteRest;
                }

                theseNotes[thisNoteIndex] = thisNote;

                thisNoteIndex++;
                thisNoteIndex++;


            }

            // Reset so the next chord's loop runs; ticksInThisChord was already zeroed when the
            // chord filled.
            chordBuildCompleteFlag = false;
        }


        // thisNoteIndex now points at the slot just after the final duration.
        theseNotes[thisNoteIndex] = trackEnd;


        return theseNotes;

    }

    /**
     * Returns an index into thisChord, used as the pitch, not the degree stored there. Modes 0 and
     * 1 step until the value at parserIndex is a wanted degree, so parserIndex ends one step past
     * the returned index.
     */
    int parseNotes(int[] thisChord, int parserMode) {

        int indexForNote = 0;
        boolean foundNoteFlag = false;

        switch (parserMode) {
            case 0: //find the next chord tone (1, 3, 5 or 7)

                // The loop ends only on a matching value, so every chord array needs such a value
                // within 32..48.
                while (!foundNoteFlag) {

                    if (thisChord[parserIndex] == 1) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 3) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 5) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 7) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    }

                    parserDirection();

                }

                break;
            case 1: //find the next note of the scale

                while (!foundNoteFlag) {

                    if (thisChord[parserIndex] == 1) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 2) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 3) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 4) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 5) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 6) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    } else if (thisChord[parserIndex] == 7) {
                        indexForNote = parserIndex;
                        foundNoteFlag = true;
                    }

                    parserDirection();

                }

                break;
            case 2: //take the note at the current parser position
                indexForNote = parserIndex;
                parserDirection();
                break;

        }

        return indexForNote;

    }


    /**
     * Moves parserIndex one step, flipping direction when sNextInt(200) is below 30. The bounds
     * checks run after the random flip so they win; at 48, for example, the index goes to 47
     * whatever the flip did.
     */
    void parserDirection() {

        if (30 > StaticRandom.sNextInt(200)) {
            parserSeqDirFlag = !parserSeqDirFlag;
        }

        if (parserIndex >= highLimit) {
            parserSeqDirFlag = false;
        }

        if (parserIndex <= lowLimit) {
            parserSeqDirFlag = true;
        }

        if (parserSeqDirFlag) {
            parserIndex++;
        } else {
            parserIndex--;
        }

    }

    void jumpOrSeq() {


        // Sets the jump flag when the draw is below 160 from sNextInt(200).
        if (160 > StaticRandom.sNextInt(200)) {
            parserSeqOrJumpFlag = true;
        } else {
            parserSeqOrJumpFlag = false;
        }


    }

    void jumpDirectionAndAmount() {

        // Aims jumps toward the middle: from 41 or higher they go down. With amounts of 3 to 7, a
        // jump always lands between 34 and 47.
        if (parserIndex > midPoint) {
            parserJumpDirFlag = false;
        } else {
            parserJumpDirFlag = true;
        }

        switch (StaticRandom.sNextInt(5)) {

            case 0:
                parserJumpAmount = 3;
                break;
            case 1:
                parserJumpAmount = 4;
                break;
            case 2:
                parserJumpAmount = 5;
                break;
            case 3:
                parserJumpAmount = 6;
                break;
            case 4:
                parserJumpAmount = 7;
                break;
        }

    }

}
