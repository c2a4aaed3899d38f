/*
 * Supplies the attribute set for each of the twelve living mod entities when attribute creation
 * fires on the mod bus. The annotation makes the bus find the static handler, so the class is
 * never instantiated. Each put pairs a registered entity type with the builder from that entity's
 * createAttributes, finished by m_22265_.
 */
package com.zalratec.modularbosses;

import com.zalratec.modularbosses.entity.BrainEntity;
import com.zalratec.modularbosses.entity.ChorpChorpEntity;
import com.zalratec.modularbosses.entity.EyeballOctopusEntity;
import com.zalratec.modularbosses.entity.GolemEntity;
import com.zalratec.modularbosses.entity.HeartEntity;
import com.zalratec.modularbosses.entity.HeavyChorpEntity;
import com.zalratec.modularbosses.entity.ParagonEntity;
import com.zalratec.modularbosses.entity.ShadeHowlerEntity;
import com.zalratec.modularbosses.entity.SkullEntity;
import com.zalratec.modularbosses.entity.SparkEntity;
import com.zalratec.modularbosses.entity.TattersEntity;
import com.zalratec.modularbosses.entity.TickEntity;
import com.zalratec.modularbosses.registry.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the MOD bus rather than the game bus because attribute creation is a mod-lifecycle
 * event, so the handler is found and run at load.
 */
@Mod.EventBusSubscriber(modid = "mb", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEvents {
    private ModEvents() {}

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Types are fetched through get(), so this must run after ModEntities registration; types
        // registered there but absent here, such as FLAME_THROWER or BOULDER, receive no attribute
        // set from this handler.
        event.put(ModEntities.PARAGON.get(), ParagonEntity.createAttributes().m_22265_());
        event.put(ModEntities.GOLEM.get(), GolemEntity.createAttributes().m_22265_());
        event.put(ModEntities.TATTERS.get(), TattersEntity.createAttributes().m_22265_());
        event.put(ModEntities.SHADE_HOWLER.get(), ShadeHowlerEntity.createAttributes().m_22265_());
        event.put(ModEntities.CHORP_CHORP.get(), ChorpChorpEntity.createAttributes().m_22265_());
        event.put(ModEntities.HEAVY_CHORP.get(), HeavyChorpEntity.createAttributes().m_22265_());
        event.put(ModEntities.HEART.get(), HeartEntity.createAttributes().m_22265_());
        event.put(ModEntities.BRAIN.get(), BrainEntity.createAttributes().m_22265_());
        event.put(ModEntities.SPARK.get(), SparkEntity.createAttributes().m_22265_());
        event.put(ModEntities.EYEBALL_OCTOPUS.get(), EyeballOctopusEntity.createAttributes().m_22265_());
        event.put(ModEntities.TICK.get(), TickEntity.createAttributes().m_22265_());
        event.put(ModEntities.SKULL.get(), SkullEntity.createAttributes().m_22265_());
    }
}
