// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A count of one item, with an optional NBT tag (damage, enchantments, item data). */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem: air for an empty stack. */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** is(Item) */
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    /** getCount */
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    /** setCount */
    public void m_41764_(int count) {
        if (this != f_41583_) this.count = count;
    }

    /** grow */
    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    /** shrink */
    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    /** getMaxStackSize */
    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.m_6426_();
        return c;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /** hasTag */
    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** getDamageValue */
    public int m_41773_() {
        // Negative stored damage reads as 0 here; Forge returns the stored value unclamped.
        return tag == null ? 0 : Math.max(0, tag.m_128451_("Damage"));
    }

    /** setDamageValue */
    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    /** getEnchantmentTags: a list of {id, lvl} compounds. */
    public ListTag m_41785_() {
        return tag == null ? new ListTag() : tag.m_128437_("Enchantments", 10);
    }

    /** enchant */
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag root = m_41784_();
        ListTag list = root.m_128437_("Enchantments", 10);
        CompoundTag e = new CompoundTag();
        e.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        // Stored as an int, whereas Minecraft stores the enchantment level as a short.
        e.m_128405_("lvl", level);
        list.add(e);
        root.m_128365_("Enchantments", list);
    }

    /** use: right click with the stack. */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    /** useOn: right click on a block with the stack. */
    public InteractionResult m_41661_(UseOnContext context) {
        // Skips Minecraft's adventure-mode placement check and its use statistic.
        return m_41720_().m_6225_(context);
    }

    /** save: {id, Count, tag}. */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Written as an int, whereas Minecraft writes Count as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** of: a stack read back from {@link #m_41739_}; empty when the item is unknown. */
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null || item == Items.f_41852_) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    /** hurtEnemy: the item's reaction to a melee hit. */
    public void m_41640_(LivingEntity target, Player attacker) {
        // The item's result is ignored here; Minecraft awards a use statistic when it is true.
        m_41720_().m_7579_(this, target, attacker);
    }

    /** inventoryTick */
    public void m_41666_(Level level, Entity holder, int slot, boolean selected) {
        if (!m_41619_()) m_41720_().m_6883_(this, level, holder, slot, selected);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_() + (m_41782_() ? " " + tag : "");
    }
}
