/*
 * Holds a fixed in-memory table of keyframe poses for a twenty-part rig, grouped into four named
 * clips, and hands out one clip at a time by name. A static initializer calls the four builder
 * methods once. Each builder returns a fresh map from part name to an array of Key records, stored
 * under "Stand", "Howl", "Jump" or "Claw". Callers reach the data only through get, which returns
 * the stored per-part map itself, so all callers share the same maps and arrays. The class only
 * stores keys; working out a pose between two keys is up to whoever reads them.
 */
package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

/**
 * All four clips use the same twenty part names. In every key array the first key sits at frame 0
 * and frames rise strictly. Keep both properties when adding a part or a key so that the clips
 * stay alike.
 */
public final class ShadeHowlerAnimations {

    /**
     * The constructor is private, so no instance can be made and the table is reached only through
     * the static get.
     */
    private ShadeHowlerAnimations() {}

    // One keyframe of a part: frame number, position (px, py, pz) and rotation (rx, ry, rz).
    public record Key(int frame, float px, float py, float pz,
                      float rx, float ry, float rz) {}

    // Animation name -> part name -> keyframes of that part.
    private static final Map<String, Map<String, Key[]>> ANIMS = new HashMap<>();

    static {
        // Runs once during class initialization, before any get call can read ANIMS. Nothing else
        // writes the outer map, so its names stay these four, and a second put under an existing
        // name would replace that clip.
        ANIMS.put("Stand", stand());
        // In "Howl", every track with more than one key ends at frame 45, which makes it the
        // longest clip here.
        ANIMS.put("Howl", howl());
        // In "Jump", every track with more than one key ends at frame 30.
        ANIMS.put("Jump", jump());
        // In "Claw", every track with more than one key ends at frame 27.
        ANIMS.put("Claw", claw());
    }

    /**
     * Looks the name up by exact, case-sensitive match, so "howl", an unlisted name or null all
     * give null. HashMap accepts a null key, and none is stored. The map returned is the stored
     * one, not a copy: a caller that puts into it, or replaces a Key in one of its arrays, changes
     * the clip for every later caller.
     */
    public static Map<String, Key[]> get(String anim) {
        return ANIMS.get(anim);
    }

