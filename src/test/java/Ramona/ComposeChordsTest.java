package Ramona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import org.junit.Test;

public class ComposeChordsTest {

    // Scale degrees by semitone above the root of a key's three chords.
    static final int[][] CHORDS = {
        {1, 0, 2, 3, 0, 4, 0, 5, 0, 6, 0, 7}, // minor-major seventh on the key
        {1, 0, 2, 3, 0, 4, 0, 5, 0, 6, 0, 0}, // minor sixth a fourth up
        {1, 2, 0, 0, 3, 4, 0, 5, 6, 0, 7, 0}, // dominant seventh flat nine a fifth up
    };
    /**
     * This is each chord's root in semitones above its key, the same order as CHORDS.
     */
    static final int[] ROOT_ABOVE_KEY = {0, 5, 7};
    // The two keys each chord may move the key to, above the key in force.
    static final int[][] MOVES = {{7, 5}, {5, 10}, {7, 2}};

    @Test
    public void everyRowIsAChordOfTheKeyInForce() {
        for (int chart = 0; chart < 200; chart++) {
            // The first row must be a chord of keySelect itself.
            Set<Integer> keys = Set.of(ComposeChords.keySelect);
            int[][] rows = ComposeChords.compose(8);
            assertEquals(8, rows.length);
            for (int[] row : rows) {
                assertEquals(73, row.length);
                // Rows repeat every 12 notes, so the first octave alone decides root and chord.
                for (int i = 12; i < row.length; i++) {
                    assertEquals(row[i % 12], row[i]);
                }
                int root = 0;
                // Degree 1 appears only at the root, so the first 1 in the row is the root.
                while (row[root] != 1) {
                    root++;
                }
                int[] degrees = new int[12];
                for (int i = 0; i < 12; i++) {
                    degrees[i] = row[(root + i) % 12];
                }
                int chord = 0;
                while (!Arrays.equals(CHORDS[chord], degrees)) {
                    chord++;
                }
                // For example, a dominant on root 7 is in key (7 + 12 - 7) % 12 = 0.
                int key = (root + 12 - ROOT_ABOVE_KEY[chord]) % 12;
                assertTrue("chord on " + root + " is not in keys " + keys, keys.contains(key));
                // The next row may stay in this key or move to either of the chord's two moves.
                keys = Set.of(key, (key + MOVES[chord][0]) % 12, (key + MOVES[chord][1]) % 12);
            }
            // After the last row, a move back to keySelect must still be open.
            assertTrue(keys.contains(ComposeChords.keySelect));
        }
    }
}
