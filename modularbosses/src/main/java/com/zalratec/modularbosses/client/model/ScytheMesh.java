/*
 * Builds a box-model layer from a tree of named single-cube parts, and remembers for each part
 * name the chain of child names that leads to it so a renderer can fetch parts later.
 * createBodyLayer seeds a name-to-PartDefinition map with the mesh root under "ROOT". Two helper
 * passes then call add for each part with a parent name; add creates the child under that parent,
 * stores it in the map and records its path in the static PATHS. find replays a recorded path from
 * a built root, so it depends on createBodyLayer having run first. The geometry is a 40-unit shaft
 * with a crossed second shaft piece, two tapering, bent groups of boxes near opposite ends, and
 * four spoked rings spaced along it.
 */
package com.zalratec.modularbosses.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Mesh definition of the scythe model.
 */
public final class ScytheMesh {

    /**
     * The class holds only static members, so the private constructor keeps it from being
     * instantiated.
     */
    private ScytheMesh() {}

    /**
     * Returns the finished layer and, as a side effect, fills PATHS through every add call, so it
     * must run before find is used. Parts are attached purely by parent name, so each name is both
     * the handle for hanging children on it and the key for the later lookup.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // part name -> PartDefinition; parents are added before their children.
        Map<String, PartDefinition> m = new HashMap<>();
        // "ROOT" is the parent name that the topmost part, shape285, is attached to. It is put
        // first so that add's m.get(parent) finds the mesh's own root instead of null.
        m.put("ROOT", mesh.m_171576_());

        // Builds the chain shape285 → shape73 and everything hung from shape73 except the shape1_3
        // ring group.
        addShaftFeetAndRings(m);
        // Must stay after addShaftFeetAndRings, because its only group, shape1_3, is attached to
        // shape73, which addShaftFeetAndRings creates.
        addShape1_3(m);

        // The finished mesh is handed over together with 64 and 32; the u values used by the parts
        // here run up to 20 and the v values up to 28.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Adds a single-cube part under the given parent. */
    private static void add(Map<String, PartDefinition> m, String parent, String name,
                            int u, int v, float ax, float ay, float az, float ox, float oy, float oz,
                            float w, float h, float d, float inflate,
                            float xRot, float yRot, float zRot) {
        // Looks the parent up by name, creates the named child under it with one box and a pose,
        // and puts the child back into m under its own name so later calls can use it as a parent.
        // An unknown parent makes m.get return null, and the chained call then throws
        // NullPointerException; that is why parents must be added before their children. Because m
        // is keyed by name alone, reusing a name replaces the earlier map entry, and later
        // children attach to the newer part.
        m.put(name, m.get(parent).m_171599_(name,
                CubeListBuilder.m_171558_().m_171514_(u, v)
                        .m_171488_(ox, oy, oz, w, h, d,
                                new CubeDeformation(inflate)),
                PartPose.m_171423_(ax, ay, az, xRot, yRot, zRot)));
        // Runs only after the child was created, and with the same parent name used for the
        // lookup, so the recorded path follows the same chain of parents as the part tree.
        PartPaths.record(PATHS, parent, name);
    }

    /** Adds a single-cube part with mirrored texture under the given parent. */
    private static void addM(Map<String, PartDefinition> m, String parent, String name,
                             int u, int v, float ax, float ay, float az, float ox, float oy, float oz,
                             float w, float h, float d, float inflate,
                             float xRot, float yRot, float zRot) {
        // Differs from add only by the m_171480_ call on the builder before the box is added;
        // parent lookup, name replacement and path recording work the same way.
        m.put(name, m.get(parent).m_171599_(name,
                CubeListBuilder.m_171558_().m_171514_(u, v).m_171480_()
                        .m_171488_(ox, oy, oz, w, h, d,
                                new CubeDeformation(inflate)),
                PartPose.m_171423_(ax, ay, az, xRot, yRot, zRot)));
        PartPaths.record(PATHS, parent, name);
    }

