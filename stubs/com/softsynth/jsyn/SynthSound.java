// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** A unit generator: once started, the engine computes it every frame. */
public class SynthSound {

    boolean started;
    private long frameDone = -1;

    public void start() {
        synchronized (Synth.lock) {
            if (!started) {
                started = true;
                Synth.units.add(this);
            }
        }
    }

    /** Takes the unit out of the engine's computation; its output is silent from then on. */
    public void stop() {
        synchronized (Synth.lock) {
            started = false;
            Synth.units.remove(this);
        }
    }

    /**
     * Only stops here; JSyn also frees the unit.
     */
    public void delete() {
        stop();
    }

    /** Computes the unit once a frame, however many ports read it. */
    void update(long frame) {
        if (frame != frameDone) {
            frameDone = frame;
            compute(frame);
        }
    }

    void compute(long frame) {
    }
}
