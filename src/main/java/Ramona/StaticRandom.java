package Ramona;

import java.util.Random;

// Class to obtain transient random numbers 
class StaticRandom {
	
	// Variables for sNextInt()
    static int sLastInt = 200;
    static Random sRand = new Random();

    // Function to return a random integer between 0 and i - 1
	static int sNextInt(int i) {
		int arg = sRand.nextInt();
		if (arg < 0) {
			arg = arg * -1;
		}
		// Values below 200 are lifted by 250; since nextInt() can return Integer.MIN_VALUE, whose
		// negation stays negative, the result may then be negative.
		if (arg < 200) {
			arg = arg + 250;
		}
		return (arg % i);
	}

	// Function to return a random integer differing from the last value
	static int sNextIntNoRep(int i) {
		int j;
		j = sNextInt(i);
		// The value differs from the previous call's result; with i equal to 1 this loops forever
		// once 0 has been returned.
		while (sLastInt == j) {
			j = sNextInt(i);
		}
		sLastInt = j;
		return j;
	}
	
    static int seqNumber = 30;
    static boolean seqUpFlag = true;
    
	// Function to return a simulated random sequence bounded by 0 and a
	// parameter.  Nearest neighbor is favored
	static int sNextIntSeq(int i) {
			
		// About 70 of 76 outcomes step in the current direction, bouncing at 0 and i; the rest
		// reverse direction when away from the edges.
		if (sNextInt(76) > 5) {
			if (seqUpFlag) {
				if (seqNumber < i) {
					seqNumber++;
				} else {
					seqNumber--;
					seqUpFlag = false;
				}
			} else {
				if (seqNumber > 0) {
					seqNumber--;
				} else {
						seqNumber++;
						seqUpFlag = true;
				}
			}
		} else {
			if (seqUpFlag) {
				if (seqNumber > 3) {
					seqNumber--;
					seqUpFlag = false;
				} else {
						seqNumber++;
				}
			} else {
				if (seqNumber < (i - 3)) {
					seqNumber++;
					seqUpFlag = true;	
				} else {
						seqNumber--;
				}
			}
		}

		return (seqNumber);
	}

	// Function to return a weighted random cascade order from 0 to 3
	
	static int sNextIntCascade() {
		
		int test = sNextInt(100);
		// Weights 0 to 35, 36 to 60, 61 to 86 and 87 to 99 give about 36%, 25%, 26% and 13%.
		if (test <= 35) return (0);
		else if (test > 35 && test <= 60) return (1);
		else if (test > 60 && test <= 86) return (2);
		else return (3);
	
	}
		

} // StaticRandom
