// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab: a title, an icon and the entries its generator lists, in order. */
public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.generator = builder.generator;
    }

    /** Forge: a builder for a tab of the default row. */
    public static Builder builder() {
        return new Builder();
    }

    /** Runs the generator and returns the entries in the order it listed them. */
    public List<ItemStack> hostDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Permissions are always granted here; the game passes the viewer's permission and its
        // enabled features.
        generator.m_257865_(new ItemDisplayParameters(true), stack -> {
            if (stack.m_41619_()) throw new IllegalArgumentException("Creative tab " + title + " lists an empty stack (an entry without an item form)");
            if (stack.m_41613_() != 1) throw new IllegalArgumentException("Stack size must be exactly 1: " + stack);
            for (ItemStack have : items) {
                if (ItemStack.m_150942_(have, stack)) throw new IllegalStateException("Tab " + title + " lists " + stack + " twice");
            }
            items.add(stack);
        });
        return Collections.unmodifiableList(items);
    }

    /** What the generator is told about the viewer (here: whether operator-only entries may show). */
    public static final class ItemDisplayParameters {
        private final boolean hasPermissions;

        public ItemDisplayParameters(boolean hasPermissions) {
            this.hasPermissions = hasPermissions;
        }

        @Override
        public String toString() {
            return "ItemDisplayParameters{hasPermissions=" + hasPermissions + "}";
        }
    }

    /** Receives the entries of a tab. */
    @FunctionalInterface
    public interface Output {
        /** accept(stack) */
        void m_246342_(ItemStack stack);

        /** accept(item) */
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    /** Lists a tab's entries. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        private Builder() {}

        /** title */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            // Throws here; the game defaults the title to an empty component.
            if (title == null) throw new IllegalStateException("No title set for creative tab");
            return new CreativeModeTab(this);
        }
    }
}
