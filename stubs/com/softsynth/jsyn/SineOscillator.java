// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

public class SineOscillator extends SynthSound {

    public final SynthVariable frequency = new SynthVariable();
    public final SynthVariable amplitude = new SynthVariable();
    public final SynthOutput output = new SynthOutput(this);
    private double phase;

    void compute(long frame) {
        phase = (phase + 2 * Math.PI * frequency.get(frame) / Synth.FRAME_RATE) % (2 * Math.PI);
        output.value = amplitude.get(frame) * Math.sin(phase);
    }
}