    /** Adds a cube-less group part at the given offset. */
    private static void holder(Map<String, PartDefinition> m, String parent, String name,
                               float ax, float ay, float az) {
        // Creates the group with an empty CubeListBuilder and a pose built from the three offsets
        // alone, with no rotation arguments, so it adds no geometry of its own and only shifts the
        // parts attached under it.
        m.put(name, m.get(parent).m_171599_(name,
                CubeListBuilder.m_171558_(), PartPose.m_171419_(ax, ay, az)));
        PartPaths.record(PATHS, parent, name);
    }

    // -------- renderer-side part access --------

    /** Child-name path from the root to each part, filled as the parts are added. */
    private static final Map<String, String[]> PATHS = new HashMap<>();

    /**
     * Starts at the given root and steps down one child name at a time along the path recorded for
     * name. The root should be the part tree built from this layer, so that each named child
     * exists at each step.
     */
    public static ModelPart find(ModelPart root, String name) {
        ModelPart p = root;
        // A name that was never recorded, or any name before createBodyLayer has run, makes
        // PATHS.get return null, and the for-each then throws NullPointerException. With the
        // parent chain built here, shape1_53 resolves through shape285, shape73 and shape1_1, then
        // shape1_53: four child steps.
        for (String s : PATHS.get(name)) p = p.m_171324_(s);
        return p;
    }

    /** No scaling is applied. */
    public static void applyScales(ModelPart root) {
    }

