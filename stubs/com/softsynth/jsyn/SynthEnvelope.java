// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** Envelope data: pairs of (duration in seconds, level). */
public class SynthEnvelope {

    final double[] data;

    public SynthEnvelope(double[] data) {
        this.data = data;
    }
}
