/*
 * Tests the Curios integration through the same death and selection path as the vanilla inventory.
 * Ring slots are emptied and stored on death, survive a server restart, and come back along with
 * vanilla slots when the snapshot is selected. A death with nothing anywhere stores no snapshot.
 */
package net.evtetec.thecameraofthepast;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.Example;
import net.evtetec.thecameraofthepast.impl.network.SelectCameraData;
import net.evtetec.thecameraofthepast.integration.CuriosContinuationInventory;
import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class CuriosIntegrationTest {
    @TempDir
    Path world;
    final Level level = new Level(false);

    @BeforeEach
    void start() {
        Example.loadMod();
        Example.startServer(world);
    }

    /**
     * Returns the player's ring curio stacks; orElseThrow fails the test if the player has no
     * Curios inventory.
     */
    static IDynamicStackHandler rings(ServerPlayer player) {
        return CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().get("ring").getStacks();
    }

    @Test
    void curiosSlotsAreKeptThroughDeathRestartAndSelection() {
        assertInstanceOf(CuriosContinuationInventory.class, RegisterInventories.INVENTORIES.get("curios_continuation"));
        ServerPlayer player = Example.login(level, UUID.randomUUID());
        rings(player).setStackInSlot(1, new ItemStack(Example.item("minecraft:gold_ring"), 2));
        player.getInventory().add(4, new ItemStack(Example.item("minecraft:diamond"), 3));
        Example.die(player);
        assertTrue(rings(player).getStackInSlot(1).isEmpty());
        assertTrue(player.getInventory().getItem(4).isEmpty());

        // A stop and start between death and selection, so the restore has to work from what was
        // saved and loaded again.
        Example.stopServer();
        Example.startServer(world);
        player = Example.respawn(player, false);
        // The only snapshot is index 0, and the respawned player holds the camera needed to select
        // it.
        PacketDistributor.sendToServer(new SelectCameraData(0));

        assertEquals("2 minecraft:gold_ring", rings(player).getStackInSlot(1).toString());
        assertEquals("3 minecraft:diamond", player.getInventory().getItem(4).toString());
    }

    @Test
    void deathWithEmptyCuriosAndInventoryStoresNothing() {
        ServerPlayer player = Example.login(level, UUID.randomUUID());
        // Neither rings nor inventory hold anything, so the death adds no snapshot.
        Example.die(player);
        assertTrue(TheCameraOfThePast.dataManager.getInventories(player.getUUID()).isEmpty());
    }
}
