/*
 * Tests how death snapshots are taken, kept and saved. Deaths store the held items unless
 * keepInventory is on or nothing is held, with at most five per player and the oldest dropped
 * first. Snapshots persist in cameraData/playerData.sdm under the world folder across restarts,
 * and a failed start-up load is retried at the next login. The tests also cover clone and respawn
 * handling, dropped camera entities and the inventory-kind registry. The static helpers, which
 * build and check the standard item set, are imported by the other tests.
 */
package net.evtetec.thecameraofthepast;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.Example;
import net.evtetec.sdmcore.SDMCore;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.thecameraofthepast.impl.PlayerInventoryData;
import net.evtetec.thecameraofthepast.impl.inventories.VanillaInventory;
import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class SnapshotEventsTest {
    @TempDir
    Path world;
    final Level level = new Level(false);

    @BeforeAll
    static void load() {
        Example.loadMod();
    }

    /** A new player who logs in with 5 diamonds in slot 3, a helmet (slot 39) and a worn shield in the offhand. */
    static ServerPlayer playerWithItems(Level level) {
        return withItems(Example.login(level, UUID.randomUUID()));
    }

    /**
     * Slot numbers are the inventory's container indices: 39 is the last armor slot, read back as
     * getArmor(3), and 40 is the offhand.
     */
    static ServerPlayer withItems(ServerPlayer player) {
        player.getInventory().add(3, new ItemStack(Example.item("minecraft:diamond"), 5));
        player.getInventory().add(39, new ItemStack(Example.item("minecraft:iron_helmet"), 1));
        ItemStack shield = new ItemStack(Example.item("minecraft:shield"), 1);
        shield.setDamageValue(10);
        player.getInventory().setItem(40, shield);
        return player;
    }

    static void assertHoldsItems(ServerPlayer player) {
        assertEquals("5 minecraft:diamond", player.getInventory().getItem(3).toString());
        assertEquals("1 minecraft:iron_helmet", player.getInventory().getArmor(3).toString());
        assertEquals("1 minecraft:shield", player.getOffhandItem().toString());
    }

    /**
     * Returns the data manager's list for this UUID, oldest snapshot first.
     */
    static List<PlayerInventoryData> snapshots(ServerPlayer player) {
        return TheCameraOfThePast.dataManager.getInventories(player.getUUID());
    }

    static VanillaInventory vanilla(PlayerInventoryData snapshot) {
        return (VanillaInventory) snapshot.inventories.stream().filter(VanillaInventory.class::isInstance).findFirst().orElseThrow();
    }

    @Test
    void firstStartMakesAnEmptyFileAndSnapshotsSurviveARestart() {
        // The error list is static and shared by every test in the JVM, so each check compares
        // against the count taken just before.
        int errors = SDMCore.SDMLOGGER.errors.size();
        Example.startServer(world);
        // With no file yet, start-up leaves an empty one and logs nothing; DataIO.read treats an
        // empty file as no data.
        assertEquals(0, world.resolve("cameraData/playerData.sdm").toFile().length());
        assertEquals(errors, SDMCore.SDMLOGGER.errors.size());
        assertTrue(TheCameraOfThePast.isLoadedDataManager);

        ServerPlayer player = playerWithItems(level);
        Example.die(player);
        // Stopping and starting again means the single snapshot and its items must come back
        // through the file.
        Example.stopServer();
        Example.startServer(world);

        assertEquals(1, snapshots(player).size());
        ServerPlayer restored = new ServerPlayer(level, player.getUUID());
        snapshots(player).get(0).giveItems(restored);
        assertHoldsItems(restored);
    }

    @Test
    void failedStartLoadIsRetriedAtTheNextLoginOnly() throws Exception {
        Files.createDirectories(world.resolve("cameraData"));
        // A single byte that is none of DataIO's tags 0 to 4, so reading the file throws and the
        // start logs one error.
        Files.write(world.resolve("cameraData/playerData.sdm"), new byte[]{9});
        int errors = SDMCore.SDMLOGGER.errors.size();
        Example.startServer(world);
        assertEquals(errors + 1, SDMCore.SDMLOGGER.errors.size());
        assertFalse(TheCameraOfThePast.isLoadedDataManager);

        // The player is made without login, so nothing retries the load before the death, which is
        // still recorded.
        ServerPlayer player = withItems(new ServerPlayer(level, UUID.randomUUID()));
        Example.die(player);
        Example.stopServer();
        // Dropping the in-memory snapshots means the one found after the next login can only have
        // come from the file.
        TheCameraOfThePast.dataManager.INVENTORIES.clear();

        ServerPlayer back = Example.login(level, player.getUUID());
        assertTrue(TheCameraOfThePast.isLoadedDataManager);
        assertSame(back, snapshots(player).get(0).player);
        Example.die(withItems(player));
        // The load is retried only at the first login after the failure, and this login keeps both
        // deaths in memory.
        Example.login(level, player.getUUID());
        assertEquals(2, snapshots(player).size());
    }

    @Test
    void deathSnapshotsFollowKeepInventoryAndTheLimit() {
        Example.startServer(world);
        ServerPlayer player = playerWithItems(level);
        Example.die(player);
        assertEquals(1, snapshots(player).size());
        // Death empties all 41 slots: 36 main, 4 armor and the offhand.
        for (int slot = 0; slot < 41; slot++) assertTrue(player.getInventory().getItem(slot).isEmpty());

        Example.die(player);
        assertEquals(1, snapshots(player).size());

        // On a separate level with keepInventory on, the death stores nothing and the items stay.
        Level keepInventory = new Level(false);
        keepInventory.getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(true);
        ServerPlayer keeper = playerWithItems(keepInventory);
        Example.die(keeper);
        assertTrue(snapshots(keeper).isEmpty());
        assertHoldsItems(keeper);

        // Five more deaths with 2 to 6 sticks make six snapshots in all; the limit of five drops
        // the diamond one, so index 0 now holds the 2 sticks.
        for (int count = 2; count <= 6; count++) {
            player.getInventory().add(0, new ItemStack(Example.item("minecraft:stick"), count));
            Example.die(player);
        }
        assertEquals(5, snapshots(player).size());
        assertEquals(2, vanilla(snapshots(player).get(0)).inventoryItems.get(0).counts);
    }

    @Test
    void cloneAndRespawnFollowTheSnapshots() {
        Example.startServer(world);
        ServerPlayer player = playerWithItems(level);
        Example.die(player);
        // Clone(new, old) moves the dead player's snapshots to the new player's UUID; a random
        // UUID here makes the change visible.
        ServerPlayer clone = new ServerPlayer(level, UUID.randomUUID());
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, player));
        assertEquals(clone.getUUID(), snapshots(player).get(0).playerUUID);

        // A normal respawn with snapshots gives exactly one camera. None comes after leaving the
        // End, for a player without snapshots, or under keepInventory.
        ServerPlayer respawned = Example.respawn(player, false);
        assertSame(TheCameraOfThePast.cameraItem, respawned.getMainHandItem().getItem());
        assertEquals(1, respawned.getMainHandItem().getCount());
        assertTrue(Example.respawn(player, true).getMainHandItem().isEmpty());
        assertTrue(Example.respawn(Example.login(level, UUID.randomUUID()), false).getMainHandItem().isEmpty());
        level.getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(true);
        assertTrue(Example.respawn(player, false).getMainHandItem().isEmpty());
    }

    @Test
    void onlyACameraItemEntityIsKeptOutOfTheLevel() {
        ItemStack camera = TheCameraOfThePast.cameraItem.getDefaultInstance();
        // Only a camera dropped as an item entity is cancelled from joining the level; other items
        // drop as usual.
        assertTrue(NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(new ItemEntity(level, camera))).isCanceled());
        ItemStack diamond = new ItemStack(Example.item("minecraft:diamond"), 1);
        assertFalse(NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(new ItemEntity(level, diamond))).isCanceled());
    }

    @Test
    void duplicateKindIsRefusedAndUnknownSavedKindIsSkipped() {
        int errors = SDMCore.SDMLOGGER.errors.size();
        // Registering a second kind under vanilla_inventory returns the existing VANILLA, keeps it
        // in the map and logs one error.
        assertSame(RegisterInventories.VANILLA, RegisterInventories.register(new VanillaInventory()));
        assertSame(RegisterInventories.VANILLA, RegisterInventories.INVENTORIES.get("vanilla_inventory"));
        assertEquals(errors + 1, SDMCore.SDMLOGGER.errors.size());

        Example.startServer(world);
        ServerPlayer player = playerWithItems(level);
        Example.die(player);
        KeyData saved = snapshots(player).get(0).serialize();
        KeyData unknown = new KeyData();
        unknown.put("camera_inventory_id", "unknown_kind");
        unknown.put("inventory", new KeyData());
        saved.getData("inventoriesData").<IData>asList().addValue(unknown);

        PlayerInventoryData loaded = new PlayerInventoryData();
        // The saved snapshot got an extra entry with an unregistered kind id, and deserializing
        // skips it. That leaves one inventory per registered kind, and the vanilla one still has 5
        // diamonds in slot 3.
        loaded.deserialize(saved);
        assertEquals(RegisterInventories.INVENTORIES.size(), loaded.inventories.size());
        assertEquals(5, vanilla(loaded).inventoryItems.get(3).counts);
    }
}
