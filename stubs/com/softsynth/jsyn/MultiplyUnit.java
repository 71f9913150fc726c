// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

public class MultiplyUnit extends SynthSound {

    public final SynthVariable inputA = new SynthVariable();
    public final SynthVariable inputB = new SynthVariable();
    public final SynthOutput output = new SynthOutput(this);

    void compute(long frame) {
        output.value = inputA.get(frame) * inputB.get(frame);
    }
}
