/*
 * Checks the tracks that the verse, chorus and melody builders write over charts from
 * ComposeChords.compose(8). Each test builds new charts and tracks many times, because chords and
 * lengths are drawn at random. walk checks a track's layout against its chart and hands back its
 * expected length, and takes checks a note against the scale degrees its hand may play. The last
 * test swaps the shared StaticRandom generator for one that always returns 251, which it has to
 * put back afterwards.
 */
package Ramona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.function.BiPredicate;
import org.junit.Test;

public class TracksTest {

    /**
     * Walks a track's (note or rest, length) pairs over its chart: each note must fit the row of
     * the chord it starts in, each chord's lengths add to ticksPerChord and trackEnd follows the
     * last. Gives the track's length in ticks.
     */
    static int walk(int[] track, int[][] chart, int ticksPerChord, BiPredicate<int[], Integer> fits) {
        int i = 0;
        for (int[] row : chart) {
            int filled = 0;
            while (filled < ticksPerChord) {
                // 90 marks a rest, so only real notes are tested against the chord.
                if (track[i] != 90) {
                    assertTrue("note " + track[i] + " at slot " + i, fits.test(row, track[i]));
                }
                // A zero or negative length would never fill the chord.
                assertTrue(track[i + 1] > 0);
                filled += track[i + 1];
                i += 2;
            }
            // The lengths must reach ticksPerChord exactly: 480 + 480 against 720 reaches 960 and
            // fails.
            assertEquals(ticksPerChord, filled);
        }
        // 91 must come right after the last chord's slots; a track with extra pairs fails here.
        assertEquals(91, track[i]);
        // The length comes from the chart, not the track, so callers compare it with the builders'
        // own length constants.
        return chart.length * ticksPerChord;
    }

    /**
     * A note fits when its row value is one of the degrees. With no degrees nothing fits, so walk
     * then passes only tracks of rests.
     */
    static BiPredicate<int[], Integer> takes(int... degrees) {
        return (row, note) -> {
            for (int degree : degrees) {
                if (row[note] == degree) {
                    return true;
                }
            }
            return false;
        };
    }

    @Test
    public void verseHandsPlayTheirChordTonesAMeasureAChord() {
        for (int n = 0; n < 100; n++) {
            VerseTrack verse = new VerseTrack();
            verse.chordChart = ComposeChords.compose(8);
            int[][] chart = verse.chordChart;
            int measure = VerseTrack.measureLength;
            // A verse chord lasts one measure, so a chart of 8 rows gives 8 measures.
            assertEquals(VerseTrack.verseLength, walk(verse.LeftHand(200), chart, measure, takes(1, 5)));
            assertEquals(VerseTrack.verseLength, walk(verse.MiddleHand(200), chart, measure, takes(1, 3, 5)));
            assertEquals(VerseTrack.verseLength, walk(verse.RightHand(200), chart, measure, takes(1, 2, 3, 5, 7)));
            // With -1 each hand must give rests only, yet still fill every chord exactly.
            walk(verse.LeftHand(-1), chart, measure, takes());
            walk(verse.MiddleHand(-1), chart, measure, takes());
            walk(verse.RightHand(-1), chart, measure, takes());
        }
    }

    @Test
    public void chorusHandsPlayTheirChordTonesHalfAMeasureAChord() {
        for (int n = 0; n < 100; n++) {
            ChorusTrack chorus = new ChorusTrack();
            chorus.chordChart = ComposeChords.compose(8);
            int[][] chart = chorus.chordChart;
            // Chorus chords last half a measure each.
            int half = ChorusTrack.measureLength / 2;
            assertEquals(ChorusTrack.chorusLength, walk(chorus.LeftHand(200), chart, half, takes(1, 5)));
            assertEquals(ChorusTrack.chorusLength, walk(chorus.MiddleHand(200), chart, half, takes(1, 3, 5)));
            assertEquals(ChorusTrack.chorusLength, walk(chorus.RightHand(200), chart, half, takes(1, 3, 5, 7)));
            walk(chorus.RightHand(-1), chart, half, takes());
        }
    }

    @Test
    public void melodyStaysInItsWindowAMeasureAChord() {
        for (int n = 0; n < 100; n++) {
            MelodyTrack melody = new MelodyTrack();
            melody.chordChart = ComposeChords.compose(8);
            // The melody is only held to notes 32 to 48, not to chord tones.
            walk(melody.Melody(), melody.chordChart, MelodyTrack.measureLength, (row, note) -> note >= 32 && note <= 48);
        }
    }

    /** Draws of only sixteenths give the most events a chord; the left hands' and the melody's tracks still hold them. */
    @Test
    public void tracksOfOnlySixteenthsFit() {
        int[][] chart = ComposeChords.compose(8);
        VerseTrack verse = new VerseTrack();
        verse.chordChart = chart;
        ChorusTrack chorus = new ChorusTrack();
        chorus.chordChart = chart;
        MelodyTrack melody = new MelodyTrack();
        melody.chordChart = chart;
        // Kept so it can be restored, since sRand is shared by every test.
        Random random = StaticRandom.sRand;
        // 251 % 4 == 3 and 251 % 6 == 5: every length drawn is a sixteenth.
        StaticRandom.sRand = new Random() {
            // Only nextInt() is overridden; the other methods still come from Random.
            public int nextInt() {
                return 251;
            }
        };
        try {
            walk(verse.LeftHand(60), chart, VerseTrack.measureLength, takes(1, 5));
            walk(chorus.LeftHand(60), chart, ChorusTrack.measureLength / 2, takes(1, 5));
            walk(melody.Melody(), chart, MelodyTrack.measureLength, (row, note) -> note >= 32 && note <= 48);
        } finally {
            StaticRandom.sRand = random;
        }
    }
}