    /**
     * Parts are added strictly top-down. shape285 sits under ROOT at y -7 with an empty box.
     * shape73, under it, is a 1×1×40 box spanning local y -20 to 20, turned -π/2 about y; every
     * later part hangs from shape73, so their offsets are in its frame. The group pivots FOOT,
     * FOOT_1, shape1_1, shape1_2 and shape1 are 0×0×0 boxes with no extent, which only place and
     * rotate their children. shape73_1 is a second 1×1×40 box at shape73's origin, turned π/4
     * about y relative to it.
     */
    private static void addShaftFeetAndRings(Map<String, PartDefinition> m) {
        // --- shape285 ---
        add(m, "ROOT", "shape285", 0, 0,
                0F, -7F, 0F,
                0F, 0F, 0F, 0F, 0F, 0F,
                0F,
                0F, 0F, 0F);

        // --- shape73 ---
        add(m, "shape285", "shape73", 0, 0,
                0F, 0F, 0F,
                -0.5F, -20F, -0.5F, 1F, 40F, 1F,
                0F,
                0F, -1.5707964F, 0F);

        // --- FOOT ---
        add(m, "shape73", "FOOT", 0, 0,
                6F, -19F, 0F,
                -0.5F, -0.5F, -0.5F, 0F, 0F, 0F,
                0F,
                0F, 0F, 0.34906584F);
        // FOOT is pinned at (6, -19, 0), one unit in from the shaft's -20 end, and tilted
        // 0.34906584 rad (20°) about z. Its nine boxes share xRot π/2 and yRot π/4 and differ in
        // offset, size and zRot. Cross-sections shrink from 4×4 at (-3, -0.05) through 3×3 and 2×2
        // to 1×1 at (-24.65, 19.9). Meanwhile zRot drops overall to 0.27227136 rad (about 15.6°)
        // at that far end, which gives a tapering bend.
        add(m, "FOOT", "shape1_101", 10, 0,
                -13.1F, 4.9F, 0F,
                -3F, -3F, -3.2F, 3F, 3F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.9599311F);
        add(m, "FOOT", "shape1_104", 20, 19,
                -10.45F, 2.25F, 0F,
                -3F, -3F, -6.8F, 3F, 3F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.87266463F);
        add(m, "FOOT", "shape1_105", 20, 20,
                -17.25F, 6.9F, 0F,
                -2F, -2F, -7.8F, 2F, 2F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.61086524F);
        add(m, "FOOT", "shape1_106", 19, 22,
                -24.65F, 19.9F, 0F,
                -1F, -1F, -0.7F, 1F, 1F, 9F,
                0F,
                1.5707964F, 0.7853982F, 0.27227136F);
        // shape1_108 and shape1_107 are the two short boxes closest to FOOT's origin. Their zRot
        // values, 1.5707964 and 1.3962634, are 90° and 80°, the steepest in the group.
        add(m, "FOOT", "shape1_108", 20, 28,
                1.4F, -2.6F, 0F,
                -2F, -2F, -4F, 1F, 1F, 3F,
                0F,
                1.5707964F, 0.7853982F, 1.5707964F);
        add(m, "FOOT", "shape1_107", 20, 27,
                1.2F, -3.4F, 0F,
                -2F, -2F, -6F, 2F, 2F, 3F,
                0F,
                1.5707964F, 0.7853982F, 1.3962634F);
        add(m, "FOOT", "shape1_103", 10, 0,
                -21.1F, 11.3F, 0F,
                -1F, -1F, -10.2F, 1F, 1F, 9F,
                0F,
                1.5707964F, 0.7853982F, 0.38397244F);
        // shape1_100 is the thickest box, 4×4 in cross-section, running from local z -7 to 0. Its
        // zRot of 1.2217305 is 70°.
        add(m, "FOOT", "shape1_100", 20, 21,
                -3F, -0.05F, 0F,
                -4F, -4F, -7F, 4F, 4F, 7F,
                0F,
                1.5707964F, 0.7853982F, 1.2217305F);
        add(m, "FOOT", "shape1_102", 10, 0,
                -16.1F, 7.2F, 0F,
                -2F, -2F, -8.5F, 2F, 2F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.7330383F);

        // --- FOOT_1 ---
        add(m, "shape73", "FOOT_1", 0, 0,
                -6F, 19F, 0F,
                -0.5F, -0.5F, -0.5F, 0F, 0F, 0F,
                0F,
                0F, 0F, 3.4906585F);
        // FOOT_1 is FOOT turned half a turn about shape73's z axis. Rotating (6, -19, 0) by π
        // about z gives (-6, 19, 0), and 3.4906585 is FOOT's 0.34906584 plus π (20° + 180° =
        // 200°). Its nine boxes repeat FOOT's offsets, sizes and rotations in a different order,
        // so the whole group lands near the +20 end, pointing the opposite way.
        add(m, "FOOT_1", "shape1_110", 10, 0,
                -13.1F, 4.9F, 0F,
                -3F, -3F, -3.2F, 3F, 3F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.9599311F);
        add(m, "FOOT_1", "shape1_113", 20, 19,
                -10.45F, 2.25F, 0F,
                -3F, -3F, -6.8F, 3F, 3F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.87266463F);
        add(m, "FOOT_1", "shape1_109", 20, 21,
                -3F, -0.05F, 0F,
                -4F, -4F, -7F, 4F, 4F, 7F,
                0F,
                1.5707964F, 0.7853982F, 1.2217305F);
        add(m, "FOOT_1", "shape1_111", 10, 0,
                -16.1F, 7.2F, 0F,
                -2F, -2F, -8.5F, 2F, 2F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.7330383F);
        add(m, "FOOT_1", "shape1_114", 20, 20,
                -17.25F, 6.9F, 0F,
                -2F, -2F, -7.8F, 2F, 2F, 10F,
                0F,
                1.5707964F, 0.7853982F, 0.61086524F);
        add(m, "FOOT_1", "shape1_112", 10, 0,
                -21.1F, 11.3F, 0F,
                -1F, -1F, -10.2F, 1F, 1F, 9F,
                0F,
                1.5707964F, 0.7853982F, 0.38397244F);
        // shape1_115 takes shape1_106's offset, size and rotation: the far 1×1 tip of the group.
        add(m, "FOOT_1", "shape1_115", 20, 22,
                -24.65F, 19.9F, 0F,
                -1F, -1F, -0.7F, 1F, 1F, 9F,
                0F,
                1.5707964F, 0.7853982F, 0.27227136F);
        add(m, "FOOT_1", "shape1_116", 20, 27,
                1.2F, -3.4F, 0F,
                -2F, -2F, -6F, 2F, 2F, 3F,
                0F,
                1.5707964F, 0.7853982F, 1.3962634F);
        add(m, "FOOT_1", "shape1_117", 20, 28,
                1.4F, -2.6F, 0F,
                -2F, -2F, -4F, 1F, 1F, 3F,
                0F,
                1.5707964F, 0.7853982F, 1.5707964F);

        // --- shape73_1 ---
        add(m, "shape73", "shape73_1", 0, 0,
                0F, 0F, 0F,
                -0.5F, -20F, -0.5F, 1F, 40F, 1F,
                0F,
                0F, 0.7853982F, 0F);

        // --- shape1_1 ---
        add(m, "shape73", "shape1_1", 0, 0,
                0F, -11F, 0F,
                -0.5F, -0.5F, -0.5F, 0F, 0F, 0F,
                0F,
                0F, 0F, 0F);
        // shape1_1 is a pivot at y -11 with 32 children, which all share u 15, v 24. This box and
        // the 15 others like it are 1×3×1 and reach from 2.8 below to 0.2 above a pivot at the
        // ring's local y 9, tilted 0.4712389 rad (27°) about x. Their yRot values take each π/8
        // (22.5°) step from 0 to 15π/8 exactly once, so they are spread evenly round a full turn;
        // here 0.3926991 is π/8.
        add(m, "shape1_1", "shape1_53", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 0.3926991F, 0F);
        add(m, "shape1_1", "shape1_56", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 1.5707964F, 0F);
        // The other 16 children are 1×7×1 spokes running from the ring's origin to local y 7,
        // tilted 0.17453292 rad (10°) one way or the other about x. Their yRot values are
        // multiples of π/8 between -π/2 and π/2. Nine spokes tilt by -10°, one at each of the nine
        // steps from -π/2 to π/2. Seven tilt by +10°, at every step except ±π/2. The other three
        // rings reuse this same set of 16 spoke poses.
        add(m, "shape1_1", "shape1_45", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.7853982F, 0F);
        add(m, "shape1_1", "shape1_36", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0F, 0F);
        add(m, "shape1_1", "shape1_39", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.5707964F, 0F);
        add(m, "shape1_1", "shape1_37", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0F, 0F);
        add(m, "shape1_1", "shape1_51", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.1780972F, 0F);
        add(m, "shape1_1", "shape1_43", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -1.1780972F, 0F);
        add(m, "shape1_1", "shape1_48", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.1780972F, 0F);
        add(m, "shape1_1", "shape1_47", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.3926991F, 0F);
        add(m, "shape1_1", "shape1_38", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.5707964F, 0F);
        add(m, "shape1_1", "shape1_41", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.7853982F, 0F);
        add(m, "shape1_1", "shape1_49", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.3926991F, 0F);
        add(m, "shape1_1", "shape1_44", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.3926991F, 0F);
        add(m, "shape1_1", "shape1_46", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.7853982F, 0F);
        add(m, "shape1_1", "shape1_42", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 1.1780972F, 0F);
        add(m, "shape1_1", "shape1_40", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.3926991F, 0F);
        add(m, "shape1_1", "shape1_50", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.7853982F, 0F);
        add(m, "shape1_1", "shape1_67", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 5.8904862F, 0F);
        add(m, "shape1_1", "shape1_57", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 1.9634954F, 0F);
        add(m, "shape1_1", "shape1_66", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 5.497787F, 0F);
        // 3.1415927 is π, the eighth step, so this piece faces the opposite way from shape1_52 at
        // yRot 0.
        add(m, "shape1_1", "shape1_60", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 3.1415927F, 0F);
        add(m, "shape1_1", "shape1_64", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 4.712389F, 0F);
        add(m, "shape1_1", "shape1_52", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 0F, 0F);
        add(m, "shape1_1", "shape1_58", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 2.3561945F, 0F);
        add(m, "shape1_1", "shape1_61", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 3.5342917F, 0F);
        add(m, "shape1_1", "shape1_62", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 3.9269907F, 0F);
        add(m, "shape1_1", "shape1_54", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 0.7853982F, 0F);
        add(m, "shape1_1", "shape1_63", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 4.3196898F, 0F);
        add(m, "shape1_1", "shape1_59", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 2.7488935F, 0F);
        add(m, "shape1_1", "shape1_65", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 5.105088F, 0F);
        add(m, "shape1_1", "shape1_55", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 1.1780972F, 0F);

        // --- shape1_2 ---
        add(m, "shape73", "shape1_2", 0, 0,
                0F, -16F, 0F,
                -0.5F, -0.5F, -0.5F, 0F, 0F, 0F,
                0F,
                3.1415927F, 0F, 0F);
        // shape1_2 is a pivot at y -16 turned π about x, which flips its local +y to point toward
        // the shaft's -20 end. Its 16 spokes, the ring's only children, therefore splay outward
        // toward that end rather than toward the middle as shape1_1's do.
        add(m, "shape1_2", "shape1_82", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.7853982F, 0F);
        add(m, "shape1_2", "shape1_74", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 1.1780972F, 0F);
        add(m, "shape1_2", "shape1_76", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.3926991F, 0F);
        add(m, "shape1_2", "shape1_73", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.7853982F, 0F);
        add(m, "shape1_2", "shape1_70", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.5707964F, 0F);
        add(m, "shape1_2", "shape1_78", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.7853982F, 0F);
        add(m, "shape1_2", "shape1_75", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -1.1780972F, 0F);
        add(m, "shape1_2", "shape1_71", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.5707964F, 0F);
        add(m, "shape1_2", "shape1_68", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0F, 0F);
        add(m, "shape1_2", "shape1_83", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.1780972F, 0F);
        add(m, "shape1_2", "shape1_81", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.3926991F, 0F);
        add(m, "shape1_2", "shape1_72", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.3926991F, 0F);
        add(m, "shape1_2", "shape1_69", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0F, 0F);
        add(m, "shape1_2", "shape1_80", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.1780972F, 0F);
        add(m, "shape1_2", "shape1_77", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.7853982F, 0F);
        add(m, "shape1_2", "shape1_79", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.3926991F, 0F);

        // --- shape1 ---
        add(m, "shape73", "shape1", 0, 0,
                0F, 11F, 0F,
                -0.5F, -0.5F, -0.5F, 0F, 0F, 0F,
                0F,
                3.1415927F, 0F, 0F);
        // shape1 is shape1_1's counterpart on the other side of the shaft's middle. It sits at y
        // 11 and is turned π about x, so the y 9 offset of its short pieces maps to 11 − 9 = 2,
        // against -11 + 9 = -2 for shape1_1. Its spokes also point back toward the middle. Its 32
        // children use the same poses as shape1_1's.
        add(m, "shape1", "shape1_6", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.5707964F, 0F);
        add(m, "shape1", "shape1_10", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 1.1780972F, 0F);
        add(m, "shape1", "shape1_5", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0F, 0F);
        // 2.7488935 is 7π/8. As in shape1_1, this group's short pieces take every π/8 step from 0
        // to 15π/8 once, in no particular order.
        add(m, "shape1", "shape1_27", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 2.7488935F, 0F);
        add(m, "shape1", "shape1_28", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 3.1415927F, 0F);
        add(m, "shape1", "shape1_31", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 4.3196898F, 0F);
        add(m, "shape1", "shape1_20", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 0F, 0F);
        add(m, "shape1", "shape1_29", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 3.5342917F, 0F);
        add(m, "shape1", "shape1_23", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 1.1780972F, 0F);
        add(m, "shape1", "shape1_25", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 1.9634954F, 0F);
        add(m, "shape1", "shape1_34", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 5.497787F, 0F);
        add(m, "shape1", "shape1_22", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 0.7853982F, 0F);
        add(m, "shape1", "shape1_35", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 5.8904862F, 0F);
        add(m, "shape1", "shape1_32", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 4.712389F, 0F);
        add(m, "shape1", "shape1_30", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 3.9269907F, 0F);
        add(m, "shape1", "shape1_33", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 5.105088F, 0F);
        add(m, "shape1", "shape1_26", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 2.3561945F, 0F);
        add(m, "shape1", "shape1_21", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 0.3926991F, 0F);
        add(m, "shape1", "shape1_24", 15, 24,
                0F, 9F, 0F,
                -0.5F, -2.8F, -0.5F, 1F, 3F, 1F,
                0F,
                0.4712389F, 1.5707964F, 0F);
        // From here on the children are shape1's spokes. shape1_19's -0.17453292 tilt with yRot
        // -1.1780972 (-3π/8) matches shape1_51 under shape1_1.
        add(m, "shape1", "shape1_19", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.1780972F, 0F);
        add(m, "shape1", "shape1_12", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.3926991F, 0F);
        add(m, "shape1", "shape1_18", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.7853982F, 0F);
        add(m, "shape1", "shape1_17", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.3926991F, 0F);
        add(m, "shape1", "shape1_11", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -1.1780972F, 0F);
        add(m, "shape1", "shape1_16", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.1780972F, 0F);
        add(m, "shape1", "shape1_13", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.7853982F, 0F);
        add(m, "shape1", "shape1_15", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.3926991F, 0F);
        add(m, "shape1", "shape1_9", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.7853982F, 0F);
        add(m, "shape1", "shape1_7", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.5707964F, 0F);
        add(m, "shape1", "shape1_8", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.3926991F, 0F);
        add(m, "shape1", "shape1_14", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.7853982F, 0F);
        add(m, "shape1", "shape1_4", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0F, 0F);
    }

