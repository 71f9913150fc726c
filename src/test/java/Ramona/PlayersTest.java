package Ramona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.softsynth.jsyn.Synth;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.Before;
import org.junit.Test;

public class PlayersTest {

    static final int FRAMES_PER_TICK = 64;
    // Two notes with a rest between them long enough for the first note's release to end.
    static final int[] TWO_NOTES = {90, 300, 36, 300, 90, 1200, 40, 300, 91};
    /**
     * trackB rests for longer than any play here, so only trackA sounds.
     */
    static final int[] REST = {90, 20000, 91};

    File wav;

    @Before
    public void startEngine() throws Exception {
        wav = File.createTempFile("players", ".wav");
        wav.deleteOnExit();
        System.setProperty("jsyn.out", wav.getPath());
        Synth.startEngine(0);
        // The players run while go is set; play clears it to end them.
        Ramona_2.go = true;
        // Player ticks count from startTime, and play cuts the WAV at this same tick.
        Ramona_2.startTime = Synth.getTickCount();
    }

    /**
     * Plays until the tick, then clears go, lets the player end and stops the engine; gives the
     * left channel from startTime.
     */
    short[] play(Thread player, int ticks) throws Exception {
        player.start();
        Synth.sleepUntilTick(Ramona_2.startTime + ticks);
        Ramona_2.go = false;
        player.join(5000);
        assertFalse(player.isAlive());
        Synth.stopEngine();
        short[] left = left(wav);
        // Dropping the frames before startTime makes index k fall in tick k / 64.
        return Arrays.copyOfRange(left, Ramona_2.startTime * FRAMES_PER_TICK, left.length);
    }

    static short[] left(File file) throws Exception {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
            ByteBuffer frames = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
            // A 16-bit stereo frame is 4 bytes, and the left sample is its first short.
            short[] left = new short[frames.capacity() / 4];
            for (int i = 0; i < left.length; i++) {
                left[i] = frames.getShort(4 * i);
            }
            return left;
        }
    }

    /** The tick of the first sounding frame at or after tick from. */
    static int onset(short[] left, int from) {
        int frame = from * FRAMES_PER_TICK;
        // There is no bound here, so a track that stays silent from this tick on throws
        // ArrayIndexOutOfBoundsException.
        while (left[frame] == 0) {
            frame++;
        }
        return frame / FRAMES_PER_TICK;
    }

    /** The lag in frames, 50 to 400, at which 0.1 s of sound from the tick best matches itself. */
    static int period(short[] left, int tick) {
        // Skipping 441 frames (10 ms) passes the attack, and 4410 frames is 0.1 s at 44100 Hz.
        int start = tick * FRAMES_PER_TICK + 441;
        int best = 0;
        double bestSum = Double.NEGATIVE_INFINITY;
        // Lags 50-400 cover pitches from 882 Hz down to 110.25 Hz.
        for (int lag = 50; lag <= 400; lag++) {
            double sum = 0;
            for (int i = start; i < start + 4410; i++) {
                sum += left[i] * (double) left[i + lag];
            }
            if (sum > bestSum) {
                bestSum = sum;
                best = lag;
            }
        }
        return best;
    }

    static void assertTwoNotes(short[] left) {
        assertEquals(300, onset(left, 0));
        // The search starts at 1400, after the first note's release has ended.
        assertEquals(1800, onset(left, 1400));
        // The expected period in frames is 44100 / f. For note 36, about 261.6 Hz, that is about
        // 168.6, with 2 frames allowed either way.
        assertEquals(44100 / F.frequency[36], period(left, 300), 2);
        assertEquals(44100 / F.frequency[40], period(left, 1800), 2);
    }

    @Test
    public void pianoXSoundsFromEachNotesTick() throws Exception {
        PianoX piano = new PianoX();
        piano.trackA = TWO_NOTES;
        piano.trackB = REST;
        assertTwoNotes(play(piano, 2000));
    }

    @Test
    public void piano2vSoundsFromEachNotesTick() throws Exception {
        Piano2v piano = new Piano2v();
        piano.trackA = TWO_NOTES;
        piano.trackB = REST;
        assertTwoNotes(play(piano, 2000));
    }

    @Test
    public void footHitsEveryQuarterNoteOnceUnmuted() throws Exception {
        Ramona_2.sampleURL = Ramona_2.class.getResource("wingTip.wav");
        Foot foot = new Foot();
        foot.setMute(true);
        // The last muted beat is counted, the next unmutes: hits from the third beat on.
        foot.muteCount = 30;
        short[] left = play(foot, 3000);
        assertEquals(1440, onset(left, 0));
        // Each search starts 600 ticks (about 0.87 s) after a hit, so the sample must fall silent
        // within that time.
        assertEquals(2160, onset(left, 1440 + 600));
        assertEquals(2880, onset(left, 2160 + 600));
    }
}
