// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project: the host console.
// It only calls the game's members; the game rules live in the game classes.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Locale;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads console commands, one a line, and runs them as the one player. */
public final class Console {
    private final Launcher game;
    private final PrintStream out;

    public Console(Launcher game, PrintStream out) {
        this.game = game;
        this.out = out;
    }

    /** Runs every line until "stop" or the end of input (which also saves). */
    public void run(BufferedReader in) {
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (!execute(line)) return;
            }
        } catch (IOException e) {
            out.println("error reading the console: " + e);
        }
        out.println("end of input: saving");
        game.server().hostSave();
    }

    /** Runs one command line; returns false after "stop". */
    public boolean execute(String rawLine) {
        String line = rawLine.strip();
        if (line.isEmpty() || line.startsWith("#")) return true;
        String[] a = line.split("\\s+");
        try {
            switch (a[0]) {
                case "stop" -> {
                    game.server().hostSave();
                    out.println("saved; stopping");
                    return false;
                }
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "summon" -> summon(a);
                case "give" -> give(a);
                case "select" -> select(Integer.parseInt(a[1]));
                case "use" -> use(a.length > 1 ? Integer.parseInt(a[1]) : 20);
                case "useon" -> useOn(a);
                case "attack" -> attack(Integer.parseInt(a[1]));
                // Only plain numbers are accepted; "~" relative coordinates, which vanilla /tp
                // takes, fail to parse and are reported as bad arguments.
                case "tp" -> player().m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                case "setblock" -> setBlock(a);
                case "gamemode" -> gameMode(a[1]);
                case "input" -> input(a);
                case "list" -> list();
                case "block" -> block(pos(a, 1));
                case "render" -> {
                    if (needsClient("render")) standin.client.ClientHost.render(out);
                }
                default -> command(line.startsWith("/") ? line.substring(1) : line);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            out.println("bad arguments for " + a[0] + ": " + e.getMessage());
        } catch (RuntimeException e) {
            out.println("error in '" + line + "': " + e);
            e.printStackTrace(out);
        }
        return true;
    }

    /** One game tick: the server, then (integrated start) the client mirror. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            game.server().hostTick();
            if (game.isClient()) standin.client.ClientHost.afterServerTick();
        }
    }

    private ServerPlayer player() {
        return game.player();
    }

    private Level level() {
        return player().m_9236_();
    }

    /** A mod command through the dispatcher (as the operator player), or a client command on the client. */
    private void command(String line) {
        if (game.isClient() && net.minecraftforge.client.ClientCommandHandler.instance.hostExecute(line)) return;
        CommandSourceStack source = CommandSourceStack.hostForPlayer(player(), 4);
        try {
            int result = game.server().hostDispatcher().execute(line, source);
            out.println("command returned " + result);
        } catch (CommandSyntaxException e) {
            out.println("command error: " + e.getMessage());
        }
    }

    private void summon(String[] a) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
        if (type == null) {
            out.println("unknown entity type " + a[1]);
            return;
        }
        Entity entity = type.m_20615_(level());
        if (entity == null) {
            out.println(a[1] + " cannot be summoned");
            return;
        }
        // The position is required here and the rotation is always zero; vanilla /summon falls
        // back to the sender's position when no coordinates are given.
        entity.m_7678_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0.0F, 0.0F);
        level().m_7967_(entity);
        out.println("summoned " + a[1] + " id " + entity.m_19879_());
    }

    private void give(String[] a) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1]));
        if (item == null) {
            out.println("unknown item " + a[1]);
            return;
        }
        int count = a.length > 2 ? Integer.parseInt(a[2]) : 1;
        ItemStack stack = new ItemStack(item, count);
        // Whatever does not fit stays in the stack and is only reported below, unlike vanilla
        // /give, which drops the rest as an item entity at the player.
        player().m_150109_().m_36054_(stack);
        out.println("gave " + count + " " + a[1] + (stack.m_41619_() ? "" : " (" + stack.m_41613_() + " did not fit)"));
    }

    private void select(int slot) {
        if (slot < 0 || slot > 8) {
            out.println("slot must be 0-8");
            return;
        }
        player().m_150109_().f_35977_ = slot;
        out.println("selected slot " + slot + ": " + describe(player().m_21120_(InteractionHand.MAIN_HAND)));
    }

    /** Right-click with the held item; an item that starts being used is held for the ticks, then released. */
    private void use(int ticks) {
        ServerPlayer p = player();
        ItemStack held = p.m_21120_(InteractionHand.MAIN_HAND);
        InteractionResultHolder<ItemStack> result = held.m_41682_(level(), p, InteractionHand.MAIN_HAND);
        p.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
        out.println("use " + describe(held) + ": " + result.m_19089_());
        if (!p.m_6117_()) return;
        int held0 = 0;
        while (held0 < ticks && p.m_6117_()) {
            tick(1);
            held0++;
        }
        if (p.m_6117_()) {
            p.m_21253_();
            out.println("released after " + held0 + " ticks");
        } else {
            out.println("use finished after " + held0 + " ticks");
        }
    }

    private void useOn(String[] a) {
        BlockPos pos = pos(a, 1);
        Direction face = a.length > 4 ? Direction.m_122402_(a[4].toLowerCase(Locale.ROOT)) : Direction.UP;
        if (face == null) {
            out.println("unknown face " + a[4]);
            return;
        }
        Vec3 hitAt = new Vec3(pos.m_123341_() + 0.5 + face.m_122429_() * 0.5,
                pos.m_123342_() + 0.5 + face.m_122430_() * 0.5,
                pos.m_123343_() + 0.5 + face.m_122431_() * 0.5);
        ItemStack held = player().m_21120_(InteractionHand.MAIN_HAND);
        UseOnContext context = new UseOnContext(player(), InteractionHand.MAIN_HAND, new BlockHitResult(hitAt, face, pos, false));
        out.println("use " + describe(held) + " on " + a[1] + " " + a[2] + " " + a[3] + " " + face + ": " + held.m_41661_(context));
    }

    private void attack(int id) {
        Entity target = level().m_6815_(id);
        if (target == null) {
            out.println("no entity " + id + " in " + level().m_46472_().m_135782_());
            return;
        }
        player().m_5706_(target);
        out.println("attacked " + target.hostDescribe());
    }

    private void setBlock(String[] a) {
        BlockPos pos = pos(a, 1);
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[4]));
        if (block == null) {
            out.println("unknown block " + a[4]);
            return;
        }
        BlockState state = block.m_49966_();
        if (a.length > 5) {
            Direction facing = Direction.m_122402_(a[5].toLowerCase(Locale.ROOT));
            if (facing == null) {
                out.println("unknown facing " + a[5]);
                return;
            }
            if (state.m_61138_(BlockStateProperties.f_61374_) && facing != Direction.UP && facing != Direction.DOWN) {
                state = state.m_61124_(BlockStateProperties.f_61374_, facing);
            } else if (state.m_61138_(BlockStateProperties.f_61372_)) {
                state = state.m_61124_(BlockStateProperties.f_61372_, facing);
            } else {
                out.println(a[4] + " has no facing " + a[5]);
                return;
            }
        }
        level().m_7731_(pos, state, 3);
        out.println("set " + a[1] + " " + a[2] + " " + a[3] + " to " + level().m_8055_(pos));
    }

    private void gameMode(String mode) {
        boolean creative;
        switch (mode) {
            case "creative" -> creative = true;
            case "survival" -> creative = false;
            // Only creative and survival are known here; vanilla /gamemode also takes adventure
            // and spectator.
            default -> {
                out.println("gamemode creative|survival");
                return;
            }
        }
        player().m_150110_().hostSetCreative(creative);
        out.println("game mode " + mode);
    }

    private void input(String[] a) {
        if (!needsClient("input")) return;
        float forward = Float.parseFloat(a[1]);
        float strafe = Float.parseFloat(a[2]);
        boolean jump = a.length > 3 && flag(a[3], "jump");
        boolean sneak = a.length > 4 && flag(a[4], "sneak");
        standin.client.ClientHost.setInput(forward, strafe, jump, sneak);
        out.println("input forward " + forward + " strafe " + strafe + (jump ? " jump" : "") + (sneak ? " sneak" : ""));
    }

    private static boolean flag(String word, String name) {
        return word.equals(name) || word.equals("true") || word.equals("1");
    }

    private void list() {
        MinecraftServer server = game.server();
        for (var level : server.m_129785_()) {
            var entities = level.hostEntities();
            out.println(level.m_46472_().m_135782_() + ": " + entities.size() + " entities");
            for (Entity e : entities) out.println("  " + e.hostDescribe());
        }
        ServerPlayer p = player();
        Inventory inv = p.m_150109_();
        out.println("player " + p.m_19879_() + ": health " + p.m_21223_() + "/" + p.m_21233_() + ", in "
                + p.m_9236_().m_46472_().m_135782_() + ", selected slot " + inv.f_35977_
                + (p.m_150110_().f_35937_ ? ", creative" : ", survival"));
        StringBuilder items = new StringBuilder();
        for (int slot = 0; slot < inv.m_6643_(); slot++) {
            ItemStack stack = inv.m_8020_(slot);
            if (!stack.m_41619_()) items.append(items.length() == 0 ? "" : ", ").append(slot).append(": ").append(describe(stack));
        }
        out.println("  inventory: " + (items.length() == 0 ? "empty" : items));
        for (ServerBossEvent bar : ServerBossEvent.hostBarsOf(p)) out.println("  boss bar: " + bar.hostDescribe());
        if (game.isClient()) out.println("  " + standin.client.ClientHost.describeClient());
    }

    private void block(BlockPos pos) {
        out.println(pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " in " + level().m_46472_().m_135782_()
                + ": " + level().m_8055_(pos));
        BlockEntity be = level().m_7702_(pos);
        if (be != null) {
            CompoundTag tag = be.m_187482_();
            out.println("  block entity: " + tag);
        }
    }

    private String describe(ItemStack stack) {
        if (stack.m_41619_()) return "empty";
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (stack.m_41782_() ? " " + stack.m_41784_() : "");
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(coord(a[from]), coord(a[from + 1]), coord(a[from + 2]));
    }

    private static int coord(String s) {
        return (int) Math.floor(Double.parseDouble(s));
    }

    /** True on the integrated client; otherwise says the command needs it. */
    private boolean needsClient(String what) {
        if (!game.isClient()) out.println(what + " needs the client (start without --server)");
        return game.isClient();
    }
}
