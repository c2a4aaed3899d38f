// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package standin.client;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

import com.mojang.math.Axis;

/**
 * The integrated client: model set and renderers from the mod's registrations, a client level
 * that mirrors the player's server level after every server tick, the local player with its
 * movement keys, and recorded frames.
 */
public final class ClientHost {
    /** Frames are recorded at the end of a tick, so interpolated values are the current ones. */
    private static final float PARTIAL_TICK = 1.0F;
    /** How far behind (or in front of) the eyes the third-person camera sits. */
    private static final double THIRD_PERSON_DISTANCE = 4.0;
    private static final ResourceLocation PLAYER_TEXTURE =
            new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

    private static EntityModelSet modelSet;
    private static ResourceManager resources;
    private static BlockRenderDispatcher blockRenderer;
    private static final Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final Map<Item, IClientItemExtensions> ITEM_EXTENSIONS = new HashMap<>();
    private static ModelPart playerBody;

    private static Minecraft mc;
    private static ServerPlayer serverPlayer;
    /** Client copy of each mirrored server entity, by id. */
    private static final Map<Integer, Entity> COPIES = new HashMap<>();

    private static float forward, strafe;
    private static boolean jump, sneak;

    private ClientHost() {}

    /** Posts the layer and renderer registrations on the mod bus, bakes the model set, builds the renderers. */
    public static void setup(IEventBus modBus) {
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        layers.hostDefinitions().forEach((location, supplier) -> {
            try {
                definitions.put(location, supplier.get());
            } catch (RuntimeException e) {
                throw new IllegalStateException("Layer definition " + location + " failed: " + e, e);
            }
        });
        modelSet = new EntityModelSet(definitions);
        resources = new ClasspathResources();
        blockRenderer = new BlockRenderDispatcher();
        playerBody = playerBody();

        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(modelSet, blockRenderer);
        renderers.hostRenderers().forEach((type, provider) -> {
            try {
                RENDERERS.put(type, provider.m_174009_(context));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Renderer for " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " failed: " + e, e);
            }
        });
        System.out.println("client: " + definitions.size() + " model layers, " + RENDERERS.size() + " entity renderers");
    }

    /** Starts the client for the player: Minecraft, a client level of the player's level, the local player. */
    public static void join(MinecraftServer server, ServerPlayer player) {
        serverPlayer = player;
        mc = new Minecraft(resources, modelSet, blockRenderer, new BlockEntityRenderDispatcher());
        ClientLevel level = new ClientLevel(player.m_9236_());
        LocalPlayer local = new LocalPlayer(level, player.hostName());
        local.m_20234_(player.m_19879_());
        local.m_20084_(player.m_20148_());
        local.hostCopyStateFrom(player);
        level.m_7967_(local);
        mc.f_91073_ = level;
        mc.f_91074_ = local;
        mc.field_71439_g = new EntityPlayer(local);
        COPIES.clear();
        WalkAnimations.clear();
    }

    /**
     * One client tick after a server tick: ClientTickEvent START, mirror the server level, hand the
     * movement keys to the local player, tick the client level (the local player's tick posts
     * MovementInputUpdateEvent and walks), ClientTickEvent END, then hand the local player's motion
     * back to the server player.
     */
    public static void afterServerTick() {
        if (mc == null || mc.f_91074_ == null) return;
        // The client tick runs on the server's thread right after each server tick, whereas
        // vanilla runs the client in its own loop.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        mirror();
        LocalPlayer local = mc.f_91074_;
        Input input = local.f_108618_;
        input.f_108567_ = forward;
        input.f_108566_ = strafe;
        input.f_108572_ = jump;
        input.f_108573_ = sneak;
        mc.f_91073_.hostTick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        mc.field_71439_g.hostRefresh();
        // The local player's motion is written straight onto the server player, where vanilla
        // sends movement packets from client to server.
        serverPlayer.m_20256_(local.m_20184_());
    }

    /** The movement keys held from now on: forward/back and left/right in -1..1, jump, sneak. */
    public static void setInput(float forward, float strafe, boolean jump, boolean sneak) {
        ClientHost.forward = Math.max(-1.0F, Math.min(1.0F, forward));
        ClientHost.strafe = Math.max(-1.0F, Math.min(1.0F, strafe));
        ClientHost.jump = jump;
        ClientHost.sneak = sneak;
    }

