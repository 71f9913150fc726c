/*
 * Starts the synthesis engine, records its start tick and launches a Control thread, and on stop
 * clears the shared go flag before shutting the engine down; main shows it in an AppletFrame
 * window.
 */
package Ramona;

import com.softsynth.jsyn.AppletFrame;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthException;

import java.applet.Applet;
import java.awt.Graphics;
import java.io.IOException;
import java.net.URL;

public class Ramona_2 extends Applet {

    static URL sampleURL;
    Control controlThread;

    public void paint(Graphics g) {
        g.drawString("Ramona, Algorithmic Jazz by Alex Morgan", 40, 42);
    }

    public static void main(String args[]) {
        Ramona_2 applet = new Ramona_2();
        AppletFrame frame = new AppletFrame("Ramona", applet);
        frame.resize(600, 140);
        frame.show();
        frame.test();
    }

    // Global variables
    static boolean go = false;
    /**
     * Engine tick at start; the players' constructors copy it as their first scheduling tick.
     */
    static int startTime;
    
    public void start() {

        try {
            sampleURL = new URL(getCodeBase(), "Ramona/wingTip.wav");
        } catch (IOException e) {
            System.err.println(" SampleURL Error " + e);
        }

        try {

			// Raised before anything runs, since the player loops play only while go is true.
			go = true;

            Synth.startEngine(0);
            startTime = Synth.getTickCount();

            // Create and start control thread

            controlThread = new Control();
            controlThread.start();

        } catch (SynthException e) {
            System.err.println(" Applet Start Error " + e);
        }

    }

    public void stop() {

        try {
			
            go = false;
			// Gives running player loops time to see go cleared and release their units before the
			// engine stops.
			Synth.sleepForTicks(1500);
            controlThread.interrupt();
            controlThread = null;
            Synth.stopEngine();

        } catch (SynthException e) {
            System.err.println(" Applet Stop Error " + e);
        }

    }

}
