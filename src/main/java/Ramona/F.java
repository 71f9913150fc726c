package Ramona;

/**
 * Equal-tempered frequencies of note numbers 0-72: index 0 is C1 (32.70 Hz) and index 45 is
 * A 440 Hz.
 */
class F {

    static double[] frequency = new double[73];

    static {
        for (int i = 0; i < frequency.length; i++) {
            // Index 0 gives 440 * 2^(-45/12), which is about 32.70 Hz.
            frequency[i] = 440.0 * Math.pow(2.0, (i - 45) / 12.0);
        }
    }
}
