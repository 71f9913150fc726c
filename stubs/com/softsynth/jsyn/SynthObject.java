// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

public abstract class SynthObject {

    /** Takes the object out of the engine. */
    public abstract void delete();
}
