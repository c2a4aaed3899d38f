package com.zalratec.modularbosses.client;

import com.zalratec.modularbosses.client.model.BaitModel;
import com.zalratec.modularbosses.client.model.BoulderModel;
import com.zalratec.modularbosses.client.model.BrainModel;
import com.zalratec.modularbosses.client.model.EnergyArrowModel;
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
import com.zalratec.modularbosses.client.model.SkullModel;
import com.zalratec.modularbosses.client.model.TattersModel;
import com.zalratec.modularbosses.client.model.TickModel;
import com.zalratec.modularbosses.client.render.BaitRenderer;
import com.zalratec.modularbosses.client.render.BloodBlobRenderer;
import com.zalratec.modularbosses.client.render.BoulderRenderer;
import com.zalratec.modularbosses.client.render.BrainEnergyRenderer;
import com.zalratec.modularbosses.client.render.CustomFallingBlockRenderer;
import com.zalratec.modularbosses.client.render.DungeonMobRenderer;
import com.zalratec.modularbosses.client.render.EnergyArrowRenderer;
import com.zalratec.modularbosses.client.render.EyeballOctopusRenderer;
import com.zalratec.modularbosses.client.render.FlameThrowerRenderer;
import com.zalratec.modularbosses.client.render.GolemRenderer;
import com.zalratec.modularbosses.client.render.ParagonRenderer;
import com.zalratec.modularbosses.client.render.SandWormRenderer;
import com.zalratec.modularbosses.client.render.ScytheRenderer;
import com.zalratec.modularbosses.client.render.SparkRenderer;
import com.zalratec.modularbosses.client.render.TattersRenderer;
import com.zalratec.modularbosses.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only registration: model layer definitions and entity renderers.
 * Kept separate so a dedicated server never loads client classes.
 */
@Mod.EventBusSubscriber(modid = "mb", bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public final class ClientSetup {

    private ClientSetup() {}

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Every model layer used by a renderer below has to be registered here, or building that
        // model fails when the renderers are created.
        event.registerLayerDefinition(ParagonModel.LAYER, ParagonModel::createBodyLayer);
        event.registerLayerDefinition(FlameThrowerModel.LAYER, FlameThrowerModel::createBodyLayer);
        event.registerLayerDefinition(SandWormHeadModel.LAYER, SandWormHeadModel::createBodyLayer);
        event.registerLayerDefinition(SandWormSegmentModel.LAYER, SandWormSegmentModel::createBodyLayer);
        event.registerLayerDefinition(BaitModel.LAYER, BaitModel::createBodyLayer);
        event.registerLayerDefinition(GolemModel.LAYER, GolemModel::createBodyLayer);
        event.registerLayerDefinition(TattersModel.LAYER, TattersModel::createBodyLayer);
        event.registerLayerDefinition(ScytheModel.LAYER, ScytheModel::createBodyLayer);
        event.registerLayerDefinition(LegendsSwordModel.LAYER, LegendsSwordModel::createBodyLayer);
        event.registerLayerDefinition(LegendsBowModel.LAYER, LegendsBowModel::createBodyLayer);
        event.registerLayerDefinition(EnergyArrowModel.LAYER, EnergyArrowModel::createBodyLayer);
        event.registerLayerDefinition(HeartModel.LAYER, HeartModel::createBodyLayer);
        event.registerLayerDefinition(BrainModel.LAYER, BrainModel::createBodyLayer);
        // The layer is registered even though the renderer for this mob is its own class, since
        // that renderer may still bake it.
        event.registerLayerDefinition(EyeballOctopusModel.LAYER,
                EyeballOctopusModel::createBodyLayer);
        event.registerLayerDefinition(TickModel.LAYER, TickModel::createBodyLayer);
        event.registerLayerDefinition(SkullModel.LAYER, SkullModel::createBodyLayer);
        event.registerLayerDefinition(BoulderModel.LAYER, BoulderModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each entity type needs a renderer, or the client cannot draw it.
        event.registerEntityRenderer(ModEntities.PARAGON.get(), ParagonRenderer::new);
        event.registerEntityRenderer(ModEntities.FLAME_THROWER.get(), FlameThrowerRenderer::new);
        event.registerEntityRenderer(ModEntities.CUSTOM_FALLING_BLOCK.get(), CustomFallingBlockRenderer::new);
        event.registerEntityRenderer(ModEntities.SANDWORM.get(), SandWormRenderer::new);
        event.registerEntityRenderer(ModEntities.BAIT.get(), BaitRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLEM.get(), GolemRenderer::new);
        event.registerEntityRenderer(ModEntities.TATTERS.get(), TattersRenderer::new);
        event.registerEntityRenderer(ModEntities.SCYTHE.get(), ScytheRenderer::new);
        event.registerEntityRenderer(ModEntities.ENERGY_ARROW.get(), EnergyArrowRenderer::new);
        event.registerEntityRenderer(ModEntities.BOULDER.get(), BoulderRenderer::new);
        // Dungeon mobs: shared renderer with their own models.
        event.registerEntityRenderer(ModEntities.HEART.get(), ctx ->
                new DungeonMobRenderer<>(ctx, new HeartModel(ctx.m_174023_(HeartModel.LAYER)),
                        1.0f, "heart"));
        event.registerEntityRenderer(ModEntities.BRAIN.get(), ctx ->
                new DungeonMobRenderer<>(ctx, new BrainModel(ctx.m_174023_(BrainModel.LAYER)),
                        1.0f, "brain"));
        event.registerEntityRenderer(ModEntities.TICK.get(), ctx ->
                new DungeonMobRenderer<>(ctx, new TickModel(ctx.m_174023_(TickModel.LAYER)),
                        1.0f, "tick"));
        event.registerEntityRenderer(ModEntities.SKULL.get(), ctx ->
                new DungeonMobRenderer<>(ctx, new SkullModel(ctx.m_174023_(SkullModel.LAYER)),
                        1.0f, "skull"));
        // The octopus has a separate renderer rather than the shared dungeon one.
        event.registerEntityRenderer(ModEntities.EYEBALL_OCTOPUS.get(), EyeballOctopusRenderer::new);
        event.registerEntityRenderer(ModEntities.SPARK.get(), SparkRenderer::new);
        event.registerEntityRenderer(ModEntities.BRAIN_ENERGY.get(), BrainEnergyRenderer::new);
        event.registerEntityRenderer(ModEntities.BLOOD_BLOB.get(), BloodBlobRenderer::new);
    }
}
