// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

public class TunableFilter extends SynthFilter {

    public final SynthVariable frequency = new SynthVariable();
    public final SynthVariable Q = new SynthVariable();
    public final SynthVariable amplitude = new SynthVariable();
}