    /** Client state for list: camera, level, entity count, local player and its look, its movement input. */
    public static String describeClient() {
        if (mc == null || mc.f_91074_ == null) return "client: not running";
        LocalPlayer local = mc.f_91074_;
        // The input the local player moved by in its last tick (after MovementInputUpdateEvent).
        Input input = local.f_108618_;
        return String.format(Locale.ROOT,
                "client: camera %s, level %s, %d client entities, local player #%d at (%.2f %.2f %.2f) looking yaw %.2f pitch %.2f, input forward %.2f strafe %.2f%s%s",
                mc.f_91066_.m_92176_(), mc.f_91073_.m_46472_().m_135782_(), mc.f_91073_.hostEntities().size(),
                local.m_19879_(), local.m_20185_(), local.m_20186_(), local.m_20189_(), local.m_146908_(), local.m_146909_(), input.f_108567_, input.f_108566_,
                input.f_108572_ ? " jump" : "", input.f_108573_ ? " sneak" : "");
    }

    /**
     * One recorded frame: for each client entity its renderer, vertex count per render type and
     * texture, and the box its vertices span (world coordinates); the local player (between
     * RenderPlayerEvent.Pre and Post, not in first person); the held item if it has a custom renderer.
     */
    public static void render(PrintStream out) {
        if (mc == null || mc.f_91074_ == null) {
            out.println("render: no client");
            return;
        }
        LocalPlayer local = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        CameraType camera = mc.f_91066_.m_92176_();
        Vec3 eye = new Vec3(local.m_20185_(), local.m_20188_(), local.m_20189_());
        Vec3 look = local.m_20154_();
        Vec3 camPos = switch (camera) {
            case FIRST_PERSON -> eye;
            // The third-person camera stays at a fixed 4 blocks, and vanilla pulls it closer when
            // blocks are in the way; this stub never does.
            case THIRD_PERSON_BACK -> eye.m_82546_(look.m_82490_(THIRD_PERSON_DISTANCE));
            case THIRD_PERSON_FRONT -> eye.m_82549_(look.m_82490_(THIRD_PERSON_DISTANCE));
        };
        Vec3 camLook = camera == CameraType.THIRD_PERSON_FRONT ? look.m_82490_(-1.0) : look;
        Frustum frustum = new Frustum(camPos, camLook);
        out.println(String.format(Locale.ROOT, "frame: camera %s at (%.2f %.2f %.2f), level %s",
                camera, camPos.f_82479_, camPos.f_82480_, camPos.f_82481_, level.m_46472_().m_135782_()));

        List<Entity> entities = new ArrayList<>(level.hostEntities());
        entities.sort(Comparator.comparingInt(Entity::m_19879_));
        for (Entity e : entities) {
            if (e == local) continue;
            out.println("  " + renderEntity(e, level, frustum, camPos));
        }
        out.println("  " + renderLocalPlayer(local, level, camera));
        String held = renderHeldItem(local, level, camera);
        if (held != null) out.println("  " + held);
    }

    // ---- mirror

    private static void mirror() {
        LocalPlayer local = mc.f_91074_;
        Level serverLevel = serverPlayer.m_9236_();
        if (!serverLevel.m_46472_().equals(mc.f_91073_.m_46472_())) {
            // The player changed dimension: the client starts over with a level of the new one.
            mc.f_91073_.hostRemoveQuietly(local);
            ClientLevel level = new ClientLevel(serverLevel);
            local.hostSetLevel(level);
            level.m_7967_(local);
            mc.f_91073_ = level;
            COPIES.clear();
            WalkAnimations.clear();
        }
        ClientLevel level = mc.f_91073_;
        Set<Integer> present = new HashSet<>();
        for (Entity source : serverLevel.hostEntities()) {
            if (source == serverPlayer) continue;
            int id = source.m_19879_();
            present.add(id);
            Entity copy = COPIES.get(id);
            if (copy != null && copy.m_213877_()) {
                level.hostRemoveQuietly(copy);
                copy = null;
            }
            if (copy == null) {
                copy = makeCopy(source, level);
                if (copy == null) continue;
                COPIES.put(id, copy);
                level.m_7967_(copy);
            } else {
                // Entity state is copied directly from the server object every tick, whereas
                // vanilla sends updates to the client in packets.
                copy.hostCopyStateFrom(source);
            }
            WalkAnimations.update(copy);
        }
        COPIES.entrySet().removeIf(entry -> {
            if (present.contains(entry.getKey())) return false;
            level.hostRemoveQuietly(entry.getValue());
            WalkAnimations.forget(entry.getKey());
            return true;
        });
        local.hostCopyStateFrom(serverPlayer);
    }

