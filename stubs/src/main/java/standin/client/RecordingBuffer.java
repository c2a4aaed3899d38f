// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package standin.client;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * A buffer source that draws nothing: each vertex is transformed by its pose, counted per render
 * type (with its texture), and widens the box that all vertices span.
 */
public final class RecordingBuffer implements MultiBufferSource {
    private final Map<String, Recorder> recorders = new HashMap<>();
    private final Map<String, Integer> counts = new LinkedHashMap<>();
    private int total;
    private float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY, minZ = Float.POSITIVE_INFINITY;
    private float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY, maxZ = Float.NEGATIVE_INFINITY;

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        // Keyed by toString, so two types printing the same text share one count.
        return recorders.computeIfAbsent(type.toString(), Recorder::new);
    }

    public int total() {
        return total;
    }

    /** "vertices N, [type texture] xN ..., box (x y z) to (x y z)" */
    public String describe() {
        if (total == 0) return "vertices 0";
        StringJoiner types = new StringJoiner(", ");
        counts.forEach((key, n) -> types.add(key + " x" + n));
        return String.format(Locale.ROOT, "vertices %d, %s, box (%.2f %.2f %.2f) to (%.2f %.2f %.2f)",
                total, types, minX, minY, minZ, maxX, maxY, maxZ);
    }

    private final class Recorder implements VertexConsumer {
        private final String key;

        Recorder(String key) {
            this.key = key;
        }

        @Override
        public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
            Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            minZ = Math.min(minZ, p.z);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
            maxZ = Math.max(maxZ, p.z);
            return this;
        }

        /**
         * This and the next four overrides ignore their arguments, so colour, texture coordinates,
         * overlay, light and normals are dropped; only positions and m_5752_ are recorded.
         */
        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            return this;
        }

        @Override
        public VertexConsumer m_86008_(int overlay) {
            return this;
        }

        @Override
        public VertexConsumer m_85969_(int light) {
            return this;
        }

        @Override
        public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
            return this;
        }

        @Override
        public void m_5752_() {
            counts.merge(key, 1, Integer::sum);
            total++;
        }
    }
}
