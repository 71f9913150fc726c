// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

/**
 * The engine: one thread computes the started units 44100 frames a second, in ticks of 64 frames
 * that keep pace with the wall clock. Its sound card is a file: when the system property jsyn.out
 * names one, every frame is written there as 16-bit stereo WAV.
 */
public class Synth {

    static final int FRAME_RATE = 44100;
    static final int FRAMES_PER_TICK = 64;
    /** Guards the units, their ports and queues; the engine holds it while it computes a tick. */
    static final Object lock = new Object();
    static final ArrayList<SynthSound> units = new ArrayList<>();
    /** What the started LineOuts add up to in the frame being computed, left and right. */
    static final double[] mix = new double[2];

    private static volatile int tickCount;
    private static boolean running;
    private static Thread engine;

    /**
     * The flags are ignored here. JSyn itself takes them as engine options and plays to the audio
     * device, which this stub never does.
     */
    public static void startEngine(int flags) {
        String out = System.getProperty("jsyn.out");
        RandomAccessFile wav = null;
        if (out != null) {
            try {
                wav = new RandomAccessFile(out, "rw");
                wav.setLength(0);
                wav.write(wavHeader(0));
            } catch (IOException e) {
                throw new SynthException("cannot write " + out + ": " + e);
            }
        }
        synchronized (lock) {
            tickCount = 0;
            running = true;
        }
        RandomAccessFile file = wav;
        engine = new Thread(() -> run(file), "Synth engine");
        engine.setDaemon(true);
        engine.start();
    }

    /** Ends the engine thread, which completes the WAV file first; sleepers get a SynthException. */
    public static void stopEngine() {
        Thread thread;
        synchronized (lock) {
            running = false;
            lock.notifyAll();
            thread = engine;
            engine = null;
        }
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static int getTickCount() {
        return tickCount;
    }

    public static void sleepForTicks(int ticks) {
        sleepUntilTick(tickCount + ticks);
    }

    public static void sleepUntilTick(int tick) {
        synchronized (lock) {
            while (tickCount < tick) {
                if (!running) {
                    throw new SynthException("the engine is stopped");
                }
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    throw new SynthException("sleep interrupted");
                }
            }
        }
    }

    private static void run(RandomAccessFile wav) {
        byte[] block = new byte[FRAMES_PER_TICK * 4];
        ByteBuffer frames = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
        long dataBytes = 0;
        long start = System.nanoTime();
        while (true) {
            synchronized (lock) {
                if (!running) {
                    break;
                }
                frames.clear();
                for (int i = 0; i < FRAMES_PER_TICK; i++) {
                    long frame = (long) tickCount * FRAMES_PER_TICK + i;
                    mix[0] = 0;
                    mix[1] = 0;
                    for (int u = 0; u < units.size(); u++) {
                        units.get(u).update(frame);
                    }
                    frames.putShort(pcm(mix[0])).putShort(pcm(mix[1]));
                }
                tickCount++;
                lock.notifyAll();
            }
            if (wav != null) {
                try {
                    wav.write(block);
                    dataBytes += block.length;
                } catch (IOException e) {
                    System.err.println("jsyn.out: " + e);
                    wav = null;
                }
            }
            long due = start + (long) tickCount * FRAMES_PER_TICK * 1_000_000_000L / FRAME_RATE;
            for (long ahead = due - System.nanoTime(); ahead > 0; ahead = due - System.nanoTime()) {
                LockSupport.parkNanos(ahead);
            }
        }
        if (wav != null) {
            try {
                wav.seek(0);
                wav.write(wavHeader(dataBytes));
                wav.close();
            } catch (IOException e) {
                System.err.println("jsyn.out: " + e);
            }
        }
    }

    private static short pcm(double value) {
        return (short) Math.round(Math.max(-1.0, Math.min(1.0, value)) * 32767);
    }

    private static byte[] wavHeader(long dataBytes) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataBytes));
        header.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        header.putShort((short) 1).putShort((short) 2).putInt(FRAME_RATE).putInt(FRAME_RATE * 4);
        header.putShort((short) 4).putShort((short) 16);
        header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataBytes);
        return header.array();
    }
}
