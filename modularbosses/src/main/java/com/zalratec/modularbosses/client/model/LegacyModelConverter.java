package com.zalratec.modularbosses.client.model;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Turns a built 1.8 model (a ModelBase with public ModelRenderer fields) into a layer definition,
 * so the 1.8 geometry is drawn by the 1.20 part tree. Each part is named after its field.
 * A part keeps its rotation point, angles and boxes (texture offset and inflate of each box), and
 * its offset is added to the rotation point in model units (1.8 offsets are in blocks, so times
 * 16). A part that is a child of another part hangs under that part; the others are children of
 * the root. A field the 1.8 file declares but never builds becomes an empty part at the origin.
 */
public final class LegacyModelConverter {
    private LegacyModelConverter() {}

    /**
     * Converts every root tree of the model, or only the roots named in onlyRoots when it is not
     * null. The child path of each part from the root is put into paths under the part's name.
     * The texture size is the model's.
     */
    public static LayerDefinition convert(ModelBase model, Collection<String> onlyRoots, Map<String, String[]> paths) {
        Map<String, ModelRenderer> fields = parts(model);
        // First field name of each built part, so a part reached as a child keeps its own name.
        Map<ModelRenderer, String> names = new IdentityHashMap<>();
        // An identity set, so a renderer counts as a child only if that very object is in some
        // child list.
        Set<ModelRenderer> children = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map.Entry<String, ModelRenderer> e : fields.entrySet()) {
            ModelRenderer r = e.getValue();
            // A field that was never built has no children to collect. It becomes an empty part in
            // the second pass.
            if (r == null) continue;
            // putIfAbsent keeps the first field name when two fields hold the same renderer.
            names.putIfAbsent(r, e.getKey());
            // Anything in a child list is added under its parent, so the second pass skips it as a
            // root.
            if (r.field_78805_m != null) children.addAll(r.field_78805_m);
        }
        MeshDefinition mesh = new MeshDefinition();
        for (Map.Entry<String, ModelRenderer> e : fields.entrySet()) {
            String name = e.getKey();
            ModelRenderer r = e.getValue();
            // onlyRoots filters only top-level parts. The children of a kept root are added
            // whatever their names.
            if (onlyRoots != null && !onlyRoots.contains(name)) continue;
            // Children are added under their parent; a second field naming the same part is skipped.
            if (r != null && (children.contains(r) || !name.equals(names.get(r)))) continue;
            // Top-level parts start from an empty path, so their path is just [name].
            add(mesh.m_171576_(), name, r, true, names, new String[0], paths);
        }
        // The texture width and height come from the 1.8 model.
        return LayerDefinition.m_171565_(mesh, model.field_78090_t, model.field_78089_u);
    }

    /** The names of the public ModelRenderer fields the class declares or inherits. */
    public static Set<String> partNames(Class<? extends ModelBase> type) {
        Set<String> out = new LinkedHashSet<>();
        // The type must match exactly, so a field declared as a ModelRenderer subclass is not
        // picked up. getFields lists only public fields, inherited ones included.
        for (Field f : type.getFields()) if (f.getType() == ModelRenderer.class) out.add(f.getName());
        return out;
    }

    /** Field name to part (null when never built), in field order. */
    private static Map<String, ModelRenderer> parts(ModelBase model) {
        Map<String, ModelRenderer> out = new LinkedHashMap<>();
        try {
            // Any reflection failure is rethrown unchecked, with the class name in the message.
            for (String name : partNames(model.getClass()))
                out.put(name, (ModelRenderer) model.getClass().getField(name).get(model));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("cannot read the parts of " + model.getClass().getName(), ex);
        }
        return out;
    }

    /**
     * Adds one 1.8 part and its children under parent. shown is false below a part hidden with
     * showModel, since 1.8 draws neither it nor its children.
     */
    private static void add(PartDefinition parent, String name, ModelRenderer r, boolean shown,
            Map<ModelRenderer, String> names, String[] parentPath, Map<String, String[]> paths) {
        // The path is the parent's path plus this name, e.g. [HandleBase, X] for a child X. If a
        // name is reached twice, the later path is kept.
        String[] path = Arrays.copyOf(parentPath, parentPath.length + 1);
        path[parentPath.length] = name;
        paths.put(name, path);
        // An unbuilt part has no children, so the branch ends here.
        if (r == null) {
            parent.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.m_171419_(0F, 0F, 0F));
            return;
        }
        // Once a part is hidden, every descendant stays hidden. Hidden parts are still added,
        // without boxes, so their names and paths still resolve.
        shown = shown && r.field_78806_j;
        CubeListBuilder cubes = CubeListBuilder.m_171558_();
        // Called before any box is added, so it applies to all of this part's boxes.
        if (r.field_78809_i) cubes.m_171480_();
        // Each box: x, y, z, width, height, depth, inflate, texture u, texture v.
        if (shown) for (float[] b : r.hostBoxes)
            cubes.m_171514_((int) b[7], (int) b[8]).m_171488_(b[0], b[1], b[2], b[3], b[4], b[5], new CubeDeformation(b[6]));
        // 1.8 offsets are in blocks, so an offset of 0.5 adds 8 units to the rotation point.
        PartDefinition part = parent.m_171599_(name, cubes, PartPose.m_171423_(
                r.field_78800_c + r.field_82906_o * 16F,
                r.field_78797_d + r.field_82908_p * 16F,
                r.field_78798_e + r.field_82907_q * 16F,
                r.field_78795_f, r.field_78796_g, r.field_78808_h));
        List<ModelRenderer> kids = r.field_78805_m;
        if (kids == null) return;
        // Children keep their list order. A child with no field is named like HandleBase_2 for
        // index 2.
        for (int i = 0; i < kids.size(); i++) {
            ModelRenderer c = kids.get(i);
            // A child held by no field is named after its parent and its place in the list.
            add(part, names.getOrDefault(c, name + "_" + i), c, shown, names, path, paths);
        }
    }
}
