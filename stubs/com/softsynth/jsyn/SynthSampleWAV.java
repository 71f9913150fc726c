// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/** A 16-bit PCM mono WAV sample, read into memory. */
public class SynthSampleWAV {

    final double[] frames;

    public SynthSampleWAV(InputStream stream) throws IOException {
        try {
            AudioInputStream wav = AudioSystem.getAudioInputStream(new BufferedInputStream(stream));
            ByteOrder order = wav.getFormat().isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
            // Any file becomes one mono array here; JSyn also loads stereo.
            ShortBuffer pcm = ByteBuffer.wrap(wav.readAllBytes()).order(order).asShortBuffer();
            frames = new double[pcm.remaining()];
            for (int i = 0; i < frames.length; i++) {
                frames[i] = pcm.get(i) / 32768.0;
            }
        } catch (UnsupportedAudioFileException e) {
            throw new IOException(e);
        }
    }
}
