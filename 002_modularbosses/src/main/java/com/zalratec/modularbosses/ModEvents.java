package com.zalratec.modularbosses;

import com.zalratec.modularbosses.entity.BrainEntity;
import com.zalratec.modularbosses.entity.EyeballOctopusEntity;
import com.zalratec.modularbosses.entity.GolemEntity;
import com.zalratec.modularbosses.entity.HeartEntity;
import com.zalratec.modularbosses.entity.ParagonEntity;
import com.zalratec.modularbosses.entity.SkullEntity;
import com.zalratec.modularbosses.entity.SparkEntity;
import com.zalratec.modularbosses.entity.TattersEntity;
import com.zalratec.modularbosses.entity.TickEntity;
import com.zalratec.modularbosses.registry.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the MOD bus because attribute creation is a mod-lifecycle event, not a game event.
 */
@Mod.EventBusSubscriber(modid = ModularBosses.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEvents {
    private ModEvents() {}

    /**
     * Each living entity type the mod registers needs an attribute set here, or it cannot be
     * spawned; adding a boss type means adding a line.
     */
    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // get() works only after the entity registry has fired, which this event follows.
        event.put(ModEntities.PARAGON.get(), ParagonEntity.createAttributes().m_22265_());
        event.put(ModEntities.GOLEM.get(), GolemEntity.createAttributes().m_22265_());
        event.put(ModEntities.TATTERS.get(), TattersEntity.createAttributes().m_22265_());
        event.put(ModEntities.HEART.get(), HeartEntity.createAttributes().m_22265_());
        event.put(ModEntities.BRAIN.get(), BrainEntity.createAttributes().m_22265_());
        event.put(ModEntities.SPARK.get(), SparkEntity.createAttributes().m_22265_());
        event.put(ModEntities.EYEBALL_OCTOPUS.get(), EyeballOctopusEntity.createAttributes().m_22265_());
        event.put(ModEntities.TICK.get(), TickEntity.createAttributes().m_22265_());
        event.put(ModEntities.SKULL.get(), SkullEntity.createAttributes().m_22265_());
    }
}
