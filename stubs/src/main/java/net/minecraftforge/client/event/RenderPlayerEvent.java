// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Posted around drawing a player; the pose stack is already at the player's position. */
public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final PoseStack poseStack;

    protected RenderPlayerEvent(Player player, PoseStack poseStack) {
        this.player = player;
        this.poseStack = poseStack;
    }

    public Player getEntity() {
        return player;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    /** Before the player is drawn; canceling it skips the drawing (Post is then not posted). */
    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player, PoseStack poseStack) {
            super(player, poseStack);
        }
    }

    /** After the player is drawn. */
    public static class Post extends RenderPlayerEvent {
        public Post(Player player, PoseStack poseStack) {
            super(player, poseStack);
        }
    }
}
