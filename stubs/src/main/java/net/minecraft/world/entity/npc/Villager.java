// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.level.Level;

/** A villager: the mod's mobs target it; here it only strolls and looks around. */
public class Villager extends PathfinderMob {
    static {
        DefaultAttributes.hostPut(EntityType.f_20492_, m_35503_().m_22265_());
    }

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    /**
     * Real villagers act through brain behaviours, not these two goals.
     */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    }
}
