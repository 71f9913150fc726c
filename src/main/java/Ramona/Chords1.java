package Ramona;

/**
 * Chord rows for Key. A row is indexed by note number 0-72, whose pitch class is the index modulo
 * 12 with 0 = C; the value is that pitch's scale degree 1-7 above the chord's root, or 0 where the
 * pitch is outside the chord's scale.
 */
class Chords1 {

    // Scale degree of each semitone above the root.
    static int[] miMaj7Degrees = {1, 0, 2, 3, 0, 4, 0, 5, 0, 6, 0, 7};
    /**
     * This is the same as miMaj7Degrees except that semitone 11 is 0 here, not degree 7.
     */
    static int[] mi6Degrees = {1, 0, 2, 3, 0, 4, 0, 5, 0, 6, 0, 0};
    /**
     * Semitone 1 counts as degree 2 (the flat nine) and semitone 8 as degree 6, while semitones 2
     * and 3 are outside the scale.
     */
    static int[] dom7b9Degrees = {1, 2, 0, 0, 3, 4, 0, 5, 6, 0, 7, 0};

    // Minor-major sevenths, the minor keys' tonic chords.
    static int[] CmiMaj7 = row(0, miMaj7Degrees);
    static int[] DbmiMaj7 = row(1, miMaj7Degrees);
    static int[] DmiMaj7 = row(2, miMaj7Degrees);
    static int[] EbmiMaj7 = row(3, miMaj7Degrees);
    static int[] EmiMaj7 = row(4, miMaj7Degrees);
    static int[] FmiMaj7 = row(5, miMaj7Degrees);
    static int[] GbmiMaj7 = row(6, miMaj7Degrees);
    static int[] GmiMaj7 = row(7, miMaj7Degrees);
    static int[] AbmiMaj7 = row(8, miMaj7Degrees);
    static int[] AmiMaj7 = row(9, miMaj7Degrees);
    static int[] BbmiMaj7 = row(10, miMaj7Degrees);
    static int[] BmiMaj7 = row(11, miMaj7Degrees);

    // Minor sixths, a fourth above each tonic.
    static int[] Cmi6 = row(0, mi6Degrees);
    static int[] Dbmi6 = row(1, mi6Degrees);
    static int[] Dmi6 = row(2, mi6Degrees);
    static int[] Ebmi6 = row(3, mi6Degrees);
    static int[] Emi6 = row(4, mi6Degrees);
    static int[] Fmi6 = row(5, mi6Degrees);
    static int[] Gbmi6 = row(6, mi6Degrees);
    static int[] Gmi6 = row(7, mi6Degrees);
    static int[] Abmi6 = row(8, mi6Degrees);
    static int[] Ami6 = row(9, mi6Degrees);
    static int[] Bbmi6 = row(10, mi6Degrees);
    static int[] Bmi6 = row(11, mi6Degrees);

    // Dominant sevenths flat nine, a fifth above each tonic.
    static int[] C7b9 = row(0, dom7b9Degrees);
    static int[] Db7b9 = row(1, dom7b9Degrees);
    static int[] D7b9 = row(2, dom7b9Degrees);
    static int[] Eb7b9 = row(3, dom7b9Degrees);
    static int[] E7b9 = row(4, dom7b9Degrees);
    static int[] F7b9 = row(5, dom7b9Degrees);
    static int[] Gb7b9 = row(6, dom7b9Degrees);
    static int[] G7b9 = row(7, dom7b9Degrees);
    static int[] Ab7b9 = row(8, dom7b9Degrees);
    static int[] A7b9 = row(9, dom7b9Degrees);
    static int[] Bb7b9 = row(10, dom7b9Degrees);
    static int[] B7b9 = row(11, dom7b9Degrees);

    /**
     * Builds one row: each note number gets the degree of its pitch class above root, so the row
     * repeats every 12 entries. root must be 0-12, since a larger root can make the index negative
     * and throw.
     */
    static int[] row(int root, int[] degrees) {
        // 73 entries cover note numbers 0-72, the same range as F.frequency.
        int[] chord = new int[73];
        for (int i = 0; i < chord.length; i++) {
            // Adding 12 keeps the index non-negative, because Java's % keeps the sign. For
            // example, root 7 and note 2 give (2 + 12 - 7) % 12 = 7, which is degree 5.
            chord[i] = degrees[(i + 12 - root) % 12];
        }
        return chord;
    }
}