    /** A client copy with the same id and UUID, its spawn data passed through a byte buffer. */
    private static Entity makeCopy(Entity source, ClientLevel level) {
        Entity copy = source.m_6095_().m_20615_(level);
        if (copy == null) return null;
        copy.m_20234_(source.m_19879_());
        copy.m_20084_(source.m_20148_());
        copy.hostCopyStateFrom(source);
        if (source instanceof IEntityAdditionalSpawnData data && copy instanceof IEntityAdditionalSpawnData target) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            data.writeSpawnData(buffer);
            target.readSpawnData(buffer);
        }
        return copy;
    }

    // ---- frame

    @SuppressWarnings("unchecked")
    private static String renderEntity(Entity e, ClientLevel level, Frustum frustum, Vec3 camPos) {
        String head = "#" + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.get(e.m_6095_());
        if (renderer == null) return head + ": no renderer";
        head += " " + name(renderer);
        if (renderer instanceof net.minecraft.client.renderer.entity.RenderLayerParent<?, ?> parent) {
            head += " model " + name(parent.m_7200_());
        }
        if (!renderer.m_5523_(e, frustum, camPos.f_82479_, camPos.f_82480_, camPos.f_82481_)) return head + ": culled";
        RecordingBuffer buffer = new RecordingBuffer();
        PoseStack poseStack = new PoseStack();
        poseStack.m_85837_(e.m_20185_(), e.m_20186_(), e.m_20189_());
        int light = LevelRenderer.m_109541_(level, e.m_20183_());
        try {
            renderer.m_7392_(e, e.m_146908_(), PARTIAL_TICK, poseStack, buffer, light);
        } catch (RuntimeException ex) {
            return head + ": render failed: " + ex;
        }
        return head + String.format(Locale.ROOT, " (shadow %.2f): ", renderer.hostShadowRadius())
                + buffer.describe() + balance(poseStack);
    }

    /** The player model (head, body, arms, legs) between RenderPlayerEvent.Pre and Post. */
    private static String renderLocalPlayer(LocalPlayer local, ClientLevel level, CameraType camera) {
        String head = "#" + local.m_19879_() + " local player";
        if (camera == CameraType.FIRST_PERSON) return head + ": not drawn (first person)";
        RecordingBuffer buffer = new RecordingBuffer();
        PoseStack poseStack = new PoseStack();
        poseStack.m_85837_(local.m_20185_(), local.m_20186_(), local.m_20189_());
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(local, poseStack))) {
            return head + ": canceled by RenderPlayerEvent.Pre";
        }
        int light = LevelRenderer.m_109541_(level, local.m_20183_());
        poseStack.m_85836_();
        // Unlike vanilla's PlayerRenderer, the player is drawn as six still cubes with the default
        // texture: there is no 0.9375 scale, no limb animation and no armor or held-item layers.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - local.f_20883_));
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        playerBody.m_104306_(poseStack, buffer.m_6299_(RenderType.m_110458_(PLAYER_TEXTURE)), light,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(local, poseStack));
        return head + " player model: " + buffer.describe() + balance(poseStack);
    }

    /**
     * The held item, if its item hands over a custom renderer, drawn at the player's eyes turned to
     * the player's facing, in the right hand's display context of the current camera.
     */
    private static String renderHeldItem(LocalPlayer local, ClientLevel level, CameraType camera) {
        ItemStack stack = local.m_21205_();
        if (stack.m_41619_()) return null;
        String head = "held " + ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        IClientItemExtensions extensions = ITEM_EXTENSIONS.computeIfAbsent(stack.m_41720_(), item -> {
            IClientItemExtensions[] found = {new IClientItemExtensions() {}};
            item.initializeClient(ext -> found[0] = ext);
            return found[0];
        });
        BlockEntityWithoutLevelRenderer renderer = extensions.getCustomRenderer();
        if (renderer == null) return head + ": no custom renderer";
        ItemDisplayContext context = camera == CameraType.FIRST_PERSON
                ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
        RecordingBuffer buffer = new RecordingBuffer();
        PoseStack poseStack = new PoseStack();
        poseStack.m_85837_(local.m_20185_(), local.m_20188_(), local.m_20189_());
        // The item is placed at the eyes and turned only to face the same way as the player,
        // without the arm and hand transforms vanilla's in-hand rendering applies.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - local.m_146908_()));
        int light = LevelRenderer.m_109541_(level, local.m_20183_());
        try {
            renderer.m_108829_(stack, context, poseStack, buffer, light, OverlayTexture.f_118083_);
        } catch (RuntimeException ex) {
            return head + " " + name(renderer) + ": render failed: " + ex;
        }
        return head + " " + name(renderer) + " (" + context + "): " + buffer.describe() + balance(poseStack);
    }

    private static String name(Object renderer) {
        Class<?> c = renderer.getClass();
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
        return c.getSimpleName();
    }

    private static String balance(PoseStack poseStack) {
        return poseStack.hostDepth() == 1 ? "" : " (pose stack left unbalanced: depth " + poseStack.hostDepth() + ")";
    }

    /** The host's player model: head, body, two arms and two legs (6 cubes, 144 vertices), 64x64 texture. */
    private static ModelPart playerBody() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.f_171404_);
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-3, -2, -2, 4, 12, 4), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171481_(-1, -2, -2, 4, 12, 4), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(-1.9F, 12, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(1.9F, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64).m_171564_();
    }
}
