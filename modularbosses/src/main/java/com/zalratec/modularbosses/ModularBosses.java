/*
 * Entry point for mod id "mb". The constructor hands the mod event bus to each content registry
 * and then registers the common config spec.
 */
package com.zalratec.modularbosses;

import com.mojang.logging.LogUtils;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.effect.ModEffects;
import com.zalratec.modularbosses.registry.ModBlockEntities;
import com.zalratec.modularbosses.registry.ModBlocks;
import com.zalratec.modularbosses.registry.ModCreativeTabs;
import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModFluids;
import com.zalratec.modularbosses.registry.ModItems;
import com.zalratec.modularbosses.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ModularBosses.MOD_ID)
public class ModularBosses {
    public static final String MOD_ID = "mb";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ModularBosses() {
        // The same bus is passed to every registry call below, so all of them attach to one mod
        // loading context.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Entity attributes are wired by ModEvents on Bus.MOD.
        ModSounds.register(bus);
        ModBlocks.register(bus);
        ModBlockEntities.register(bus);
        ModFluids.register(bus);
        ModEffects.register(bus);
        ModEntities.register(bus);
        ModItems.register(bus);
        ModCreativeTabs.register(bus);

        // A COMMON config is loaded on both the client and the server, so MBConfig.SPEC values are
        // available on either side.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MBConfig.SPEC);
    }
}
