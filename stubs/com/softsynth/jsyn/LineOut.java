// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** Adds its input, part 0 left and part 1 right, to what the engine plays. */
public class LineOut extends SynthSound {

    public final SynthVariable input = new SynthVariable(2);

    void compute(long frame) {
        Synth.mix[0] += input.get(0, frame);
        Synth.mix[1] += input.get(1, frame);
    }
}