    /**
     * Builds a still pose, with one key at frame 0 for each of the twenty parts. These same values
     * are frame 0 of every part in Howl. In Jump and Claw they are frame 0 of every part except
     * BOTJAW, whose rx starts at 7.83 instead of 5.0.
     */
    private static Map<String, Key[]> stand() {
        // Each builder makes its own HashMap, so no two clips share a part map even where their
        // keys hold the same numbers.
        Map<String, Key[]> m = new HashMap<>();
        // Every key in Stand, Howl and Jump has ry and rz of 0; only Claw sets them.
        m.put("HEAD", new Key[]{new Key(0, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f)});
        m.put("TOPJAW", new Key[]{new Key(0, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f)});
        m.put("BOTJAW", new Key[]{new Key(0, 0.0f, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f)});
        m.put("BODY", new Key[]{new Key(0, 0.0f, -7.0f, 10.0f, 18.0f, 0.0f, 0.0f)});
        // The upper arms mirror across x: RARM has px -50 and LARM has px 50, with equal py, pz
        // and rx.
        m.put("RARM", new Key[]{new Key(0, -50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f)});
        // Forearms, hands and fingers do not mirror their px. RFOREARM has 0 against LFOREARM's
        // 10, RHAND has -2.5 against LHAND's -7.5, and RFINGERS has 3 against LFINGERS's 2.
        m.put("RFOREARM", new Key[]{new Key(0, 0.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f)});
        m.put("RHAND", new Key[]{new Key(0, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f)});
        m.put("RFINGERS", new Key[]{new Key(0, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f)});
        m.put("LARM", new Key[]{new Key(0, 50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f)});
        m.put("LFOREARM", new Key[]{new Key(0, 10.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f)});
        m.put("LHAND", new Key[]{new Key(0, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f)});
        m.put("LFINGERS", new Key[]{new Key(0, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f)});
        // The upper legs mirror with px 27 and -27, but the feet do not: LFOOT has px 7 and RFOOT
        // has px -3.
        m.put("LLEG", new Key[]{new Key(0, 27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f)});
        m.put("LLOWLEG", new Key[]{new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f)});
        m.put("LFOOT", new Key[]{new Key(0, 7.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f)});
        m.put("LTOES", new Key[]{new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f)});
        m.put("RLEG", new Key[]{new Key(0, -27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f)});
        m.put("RLOWLEG", new Key[]{new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f)});
        m.put("RFOOT", new Key[]{new Key(0, -3.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f)});
        m.put("RTOES", new Key[]{new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f)});
        return m;
    }

    /**
     * In this clip the head, jaws, body, forearms, hands and lower legs move. Upper arms, fingers,
     * upper legs, feet and toes keep a single frame-0 key equal to Stand, so they hold still for
     * the whole clip.
     */
    private static Map<String, Key[]> howl() {
        Map<String, Key[]> m = new HashMap<>();
        // HEAD rx goes from -10 to -40 over frames 0 to 5. It holds from 5 to 35 because both keys
        // are equal, then returns to -10 by 45. BODY, both forearms, both hands and both lower
        // legs share this 0/5/35/45 timing.
        m.put("HEAD", new Key[]{
                new Key(0, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 3.0f, -45.0f, -40.0f, 0.0f, 0.0f),
                new Key(35, 0.0f, 3.0f, -45.0f, -40.0f, 0.0f, 0.0f),
                new Key(45, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f),
        });
        // The jaw keeps its own timing: shut until frame 3, open by 8, held to 29, closed by 39.
        // The key at 45 repeats the one at 39, so the track still ends at 45 like the others.
        // TOPJAW rx moves from -2.5 to -12.5, a change of 10.
        m.put("TOPJAW", new Key[]{
                new Key(0, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
                new Key(3, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
                new Key(8, 0.0f, -10.0f, 0.0f, -12.5f, 0.0f, 0.0f),
                new Key(29, 0.0f, -10.0f, 0.0f, -12.5f, 0.0f, 0.0f),
                new Key(39, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
                new Key(45, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
        });
        // BOTJAW uses the same frames as TOPJAW (0, 3, 8, 29, 39, 45) but swings further, from rx
        // 5 to 60, a change of 55. Keep the two frame lists equal when retiming either half.
        m.put("BOTJAW", new Key[]{
                new Key(0, 0.0f, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f),
                new Key(3, 0.0f, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f),
                new Key(8, 0.0f, 0.0f, 0.0f, 60.0f, 0.0f, 0.0f),
                new Key(29, 0.0f, 0.0f, 0.0f, 60.0f, 0.0f, 0.0f),
                new Key(39, 0.0f, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f),
                new Key(45, 0.0f, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f),
        });
        // BODY both rises and tilts: py goes from -7 to -2.3 and rx from 18 to 35 by frame 5, and
        // both hold to 35.
        m.put("BODY", new Key[]{
                new Key(0, 0.0f, -7.0f, 10.0f, 18.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, -2.3f, 10.0f, 35.0f, 0.0f, 0.0f),
                new Key(35, 0.0f, -2.3f, 10.0f, 35.0f, 0.0f, 0.0f),
                new Key(45, 0.0f, -7.0f, 10.0f, 18.0f, 0.0f, 0.0f),
        });
        // Each single-key track from here through RTOES copies its Stand value exactly.
        m.put("RARM", new Key[]{new Key(0, -50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f)});
        m.put("RFINGERS", new Key[]{new Key(0, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f)});
        m.put("LARM", new Key[]{new Key(0, 50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f)});
        m.put("LFINGERS", new Key[]{new Key(0, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f)});
        m.put("LLEG", new Key[]{new Key(0, 27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f)});
        m.put("LFOOT", new Key[]{new Key(0, 7.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f)});
        m.put("LTOES", new Key[]{new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f)});
        m.put("RLEG", new Key[]{new Key(0, -27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f)});
        m.put("RFOOT", new Key[]{new Key(0, -3.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f)});
        m.put("RTOES", new Key[]{new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f)});
        // Both forearms bend the same amount, rx -33 to -68, while the hands below them turn the
        // other way, from -20 to -10, on the same frames.
        m.put("RFOREARM", new Key[]{
                new Key(0, 0.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(35, 0.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(45, 0.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
        });
        m.put("RHAND", new Key[]{
                new Key(0, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, -2.5f, 80.0f, -5.0f, -10.0f, 0.0f, 0.0f),
                new Key(35, -2.5f, 80.0f, -5.0f, -10.0f, 0.0f, 0.0f),
                new Key(45, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        m.put("LFOREARM", new Key[]{
                new Key(0, 10.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
                new Key(5, 10.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(35, 10.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(45, 10.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
        });
        m.put("LHAND", new Key[]{
                new Key(0, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, -7.5f, 80.0f, -5.0f, -10.0f, 0.0f, 0.0f),
                new Key(35, -7.5f, 80.0f, -5.0f, -10.0f, 0.0f, 0.0f),
                new Key(45, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        // Both lower legs go from rx 0 to -17 on the same 0/5/35/45 frames as the rest of the
        // clip.
        m.put("LLOWLEG", new Key[]{
                new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 40.0f, 0.0f, -17.0f, 0.0f, 0.0f),
                new Key(35, 0.0f, 40.0f, 0.0f, -17.0f, 0.0f, 0.0f),
                new Key(45, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("RLOWLEG", new Key[]{
                new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 40.0f, 0.0f, -17.0f, 0.0f, 0.0f),
                new Key(35, 0.0f, 40.0f, 0.0f, -17.0f, 0.0f, 0.0f),
                new Key(45, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
        });
        return m;
    }

    /**
     * Every part has several keys in this clip. Frame 5 and frame 25 hold identical keys on every
     * part except HEAD, whose rx is -10 at 5 and -25 at 25, so the clip passes through the same
     * pose on the way in and on the way out.
     */
    private static Map<String, Key[]> jump() {
        Map<String, Key[]> m = new HashMap<>();
        // HEAD lags the body: it stays at -10 until frame 5, reaches -25 at 15, holds to 25, and
        // is back at -10 at 30.
        m.put("HEAD", new Key[]{
                new Key(0, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f),
                new Key(15, 0.0f, 3.0f, -45.0f, -25.0f, 0.0f, 0.0f),
                new Key(25, 0.0f, 3.0f, -45.0f, -25.0f, 0.0f, 0.0f),
                new Key(30, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f),
        });
        // The jaw opens between frames 5 and 10, holds to 20 and closes by 25. TOPJAW rx goes from
        // -2.5 to -15.5, a change of 13.
        m.put("TOPJAW", new Key[]{
                new Key(0, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
                new Key(5, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
                new Key(10, 0.0f, -10.0f, 0.0f, -15.5f, 0.0f, 0.0f),
                new Key(20, 0.0f, -10.0f, 0.0f, -15.5f, 0.0f, 0.0f),
                new Key(25, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
                new Key(30, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f),
        });
        // BOTJAW goes from 7.83 to 57.83, a change of 50, on the same frames as TOPJAW. It starts
        // and ends at 7.83, which differs from Stand's 5.0 by 2.83.
        m.put("BOTJAW", new Key[]{
                new Key(0, 0.0f, 0.0f, 0.0f, 7.83f, 0.0f, 0.0f),
                new Key(5, 0.0f, 0.0f, 0.0f, 7.83f, 0.0f, 0.0f),
                new Key(10, 0.0f, 0.0f, 0.0f, 57.83f, 0.0f, 0.0f),
                new Key(20, 0.0f, 0.0f, 0.0f, 57.83f, 0.0f, 0.0f),
                new Key(25, 0.0f, 0.0f, 0.0f, 7.83f, 0.0f, 0.0f),
                new Key(30, 0.0f, 0.0f, 0.0f, 7.83f, 0.0f, 0.0f),
        });
        // Trace of BODY: py goes -7, -3, -5, -7 at frames 0, 5, 8 and 13, while rx climbs 18, 30,
        // 38, 47. rx holds at 47 from 13 to 20 while py rises to -5.5. Both then pass back through
        // -3 and 30 at frame 25 to end at -7 and 18 at frame 30.
        m.put("BODY", new Key[]{
                new Key(0, 0.0f, -7.0f, 10.0f, 18.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, -3.0f, 10.0f, 30.0f, 0.0f, 0.0f),
                new Key(8, 0.0f, -5.0f, 10.0f, 38.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, -7.0f, 10.0f, 47.0f, 0.0f, 0.0f),
                new Key(15, 0.0f, -7.0f, 10.0f, 47.0f, 0.0f, 0.0f),
                new Key(20, 0.0f, -5.5f, 10.0f, 47.0f, 0.0f, 0.0f),
                new Key(25, 0.0f, -3.0f, 10.0f, 30.0f, 0.0f, 0.0f),
                new Key(30, 0.0f, -7.0f, 10.0f, 18.0f, 0.0f, 0.0f),
        });
        // RARM rx swings -20, -5, 15, -50 at frames 0, 5, 8 and 13, holds to 15, and comes back
        // through -30 and -5. LARM below matches it except at frame 8 (-20 instead of 15) and
        // frame 20 (-15 instead of -30).
        m.put("RARM", new Key[]{
                new Key(0, -50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, -50.0f, -10.0f, -5.0f, -5.0f, 0.0f, 0.0f),
                new Key(8, -50.0f, -10.0f, -5.0f, 15.0f, 0.0f, 0.0f),
                new Key(13, -50.0f, -10.0f, -5.0f, -50.0f, 0.0f, 0.0f),
                new Key(15, -50.0f, -10.0f, -5.0f, -50.0f, 0.0f, 0.0f),
                new Key(20, -50.0f, -10.0f, -5.0f, -30.0f, 0.0f, 0.0f),
                new Key(25, -50.0f, -10.0f, -5.0f, -5.0f, 0.0f, 0.0f),
                new Key(30, -50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        // RFOREARM rx bottoms out at -78 from frame 8 to 20. LFOREARM below goes further, to -85,
        // holds from 8 to 15, and eases to -78 at 20.
        m.put("RFOREARM", new Key[]{
                new Key(0, 0.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(8, 0.0f, 85.0f, 0.0f, -78.0f, 0.0f, 0.0f),
                new Key(20, 0.0f, 85.0f, 0.0f, -78.0f, 0.0f, 0.0f),
                new Key(25, 0.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(30, 0.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
        });
        m.put("RHAND", new Key[]{
                new Key(0, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(8, -2.5f, 80.0f, -5.0f, -25.0f, 0.0f, 0.0f),
                new Key(20, -2.5f, 80.0f, -5.0f, -25.0f, 0.0f, 0.0f),
                new Key(25, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(30, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        // RFINGERS dips to -10 at frame 8 before curling to 40 at 13. LFINGERS below goes straight
        // from 0 to 40 at frame 8.
        m.put("RFINGERS", new Key[]{
                new Key(0, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(8, 3.0f, 19.5f, -2.0f, -10.0f, 0.0f, 0.0f),
                new Key(13, 3.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(20, 3.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(25, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(30, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("LARM", new Key[]{
                new Key(0, 50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, 50.0f, -10.0f, -5.0f, -5.0f, 0.0f, 0.0f),
                new Key(8, 50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(13, 50.0f, -10.0f, -5.0f, -50.0f, 0.0f, 0.0f),
                new Key(15, 50.0f, -10.0f, -5.0f, -50.0f, 0.0f, 0.0f),
                new Key(20, 50.0f, -10.0f, -5.0f, -15.0f, 0.0f, 0.0f),
                new Key(25, 50.0f, -10.0f, -5.0f, -5.0f, 0.0f, 0.0f),
                new Key(30, 50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        m.put("LFOREARM", new Key[]{
                new Key(0, 10.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
                new Key(5, 10.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(8, 10.0f, 85.0f, 0.0f, -85.0f, 0.0f, 0.0f),
                new Key(15, 10.0f, 85.0f, 0.0f, -85.0f, 0.0f, 0.0f),
                new Key(20, 10.0f, 85.0f, 0.0f, -78.0f, 0.0f, 0.0f),
                new Key(25, 10.0f, 85.0f, 0.0f, -68.0f, 0.0f, 0.0f),
                new Key(30, 10.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
        });
        m.put("LHAND", new Key[]{
                new Key(0, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(8, -7.5f, 80.0f, -5.0f, 10.0f, 0.0f, 0.0f),
                new Key(20, -7.5f, 80.0f, -5.0f, 10.0f, 0.0f, 0.0f),
                new Key(25, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(30, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        m.put("LFINGERS", new Key[]{
                new Key(0, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(8, 2.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(20, 2.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(25, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(30, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
        });
        // Trace of the left leg: LLEG rx goes -30, -57, -47, -2 at frames 0, 5, 8 and 13 and holds
        // to 20. Over the same frames LLOWLEG goes 0, 15, -30, -43 and LFOOT goes -52, -60, -33,
        // 4.
        m.put("LLEG", new Key[]{
                new Key(0, 27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f),
                new Key(5, 27.0f, 85.0f, 45.0f, -57.0f, 0.0f, 0.0f),
                new Key(8, 27.0f, 85.0f, 45.0f, -47.0f, 0.0f, 0.0f),
                new Key(13, 27.0f, 85.0f, 45.0f, -2.0f, 0.0f, 0.0f),
                new Key(20, 27.0f, 85.0f, 45.0f, -2.0f, 0.0f, 0.0f),
                new Key(25, 27.0f, 85.0f, 45.0f, -57.0f, 0.0f, 0.0f),
                new Key(30, 27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f),
        });
        m.put("LLOWLEG", new Key[]{
                new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 40.0f, 0.0f, 15.0f, 0.0f, 0.0f),
                new Key(8, 0.0f, 40.0f, 0.0f, -30.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 40.0f, 0.0f, -43.0f, 0.0f, 0.0f),
                new Key(20, 0.0f, 40.0f, 0.0f, -43.0f, 0.0f, 0.0f),
                new Key(25, 0.0f, 40.0f, 0.0f, 15.0f, 0.0f, 0.0f),
                new Key(30, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("LFOOT", new Key[]{
                new Key(0, 7.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
                new Key(5, 7.0f, 20.0f, 55.0f, -60.0f, 0.0f, 0.0f),
                new Key(8, 7.0f, 20.0f, 55.0f, -33.0f, 0.0f, 0.0f),
                new Key(13, 7.0f, 20.0f, 55.0f, 4.0f, 0.0f, 0.0f),
                new Key(20, 7.0f, 20.0f, 55.0f, 4.0f, 0.0f, 0.0f),
                new Key(25, 7.0f, 20.0f, 55.0f, -60.0f, 0.0f, 0.0f),
                new Key(30, 7.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
        });
        // LTOES goes 0, 5, 10, 36 at frames 0, 5, 8 and 13.
        m.put("LTOES", new Key[]{
                new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 4.0f, 14.0f, 5.0f, 0.0f, 0.0f),
                new Key(8, 0.0f, 4.0f, 14.0f, 10.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 4.0f, 14.0f, 36.0f, 0.0f, 0.0f),
                new Key(20, 0.0f, 4.0f, 14.0f, 36.0f, 0.0f, 0.0f),
                new Key(25, 0.0f, 4.0f, 14.0f, 5.0f, 0.0f, 0.0f),
                new Key(30, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
        });
        // RLEG follows LLEG except at frame 8, where it has -22 instead of -47.
        m.put("RLEG", new Key[]{
                new Key(0, -27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f),
                new Key(5, -27.0f, 85.0f, 45.0f, -57.0f, 0.0f, 0.0f),
                new Key(8, -27.0f, 85.0f, 45.0f, -22.0f, 0.0f, 0.0f),
                new Key(13, -27.0f, 85.0f, 45.0f, -2.0f, 0.0f, 0.0f),
                new Key(20, -27.0f, 85.0f, 45.0f, -2.0f, 0.0f, 0.0f),
                new Key(25, -27.0f, 85.0f, 45.0f, -57.0f, 0.0f, 0.0f),
                new Key(30, -27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f),
        });
        // RLOWLEG peaks at -25 where LLOWLEG reaches -43.
        m.put("RLOWLEG", new Key[]{
                new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 40.0f, 0.0f, 15.0f, 0.0f, 0.0f),
                new Key(8, 0.0f, 40.0f, 0.0f, -15.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 40.0f, 0.0f, -25.0f, 0.0f, 0.0f),
                new Key(20, 0.0f, 40.0f, 0.0f, -25.0f, 0.0f, 0.0f),
                new Key(25, 0.0f, 40.0f, 0.0f, 15.0f, 0.0f, 0.0f),
                new Key(30, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
        });
        // RFOOT has no frame-13 key, so its -23 at frame 8 holds straight through to 20.
        m.put("RFOOT", new Key[]{
                new Key(0, -3.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
                new Key(5, -3.0f, 20.0f, 55.0f, -60.0f, 0.0f, 0.0f),
                new Key(8, -3.0f, 20.0f, 55.0f, -23.0f, 0.0f, 0.0f),
                new Key(20, -3.0f, 20.0f, 55.0f, -23.0f, 0.0f, 0.0f),
                new Key(25, -3.0f, 20.0f, 55.0f, -60.0f, 0.0f, 0.0f),
                new Key(30, -3.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
        });
        // RTOES jumps to 55 by frame 8 and holds to 20, where LTOES climbs more slowly to 36.
        m.put("RTOES", new Key[]{
                new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, 4.0f, 14.0f, 5.0f, 0.0f, 0.0f),
                new Key(8, 0.0f, 4.0f, 14.0f, 55.0f, 0.0f, 0.0f),
                new Key(20, 0.0f, 4.0f, 14.0f, 55.0f, 0.0f, 0.0f),
                new Key(25, 0.0f, 4.0f, 14.0f, 5.0f, 0.0f, 0.0f),
                new Key(30, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
        });
        return m;
    }

    /**
     * This is the only clip that sets ry and rz. It uses them on the arm chains (upper arm,
     * forearm, hand) and as an rz of 3 on RTOES. Each left arm part carries the same ry and rz as
     * its right twin with opposite sign. TOPJAW, LLEG and RLEG keep one Stand key.
     */
    private static Map<String, Key[]> claw() {
        Map<String, Key[]> m = new HashMap<>();
        // HEAD tips from rx -10 to 8 over frames 0 to 13, holds to 22, and is back at -10 at 27.
        m.put("HEAD", new Key[]{
                new Key(0, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 3.0f, -45.0f, 8.0f, 0.0f, 0.0f),
                new Key(22, 0.0f, 3.0f, -45.0f, 8.0f, 0.0f, 0.0f),
                new Key(27, 0.0f, 3.0f, -45.0f, -10.0f, 0.0f, 0.0f),
        });
        // TOPJAW stays at its Stand value here, so only BOTJAW moves in the jaw.
        m.put("TOPJAW", new Key[]{new Key(0, 0.0f, -10.0f, 0.0f, -2.5f, 0.0f, 0.0f)});
        // BOTJAW goes from 7.83 to 33.83 between frames 5 and 10, a change of 26, and holds to 22.
        m.put("BOTJAW", new Key[]{
                new Key(0, 0.0f, 0.0f, 0.0f, 7.83f, 0.0f, 0.0f),
                new Key(5, 0.0f, 0.0f, 0.0f, 7.83f, 0.0f, 0.0f),
                new Key(10, 0.0f, 0.0f, 0.0f, 33.83f, 0.0f, 0.0f),
                new Key(22, 0.0f, 0.0f, 0.0f, 33.83f, 0.0f, 0.0f),
                new Key(27, 0.0f, 0.0f, 0.0f, 7.83f, 0.0f, 0.0f),
        });
        // BODY translates as well as tilts: py goes from -7 to -15, pz from 10 to 30 and rx from
        // 18 to 0 by frame 13. At frame 5, pz 17.69 and rx 11.08 equal the straight-line values 10
        // + 20·5/13 and 18 − 18·5/13, but py -11.18 lies below the straight-line -10.08. The
        // frame-15 rx is -0.0f. That equals 0.0f under ==, but record equality compares floats as
        // Float.compare does, so this Key is not equal to one holding 0.0f.
        m.put("BODY", new Key[]{
                new Key(0, 0.0f, -7.0f, 10.0f, 18.0f, 0.0f, 0.0f),
                new Key(5, 0.0f, -11.18f, 17.69f, 11.08f, 0.0f, 0.0f),
                new Key(13, 0.0f, -15.0f, 30.0f, 0.0f, 0.0f, 0.0f),
                new Key(15, 0.0f, -15.0f, 30.0f, -0.0f, 0.0f, 0.0f),
                new Key(20, 0.0f, -13.0f, 23.0f, 10.0f, 0.0f, 0.0f),
                new Key(22, 0.0f, -12.89f, 21.29f, 12.29f, 0.0f, 0.0f),
                new Key(27, 0.0f, -7.0f, 10.0f, 18.0f, 0.0f, 0.0f),
        });
        // RARM px goes from -50 to -43.4 to -40, bringing the upper arm in by 10 over frames 0 to
        // 13, while ry goes 0, -40, 70 and rz goes 0, 33, 55. The pose holds from 13 to 15. At
        // frame 18, ry and rz are back at 0 with rx -30, held to 22. LARM below reaches that rx
        // -30 pose at frame 17 instead of 18.
        m.put("RARM", new Key[]{
                new Key(0, -50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(3, -50.0f, -10.0f, -5.0f, -8.0f, 0.0f, 0.0f),
                new Key(8, -43.4f, -10.0f, -5.0f, -3.0f, -40.0f, 33.0f),
                new Key(13, -40.0f, -10.0f, -5.0f, 0.0f, 70.0f, 55.0f),
                new Key(15, -40.0f, -10.0f, -5.0f, 0.0f, 70.0f, 55.0f),
                new Key(18, -40.0f, -10.0f, -5.0f, -30.0f, 0.0f, 0.0f),
                new Key(22, -40.0f, -10.0f, -5.0f, -30.0f, 0.0f, 0.0f),
                new Key(27, -50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        // RFOREARM holds rx -67 from frame 8 to 15, then swings ry to 23 at frame 17 and to -60,
        // with rz -3, at frame 20, held to 22. LFOREARM's frame-17 rx is -82 where this one has
        // -80.
        m.put("RFOREARM", new Key[]{
                new Key(0, 0.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
                new Key(3, 0.0f, 85.0f, 0.0f, -22.2f, 0.0f, 0.0f),
                new Key(8, 0.0f, 85.0f, 0.0f, -67.0f, 0.0f, 0.0f),
                new Key(15, 0.0f, 85.0f, 0.0f, -67.0f, 0.0f, 0.0f),
                new Key(17, 0.0f, 85.0f, 0.0f, -80.0f, 23.0f, 0.0f),
                new Key(20, 0.0f, 85.0f, 0.0f, -60.0f, -60.0f, -3.0f),
                new Key(22, 0.0f, 85.0f, 0.0f, -60.0f, -60.0f, -3.0f),
                new Key(27, 0.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
        });
        // RHAND turns ry to 70 by frame 5 and keeps it until 22. In between only rz changes, going
        // 0, 25, -20 at frames 15, 17 and 20.
        m.put("RHAND", new Key[]{
                new Key(0, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, -2.5f, 80.0f, -5.0f, 0.0f, 70.0f, 0.0f),
                new Key(15, -2.5f, 80.0f, -5.0f, 0.0f, 70.0f, 0.0f),
                new Key(17, -2.5f, 80.0f, -5.0f, 0.0f, 70.0f, 25.0f),
                new Key(20, -2.5f, 80.0f, -5.0f, 0.0f, 70.0f, -20.0f),
                new Key(22, -2.5f, 80.0f, -5.0f, 0.0f, 70.0f, -20.0f),
                new Key(27, -2.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        // The fingers curl from 0 to 50 by frame 5 and hold to 15. They then snap to -10 at 17, a
        // change of 60 in two frames, and to 40 at 20. LFINGERS uses the same frames and values.
        m.put("RFINGERS", new Key[]{
                new Key(0, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 3.0f, 19.5f, -2.0f, 50.0f, 0.0f, 0.0f),
                new Key(15, 3.0f, 19.5f, -2.0f, 50.0f, 0.0f, 0.0f),
                new Key(17, 3.0f, 19.5f, -2.0f, -10.0f, 0.0f, 0.0f),
                new Key(20, 3.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(22, 3.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(27, 3.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("LARM", new Key[]{
                new Key(0, 50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(3, 50.0f, -10.0f, -5.0f, -8.0f, 0.0f, 0.0f),
                new Key(8, 43.4f, -10.0f, -5.0f, -3.0f, 40.0f, -33.0f),
                new Key(13, 40.0f, -10.0f, -5.0f, 0.0f, -70.0f, -55.0f),
                new Key(15, 40.0f, -10.0f, -5.0f, 0.0f, -70.0f, -55.0f),
                new Key(17, 40.0f, -10.0f, -5.0f, -30.0f, 0.0f, 0.0f),
                new Key(22, 40.0f, -10.0f, -5.0f, -30.0f, 0.0f, 0.0f),
                new Key(27, 50.0f, -10.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        m.put("LFOREARM", new Key[]{
                new Key(0, 10.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
                new Key(3, 10.0f, 85.0f, 0.0f, -22.2f, 0.0f, 0.0f),
                new Key(8, 10.0f, 85.0f, 0.0f, -67.0f, 0.0f, 0.0f),
                new Key(15, 10.0f, 85.0f, 0.0f, -67.0f, 0.0f, 0.0f),
                new Key(17, 10.0f, 85.0f, 0.0f, -82.0f, -23.0f, 0.0f),
                new Key(20, 10.0f, 85.0f, 0.0f, -60.0f, 60.0f, 3.0f),
                new Key(22, 10.0f, 85.0f, 0.0f, -60.0f, 60.0f, 3.0f),
                new Key(27, 10.0f, 85.0f, 0.0f, -33.0f, 0.0f, 0.0f),
        });
        m.put("LHAND", new Key[]{
                new Key(0, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
                new Key(5, -7.5f, 80.0f, -5.0f, 0.0f, -70.0f, 0.0f),
                new Key(15, -7.5f, 80.0f, -5.0f, 0.0f, -70.0f, 0.0f),
                new Key(17, -7.5f, 80.0f, -5.0f, 0.0f, -70.0f, -25.0f),
                new Key(20, -7.5f, 80.0f, -5.0f, 0.0f, -70.0f, 20.0f),
                new Key(22, -7.5f, 80.0f, -5.0f, 0.0f, -70.0f, 20.0f),
                new Key(27, -7.5f, 80.0f, -5.0f, -20.0f, 0.0f, 0.0f),
        });
        m.put("LFINGERS", new Key[]{
                new Key(0, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
                new Key(5, 2.0f, 19.5f, -2.0f, 50.0f, 0.0f, 0.0f),
                new Key(15, 2.0f, 19.5f, -2.0f, 50.0f, 0.0f, 0.0f),
                new Key(17, 2.0f, 19.5f, -2.0f, -10.0f, 0.0f, 0.0f),
                new Key(20, 2.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(22, 2.0f, 19.5f, -2.0f, 40.0f, 0.0f, 0.0f),
                new Key(27, 2.0f, 19.5f, -2.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("LLEG", new Key[]{new Key(0, 27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f)});
        m.put("RLEG", new Key[]{new Key(0, -27.0f, 85.0f, 45.0f, -30.0f, 0.0f, 0.0f)});
        // Both lower legs go from rx 0 to -30 by frame 13 and hold to 22. Over the same span the
        // feet rise from -52 to -30 and settle at -40 from 20 to 22, and both toes reach rx 25.
        m.put("LLOWLEG", new Key[]{
                new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 40.0f, 0.0f, -30.0f, 0.0f, 0.0f),
                new Key(22, 0.0f, 40.0f, 0.0f, -30.0f, 0.0f, 0.0f),
                new Key(27, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("LFOOT", new Key[]{
                new Key(0, 7.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
                new Key(13, 7.0f, 20.0f, 55.0f, -30.0f, 0.0f, 0.0f),
                new Key(15, 7.0f, 20.0f, 55.0f, -30.0f, 0.0f, 0.0f),
                new Key(20, 7.0f, 20.0f, 55.0f, -40.0f, 0.0f, 0.0f),
                new Key(22, 7.0f, 20.0f, 55.0f, -40.0f, 0.0f, 0.0f),
                new Key(27, 7.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
        });
        m.put("LTOES", new Key[]{
                new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 4.0f, 14.0f, 25.0f, 0.0f, 0.0f),
                new Key(22, 0.0f, 4.0f, 14.0f, 25.0f, 0.0f, 0.0f),
                new Key(27, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("RLOWLEG", new Key[]{
                new Key(0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 40.0f, 0.0f, -30.0f, 0.0f, 0.0f),
                new Key(22, 0.0f, 40.0f, 0.0f, -30.0f, 0.0f, 0.0f),
                new Key(27, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f),
        });
        m.put("RFOOT", new Key[]{
                new Key(0, -3.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
                new Key(13, -3.0f, 20.0f, 55.0f, -30.0f, 0.0f, 0.0f),
                new Key(15, -3.0f, 20.0f, 55.0f, -30.0f, 0.0f, 0.0f),
                new Key(20, -3.0f, 20.0f, 55.0f, -40.0f, 0.0f, 0.0f),
                new Key(22, -3.0f, 20.0f, 55.0f, -40.0f, 0.0f, 0.0f),
                new Key(27, -3.0f, 20.0f, 55.0f, -52.0f, 0.0f, 0.0f),
        });
        // RTOES also sets rz to 3 on its frame-13 and frame-22 keys; LTOES keeps rz at 0.
        m.put("RTOES", new Key[]{
                new Key(0, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
                new Key(13, 0.0f, 4.0f, 14.0f, 25.0f, 0.0f, 3.0f),
                new Key(22, 0.0f, 4.0f, 14.0f, 25.0f, 0.0f, 3.0f),
                new Key(27, 0.0f, 4.0f, 14.0f, 0.0f, 0.0f, 0.0f),
        });
        return m;
    }
}
