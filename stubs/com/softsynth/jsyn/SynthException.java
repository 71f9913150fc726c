// Stand-in for the JSyn library (com.softsynth.jsyn), written from this program's calls to it.
package com.softsynth.jsyn;

/** Thrown by the engine, for example to a thread whose sleep is interrupted. */
public class SynthException extends RuntimeException {

    SynthException(String message) {
        super(message);
    }
}
