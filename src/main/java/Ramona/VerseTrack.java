package Ramona;

// ---------------------------------------------------------------------
// Builds random left, middle and right hand tracks over a chord chart.
// A track is a sequence of (note, length) pairs closed by trackEnd.
// ----------------------------------------------------------------------
class VerseTrack 
{
	int leftLowLimit = 10, leftHighLimit = 24, middleLowLimit = 25, middleHighLimit = 38,
		rightLowLimit = 32, rightHighLimit = 44, noteRest = 90, trackEnd = 91;

	/**
	 * One measure is 2880 ticks and a verse is eight measures. 2880 divides evenly by 24, 16, 8, 4
	 * and 2, so the note lengths below are whole ticks: 120, 180, 360, 720 and 1440.
	 */
	static int measureLength = 2880, verseLength = measureLength * 8;
    int n24 = measureLength / 24, n16 = measureLength / 16, n8 = measureLength / 8, 
    	n4 = measureLength / 4, n2 = measureLength / 2;
	
	/**
	 * Each chord in chordChart lasts one measure. ticksFilled is counted against this value, and
	 * reaching it closes the chord.
	 */
	int ticksPerChord = measureLength;
 
	int parserIndexLeft, parserIndexMiddle, parserIndexRight;
 
	int[][] chordChart;
		
			// Left Hand: 
	int[] LeftHand(int playChance)
	{
		int noteIndex = 0, ticksUnder = 0, ticksFilled = 0, chordDone = 0;
		// Each event takes two slots, a note or rest and then its length, and one more slot holds
		// trackEnd. With n16 as the shortest length, one chord gives at most 16 events (32 slots),
		// so 8 chords fit in 257.
		int[] myTrack = new int[257];
		
		// The scan starts from a random index between the low limit and low limit + 7, as far as
		// sNextInt(8) allows, so each verse starts on a different note.
		parserIndexLeft = leftLowLimit + StaticRandom.sNextInt(8);
		
		for (int cHrd = 0; cHrd < chordChart.length; cHrd++)
	 	{
	 		while(chordDone == 0)
	 		{
				//======================================
				// play a chord note or a rest
	 			if (playChance > StaticRandom.sNextInt(120) )
	 			{
	 				myTrack[noteIndex] = parseNotesLeft(chordChart[cHrd]);  // Play the chord!
	 			}
	 			else
	 			{
	 				myTrack[noteIndex] =  noteRest;
	 			}
				noteIndex ++;
				
				// The reset comes after the parse, because the parse can return an index above the
				// high limit when the scan runs past it. Only the next search starts low again.
				if (parserIndexLeft > leftHighLimit) parserIndexLeft = leftLowLimit;
				
				//======================================
				// play note length for what ever is played above
				switch(StaticRandom.sNextInt(4))
				{  
					case 0:
						myTrack[noteIndex] = n2;
						break;
					case 1:
						myTrack[noteIndex] = n4;
						break;
					case 2:
						myTrack[noteIndex] = n8;
						break;
					case 3:
					    myTrack[noteIndex] = n16;
						break;
				}
				// Example: if n2 and then n4 have been drawn, 1440 + 720 = 2160 ticks are filled,
				// and the chord stays open.
				ticksFilled += myTrack[noteIndex];

				if ( ticksFilled == ticksPerChord)
	 			{
					chordDone = 1;
					ticksFilled = 0;
	 			}
	 			else if(ticksFilled > ticksPerChord)
	 			{
	 				// The overshoot is taken off the last length, so the chord ends exactly at
	 				// ticksPerChord.
	 				ticksUnder = ticksFilled - ticksPerChord;
	 				myTrack[noteIndex] -= ticksUnder;
	 				chordDone = 1; // last note trimmed to end on the chord boundary
					ticksFilled = 0;
	 			}		 			
				noteIndex ++;
	 		}
			// Reset here so the next chord starts collecting events again.
			chordDone = 0;
	 	}
	 	myTrack[noteIndex] = trackEnd;
		return myTrack;
	}
    //********************************************************************************************************
	int[] MiddleHand(int playChance)
	{
		int noteIndex = 0, ticksUnder = 0, ticksFilled = 0, chordDone = 0;
		int[] myTrack = new int[144];
		
			// Same random start as the left hand, but over the middle range.
			parserIndexMiddle = middleLowLimit + StaticRandom.sNextInt(8);
		
		for (int cHrd = 0; cHrd < chordChart.length; cHrd++)
	 	{
	 		while(chordDone == 0)
	 		{
				//======================================
				// play a chord note or a rest
	 			if (playChance > StaticRandom.sNextInt(120) )
	 			{
	 				myTrack[noteIndex] = parseNotesMiddle(chordChart[cHrd]);
	 			}
	 			else
	 			{
	 				myTrack[noteIndex] =  noteRest;
	 			}
				noteIndex ++;
				
				if (parserIndexMiddle > middleHighLimit) parserIndexMiddle = middleLowLimit;
				
				//======================================
				// play note length for what ever is played above
				switch(StaticRandom.sNextInt(3))
				{  
					case 0:
						myTrack[noteIndex] = n2;
						break;
					case 1:
						myTrack[noteIndex] = n4;
						break;
					case 2:
						myTrack[noteIndex] = n8;
						break;
				}
				ticksFilled += myTrack[noteIndex];
				
				if ( ticksFilled == ticksPerChord)
	 			{
					chordDone = 1;
					ticksFilled = 0;
	 			}
	 			else if(ticksFilled > ticksPerChord)
	 			{
	 				ticksUnder = ticksFilled - ticksPerChord;
	 				myTrack[noteIndex] -= ticksUnder;
	 				chordDone = 1; // last note trimmed to end on the chord boundary
					ticksFilled = 0;
	 			}		 			
				noteIndex ++;
	 		}
			chordDone = 0;
	 	}
	 	myTrack[noteIndex] = trackEnd;
		return myTrack;
	}
	//********************************************************************************************************
	int[] RightHand(int playChance)
	{
		int noteIndex = 0, ticksUnder = 0, ticksFilled = 0, chordDone = 0;
		int[] myTrack = new int[144];
		// Same random start as the left hand, but over the right range.
		parserIndexRight = rightLowLimit + StaticRandom.sNextInt(8);
		
		for (int cHrd = 0; cHrd < chordChart.length; cHrd++)
	 	{
			while(chordDone == 0)
			{
				if (playChance > StaticRandom.sNextInt(120) )
	 			{
	 				myTrack[noteIndex] = parseNotesRight(chordChart[cHrd]);
	 			}
	 			else
	 			{
	 				myTrack[noteIndex] = noteRest;
	 			}
				noteIndex ++;

				if (parserIndexRight > rightHighLimit) parserIndexRight = rightLowLimit;

				switch(StaticRandom.sNextInt(3))
				{  
					case 0:
						myTrack[noteIndex] = n2;
						break;
					case 1:
						myTrack[noteIndex] = n4;
						break;
					case 2:
						myTrack[noteIndex] = n8;
						break;
				}
				ticksFilled += myTrack[noteIndex];				

				if ( ticksFilled == ticksPerChord)
	 			{
					chordDone = 1;
					ticksFilled = 0;
	 			}
	 			else if(ticksFilled > ticksPerChord)
	 			{
	 				ticksUnder = ticksFilled - ticksPerChord;
	 				myTrack[noteIndex] -= ticksUnder;
	 				chordDone = 1; // last note trimmed to end on the chord boundary
					ticksFilled = 0;
	 			}		 			
				noteIndex ++;
			}
			chordDone = 0;
	 	}
	 	myTrack[noteIndex] = trackEnd;
		return myTrack;
	}
	
