// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** Reads a 16-bit mono sample. */
public class SampleReader_16F1 extends SampleReader {
}
