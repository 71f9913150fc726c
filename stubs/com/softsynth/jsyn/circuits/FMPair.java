// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn.circuits;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthOutput;
import com.softsynth.jsyn.SynthSound;
import com.softsynth.jsyn.SynthVariable;

/**
 * A sine carrier of that amplitude whose frequency is frequency + modAmplitude * sin(phase of a
 * modulator running at modFrequency).
 */
public class FMPair extends SynthSound {

    private final SineOscillator modulator = new SineOscillator();
    private final AddUnit carrierFrequency = new AddUnit();
    private final SineOscillator carrier = new SineOscillator();

    public final SynthVariable frequency = carrierFrequency.inputA;
    public final SynthVariable amplitude = carrier.amplitude;
    public final SynthVariable modFrequency = modulator.frequency;
    public final SynthVariable modAmplitude = modulator.amplitude;
    public final SynthOutput output = carrier.output;

    public FMPair() {
        modulator.output.connect(carrierFrequency.inputB);
        carrierFrequency.output.connect(carrier.frequency);
    }

    public void start() {
        modulator.start();
        carrierFrequency.start();
        carrier.start();
    }

    public void stop() {
        modulator.stop();
        carrierFrequency.stop();
        carrier.stop();
    }
}