	// Returns the next index from parserIndexLeft whose interval is 1 or 5
	int parseNotesLeft(int[] lstNum)
	{
			// Each chord row is indexed by note number. A value of 1 or 5 there marks a note that
			// the left hand may play.
			int note = 0, notFnd = 0;
			
			// The scan has no upper bound. The row must hold a matching value at or after the
			// current index, or the scan runs off the array.
			while ((notFnd != 1))
			{
				if (lstNum[parserIndexLeft] == 1){	note = parserIndexLeft ; notFnd = 1;	}
				else if (lstNum[parserIndexLeft] == 5){	note = parserIndexLeft ; notFnd = 1;	}

				// The index moves past the note that was found, so the next call goes on upward
				// instead of repeating that note.
				parserIndexLeft++;
			}
			return (note);
	}
	// Returns the next index from parserIndexMiddle whose interval is 1, 3 or 5
	int parseNotesMiddle(int[] lstNum)
	{
			int note = 0, notFnd = 0;
			
			// Same forward scan as the left hand, and the row has the same requirement.
			while ((notFnd != 1))
			{
				if (lstNum[parserIndexMiddle] == 1){	note = parserIndexMiddle ; notFnd = 1;	}
				else if (lstNum[parserIndexMiddle] == 3){	note = parserIndexMiddle ; notFnd = 1;	}
				else if (lstNum[parserIndexMiddle] == 5){	note = parserIndexMiddle ; notFnd = 1;	}

				parserIndexMiddle++;
			}
			return (note);
	}
	
	// Returns the next index from parserIndexRight whose interval is 1, 2, 3, 5 or 7
	int parseNotesRight(int[] lstNum)
	{
			int note = 0, notFnd = 0;
			
			// Same forward scan as the left hand, and the row has the same requirement.
			while ((notFnd != 1))
			{
				if (lstNum[parserIndexRight] == 1){	 note = parserIndexRight ;	notFnd = 1;	}
				else if (lstNum[parserIndexRight] == 2){ note = parserIndexRight ;	notFnd = 1;	}
				else if (lstNum[parserIndexRight] == 3){ note = parserIndexRight ;	notFnd = 1;	}
				else if (lstNum[parserIndexRight] == 5){ note = parserIndexRight ;	notFnd = 1;	}
				else if (lstNum[parserIndexRight] == 7){ note = parserIndexRight ;	notFnd = 1;	}
				
				parserIndexRight++;
			}
			return (note);
	}
}
