/*
 * Runs the piece as a thread. The constructor gives the verse and melody generators one shared
 * chart and the chorus generator its own, and creates six PianoX voices, one Piano2v voice and a
 * muted Foot. run fills each voice's trackA and starts every voice. It then loops forever: it
 * builds the next set of tracks, waits 500 ticks, stores them in trackA or trackB (alternating by
 * section) and sleeps out the rest of the section. Each section's two sleeps add up to verseLength
 * or chorusLength.
 */
package Ramona;

import com.softsynth.jsyn.Synth;

public class Control extends Thread {

    int[] trackScore1A;
    int[] trackScore2A;
    int[] trackScore3A;
    int[] trackScore4A;
    int[] trackScore5A;
    int[] trackScore6A;
    int[] trackScore7;
    int[] verseMuteTrk;
    int[] chorusMuteTrk;
    int[] trackScore1B;
    int[] trackScore2B;
    int[] trackScore3B;
    int[] trackScore4B;
    int[] trackScore5B;
    int[] trackScore6B;
    int verseLength;
    int chorusLength;
    VerseTrack vTrk = new VerseTrack();
    MelodyTrack mTrk = new MelodyTrack();
    ChorusTrack cTrk = new ChorusTrack();
    PianoX finger1;
    PianoX finger2;
    PianoX finger3;
    PianoX finger4;
    PianoX finger5;
    PianoX finger6;
    Piano2v finger7;
    Foot foot;

    Control() {
        verseLength = VerseTrack.verseLength;
        chorusLength = ChorusTrack.chorusLength;
        // Eight rows each; mTrk reuses the verse chart object so the melody is built on the verse
        // chords, while the chorus gets a chart from a separate compose call.
        vTrk.chordChart = ComposeChords.compose(8);
        mTrk.chordChart=vTrk.chordChart;
        cTrk.chordChart = ComposeChords.compose(8);

        finger1 = new PianoX();
        finger2 = new PianoX();
        finger3 = new PianoX();
        finger4 = new PianoX();
        finger5 = new PianoX();
        finger6 = new PianoX();
        finger7 = new Piano2v();
        foot = new Foot();
        // The foot begins muted; Foot lifts the mute on its own after counting quarter notes.
        foot.setMute(true);

        finger1.setAmplitude(.22);
        finger2.setAmplitude(.24);
        finger3.setAmplitude(.26);
        finger4.setAmplitude(.26);
        finger5.setAmplitude(.26);
        finger6.setAmplitude(.36);
        finger7.setAmplitude(.45);
    }

