package com.zalratec.modularbosses.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Part name -> child path from the root, for the meshes whose models look parts up by name: the
 * placeholder meshes build their parts here (one plain cube each, recording each path), and find
 * walks a baked part tree along a recorded path.
 */
final class PartPaths {
    /**
     * Names must be unique within one mesh: a repeated name replaces both this entry and its
     * recorded path, and later children attach to the newer part.
     */
    private final Map<String, PartDefinition> parts = new HashMap<>();
    private final Map<String, String[]> paths;

    /** Starts at the mesh root, named "ROOT" as the parent of top-level parts. */
    PartPaths(MeshDefinition mesh, Map<String, String[]> paths) {
        this.paths = paths;
        this.parts.put("ROOT", mesh.m_171576_());
    }

    /** Adds a part with one plain cube under parent (parents first) and records its path. */
    void add(String parent, String name, float px, float py, float pz,
            float bx, float by, float bz, float w, float h, float d) {
        add(parent, name, px, py, pz, bx, by, bz, w, h, d, 0F, 0F, 0F);
    }

    /** As add, with the part turned by rx, ry, rz. */
    void add(String parent, String name, float px, float py, float pz,
            float bx, float by, float bz, float w, float h, float d, float rx, float ry, float rz) {
        // Every cube here uses texture offset (0,0) and no inflation.
        this.parts.put(name, this.parts.get(parent).m_171599_(name,
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(bx, by, bz, w, h, d, new CubeDeformation(0F)),
                PartPose.m_171423_(px, py, pz, rx, ry, rz)));
        record(this.paths, parent, name);
    }

    /** Records the path of name: the path of parent (none for the root), then name. */
    static void record(Map<String, String[]> paths, String parent, String name) {
        // A parent with no recorded path, such as "ROOT", gives an empty prefix. So HIP records
        // ["HIP"] and CHEST records ["HIP", "CHEST"].
        String[] up = paths.getOrDefault(parent, new String[0]);
        String[] path = Arrays.copyOf(up, up.length + 1);
        path[up.length] = name;
        paths.put(name, path);
    }

    /** Walks from root along the stored path of name. */
    static ModelPart find(Map<String, String[]> paths, ModelPart root, String name) {
        ModelPart cur = root;
        // Each step descends one child by name. A name with no recorded path makes get return
        // null, and the loop throws NullPointerException.
        for (String k : paths.get(name)) cur = cur.m_171324_(k);
        return cur;
    }
}
