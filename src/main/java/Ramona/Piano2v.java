/*
 * Plays trackA then trackB over and over on two identical FM voices that take alternate notes, so
 * each note rings on while the next starts, until the shared go flag is cleared. The constructor
 * builds and starts the whole patch. run walks each track as note code, duration pairs, retunes
 * one voice per note, queues an envelope on it at the note's tick, and sleeps until just before
 * the next tick. When the loop ends every unit is stopped and deleted.
 */
package Ramona;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.circuits.FMPair;

public class Piano2v extends Thread {

    // Synthesis DSP objects

    LineOut lineOut;
    /**
     * Adds voice 1 on inputA to voice 2 on inputB.
     */
    AddUnit outputMixer;
    
    
    FMPair v1fmPair;
    FMPair v2fmPair;
    SineOscillator v1osc;
    SineOscillator v2osc;
    AddUnit v1add;
    AddUnit v2add;
    MultiplyUnit v1multiply;
    MultiplyUnit v2multiply;

    SynthEnvelope envelopeShort;
    SynthEnvelope envelopeLong;
    EnvelopePlayer v1envPlay;
    EnvelopePlayer v2envPlay;

    double v1freq;
    double v2freq;
    
    // Midi format codes

    int noteRest = 90;
    /**
     * 91 in a note slot ends a track; 90 marks a rest whose duration still advances time.
     */
    int trackEnd = 91;

    // Play and track variables
    
    int time = 0;
    /**
     * Absolute tick of the next note; it starts at the engine's start tick and only grows by each
     * duration.
     */
    int startTime = 0;
    /**
     * Both must be set before the thread starts: run indexes them with no null or bounds check and
     * relies on the trackEnd code to stop.
     */
    int[] trackA = null;
    int[] trackB = null;
    
    /**
     * True gives the next sounded note to voice 1; rests do not flip it, and it carries over
     * between tracks and repeats.
     */
    boolean voiceFlag = true;
    
    // User flags
    boolean endFlag = false;
    
    // Midi duration for 8th note
    int n8 = 360;	

    // Constructor - build DSP patch and connect
    
    Piano2v() {

        // Reads the tick recorded by the applet's start, so this object must be built after the
        // engine has started.
        startTime = Ramona_2.startTime;
        time = startTime;

        // Create oscillators, filters, etc.
        
        lineOut = new LineOut();    
        outputMixer = new AddUnit();
        v1fmPair = new FMPair();
        v2fmPair = new FMPair();
        v1osc = new SineOscillator();
        v2osc = new SineOscillator();
        v1add = new AddUnit();
        v2add = new AddUnit();
        v1multiply = new MultiplyUnit();
        v2multiply = new MultiplyUnit();
        v1envPlay = new EnvelopePlayer();
        v2envPlay = new EnvelopePlayer();

        // Read as duration, value pairs: a 0.002 s rise to 0.8, a stepped fall to 0.28 about 0.37
        // s in, then a 0.30 s release to silence; the long envelope differs only in its 0.85 s
        // release.
        double data[] =
            {0.002, 0.8, 0.05, 0.62, 0.052, 0.5, 0.056, 0.4, 0.062, 0.34,
                0.07, 0.3, 0.08, 0.28, 0.30, 0.0};
        envelopeShort = new SynthEnvelope(data);
        double data2[] =
                {0.002, 0.8, 0.05, 0.62, 0.052, 0.5, 0.056, 0.4, 0.062, 0.34,
                	0.07, 0.3, 0.08, 0.28, 0.85, 0.0};
        envelopeLong = new SynthEnvelope(data2);

        // Connect DSP unit

        outputMixer.output.connect(0, lineOut.input, 0);
        // Output part 0 feeds both lineOut channels, so the mix plays the same on left and right.
        outputMixer.output.connect(0, lineOut.input, 1);

        v1fmPair.output.connect(outputMixer.inputA);
        v2fmPair.output.connect(outputMixer.inputB);
        

        // The carrier frequency is the note frequency plus this oscillator, which runs at the note
        // frequency times 4.994 through the multiplier; the envelope player drives the FM pair's
        // amplitude.
        v1osc.output.connect(v1add.inputB);
        v1add.output.connect(v1fmPair.frequency);
        v1multiply.output.connect(v1osc.frequency);
        v1envPlay.output.connect(v1fmPair.amplitude);

        v1fmPair.modAmplitude.set(600.0);
        v1osc.amplitude.set(680.0);
        v1multiply.inputB.set(4.994);
        v1envPlay.amplitude.set(0.38);
        
        v2osc.output.connect(v2add.inputB);
        v2add.output.connect(v2fmPair.frequency);
        v2multiply.output.connect(v2osc.frequency);
        v2envPlay.output.connect(v2fmPair.amplitude);

        v2fmPair.modAmplitude.set(600.0);
        v2osc.amplitude.set(680.0);
        v2multiply.inputB.set(4.994);
        // Voice 2 plays slightly quieter than voice 1's 0.38 until setAmplitude sets both to the
        // same value.
        v2envPlay.amplitude.set(0.35);
        
        v1fmPair.start();
        v2fmPair.start();
        v1osc.start();
        v2osc.start();
        v1add.start();
        v2add.start();
        v1multiply.start();
        v2multiply.start();
        v1envPlay.start();
        v2envPlay.start();
        outputMixer.start();
        lineOut.start();

    }

    /**
     * Gives both voices one envelope scale, dropping the 0.38 / 0.35 difference set in the
     * constructor.
     */
    void setAmplitude(double vol) {
        v1envPlay.amplitude.set(vol);
        v2envPlay.amplitude.set(vol);
    }

