/*
 * Runs the whole program as its window would and checks that it plays and then stops cleanly. The
 * engine writes its sound to a temporary WAV file named by the jsyn.out property, which has to be
 * set before the applet starts the engine. The test waits past the start, checks that every finger
 * player has tracks to play, stops the applet, and requires each player thread and the engine to
 * end. Last, it reads the finished file back and looks for sound in its first second.
 */
package Ramona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.softsynth.jsyn.AppletFrame;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthException;
import java.io.File;
import org.junit.Test;

public class RamonaTest {

    @Test
    public void startedInItsWindowItPlaysTheFormAndStopEndsIt() throws Exception {
        File wav = File.createTempFile("ramona", ".wav");
        wav.deleteOnExit();
        System.setProperty("jsyn.out", wav.getPath());
        Ramona_2 applet = new Ramona_2();
        AppletFrame frame = new AppletFrame("Ramona", applet);
        frame.resize(600, 140);
        frame.show();
        frame.test();
        Control control = applet.controlThread;
        // 1200 ticks of 64 frames is 76800 frames, about 1.74 s at 44100 frames a second.
        Synth.sleepUntilTick(Ramona_2.startTime + 1200);

        PianoX[] fingers = {control.finger1, control.finger2, control.finger3,
            control.finger4, control.finger5, control.finger6};
        for (PianoX finger : fingers) {
            assertNotNull(finger.trackA);
            assertNotNull(finger.trackB);
        }
        assertSame(control.verseMuteTrk, control.finger7.trackA);
        assertNotNull(control.finger7.trackB);

        applet.stop();
        Thread[] threads = {control, control.finger1, control.finger2, control.finger3,
            control.finger4, control.finger5, control.finger6, control.finger7, control.foot};
        for (Thread thread : threads) {
            thread.join(3000);
            assertFalse(thread.getName(), thread.isAlive());
        }
        try {
            // Synth.sleepUntilTick throws SynthException once running is false, so a return here
            // means the engine still runs.
            Synth.sleepForTicks(1);
            fail("the engine still runs");
        } catch (SynthException expected) {
        }
        frame.dispose();

        // The stopped engine completed the WAV file, which holds piano from its first second.
        short[] left = PlayersTest.left(wav);
        // The header is 44 bytes and each 16-bit stereo frame is 4 bytes, so the data holds
        // exactly this many left samples.
        assertEquals((wav.length() - 44) / 4, left.length);
        boolean sounds = false;
        // 44100 frames is the first second of sound.
        for (int i = 0; i < 44100; i++) {
            sounds |= left[i] != 0;
        }
        assertTrue(sounds);
    }
}
