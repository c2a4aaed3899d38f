// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project: the host launcher
// (loads the mod the way Forge does, starts the server and the player, then the console).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Starts the game: {@code --client} (default: integrated client and server) or {@code --server}
 * (dedicated server). Loads the mod found through META-INF/mods.toml on the class path, fires the
 * registry and setup events, loads its config from run/config, starts the server with its world in
 * run/world, puts one player at the spawn and reads console commands from standard input.
 */
public final class Launcher {
    /** The loaded mod: id, the folder or jar it came from, its instance and its mod bus. */
    public record LoadedMod(String modId, String displayName, String source, Object instance, IEventBus modBus) {}

    private static LoadedMod loaded;

    private final boolean client;
    private final MinecraftServer server;
    private final ServerPlayer player;

    private Launcher(boolean client, MinecraftServer server, ServerPlayer player) {
        this.client = client;
        this.server = server;
        this.player = player;
    }

    public static void main(String[] args) {
        boolean client = true;
        for (String arg : args) {
            switch (arg) {
                case "--client" -> client = true;
                case "--server" -> client = false;
                default -> {
                    System.err.println("Unknown argument " + arg + " (use --client or --server)");
                    System.exit(2);
                }
            }
        }
        Launcher game = start(client, Path.of("run"));
        Console console = new Console(game, System.out);
        console.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
        System.exit(0);
    }

