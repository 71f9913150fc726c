/*
 * Plays trackA then trackB over and over on a single FM voice until the shared go flag is cleared.
 * It uses the same patch and note code, duration pair format as the two-voice player, but with one
 * envelope. The constructor builds and starts the units; run retunes the voice and queues the
 * envelope at each sounded note's tick, sleeping until just before the next. Both tracks must be
 * set before the thread starts, and every unit is stopped and deleted when the loop ends.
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

public class PianoX extends Thread {

    // Synthesis DSP objects

    LineOut lineOut;
    FMPair fmPair;
    SineOscillator osc;
    AddUnit add;
    MultiplyUnit multiply;

    SynthEnvelope envelope;
    EnvelopePlayer envPlay;
    double freq;

    // Midi format codes

    int noteRest = 90;
    /**
     * 91 in a note slot ends a track; 90 rests for its duration.
     */
    int trackEnd = 91;

    // Play and track variables
    int time = 0;
    int startTime = 0;
    /**
     * Shared by both track loops and reset before each; at the top of a pass it points at a note
     * code.
     */
    int trackIndex = 0;
    int[] trackA = null;
    int[] trackB = null;
    
    // User flags
    boolean endFlag = false;
    
    // Constructor - build DSP patch and connect
    PianoX() {

        startTime = Ramona_2.startTime;
        time = startTime;

        // Create oscillators, filters, etc.
        lineOut = new LineOut();    
        fmPair = new FMPair();
        osc = new SineOscillator();
        add = new AddUnit();
        multiply = new MultiplyUnit();
        envPlay = new EnvelopePlayer();

        // Duration, value pairs with a 0.8 s release; with only one voice, the next note's clear
        // cuts off any release still sounding.
        double data[] =
            {0.002, 0.8, 0.05, 0.62, 0.052, 0.5, 0.056, 0.4, 0.062, 0.34,
                0.07, 0.3, 0.08, 0.28, 0.8, 0.0};
        envelope = new SynthEnvelope(data);

        // Connect DSP units
        fmPair.output.connect(0, lineOut.input, 0);
        fmPair.output.connect(0, lineOut.input, 1);
        // The carrier frequency is the note frequency plus osc, which runs at the note frequency
        // times 4.994.
        osc.output.connect(add.inputB);
        add.output.connect(fmPair.frequency);
        multiply.output.connect(osc.frequency);
        envPlay.output.connect(fmPair.amplitude);

        fmPair.modAmplitude.set(600.0);
        osc.amplitude.set(680.0);
        multiply.inputB.set(4.994);
        envPlay.amplitude.set(0.38);

        fmPair.start();
        osc.start();
        add.start();
        multiply.start();
        envPlay.start();
        lineOut.start();

    }

    /**
     * Replaces the 0.38 envelope scale set in the constructor.
     */
    void setAmplitude(double vol) {
        envPlay.amplitude.set(vol);
    }

    // Thread to play the single voice
    public void run() {

        try {

            while (Ramona_2.go) {
                
                trackIndex = 0;
                while ((trackA[trackIndex] != trackEnd) && (Ramona_2.go == true)) {

                    // Rests leave the voice alone and only advance time.
                    if (trackA[trackIndex] != noteRest) {

                        freq = F.frequency[trackA[trackIndex]];
                        add.inputA.set(freq);
                        fmPair.modFrequency.set(freq);
                        multiply.inputA.set(freq);

                        // Trigger envelope that multiplies oscillator
                        envPlay.envelopePort.clear(time);
                        // Clearing at the same tick first drops the previous envelope, so each
                        // note restarts from its attack.
                        envPlay.envelopePort.queue(time, envelope);

                    } 

                    // Step to the duration, add it to the absolute tick, then step to the next
                    // note code.
                    trackIndex++;
                    time = time + trackA[trackIndex];
                    trackIndex++;
                    // Wakes 20 ticks early so the next note is queued before its tick.
                    Synth.sleepUntilTick(time - 20);

                }
 
                trackIndex = 0;
                while ((trackB[trackIndex] != trackEnd) && (Ramona_2.go == true)) {

                    if (trackB[trackIndex] != noteRest) {

                        freq = F.frequency[trackB[trackIndex]];
                        add.inputA.set(freq);
                        fmPair.modFrequency.set(freq);
                        multiply.inputA.set(freq);

                        // Trigger envelope that multiplies oscillator
                        envPlay.envelopePort.clear(time);
                        envPlay.envelopePort.queue(time, envelope);

                    } 

                    trackIndex++;
                    time = time + trackB[trackIndex];
                    trackIndex++;
                    Synth.sleepUntilTick(time - 20);

                }
                
            } // while (go == true)

        } catch (SynthException e) {
            System.err.println(" Morgan PianoX Error " + e);
        }
        // Released whether the loop ended or threw.
        try {
            fmPair.stop();
            osc.stop();
            add.stop();
            multiply.stop();
            envPlay.stop();
            lineOut.stop();

            fmPair.delete();
            osc.delete();
            add.delete();
            multiply.delete();
            envPlay.delete();
            lineOut.delete();

        } catch (SynthException e) {
            System.err.println(" Morgan PianoX Error " + e);
        }

    }

}
