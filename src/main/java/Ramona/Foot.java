/*
 * Plays a WAV sample on a quarter-note grid through a band-pass filter, alternating the filter
 * between two center frequencies. run first loads the sample from Ramona_2.sampleURL. Then, while
 * Ramona_2.go holds, it schedules each hit at nextTime and sleeps until 20 ticks before the next
 * one. While muted it only advances the grid, and it clears the mute itself after enough silent
 * beats; when the loop ends it stops and deletes its units.
 */
package Ramona;

import com.softsynth.jsyn.Filter_BandPass;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.SampleReader_16F1;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthSampleWAV;

import java.io.IOException;
import java.io.InputStream;

public class Foot extends Thread{

    LineOut lineOut;
    SynthSampleWAV sample;
    SampleReader_16F1 footPlayer;
    Filter_BandPass bandPass;
    InputStream stream;
    int quarterNote = VerseTrack.measureLength/4;
    int nextTime;
    int startTime;
    int muteCount;
    boolean mute = false;

    Foot(){
        muteCount = 0;
        startTime = Ramona_2.startTime;
        nextTime = startTime;
        lineOut = new LineOut();
        footPlayer = new SampleReader_16F1();
        bandPass = new Filter_BandPass();

        footPlayer.output.connect(bandPass.input);
        // Output part 0 feeds both line-out inputs, so both channels carry the same signal.
        bandPass.output.connect(0, lineOut.input, 0);
        bandPass.output.connect(0, lineOut.input, 1);

        footPlayer.amplitude.set(.88);

        bandPass.Q.set(.1);
        bandPass.amplitude.set(1.0);

        footPlayer.start();
        bandPass.start();
        lineOut.start();
    }

    void setMute(boolean mute){
        this.mute = mute;
    }

    public void run(){
        try {
            stream = Ramona_2.sampleURL.openConnection().getInputStream();
            try {
                sample = new SynthSampleWAV(stream);
            } finally {
                stream.close();
            }
        }catch(IOException e){System.err.println(" wingTip not loaded "+e);}

        try{

            while(Ramona_2.go){

                if (mute == false) { ///---------------- mute off ------------------------------------

                    bandPass.frequency.set(400.0);
                    // Clears whatever is queued on the port at nextTime, then queues the sample to
                    // begin at that tick; the filter frequency above is set at once, not at a
                    // tick.
                    footPlayer.samplePort.clear(nextTime);
                    footPlayer.samplePort.queueOn(nextTime, sample);

                    nextTime += quarterNote;
                    // Waking 20 ticks early lets the next queueOn be issued before its start tick.
                    Synth.sleepUntilTick(nextTime - 20);

                    bandPass.frequency.set(1460.0);
                    footPlayer.samplePort.clear(nextTime);
                    footPlayer.samplePort.queueOn(nextTime, sample);

                    nextTime += quarterNote;
                    Synth.sleepUntilTick(nextTime - 20);
                }

                else { ///--------------------mute on---------------------------------------------
                    // muteCount is never reset: the first mute lasts 32 quarter notes (31 counted,
                    // then one more while unmuting), and any later setMute(true) clears after a
                    // single quarter.
                    if (muteCount > 30) {
                        mute = false;
                    }
                    else {
                        mute = true;
                        muteCount++;
                    }
                    nextTime += quarterNote;
                    Synth.sleepUntilTick(nextTime - 20);
                }
            }

        }catch(SynthException e){System.err.println(" Clavin Foot Error "+e);}
        // Released whether the loop ended or threw.
        try{
            footPlayer.stop();
            bandPass.stop();
            lineOut.stop();

            footPlayer.delete();
            bandPass.delete();
            lineOut.delete();

        }catch(SynthException e){System.err.println(" Clavin Foot Error "+e);}
    }

}
