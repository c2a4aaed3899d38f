// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.player;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Log;

/**
 * A player: a living entity with a name, an inventory whose selected slot is the main hand,
 * abilities set by the game mode, experience, a melee attack with the held item, and messages.
 */
public abstract class Player extends LivingEntity {
    static {
        DefaultAttributes.hostPut(EntityType.f_20532_, m_36340_().m_22265_());
    }

    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** experienceLevel */
    public int f_36078_;
    /** totalExperience */
    public int f_36079_;
    /** experienceProgress, 0..1 of the current level */
    public float f_36080_;
    /** takeXpDelay: ticks before the next experience orb can be taken */
    public int f_36101_;

    protected Player(EntityType<? extends Player> type, Level level, String name) {
        super(type, level);
        this.name = name;
    }

    /** createAttributes: living defaults plus attack damage 1, movement speed 0.1, attack speed. */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D)
                .m_22266_(Attributes.f_22283_);
    }

    public String hostName() {
        return name;
    }

    /** getName */
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative: a player whose abilities allow instant building. */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** isInvulnerableTo: creative players (invulnerable ability) take no damage. */
    @Override
    public boolean m_6673_(DamageSource source) {
        // Here the invulnerable ability stops every source; in the game, damage that bypasses
        // invulnerability, such as the void, still hurts.
        return abilities.f_35934_ || super.m_6673_(source);
    }

    /** getSpeed: a player walks at its movement speed attribute. */
    @Override
    public float m_6113_() {
        return (float) m_21133_(Attributes.f_22279_);
    }

    /** getItemBySlot: hands and armour live in the inventory. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.m_8020_(Inventory.HOST_OFFHAND);
            default -> inventory.m_8020_(hostArmorIndex(slot));
        };
    }

    /** setItemSlot */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.m_6836_(Inventory.HOST_OFFHAND, stack);
            default -> inventory.m_6836_(hostArmorIndex(slot), stack);
        }
    }

    private static int hostArmorIndex(EquipmentSlot slot) {
        return switch (slot) {
            case FEET -> 36;
            case LEGS -> 37;
            case CHEST -> 38;
            default -> 39;
        };
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36101_ > 0) f_36101_--;
        // Every carried stack gets its inventoryTick, as the game's inventory tick does.
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            inventory.m_8020_(slot).m_41666_(m_9236_(), this, slot, slot == inventory.f_35977_);
        }
        // Walking into item entities, experience orbs, arrows and touch-attacking mobs.
        if (!m_9236_().f_46443_ && m_6084_()) {
            for (Entity e : m_9236_().m_45933_(this, m_20191_().m_82377_(1.0D, 0.5D, 1.0D))) {
                if (!e.m_213877_()) e.m_6123_(this);
            }
        }
    }

    /** attack: a melee hit on the target with the held item (attack damage with its modifiers). */
    public void m_5706_(Entity target) {
        // A flat hit: no attack cooldown scaling, critical hits, sweeps, knockback or enchantment
        // bonus, all of which the game's attack applies.
        if (target == this || !target.m_6084_()) return;
        ItemStack held = m_21205_();
        float damage = (float) hostAttackDamage(held);
        Log.event(name + " attacks " + target.m_19879_() + " with " + Inventory.hostStackText(held) + " (" + damage + ")");
        if (target.m_6469_(m_9236_().m_269111_().m_269075_(this), damage)
                && target instanceof LivingEntity living && !held.m_41619_()) {
            held.m_41640_(living, this);
        }
    }

    /** The attack damage attribute with the held item's main-hand modifiers applied. */
    private double hostAttackDamage(ItemStack held) {
        double base = m_21133_(Attributes.f_22281_);
        if (held.m_41619_()) return base;
        Multimap<Attribute, AttributeModifier> mods = held.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, held);
        double add = 0.0D, multBase = 0.0D, multTotal = 1.0D;
        for (AttributeModifier m : mods.get(Attributes.f_22281_)) {
            switch (m.m_22217_()) {
                case ADDITION -> add += m.m_22218_();
                case MULTIPLY_BASE -> multBase += m.m_22218_();
                case MULTIPLY_TOTAL -> multTotal *= 1.0D + m.m_22218_();
            }
        }
        double withAdd = base + add;
        // Not clamped to the game's 0..2048 attack damage range.
        return withAdd * (1.0D + multBase) * multTotal;
    }

    /** drop: throws the stack out in front of the player; the item entity can be taken after 40 ticks. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_() || m_9236_().f_46443_) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack.m_41777_());
        item.m_32010_(40);
        Vec3 look = m_20154_();
        item.m_20256_(new Vec3(look.f_82479_ * 0.3D, look.f_82480_ * 0.3D + 0.1D, look.f_82481_ * 0.3D));
        Log.event(name + " dropped " + Inventory.hostStackText(stack));
        m_9236_().m_7967_(item);
        return item;
    }

    /** displayClientMessage: to the chat, or to the action bar above the hotbar. */
    public void m_5661_(Component message, boolean actionBar) {
        Log.event((actionBar ? "[action bar] " : "[chat] ") + name + ": " + hostText(message));
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        Log.event("[chat] " + name + ": " + hostText(message));
    }

    protected static String hostText(Component message) {
        return message.getString();
    }

    /** giveExperiencePoints */
    public void m_6756_(int amount) {
        // Negative amounts count as zero; the game lets them lower progress and levels.
        f_36079_ += Math.max(0, amount);
        int points = Math.round(f_36080_ * m_36323_()) + Math.max(0, amount);
        while (points >= m_36323_()) {
            points -= m_36323_();
            f_36078_++;
        }
        f_36080_ = points / (float) m_36323_();
        Log.event(name + " gained " + amount + " experience (level " + f_36078_ + ", total " + f_36079_ + ")");
    }

    /** getXpNeededForNextLevel */
    public int m_36323_() {
        if (f_36078_ >= 30) return 112 + (f_36078_ - 30) * 9;
        if (f_36078_ >= 15) return 37 + (f_36078_ - 15) * 5;
        return 7 + f_36078_ * 2;
    }

    /** addAdditionalSaveData: besides the living data, the inventory, the selected slot and the game mode. */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ListTag items = new ListTag();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (stack.m_41619_()) continue;
            CompoundTag item = stack.m_41739_(new CompoundTag());
            // Armour and offhand keep indexes 36-40; the game's inventory saves them as slots
            // 100-103 and 150.
            item.m_128344_("Slot", (byte) slot);
            items.add(item);
        }
        tag.m_128365_("Inventory", items);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128405_("playerGameType", abilities.f_35937_ ? 1 : 0);
    }

    /** readAdditionalSaveData: the reverse of m_7380_. */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ListTag items = tag.m_128437_("Inventory", 10);
        // Slots absent from the list keep their stacks; the game clears the inventory before
        // loading.
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.m_128728_(i);
            inventory.m_6836_(item.m_128445_("Slot") & 0xFF, ItemStack.m_41712_(item));
        }
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        abilities.hostSetCreative(tag.m_128451_("playerGameType") == 1);
    }

    @Override
    public String hostDescribe() {
        return super.hostDescribe() + " player=" + name + (m_7500_() ? " creative" : " survival")
                + " xp=" + f_36078_ + "/" + f_36079_;
    }

    @Override
    public void hostCopyStateFrom(Entity serverEntity) {
        // The inventory first, so the use-item copied by LivingEntity is this copy's own stack.
        if (serverEntity instanceof Player p) inventory.hostCopyFrom(p.inventory);
        super.hostCopyStateFrom(serverEntity);
        if (serverEntity instanceof Player p) {
            abilities.hostCopyFrom(p.abilities);
            f_36078_ = p.f_36078_;
            f_36079_ = p.f_36079_;
            f_36080_ = p.f_36080_;
        }
    }
}
