/*
 * Wires client-only rendering for the mod's entities in two mod-bus steps. First, registerLayers
 * supplies each model's geometry, keyed by its layer location. Then registerRenderers binds each
 * registered entity type to a renderer factory that bakes its model from those layers. Any LAYER a
 * renderer bakes needs a definition in registerLayers, so a new model needs a line in both
 * methods. value = Dist.CLIENT keeps the class from being subscribed on a dedicated server, where
 * these renderer and model classes have no use.
 */
package com.zalratec.modularbosses.client;

import com.Zalratec.ModularBosses.handler.commands.CommandItemInfo;
import com.zalratec.modularbosses.client.model.BaitModel;
import com.zalratec.modularbosses.client.model.BoulderModel;
import com.zalratec.modularbosses.client.model.BrainModel;
import com.zalratec.modularbosses.client.model.ChorpModel;
import com.zalratec.modularbosses.client.model.EnergyArrowModel;
import com.zalratec.modularbosses.client.model.EnergyClawModel;
import com.zalratec.modularbosses.client.model.EyeballOctopusModel;
import com.zalratec.modularbosses.client.model.FlameThrowerModel;
import com.zalratec.modularbosses.client.model.GolemModel;
import com.zalratec.modularbosses.client.model.HeartModel;
import com.zalratec.modularbosses.client.model.LegendsBowModel;
import com.zalratec.modularbosses.client.model.LegendsSwordModel;
import com.zalratec.modularbosses.client.model.ParagonModel;
import com.zalratec.modularbosses.client.model.SandWormHeadModel;
import com.zalratec.modularbosses.client.model.SandWormSegmentModel;
import com.zalratec.modularbosses.client.model.ScytheModel;
import com.zalratec.modularbosses.client.model.ShadeHowlerModel;
import com.zalratec.modularbosses.client.model.SkullModel;
import com.zalratec.modularbosses.client.model.TattersModel;
import com.zalratec.modularbosses.client.model.TickModel;
import com.zalratec.modularbosses.client.render.BaitRenderer;
import com.zalratec.modularbosses.client.render.BlackBombRenderer;
import com.zalratec.modularbosses.client.render.BloodBlobRenderer;
import com.zalratec.modularbosses.client.render.BoulderRenderer;
import com.zalratec.modularbosses.client.render.BrainEnergyRenderer;
import com.zalratec.modularbosses.client.render.ChorpRenderer;
import com.zalratec.modularbosses.client.render.CustomFallingBlockRenderer;
import com.zalratec.modularbosses.client.render.DungeonMobRenderer;
import com.zalratec.modularbosses.client.render.EnergyArrowRenderer;
import com.zalratec.modularbosses.client.render.EnergyClawRenderer;
import com.zalratec.modularbosses.client.render.EyeballOctopusRenderer;
import com.zalratec.modularbosses.client.render.FlameThrowerRenderer;
import com.zalratec.modularbosses.client.render.GolemRenderer;
import com.zalratec.modularbosses.client.render.ParagonRenderer;
import com.zalratec.modularbosses.client.render.SandWormRenderer;
import com.zalratec.modularbosses.client.render.ScytheRenderer;
import com.zalratec.modularbosses.client.render.ShadeHowlerRenderer;
import com.zalratec.modularbosses.client.render.SparkRenderer;
import com.zalratec.modularbosses.client.render.TattersRenderer;
import com.zalratec.modularbosses.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mb", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    private ClientSetup() {}

    /**
     * Each call maps a ModelLayerLocation to a supplier of its LayerDefinition; the method
     * references are passed, not called, so the geometry is built only when the game asks for the
     * layer.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ParagonModel.LAYER, ParagonModel::createBodyLayer);
        event.registerLayerDefinition(FlameThrowerModel.LAYER, FlameThrowerModel::createBodyLayer);
        event.registerLayerDefinition(SandWormHeadModel.LAYER, SandWormHeadModel::createBodyLayer);
        event.registerLayerDefinition(SandWormSegmentModel.LAYER, SandWormSegmentModel::createBodyLayer);
        event.registerLayerDefinition(BaitModel.LAYER, BaitModel::createBodyLayer);
        event.registerLayerDefinition(GolemModel.LAYER, GolemModel::createBodyLayer);
        event.registerLayerDefinition(TattersModel.LAYER, TattersModel::createBodyLayer);
        event.registerLayerDefinition(ShadeHowlerModel.LAYER, ShadeHowlerModel::createBodyLayer);
        // ChorpModel backs two layers, one location per body variant, each with its own mesh
        // factory; these match the chorp and heavy renderer factories bound in registerRenderers.
        event.registerLayerDefinition(ChorpModel.CHORP_LAYER, ChorpModel::createChorpLayer);
        event.registerLayerDefinition(ChorpModel.HEAVY_LAYER, ChorpModel::createHeavyLayer);
        event.registerLayerDefinition(EnergyClawModel.LAYER, EnergyClawModel::createBodyLayer);
        event.registerLayerDefinition(ScytheModel.LAYER, ScytheModel::createBodyLayer);
        event.registerLayerDefinition(LegendsSwordModel.LAYER, LegendsSwordModel::createBodyLayer);
        event.registerLayerDefinition(LegendsBowModel.LAYER, LegendsBowModel::createBodyLayer);
        event.registerLayerDefinition(EnergyArrowModel.LAYER, EnergyArrowModel::createBodyLayer);
        event.registerLayerDefinition(HeartModel.LAYER, HeartModel::createBodyLayer);
        event.registerLayerDefinition(BrainModel.LAYER, BrainModel::createBodyLayer);
        event.registerLayerDefinition(EyeballOctopusModel.LAYER, EyeballOctopusModel::createBodyLayer);
        event.registerLayerDefinition(TickModel.LAYER, TickModel::createBodyLayer);
        event.registerLayerDefinition(SkullModel.LAYER, SkullModel::createBodyLayer);
        // The order of these calls does not matter, because each definition is keyed by its own
        // location; a duplicate location would pair two definitions with one key.
        event.registerLayerDefinition(BoulderModel.LAYER, BoulderModel::createBodyLayer);
    }

    /**
     * Renderer factories receive a context whose m_174023_ bakes a layer by location, so every
     * LAYER baked here must have been registered in registerLayers above. Entity types are fetched
     * through get(), which needs ModEntities registration done first.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.PARAGON.get(), ParagonRenderer::new);
        event.registerEntityRenderer(ModEntities.FLAME_THROWER.get(), FlameThrowerRenderer::new);
        event.registerEntityRenderer(ModEntities.CUSTOM_FALLING_BLOCK.get(), CustomFallingBlockRenderer::new);
        event.registerEntityRenderer(ModEntities.SANDWORM.get(), SandWormRenderer::new);
        event.registerEntityRenderer(ModEntities.BAIT.get(), BaitRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLEM.get(), GolemRenderer::new);
        event.registerEntityRenderer(ModEntities.TATTERS.get(), TattersRenderer::new);
        event.registerEntityRenderer(ModEntities.SHADE_HOWLER.get(), ShadeHowlerRenderer::new);
        // Both chorp types share ChorpRenderer, told apart by its static factories chorp and heavy
        // rather than by a constructor, so one renderer class can bind the two different meshes.
        event.registerEntityRenderer(ModEntities.CHORP_CHORP.get(), ChorpRenderer::chorp);
        event.registerEntityRenderer(ModEntities.HEAVY_CHORP.get(), ChorpRenderer::heavy);
        // Slime blobs reuse the vanilla ThrownItemRenderer, which draws the entity as its item, so
        // no model or layer definition is needed for this type.
        event.registerEntityRenderer(ModEntities.SLIME_BLOB.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.BLACK_BOMB.get(), BlackBombRenderer::new);
        event.registerEntityRenderer(ModEntities.ENERGY_CLAW.get(), EnergyClawRenderer::new);
        event.registerEntityRenderer(ModEntities.SCYTHE.get(), ScytheRenderer::new);
        event.registerEntityRenderer(ModEntities.ENERGY_ARROW.get(), EnergyArrowRenderer::new);
        event.registerEntityRenderer(ModEntities.BOULDER.get(), BoulderRenderer::new);
        // Four mobs share the generic DungeonMobRenderer instead of classes of their own; each
        // lambda bakes its own model from that model's LAYER and passes 1.0f and a name string.
        // Since the model is built inside the lambda, every renderer instance gets a fresh model
        // rather than a shared one.
        event.registerEntityRenderer(ModEntities.HEART.get(),
                ctx -> new DungeonMobRenderer<>(ctx, new HeartModel(ctx.m_174023_(HeartModel.LAYER)), 1.0f, "heart"));
        event.registerEntityRenderer(ModEntities.BRAIN.get(),
                ctx -> new DungeonMobRenderer<>(ctx, new BrainModel(ctx.m_174023_(BrainModel.LAYER)), 1.0f, "brain"));
        event.registerEntityRenderer(ModEntities.TICK.get(),
                ctx -> new DungeonMobRenderer<>(ctx, new TickModel(ctx.m_174023_(TickModel.LAYER)), 1.0f, "tick"));
        event.registerEntityRenderer(ModEntities.SKULL.get(),
                ctx -> new DungeonMobRenderer<>(ctx, new SkullModel(ctx.m_174023_(SkullModel.LAYER)), 1.0f, "skull"));
        // The remaining types each have a dedicated renderer class, bound through a constructor
        // reference with the same context argument as above.
        event.registerEntityRenderer(ModEntities.EYEBALL_OCTOPUS.get(), EyeballOctopusRenderer::new);
        event.registerEntityRenderer(ModEntities.SPARK.get(), SparkRenderer::new);
        event.registerEntityRenderer(ModEntities.BRAIN_ENERGY.get(), BrainEnergyRenderer::new);
        event.registerEntityRenderer(ModEntities.BLOOD_BLOB.get(), BloodBlobRenderer::new);
        // The 1.8 ItemInfo client command joins the client's setup here, once per client start.
        ClientCommandHandler.instance.registerCommand(new CommandItemInfo());
    }
}
