// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

/** The client's copy of the player at the keyboard; the client drives its movement from the keys. */
public class LocalPlayer extends Player {
    /** input */
    public Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level, String name) {
        super(EntityType.f_20532_, level, name);
    }

    /** isEffectiveAi: this client moves the local player itself. */
    @Override
    public boolean m_21515_() {
        return true;
    }

    /**
     * aiStep: the keys of this tick go through MovementInputUpdateEvent, then become the walk
     * impulses (sneaking walks at 30%) and the jump flag before the living movement step.
     */
    @Override
    public void m_8107_() {
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, f_108618_));
        // Handlers see unslowed impulses here; Minecraft applies the sneak slowdown before posting
        // the event.
        float slow = f_108618_.f_108573_ ? 0.3F : 1.0F;
        f_20900_ = f_108618_.f_108566_ * slow;
        f_20902_ = f_108618_.f_108567_ * slow;
        f_20899_ = f_108618_.f_108572_;
        super.m_8107_();
    }
}
