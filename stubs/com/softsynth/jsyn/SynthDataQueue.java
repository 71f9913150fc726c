// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

import java.util.ArrayList;

/**
 * Data queued on a unit's port, each item to start at an engine tick; a tick already past counts
 * as now.
 */
public class SynthDataQueue {

    /** An item and the tick it starts at; null data ends what is playing. */
    static final class Entry {
        final int tick;
        final Object data;

        Entry(int tick, Object data) {
            this.tick = tick;
            this.data = data;
        }
    }

    private final ArrayList<Entry> entries = new ArrayList<>();

    /** Drops what was queued for this tick or later, and ends what is playing at this tick. */
    public void clear(int tick) {
        synchronized (Synth.lock) {
            entries.removeIf(entry -> entry.tick >= tick);
            entries.add(new Entry(tick, null));
        }
    }

    public void queue(int tick, SynthEnvelope envelope) {
        add(tick, envelope);
    }

    public void queueOn(int tick, SynthSampleWAV sample) {
        add(tick, sample);
    }

    private void add(int tick, Object data) {
        synchronized (Synth.lock) {
            int at = entries.size();
            while (at > 0 && entries.get(at - 1).tick > tick) {
                at--;
            }
            entries.add(at, new Entry(tick, data));
        }
    }

    /** Takes off the next entry due by this tick, or gives null; the engine calls it. */
    Entry next(int tick) {
        return entries.isEmpty() || entries.get(0).tick > tick ? null : entries.remove(0);
    }
}
