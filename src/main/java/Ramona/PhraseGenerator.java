/*
 * Keeps shared static phrase counters that switch notes on and off. build sets a leading rest
 * count from five cases (0, 0, 1, 3, 5), note-run lengths of 6 plus sNextInt(26) in row 0, and
 * rest lengths of 4 plus sNextInt(5) in row 1. Each count() call spends one unit and sets
 * noteActiveFlag.
 */
package Ramona;

class PhraseGenerator {


    static int[][] phraseArray = new int[2][20];

    static int phraseIntro;

    static boolean noteActiveFlag = true;


    static void build() {

        switch (StaticRandom.sNextInt(5)) {

            case 0:
                phraseIntro = 0;
                break;
            case 1:
                phraseIntro = 0;
                break;
            case 2:
                phraseIntro = 1;
                break;
            case 3:
                phraseIntro = 3;
                break;
            case 4:
                phraseIntro = 5;
                break;

        }

        for (int i = 0; i < phraseArray[0].length; i++) {
            phraseArray[0][i] = 6 + StaticRandom.sNextInt(26);
        }

        for (int i = 0; i < phraseArray[1].length; i++) {
            phraseArray[1][i] = 4 + StaticRandom.sNextInt(5);
        }

    }

    /**
     * Spends the intro first, then note run 0, rest 0, note run 1, rest 1, note run 2 and rest 2.
     * Once those are spent no branch runs and noteActiveFlag keeps its last value.
     */
    static void count() { //once called decreases index until it hits zero

        if (phraseIntro > 0) {
            phraseIntro--;
            noteActiveFlag = false;
        } else if (phraseArray[0][0] > 0) {
            phraseArray[0][0]--;
            noteActiveFlag = true;
        } else if (phraseArray[1][0] > 0) {
            phraseArray[1][0]--;
            noteActiveFlag = false;
        } else if (phraseArray[0][1] > 0) {
            phraseArray[0][1]--;
            noteActiveFlag = true;
        } else if (phraseArray[1][1] > 0) {
            phraseArray[1][1]--;
            noteActiveFlag = false;
        } else if (phraseArray[0][2] > 0) {
            phraseArray[0][2]--;
            noteActiveFlag = true;
        } else if (phraseArray[1][2] > 0) {
            phraseArray[1][2]--;
            noteActiveFlag = false;
        }

    }


}
