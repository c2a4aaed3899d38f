// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Collects what the mod being loaded registers with the loader; here its config files. */
public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final List<ModConfig> configs = new ArrayList<>();

    private ModLoadingContext() {}

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Registers a config under the default file name "<modid>-<type>.toml". */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        String modId = FMLJavaModLoadingContext.get().hostModId();
        registerConfig(type, spec, modId + "-" + type.extension() + ".toml");
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, FMLJavaModLoadingContext.get().hostModId(), fileName));
    }

    /** Host: every config registered so far, in registration order. */
    public List<ModConfig> hostConfigs() {
        return List.copyOf(configs);
    }
}
