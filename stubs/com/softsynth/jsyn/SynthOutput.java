// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** A unit's output port, of one part; a stopped unit's output is silent. */
public class SynthOutput {

    private final SynthSound unit;
    double value;

    SynthOutput(SynthSound unit) {
        this.unit = unit;
    }

    public void connect(SynthVariable input) {
        connect(0, input, 0);
    }

    /** outPart is always 0 here, since every output has one part. */
    public void connect(int outPart, SynthVariable input, int inPart) {
        synchronized (Synth.lock) {
            input.source[inPart] = this;
        }
    }

    double get(long frame) {
        if (!unit.started) {
            return 0;
        }
        unit.update(frame);
        return value;
    }
}
