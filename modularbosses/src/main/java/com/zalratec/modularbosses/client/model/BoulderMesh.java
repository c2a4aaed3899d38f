/*
 * Builds the boulder mesh as a tree of named parts and records, for each part, the chain of child
 * names that leads to it from the root. createBodyLayer seeds the map with the mesh root under
 * ROOT and then adds the parts. find later walks a baked ModelPart along a stored chain, so it
 * only knows names that were added while a layer was being built.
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

public final class BoulderMesh {
    private BoulderMesh() {}

    // --- builder helpers ---
    private static void add(Map<String,PartDefinition> p, String parent, String name,
            int u,int v,float px,float py,float pz,float bx,float by,float bz,float w,float h,float d,float s,float rx,float ry,float rz){
        p.put(name, p.get(parent).m_171599_(name,
            CubeListBuilder.m_171558_().m_171514_(u,v).m_171488_(bx,by,bz,w,h,d,new CubeDeformation(s)),
            PartPose.m_171423_(px,py,pz,rx,ry,rz)));
        PartPaths.record(PATHS, parent, name);
    }
    /**
     * Same as add, but calls m_171480_ on the cube builder before the box is added.
     */
    private static void addM(Map<String,PartDefinition> p, String parent, String name,
            int u,int v,float px,float py,float pz,float bx,float by,float bz,float w,float h,float d,float s,float rx,float ry,float rz){
        p.put(name, p.get(parent).m_171599_(name,
            CubeListBuilder.m_171558_().m_171514_(u,v).m_171480_().m_171488_(bx,by,bz,w,h,d,new CubeDeformation(s)),
            PartPose.m_171423_(px,py,pz,rx,ry,rz)));
        PartPaths.record(PATHS, parent, name);
    }
    /**
     * Adds a part with no cubes, placed at px, py, pz, which serves as a pivot for grouping
     * children.
     */
    private static void holder(Map<String,PartDefinition> p, String parent, String name,float px,float py,float pz){
        p.put(name, p.get(parent).m_171599_(name, CubeListBuilder.m_171558_(), PartPose.m_171419_(px,py,pz)));
        PartPaths.record(PATHS, parent, name);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        Map<String,PartDefinition> p = new HashMap<>();
        p.put("ROOT", mesh.m_171576_());
        addPart(p);
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    // --- part name → child path from the root ---
    private static final Map<String,String[]> PATHS =
        new HashMap<>();

    public static ModelPart find(ModelPart root, String name){
        ModelPart cur = root;
        for(String k : PATHS.get(name)) cur = cur.m_171324_(k);
        return cur;
    }

    public static void applyScales(ModelPart root) {
    }

    /**
     * One 16-unit cube with its corner at -8 on each axis, so it spans -8 to 8 around a pivot at
     * the origin, with texture offset 0,0, no inflation and no rotation.
     */
    private static void addPart(Map<String,PartDefinition> p) { add(p,"ROOT","part",0,0,0,0,0,-8.0F,-8.0F,-8.0F,16,16,16,0,0,0,0); }
}
