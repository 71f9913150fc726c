/*
 * Builds a chord chart in which every row comes from the Key method selected by keySelect.
 */
package Ramona;

class ComposeChords{

    static final int CmiKey = 0;
    static final int DbmiKey = 1;
    static final int DmiKey = 2;
    static final int EbmiKey = 3;
    static final int EmiKey = 4;
    static final int FmiKey = 5;
    static final int GbmiKey = 6;
    static final int GmiKey = 7;
    static final int AbmiKey = 8;
    static final int AmiKey = 9;
    static final int BbmiKey = 10;
    static final int BmiKey = 11;
    /**
     * Static and drawn once at class initialization, so every compose call, including both charts
     * Control builds, uses the same Key method.
     */
    static int keySelect = StaticRandom.sNextInt(12);

    /**
     * Returns chartLength rows; a chartLength of 0 gives an empty chart.
     */
    static int[][] compose(int chartLength){
        // In each matched case the Key method's result replaces the preallocated 73-wide row; only
        // the default branch keeps a row of zeros.
        int chordChart[][] = new int[chartLength][73];

        for (int chartIndex = 0; chartIndex< chartLength; chartIndex++){
            switch (keySelect) {
                case CmiKey:
                    chordChart[chartIndex] = Key.Cmi();
                    break;
                case DbmiKey:
                    chordChart[chartIndex] = Key.Dbmi();
                    break;
                case DmiKey:
                    chordChart[chartIndex] = Key.Dmi();
                    break;
                case EbmiKey:
                    chordChart[chartIndex] = Key.Ebmi();
                    break;
                case EmiKey:
                    chordChart[chartIndex] = Key.Emi();
                    break;
                case FmiKey:
                    chordChart[chartIndex] = Key.Fmi();
                    break;
                case GbmiKey:
                    chordChart[chartIndex] = Key.Gbmi();
                    break;
                case GmiKey:
                    chordChart[chartIndex] = Key.Gmi();
                    break;
                case AbmiKey:
                    chordChart[chartIndex] = Key.Abmi();
                    break;
                case AmiKey:
                    chordChart[chartIndex] = Key.Ami();
                    break;
                case BbmiKey:
                    chordChart[chartIndex] = Key.Bbmi();
                    break;
                case BmiKey:
                    chordChart[chartIndex] = Key.Bmi();
                    break;
                default:
                    break;
            }
        }
        return chordChart;
    }
}
