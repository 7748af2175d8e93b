// The example: does the game's part for the mod (loads it, runs a server, a death, a respawn, the camera) and prints what each step leaves.
package example;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.evtetec.thecameraofthepast.TheCameraOfThePast;
import net.evtetec.thecameraofthepast.TheCameraOfThePastClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Example {
    private static IEventBus modBus;

    /** Loads the mod, once per JVM as the game does, with curios loaded beside it. */
    public static void loadMod() {
        if (modBus != null) return;
        modBus = BusBuilder.builder().build();
        ModList.get().mods.addAll(List.of(TheCameraOfThePast.MODID, "curios"));
        new TheCameraOfThePast(modBus, new ModContainer());
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.SOUND_EVENT));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
    }

    public static void startServer(Path world) {
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(world)));
    }

    public static void stopServer() {
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    /** The game's item with this id, put into the item registry the first time it is named. */
    public static Item item(String id) {
        ResourceLocation location = ResourceLocation.parse(id);
        if (BuiltInRegistries.ITEM.get(location) == null) BuiltInRegistries.ITEM.register(location, new Item(new Item.Properties()));
        return BuiltInRegistries.ITEM.get(location);
    }

    /** A player joins the server; the client plays as that player. */
    public static ServerPlayer login(Level level, UUID uuid) {
        ServerPlayer player = new ServerPlayer(level, uuid);
        Minecraft.getInstance().player = player;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static void die(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
    }

    /** The dead player is cloned into a new one with the same UUID, which then respawns. */
    public static ServerPlayer respawn(ServerPlayer dead, boolean endConquered) {
        ServerPlayer player = new ServerPlayer(dead.level(), dead.getUUID());
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead));
        Minecraft.getInstance().player = player;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
        return player;
    }

    /** Clicks the snapshot button at this index: a frame to lay the screen out, the mouse down over it, then up. */
    public static void click(Screen screen, int index) {
        int x = 690, y = 314 + 36 * index;
        screen.render(x, y, 0);
        screen.mouseClicked(x, y, 0);
        screen.render(x, y, 0);
        screen.mouseReleased(x, y, 0);
        screen.render(x, y, 0);
    }

    private static void print(String step, ServerPlayer player) {
        System.out.println("== " + step);
        System.out.println("snapshots: " + TheCameraOfThePast.dataManager.getInventories(player.getUUID()).size());
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++)
            if (!player.getInventory().getItem(slot).isEmpty())
                System.out.println("  slot " + slot + ": " + player.getInventory().getItem(slot));
        System.out.println("client snapshots: " + TheCameraOfThePastClient.cameraClientData.playerInventoryData.size());
        Screen screen = Minecraft.getInstance().screen;
        System.out.println("open screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** Arguments: the world folder, then the items the player holds, each as id:count. */
    public static void main(String[] args) {
        loadMod();
        startServer(Path.of(args[0]));
        Level level = new Level(false);
        ServerPlayer player = login(level, UUID.randomUUID());
        for (int i = 1; i < args.length; i++) {
            int colon = args[i].lastIndexOf(':');
            player.addItem(new ItemStack(item(args[i].substring(0, colon)), Integer.parseInt(args[i].substring(colon + 1))));
        }
        print("logged in", player);
        die(player);
        print("died", player);
        player = respawn(player, false);
        print("respawned", player);
        TheCameraOfThePast.cameraItem.use(level, player, InteractionHand.MAIN_HAND);
        print("camera used on the server", player);
        TheCameraOfThePast.cameraItem.use(new Level(true), player, InteractionHand.MAIN_HAND);
        print("camera used on the client", player);
        click(Minecraft.getInstance().screen, TheCameraOfThePastClient.cameraClientData.playerInventoryData.size() - 1);
        print("newest snapshot clicked", player);
        stopServer();
        System.out.println("saved to " + Path.of(args[0], "cameraData", "playerData.sdm"));
    }
}
