// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** An input port: a value per part, each replaced by the signal of an output connected to it. */
public class SynthVariable {

    final double[] value;
    final SynthOutput[] source;

    SynthVariable() {
        this(1);
    }

    SynthVariable(int parts) {
        value = new double[parts];
        source = new SynthOutput[parts];
    }

    public void set(double value) {
        synchronized (Synth.lock) {
            this.value[0] = value;
        }
    }

    double get(long frame) {
        return get(0, frame);
    }

    double get(int part, long frame) {
        SynthOutput output = source[part];
        return output == null ? value[part] : output.get(frame);
    }
}