    // Thread to play the two alternating voices
    public void run() {

        try {

            // The inner loops also test go, so clearing it stops playback mid-track and skips the
            // remaining track.
            while (Ramona_2.go) {
                
                int i = 0;
                
                while ((trackA[i] != trackEnd) && (Ramona_2.go == true)) {

                    if (trackA[i] != noteRest) {

                    	if (voiceFlag) {
                    		
	                        // Advance to the duration slot; the note code is read back at i - 1.
	                        i++;
	                        // One lookup retunes the carrier base, the FM modulator and the
	                        // oscillator's multiplier together.
	                        v1freq = F.frequency[trackA[i - 1]];
	                        v1add.inputA.set(v1freq);
	                        v1fmPair.modFrequency.set(v1freq);
	                        v1multiply.inputA.set(v1freq);
	
	                        // Trigger envelope that multiplies oscillator
	                        v1envPlay.envelopePort.clear(time);
	                        // Clearing first drops the rest of this voice's previous envelope. The
	                        // short release is used only if the note lasts at most n8 ticks and
	                        // the next slot is not a rest: 360 followed by a note gets 0.30 s,
	                        // while 720, or 360 followed by 90, gets 0.85 s. A trackEnd in the
	                        // next slot counts as not a rest.
	                        if ((trackA[i] <= n8) && (trackA[i + 1] != noteRest)) {
		                        v1envPlay.envelopePort.queue(time, envelopeShort);
	                        } else {
		                        v1envPlay.envelopePort.queue(time, envelopeLong);                 	
	                        }
	                        voiceFlag = false; 
                    	} else {
	                        i++;
	                        v2freq = F.frequency[trackA[i - 1]];
	                        v2add.inputA.set(v2freq);
	                        v2fmPair.modFrequency.set(v2freq);
	                        v2multiply.inputA.set(v2freq);
	
	                        // Trigger envelope that multiplies oscillator
	                        v2envPlay.envelopePort.clear(time);
	                        if ((trackA[i] <= n8) && (trackA[i + 1] != noteRest)) {
		                        v2envPlay.envelopePort.queue(time, envelopeShort);
	                        } else {
		                        v2envPlay.envelopePort.queue(time, envelopeLong);                 	
	                        }
	                        voiceFlag = true;
                    	}

                    } else {
                        // Rest: step past the code only, so its duration still advances time and
                        // no voice changes.
                        i++;
                    }

                    // Summing durations onto an absolute tick keeps the schedule from drifting
                    // with actual wake-up times.
                    time = time + trackA[i];
                    i++;
                    // Wake 20 ticks early so the next note is queued before its tick arrives.
                    Synth.sleepUntilTick(time - 20);

                }
                
                i = 0;
                
                while ((trackB[i] != trackEnd) && (Ramona_2.go == true)) {

                    if (trackB[i] != noteRest) {

                    	if (voiceFlag) {
                    		
	                        i++;
	                        v1freq = F.frequency[trackB[i - 1]];
	                        v1add.inputA.set(v1freq);
	                        v1fmPair.modFrequency.set(v1freq);
	                        v1multiply.inputA.set(v1freq);
	
	                        // Trigger envelope that multiplies oscillator
	                        v1envPlay.envelopePort.clear(time);
	                        if ((trackB[i] <= n8) && (trackB[i + 1] != noteRest)) {
		                        v1envPlay.envelopePort.queue(time, envelopeShort);
	                        } else {
		                        v1envPlay.envelopePort.queue(time, envelopeLong);                 	
	                        }
	                        voiceFlag = false; 
                    	} else {
	                        i++;
	                        v2freq = F.frequency[trackB[i - 1]];
	                        v2add.inputA.set(v2freq);
	                        v2fmPair.modFrequency.set(v2freq);
	                        v2multiply.inputA.set(v2freq);
	
	                        // Trigger envelope that multiplies oscillator
	                        v2envPlay.envelopePort.clear(time);
	                        if ((trackB[i] <= n8) && (trackB[i + 1] != noteRest)) {
		                        v2envPlay.envelopePort.queue(time, envelopeShort);
	                        } else {
		                        v2envPlay.envelopePort.queue(time, envelopeLong);                 	
	                        }
	                        voiceFlag = true;
                    	}

                    } else {
                        i++;
                    }

                    time = time + trackB[i];
                    i++;
                    Synth.sleepUntilTick(time - 20);

                }
                
            } // while (go == true)

        } catch (SynthException e) {
            // A synth error ends playback; the release below still runs.
            System.err.println(" Morgan Piano2v Error " + e);
        }
        // Units are stopped before being deleted, whether the loop ended or threw.
        try {
            v1fmPair.stop();
            v2fmPair.stop();
            v1osc.stop();
            v2osc.stop();
            v1add.stop();
            v2add.stop();
            v1multiply.stop();
            v2multiply.stop();
            v1envPlay.stop();
            v2envPlay.stop();
            outputMixer.stop();
            lineOut.stop();

            v1fmPair.delete();
            v2fmPair.delete();
            v1osc.delete();
            v2osc.delete();
            v1add.delete();
            v2add.delete();
            v1multiply.delete();
            v2multiply.delete();
            v1envPlay.delete();
            v2envPlay.delete();
            outputMixer.delete();
            lineOut.delete();

        } catch (SynthException e) {
            System.err.println(" Morgan Piano2v Error " + e);
        }

    }

}
