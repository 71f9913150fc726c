/*
 * Picks a chord for one of twelve minor keys and, on some calls, a new current key. Each static
 * method draws a case from StaticRandom.sNextIntNoRep(3) to choose among three Chords1 arrays and
 * returns that array. Before the chord draw, a separate sNextInt(100) draw decides whether the
 * call also changes key. When it does, a further draw picks one of two ComposeChords key
 * constants: the first if the draw is below 50, the second otherwise. That constant is stored in
 * the shared static ComposeChords.keySelect. Every method follows the same steps and differs only
 * in which chords and keys it names.
 */
package Ramona;

class Key {
    /**
     * Draws happen in a fixed order: the split roll, then the chord case, then the key roll only
     * when split. A call therefore makes two StaticRandom calls without a split and three with
     * one. Case 0 gives CmiMaj7 with GmiKey or FmiKey. Case 1 gives Fmi6 with FmiKey or BbmiKey.
     * Case 2 gives G7b9 with GmiKey or DmiKey. In every method the first key of case 0 also
     * appears as the first key of case 2, and the second key of case 0 is the first key of case 1.
     */
    static int[] Cmi() {
        // The empty array is returned only if the switch matches none of its cases; each matching
        // case replaces it.
        int[] thisChord = new int[0];
        // Placeholder only: it is read only when split is true, and every case assigns it first in
        // that situation.
        int thisKey = 0;
        boolean split;
        // Split is true when the draw is below 36; for example, a draw of 35 splits and a draw of
        // 36 does not.
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        // The chord case is drawn whether or not a split happens, so the chord choice never
        // depends on the split roll.
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.CmiMaj7;
                if (split) {
                    // The key roll happens only inside a split, after the chord case is known, so
                    // each chord has its own pair of candidate keys.
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.GmiKey;
                    } else {
                        thisKey = ComposeChords.FmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Fmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.FmiKey;
                    } else {
                        thisKey = ComposeChords.BbmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.G7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.GmiKey;
                    } else {
                        thisKey = ComposeChords.DmiKey;
                    }
                }
                break;
        }
        // Without a split, keySelect keeps whatever value it had before the call, so the
        // placeholder 0 never reaches it.
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        // The returned reference is the Chords1 array itself, so the caller and Chords1 share one
        // array object.
        return thisChord;
    }

    /**
     * Case 0 returns DbmiMaj7 with AbmiKey or GbmiKey on a split. Case 1 returns Gbmi6 with
     * GbmiKey or BmiKey. Case 2 returns Ab7b9 with AbmiKey or EbmiKey. For example, a split call
     * that lands on case 2 with a key draw of 70 sets keySelect to EbmiKey.
     */
    static int[] Dbmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.DbmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.AbmiKey;
                    } else {
                        thisKey = ComposeChords.GbmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Gbmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.GbmiKey;
                    } else {
                        thisKey = ComposeChords.BmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.Ab7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.AbmiKey;
                    } else {
                        thisKey = ComposeChords.EbmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns DmiMaj7 with AmiKey or GmiKey on a split. Case 1 returns Gmi6 with GmiKey or
     * CmiKey. Case 2 returns A7b9 with AmiKey or EmiKey. A key draw of 12 on case 1 stores GmiKey,
     * because 12 is below 50.
     */
    static int[] Dmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.DmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.AmiKey;
                    } else {
                        thisKey = ComposeChords.GmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Gmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.GmiKey;
                    } else {
                        thisKey = ComposeChords.CmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.A7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.AmiKey;
                    } else {
                        thisKey = ComposeChords.EmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns EbmiMaj7 with BbmiKey or AbmiKey. Case 1 returns Abmi6 with AbmiKey or
     * DbmiKey. Case 2 returns Bb7b9 with BbmiKey or FmiKey. Without a split the same chord draw
     * still happens, but keySelect is left as it was.
     */
    static int[] Ebmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.EbmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.BbmiKey;
                    } else {
                        thisKey = ComposeChords.AbmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Abmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.AbmiKey;
                    } else {
                        thisKey = ComposeChords.DbmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.Bb7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.BbmiKey;
                    } else {
                        thisKey = ComposeChords.FmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns EmiMaj7 with BmiKey or AmiKey. Case 1 returns Ami6 with AmiKey or DmiKey.
     * Case 2 returns B7b9 with BmiKey or GbmiKey. For example, a split roll of 20, then case 0,
     * then a key draw of 50 stores AmiKey, since 50 is not below 50.
     */
    static int[] Emi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.EmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.BmiKey;
                    } else {
                        thisKey = ComposeChords.AmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Ami6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.AmiKey;
                    } else {
                        thisKey = ComposeChords.DmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.B7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.BmiKey;
                    } else {
                        thisKey = ComposeChords.GbmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns FmiMaj7 with CmiKey or BbmiKey on a split. Case 1 returns Bbmi6 with BbmiKey
     * or EbmiKey. Case 2 returns C7b9 with CmiKey or GmiKey. A key draw of 0 on case 2 stores
     * CmiKey.
     */
    static int[] Fmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.FmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.CmiKey;
                    } else {
                        thisKey = ComposeChords.BbmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Bbmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.BbmiKey;
                    } else {
                        thisKey = ComposeChords.EbmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.C7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.CmiKey;
                    } else {
                        thisKey = ComposeChords.GmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns GbmiMaj7 with DbmiKey or BmiKey on a split. Case 1 returns Bmi6 with BmiKey
     * or EmiKey. Case 2 returns Db7b9 with DbmiKey or GbmiKey, so in this method a split on case 2
     * can store GbmiKey itself.
     */
    static int[] Gbmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.GbmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.DbmiKey;
                    } else {
                        thisKey = ComposeChords.BmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Bmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.BmiKey;
                    } else {
                        thisKey = ComposeChords.EmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.Db7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.DbmiKey;
                    } else {
                        thisKey = ComposeChords.GbmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns GmiMaj7 with DmiKey or CmiKey on a split. Case 1 returns Cmi6 with CmiKey or
     * FmiKey. Case 2 returns D7b9 with DmiKey or AmiKey. A key draw of 49 on case 2 stores DmiKey,
     * and 50 would store AmiKey.
     */
    static int[] Gmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.GmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.DmiKey;
                    } else {
                        thisKey = ComposeChords.CmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Cmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.CmiKey;
                    } else {
                        thisKey = ComposeChords.FmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.D7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.DmiKey;
                    } else {
                        thisKey = ComposeChords.AmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns AbmiMaj7 with EbmiKey or DbmiKey on a split. Case 1 returns Dbmi6 with
     * DbmiKey or GbmiKey. Case 2 returns Eb7b9 with EbmiKey or BbmiKey.
     */
    static int[] Abmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.AbmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.EbmiKey;
                    } else {
                        thisKey = ComposeChords.DbmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Dbmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.DbmiKey;
                    } else {
                        thisKey = ComposeChords.GbmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.Eb7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.EbmiKey;
                    } else {
                        thisKey = ComposeChords.BbmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns AmiMaj7 with EmiKey or DmiKey on a split. Case 1 returns Dmi6 with DmiKey or
     * GmiKey. Case 2 returns E7b9 with EmiKey or BmiKey. A split roll of 36 means no split, so
     * keySelect stays put whatever chord is chosen.
     */
    static int[] Ami() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.AmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.EmiKey;
                    } else {
                        thisKey = ComposeChords.DmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Dmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.DmiKey;
                    } else {
                        thisKey = ComposeChords.GmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.E7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.EmiKey;
                    } else {
                        thisKey = ComposeChords.BmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns BbmiMaj7 with FmiKey or EbmiKey on a split. Case 1 returns Ebmi6 with EbmiKey
     * or AbmiKey. Case 2 returns F7b9 with FmiKey or CmiKey. A key draw of 99 on case 1 stores
     * AbmiKey.
     */
    static int[] Bbmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.BbmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.FmiKey;
                    } else {
                        thisKey = ComposeChords.EbmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Ebmi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.EbmiKey;
                    } else {
                        thisKey = ComposeChords.AbmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.F7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.FmiKey;
                    } else {
                        thisKey = ComposeChords.CmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }

    /**
     * Case 0 returns BmiMaj7 with GbmiKey or EmiKey on a split. Case 1 returns Emi6 with EmiKey or
     * AmiKey. Case 2 returns Gb7b9 with GbmiKey or DbmiKey. A key draw of 30 on case 0 stores
     * GbmiKey.
     */
    static int[] Bmi() {
        int[] thisChord = new int[0];
        int thisKey = 0;
        boolean split;
        if (36 > StaticRandom.sNextInt(100)) {
            split = true;
        } else {
            split = false;
        }
        switch (StaticRandom.sNextIntNoRep(3)) {
            case 0:
                thisChord = Chords1.BmiMaj7;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.GbmiKey;
                    } else {
                        thisKey = ComposeChords.EmiKey;
                    }
                }
                break;
            case 1:
                thisChord = Chords1.Emi6;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.EmiKey;
                    } else {
                        thisKey = ComposeChords.AmiKey;
                    }
                }
                break;
            case 2:
                thisChord = Chords1.Gb7b9;
                if (split) {
                    if (50 > StaticRandom.sNextInt(100)) {
                        thisKey = ComposeChords.GbmiKey;
                    } else {
                        thisKey = ComposeChords.DbmiKey;
                    }
                }
                break;
        }
        if (split) {
            ComposeChords.keySelect = thisKey;
        }
        return thisChord;
    }
}