    public void run() {

        // All first-verse tracks are generated before any voice starts, along with the two
        // RightHand(-1) tracks and the melody that finger7 uses later.
        trackScore1A = vTrk.LeftHand(60);
        trackScore2A = vTrk.LeftHand(60);
        trackScore3A = vTrk.MiddleHand(50);
        trackScore4A = vTrk.MiddleHand(50);
        trackScore5A = vTrk.MiddleHand(50);
        trackScore6A = vTrk.RightHand(50);
        // Built with playChance -1; these two tracks go to finger7 in every section that does not
        // give it trackScore7.
        verseMuteTrk = vTrk.RightHand(-1);
        chorusMuteTrk = cTrk.RightHand(-1);
        trackScore7 = mTrk.Melody();

// --------------------------- first two verses ----------------------------------------
        finger1.trackA = trackScore1A;
        finger2.trackA = trackScore2A;
        finger3.trackA = trackScore3A;
        finger4.trackA = trackScore4A;
        finger5.trackA = trackScore5A;
        finger6.trackA = trackScore6A;
        finger7.trackA = verseMuteTrk;

        // Every trackA is assigned above before start() is called, so each voice's field is set
        // before its thread runs.
        finger1.start();
        finger2.start();
        finger3.start();
        finger4.start();
        finger5.start();
        finger6.start();
        finger7.start();
        foot.start();

        Synth.sleepForTicks(500);

        // The second verse fills trackB while trackA holds the first; from here on, sections
        // alternate between A and B.
        trackScore1B = vTrk.LeftHand(60);
        trackScore2B = vTrk.LeftHand(50);
        trackScore3B = vTrk.MiddleHand(60);
        trackScore4B = vTrk.MiddleHand(60);
        trackScore5B = vTrk.MiddleHand(60);
        trackScore6B = vTrk.RightHand(50);

        Synth.sleepForTicks(500);

        finger1.trackB = trackScore1B;
        finger2.trackB = trackScore2B;
        finger3.trackB = trackScore3B;
        finger4.trackB = trackScore4B;
        finger5.trackB = trackScore5B;
        finger6.trackB = trackScore6B;
        finger7.trackB = verseMuteTrk;

        // Together with the two 500-tick sleeps above, this waits verseLength + 500 ticks before
        // the loop begins.
        Synth.sleepForTicks(verseLength - 500);

        // Never exits; each pass runs six sections.
        while (true) {

// ----------------------------- verse melody -----------------------------------------

            trackScore1A = vTrk.LeftHand(-1);
            trackScore2A = vTrk.LeftHand(70);
            trackScore3A = vTrk.MiddleHand(30);
            trackScore4A = vTrk.MiddleHand(30);
            trackScore5A = vTrk.MiddleHand(-1);
            trackScore6A = vTrk.RightHand(-1);

            Synth.sleepForTicks(500);

            finger1.trackA = trackScore1A;
            finger2.trackA = trackScore2A;
            finger3.trackA = trackScore3A;
            finger4.trackA = trackScore4A;
            finger5.trackA = trackScore5A;
            finger6.trackA = trackScore6A;
            finger7.trackA = trackScore7;

            Synth.sleepForTicks(verseLength - 500);

// ---------------------------- verse piano -------------------------------------------

            trackScore1B = vTrk.LeftHand(-1);
            trackScore2B = vTrk.LeftHand(60);
            trackScore3B = vTrk.MiddleHand(60);
            trackScore4B = vTrk.MiddleHand(60);
            trackScore5B = vTrk.MiddleHand(-1);
            trackScore6B = vTrk.RightHand(-1);

            Synth.sleepForTicks(500);

            finger1.trackB = trackScore1B;
            finger2.trackB = trackScore2B;
            finger3.trackB = trackScore3B;
            finger4.trackB = trackScore4B;
            finger5.trackB = trackScore5B;
            finger6.trackB = trackScore6B;
            finger7.trackB = trackScore7;

            Synth.sleepForTicks(verseLength - 500);

// ------------------------------ chorus melody  ---------------------------------------

            trackScore1A = cTrk.LeftHand(-1);
            // Chorus sections draw from cTrk and its own chart, with higher playChance values than
            // the verse sections, so these tracks hold fewer rests.
            trackScore2A = cTrk.LeftHand(190);
            trackScore3A = cTrk.MiddleHand(190);
            trackScore4A = cTrk.MiddleHand(190);
            trackScore5A = cTrk.MiddleHand(190);
            trackScore6A = cTrk.RightHand(100);

            Synth.sleepForTicks(500);

            finger1.trackA = trackScore1A;
            finger2.trackA = trackScore2A;
            finger3.trackA = trackScore3A;
            finger4.trackA = trackScore4A;
            finger5.trackA = trackScore5A;
            finger6.trackA = trackScore6A;
            finger7.trackA = chorusMuteTrk;

            Synth.sleepForTicks(verseLength - 500);

// ----------------------------  chorus piano ------------------------------------------

            trackScore1B = cTrk.LeftHand(100);
            trackScore2B = cTrk.LeftHand(100);
            trackScore3B = cTrk.MiddleHand(190);
            trackScore4B = cTrk.MiddleHand(190);
            trackScore5B = cTrk.MiddleHand(190);
            trackScore6B = cTrk.RightHand(100);

            Synth.sleepForTicks(500);

            finger1.trackB = trackScore1B;
            finger2.trackB = trackScore2B;
            finger3.trackB = trackScore3B;
            finger4.trackB = trackScore4B;
            finger5.trackB = trackScore5B;
            finger6.trackB = trackScore6B;
            finger7.trackB = chorusMuteTrk;

            // Timed by chorusLength; the verse melody section that follows also sleeps
            // chorusLength - 500, the only verse section timed that way.
            Synth.sleepForTicks(chorusLength - 500);

// ----------------------------- verse melody -----------------------------------------

            trackScore1A = vTrk.LeftHand(20);
            trackScore2A = vTrk.LeftHand(40);
            trackScore3A = vTrk.MiddleHand(40);
            trackScore4A = vTrk.MiddleHand(50);
            trackScore5A = vTrk.MiddleHand(50);
            trackScore6A = vTrk.RightHand(-1);

            Synth.sleepForTicks(500);

            finger1.trackA = trackScore1A;
            finger2.trackA = trackScore2A;
            finger3.trackA = trackScore3A;
            finger4.trackA = trackScore4A;
            finger5.trackA = trackScore5A;
            finger6.trackA = trackScore6A;
            finger7.trackA = trackScore7;

            Synth.sleepForTicks(chorusLength - 500);

// ---------------------------- verse piano -------------------------------------------

            trackScore1B = vTrk.LeftHand(20);
            trackScore2B = vTrk.LeftHand(60);
            trackScore3B = vTrk.MiddleHand(70);
            trackScore4B = vTrk.MiddleHand(70);
            trackScore5B = vTrk.MiddleHand(70);
            trackScore6B = vTrk.RightHand(80);

            Synth.sleepForTicks(500);

            finger1.trackB = trackScore1B;
            finger2.trackB = trackScore2B;
            finger3.trackB = trackScore3B;
            finger4.trackB = trackScore4B;
            finger5.trackB = trackScore5B;
            finger6.trackB = trackScore6B;
            finger7.trackB = verseMuteTrk;

            Synth.sleepForTicks(verseLength - 500);

        }
    }

}
