// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

public class SynthFilter extends SynthSound {

    public final SynthVariable input = new SynthVariable();
    public final SynthOutput output = new SynthOutput(this);
}
