// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package standin.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/**
 * The limb swing of client entities: each tick the speed eases 40% toward four times the
 * horizontal distance moved (at most 1), and the swing position advances by the speed.
 */
public final class WalkAnimations {
    private static final Map<Integer, float[]> STATE = new HashMap<>();

    private WalkAnimations() {}

    /** {limbSwing, limbSwingAmount} of the entity. */
    public static float[] of(Entity entity) {
        // Gives tick-end values, unlike Minecraft, which interpolates them by partial tick.
        float[] s = STATE.get(entity.m_19879_());
        return s == null ? new float[2] : new float[] {s[0], Math.min(s[1], 1.0F)};
    }

    static void update(Entity entity) {
        float[] s = STATE.computeIfAbsent(entity.m_19879_(), id -> new float[2]);
        double dx = entity.m_20185_() - entity.f_19854_, dz = entity.m_20189_() - entity.f_19856_;
        float target = Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F);
        s[1] += (target - s[1]) * 0.4F;
        s[0] += s[1];
    }

    static void forget(int id) {
        STATE.remove(id);
    }

    static void clear() {
        STATE.clear();
    }
}