    /**
     * Loads the mod (once per program run) and starts a server with its world in runDir/world and
     * one operator player at the spawn; on the client also the client side.
     */
    public static synchronized Launcher start(boolean client, Path runDir) {
        loadMod(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, runDir.resolve("config"));

        MinecraftServer server = new MinecraftServer(runDir.resolve("world"));
        server.hostStart();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.hostDispatcher()));

        // The player goes to fixed coordinates (0, 64, 0) rather than to a spawn point taken from
        // the world, as vanilla does.
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), "Player");
        player.m_6034_(0.0, 64.0, 0.0);
        server.hostAddPlayer(player);
        if (client) {
            standin.client.ClientHost.join(server, player);
        }
        System.out.println("[host] " + (client ? "client" : "dedicated server") + " ready; player " + player.m_19879_()
                + String.format(java.util.Locale.ROOT, " at %.1f %.1f %.1f in ", player.m_20185_(), player.m_20186_(), player.m_20189_())
                + player.m_9236_().m_46472_().m_135782_() + "; type commands (stop to quit)");
        return new Launcher(client, server, player);
    }

    /**
     * The Forge part: vanilla registries, the mod's construction, its event subscribers, the
     * registry events, its config, the attribute event and (client) the renderer events.
     */
    public static synchronized LoadedMod loadMod(Dist dist, Path configDir) {
        if (loaded != null) return loaded;
        FMLEnvironment.dist = dist;
        Registration.initVanilla();

        // The mod is on the class path (as a jar or a classes folder); its data files are read through
        // the context class loader.
        ClassLoader loader = Launcher.class.getClassLoader();
        Thread.currentThread().setContextClassLoader(loader);
        ModFile mod = findMod(loader);
        IEventBus modBus = FMLJavaModLoadingContext.hostBegin(mod.modId).getModEventBus();

        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : mod.classNames) {
            Class<?> c;
            try {
                c = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                Log.debug("skipped class " + name + ": " + e);
                continue;
            }
            Mod m = c.getAnnotation(Mod.class);
            if (m != null && m.value().equals(mod.modId)) modClasses.add(c);
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
        }
        if (modClasses.size() != 1) {
            throw new IllegalStateException("Expected one @Mod(\"" + mod.modId + "\") class in " + mod.source + ", found " + modClasses);
        }
        Object instance;
        try {
            instance = modClasses.get(0).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modClasses.get(0).getName(), e.getCause() != null ? e.getCause() : e);
        }

        subscribers.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (!sub.modid().isEmpty() && !sub.modid().equals(mod.modId)) continue;
            if (!Arrays.asList(sub.value()).contains(dist)) continue;
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
            bus.register(c);
            Log.debug("subscriber " + c.getName() + " on the " + sub.bus() + " bus");
        }

        Registration.fireRegisterEvents(modBus);

        for (ModConfig config : ModLoadingContext.get().hostConfigs()) {
            config.hostLoad(configDir);
            System.out.println("[host] config " + configDir.resolve(config.getFileName()) + " loaded");
        }

        // Unlike Forge, no FMLCommonSetupEvent or FMLClientSetupEvent is posted on the mod bus in
        // this load sequence, so code waiting on those events does not run.
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        modBus.post(attributes);
        attributes.hostMap().forEach(DefaultAttributes::hostPut);

        if (dist == Dist.CLIENT) {
            standin.client.ClientHost.setup(modBus);
        }

        loaded = new LoadedMod(mod.modId, mod.displayName, mod.source, instance, modBus);
        printRegistered(loaded);
        return loaded;
    }

    public boolean isClient() {
        return client;
    }

    public MinecraftServer server() {
        return server;
    }

    public ServerPlayer player() {
        return player;
    }

    /** The mod loaded in this program run, or null before {@link #loadMod}. */
    public static LoadedMod loadedMod() {
        return loaded;
    }

    /** The creative tab entries in the order the tab lists them (host, for the print and tests). */
    public static List<ItemStack> tabEntries(CreativeModeTab tab) {
        return tab.hostDisplayItems();
    }

    // ---- mod discovery ----------------------------------------------------------------------

    private record ModFile(String modId, String displayName, String source, List<String> classNames) {}

    /** Reads META-INF/mods.toml from the class path; the jar or folder holding it is the mod file to scan. */
    private static ModFile findMod(ClassLoader loader) {
        List<URL> tomls;
        try {
            tomls = Collections.list(loader.getResources("META-INF/mods.toml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (tomls.isEmpty()) throw new IllegalStateException("No META-INF/mods.toml on the class path: no mod to load");
        // Forge loads every mod it finds, but this stub accepts exactly one META-INF/mods.toml on
        // the class path and stops with an exception if there are two or more.
        if (tomls.size() > 1) throw new IllegalStateException("More than one mod on the class path: " + tomls);
        URL url = tomls.get(0);

        CommentedConfig toml;
        try (InputStream in = url.openStream()) {
            toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + url, e);
        }
        List<Config> mods = toml.get("mods");
        if (mods == null || mods.isEmpty()) throw new IllegalStateException(url + " lists no [[mods]]");
        // Only the first [[mods]] entry is read here, while Forge loads each entry a mods.toml
        // lists.
        String modId = mods.get(0).get("modId");
        String displayName = mods.get(0).getOrElse("displayName", modId);

        List<String> classes = new ArrayList<>();
        String source;
        try {
            if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                conn.setUseCaches(false);
                source = conn.getJarFileURL().toString();
                try (JarFile jar = new JarFile(Path.of(conn.getJarFileURL().toURI()).toFile())) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        if (e.getName().endsWith(".class")) classes.add(className(e.getName()));
                    }
                }
            } else {
                Path root = Path.of(url.toURI()).getParent().getParent();
                source = root.toString();
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class"))
                         .forEach(p -> classes.add(className(root.relativize(p).toString().replace('\\', '/'))));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the mod file of " + url, e);
        }
        Collections.sort(classes);
        return new ModFile(modId, displayName, source, classes);
    }

    private static String className(String entry) {
        return entry.substring(0, entry.length() - ".class".length()).replace('/', '.');
    }

    // ---- what the mod registered ------------------------------------------------------------

    private static void printRegistered(LoadedMod mod) {
        System.out.println("[host] loaded mod " + mod.modId + " (" + mod.displayName + ") from " + mod.source
                + " on the " + (FMLEnvironment.dist == Dist.CLIENT ? "client" : "dedicated server"));
        printIds("blocks", ForgeRegistries.BLOCKS, mod.modId);
        printIds("items", ForgeRegistries.ITEMS, mod.modId);
        printIds("fluids", ForgeRegistries.FLUIDS, mod.modId);
        printIds("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES, mod.modId);
        printIds("entity types", ForgeRegistries.ENTITY_TYPES, mod.modId);
        printIds("effects", ForgeRegistries.MOB_EFFECTS, mod.modId);
        printIds("sounds", ForgeRegistries.SOUND_EVENTS, mod.modId);
        IForgeRegistry<CreativeModeTab> tabs = Registration.registry(net.minecraft.core.registries.Registries.f_279569_);
        for (CreativeModeTab tab : tabs.getValues()) {
            ResourceLocation id = tabs.getKey(tab);
            if (!id.m_135827_().equals(mod.modId)) continue;
            List<String> entries = new ArrayList<>();
            for (ItemStack stack : tabEntries(tab)) entries.add(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
            System.out.println("  creative tab " + id + " (" + entries.size() + "): " + String.join(", ", entries));
        }
    }

    private static <T> void printIds(String label, IForgeRegistry<T> registry, String modId) {
        List<String> ids = new ArrayList<>();
        for (ResourceLocation id : registry.getKeys()) {
            if (id.m_135827_().equals(modId)) ids.add(id.toString());
        }
        System.out.println("  " + label + " (" + ids.size() + "): " + String.join(", ", ids));
    }
}
