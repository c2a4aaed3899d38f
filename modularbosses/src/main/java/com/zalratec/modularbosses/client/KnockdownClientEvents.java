/*
 * Forge client event handlers that act only while the local player has the Knockdown effect. The
 * input handler clears the movement fields on each input update. The end-of-tick handler compares
 * the current state with the last tick's to find the moment knockdown starts or ends: it saves and
 * replaces the camera on entry and restores it on exit. The render handlers push a pose before the
 * player model is drawn and pop it afterwards.
 */
package com.zalratec.modularbosses.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalratec.modularbosses.effect.ModEffects;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only handling for the Knockdown effect:
 *  - locks player movement (forward/backward/strafe + jump/sneak),
 *  - switches to a third-person-back camera while knocked down and restores the previous one after,
 *  - rotates the player model into a "lying on back" pose.
 */
@Mod.EventBusSubscriber(modid = "mb", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class KnockdownClientEvents {

    /**
     * Knockdown state from the previous end-of-tick, so the camera is switched only on the tick
     * the state changes, not on every tick.
     */
    private static boolean wasKnockedDown;
    /**
     * Holds the camera saved on entering knockdown; it stays FIRST_PERSON until the first
     * knockdown.
     */
    private static CameraType previousCamera = CameraType.FIRST_PERSON;

    private KnockdownClientEvents() {}

    private static boolean knockedDown(Player p) {
        return p.m_21023_(ModEffects.KNOCKDOWN.get());
    }

    @SubscribeEvent
    public static void onInput(MovementInputUpdateEvent event) {
        if (knockedDown(event.getEntity())) {
            Input input = event.getInput();
            input.f_108567_ = 0f; // forward/backward
            input.f_108566_ = 0f; // strafe
            input.f_108572_ = false; // jump
            input.f_108573_ = false; // sneak
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires at both START and END, so filtering to END keeps the transition
        // check to once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // A null player counts as not knocked down, so the saved camera is restored if the player
        // disappears while down.
        boolean now = player != null && knockedDown(player);

        if (now && !wasKnockedDown) {
            previousCamera = mc.f_91066_.m_92176_();
            mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        } else if (!now && wasKnockedDown) {
            mc.f_91066_.m_92157_(previousCamera);
        }
        wasKnockedDown = now;
    }

    @SubscribeEvent
    public static void onRenderPre(RenderPlayerEvent.Pre event) {
        if (!knockedDown(event.getEntity())) return;
        PoseStack pose = event.getPoseStack();
        // The pose pushed here is popped in onRenderPost, which tests the same condition so each
        // push has a matching pop.
        pose.m_85836_();
        // Lay the player on their back: undo the body yaw, tilt flat, then reapply the yaw.
        pose.m_85837_(0.0, 0.25, 0.0);
        pose.m_252781_(Axis.f_252436_.m_252977_(-event.getEntity().f_20883_));
        // With the body yaw undone first, this -90 degree X rotation tilts the model onto its back
        // whatever way it faces.
        pose.m_252781_(Axis.f_252529_.m_252977_(-90.0f));
        pose.m_252781_(Axis.f_252436_.m_252977_(event.getEntity().f_20883_));
    }

    @SubscribeEvent
    public static void onRenderPost(RenderPlayerEvent.Post event) {
        if (!knockedDown(event.getEntity())) return;
        event.getPoseStack().m_85849_();
    }
}
