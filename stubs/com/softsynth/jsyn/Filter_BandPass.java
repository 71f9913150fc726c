// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** A two-pole band-pass about frequency, with that Q and a peak gain of 1, times amplitude. */
public class Filter_BandPass extends TunableFilter {

    private double x1;
    private double x2;
    private double y1;
    private double y2;

    void compute(long frame) {
        double w = 2 * Math.PI * frequency.get(frame) / Synth.FRAME_RATE;
        double alpha = Math.sin(w) / (2 * Q.get(frame));
        double x = input.get(frame);
        double y = (alpha * (x - x2) + 2 * Math.cos(w) * y1 - (1 - alpha) * y2) / (1 + alpha);
        x2 = x1;
        x1 = x;
        y2 = y1;
        y1 = y;
        output.value = amplitude.get(frame) * y;
    }
}
