// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Marks the mod's entry class; its value is the mod id from META-INF/mods.toml. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** A class whose static @SubscribeEvent methods the loader registers on the chosen bus for the listed sides. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            /** The game bus, MinecraftForge.EVENT_BUS. */
            FORGE,
            /** The mod's own bus from FMLJavaModLoadingContext. */
            MOD;

            public Supplier<IEventBus> bus() {
                return this == FORGE ? () -> MinecraftForge.EVENT_BUS : () -> FMLJavaModLoadingContext.get().getModEventBus();
            }
        }
    }
}
