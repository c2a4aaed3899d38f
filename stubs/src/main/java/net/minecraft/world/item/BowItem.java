// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item;

/** A bow: held in use (drawn) for up to an hour of ticks. */
public class BowItem extends Item {
    /**
     * No use or releaseUsing, so nothing is shot, unlike the game.
     */
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
}
