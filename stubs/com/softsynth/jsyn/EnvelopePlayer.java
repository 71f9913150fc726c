// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/**
 * Plays queued envelopes: each starts from the present level and ramps in a straight line to each
 * level in turn, then holds the last. output = amplitude * level.
 */
public class EnvelopePlayer extends SynthSound {

    public final SynthVariable amplitude = new SynthVariable();
    public final SynthOutput output = new SynthOutput(this);
    public final SynthDataQueue envelopePort = new SynthDataQueue();
    private SynthEnvelope envelope;
    private int segment;
    private int step;
    private double from;
    private double level;

    void compute(long frame) {
        int tick = (int) (frame / Synth.FRAMES_PER_TICK);
        for (SynthDataQueue.Entry entry; (entry = envelopePort.next(tick)) != null; ) {
            envelope = (SynthEnvelope) entry.data;
            segment = 0;
            step = 0;
            from = level;
        }
        if (envelope != null) {
            double[] data = envelope.data;
            int steps = Math.max(1, (int) Math.round(data[2 * segment] * Synth.FRAME_RATE));
            double target = data[2 * segment + 1];
            step++;
            if (step < steps) {
                level = from + (target - from) * step / steps;
            } else {
                level = target;
                from = target;
                step = 0;
                segment++;
                if (2 * segment >= data.length) {
                    envelope = null;
                }
            }
        }
        output.value = amplitude.get(frame) * level;
    }
}
