package com.zalratec.modularbosses.client.model;

/**
 * Placeholder for missing art: the Paragon's keyframe tables are not in the project. This blank
 * stand-in has one rest pose, a single-frame track for every track ParagonModel samples, and gives
 * it for every animation id. The rest pose matches ParagonMesh: hip at height 0, every angle 0
 * degrees.
 */
public final class ParagonAnimations {
    private ParagonAnimations() {}

    /**
     * One animation: per track, one value per frame. pHIPy is the hip height in model units; every
     * a... track is an angle in degrees (no suffix: x axis; y / z suffix: that axis).
     */
    public static final class Anim {
        /**
         * Every track holds a single frame, so only index 0 exists. The hip height is 0 and every
         * angle is 0 degrees.
         */
        public final float[] pHIPy = {0F}, aHIPx = {0F};
        public final float[] aRARM = {0F}, aRARMy = {0F}, aRARMz = {0F};
        public final float[] aLARM = {0F}, aLARMy = {0F}, aLARMz = {0F};
        public final float[] aRFOREARM = {0F}, aRFOREARMy = {0F}, aRFOREARMz = {0F};
        public final float[] aLFOREARM = {0F}, aLFOREARMy = {0F}, aLFOREARMz = {0F};
        public final float[] aCHEST = {0F};
        public final float[] aRTHIGH = {0F}, aLTHIGH = {0F}, aRKNEE = {0F}, aLKNEE = {0F};
        public final float[] aRSHIN = {0F}, aLSHIN = {0F}, aRFOOT = {0F}, aLFOOT = {0F};
        public final float[] aRGRILL = {0F}, aLGRILL = {0F};

        /**
         * The constructor is private, so REST is the only Anim.
         */
        private Anim() {}
    }

    /**
     * One instance is shared by every id. The arrays are final but their contents are not, so a
     * write into one changes the pose for all ids.
     */
    private static final Anim REST = new Anim();

    /** The animation for the entity's aniId; the placeholder has only the rest pose. */
    public static Anim byId(int id) {
        // The id is ignored; any value, negative included, gives REST.
        return REST;
    }
}