    /**
     * Adds shape1_3 under shape73, so this relies on addShaftFeetAndRings having run first.
     */
    private static void addShape1_3(Map<String, PartDefinition> m) {
        // --- shape1_3 ---
        add(m, "shape73", "shape1_3", 0, 0,
                0F, 16F, 0F,
                -0.5F, -0.5F, -0.5F, 0F, 0F, 0F,
                0F,
                0F, 0F, 0F);
        // shape1_3 sits at y 16 with no rotation, so its spokes run from 16 toward the +20 end. It
        // mirrors shape1_2 at -16, which is flipped so that its spokes reach toward -20. Like
        // shape1_2, it has only the 16 spokes, with the same poses.
        add(m, "shape1_3", "shape1_99", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.1780972F, 0F);
        add(m, "shape1_3", "shape1_93", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.7853982F, 0F);
        add(m, "shape1_3", "shape1_85", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0F, 0F);
        add(m, "shape1_3", "shape1_86", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.5707964F, 0F);
        add(m, "shape1_3", "shape1_94", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.7853982F, 0F);
        add(m, "shape1_3", "shape1_95", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 0.3926991F, 0F);
        add(m, "shape1_3", "shape1_87", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -1.5707964F, 0F);
        add(m, "shape1_3", "shape1_84", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0F, 0F);
        add(m, "shape1_3", "shape1_91", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -1.1780972F, 0F);
        add(m, "shape1_3", "shape1_92", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, -0.3926991F, 0F);
        add(m, "shape1_3", "shape1_98", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.7853982F, 0F);
        add(m, "shape1_3", "shape1_97", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, -0.3926991F, 0F);
        add(m, "shape1_3", "shape1_90", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 1.1780972F, 0F);
        add(m, "shape1_3", "shape1_89", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.7853982F, 0F);
        add(m, "shape1_3", "shape1_88", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                0.17453292F, 0.3926991F, 0F);
        // 1.1780972 is 3π/8. With this spoke the group holds all nine -10° yaw steps and seven
        // +10° ones, matching the other three rings.
        add(m, "shape1_3", "shape1_96", 15, 24,
                0F, 0F, 0F,
                -0.5F, 0F, -0.5F, 1F, 7F, 1F,
                0F,
                -0.17453292F, 1.1780972F, 0F);
    }
}
