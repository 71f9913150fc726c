// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** Plays a queued sample from its tick, a sample frame an engine frame; output = amplitude * value. */
public class SampleReader extends SynthSound {

    public final SynthVariable amplitude = new SynthVariable();
    public final SynthOutput output = new SynthOutput(this);
    public final SynthDataQueue samplePort = new SynthDataQueue();
    private SynthSampleWAV sample;
    private int position;

    void compute(long frame) {
        int tick = (int) (frame / Synth.FRAMES_PER_TICK);
        for (SynthDataQueue.Entry entry; (entry = samplePort.next(tick)) != null; ) {
            sample = (SynthSampleWAV) entry.data;
            position = 0;
        }
        double value = 0;
        if (sample != null && position < sample.frames.length) {
            value = sample.frames[position++];
        }
        output.value = amplitude.get(frame) * value;
    }
}
