/*
 * Tests the camera from use to restore. Each test starts from a respawned player with two death
 * snapshots and a camera in hand. A server-side use copies the snapshots in order to the client's
 * list, a click in the CameraUI opened by a client-side use restores one snapshot, and bad
 * selection packets change nothing.
 */
package net.evtetec.thecameraofthepast;

import static net.evtetec.thecameraofthepast.SnapshotEventsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.Example;
import net.evtetec.thecameraofthepast.impl.PlayerInventoryData;
import net.evtetec.thecameraofthepast.impl.client.CameraUI;
import net.evtetec.thecameraofthepast.impl.network.SelectCameraData;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

class CameraUseTest {
    @TempDir
    Path world;
    final Level level = new Level(false);
    ServerPlayer player;

    /** A player who died with 7 sticks in slot 5, then with the diamonds, helmet and shield, and respawned with a camera. */
    @BeforeEach
    void twoDeathsAndARespawn() {
        Example.loadMod();
        Example.startServer(world);
        player = Example.login(level, UUID.randomUUID());
        // The sticks end up only in the first, older snapshot, which the sync test checks as 7 in
        // slot 5.
        player.getInventory().add(5, new ItemStack(Example.item("minecraft:stick"), 7));
        Example.die(player);
        // A minute apart, as deaths in a game are: the buttons show the time, and ImGui tells buttons apart by it.
        snapshots(player).get(0).deadTime -= 60_000;
        // The first death emptied the inventory, so this second snapshot holds only what withItems
        // adds.
        Example.die(withItems(player));
        // A respawn that is not from the End, with snapshots stored, puts one camera in the main
        // hand.
        player = Example.respawn(player, false);
    }

    @Test
    void cameraUsedOnTheServerSyncsTheSnapshotsToTheClient() {
        TheCameraOfThePast.cameraItem.use(level, player, InteractionHand.MAIN_HAND);
        List<PlayerInventoryData> client = TheCameraOfThePastClient.cameraClientData.playerInventoryData;
        assertEquals(2, client.size());
        // Index 0 on both sides is the older death, whose time was moved back a minute, so the
        // client keeps the server's order.
        for (int i = 0; i < 2; i++) assertEquals(snapshots(player).get(i).deadTime, client.get(i).deadTime);
        assertEquals(7, vanilla(client.get(0)).inventoryItems.get(5).counts);
        assertEquals(5, vanilla(client.get(1)).inventoryItems.get(3).counts);
    }

    @Test
    void clickInTheCameraScreenRestoresThatSnapshot() {
        Assumptions.assumeTrue(List.of("amd64", "x86_64").contains(System.getProperty("os.arch")), "ImGui's natives exist for x86_64 only");
        TheCameraOfThePast.cameraItem.use(level, player, InteractionHand.MAIN_HAND);
        TheCameraOfThePast.cameraItem.use(new Level(true), player, InteractionHand.MAIN_HAND);
        CameraUI screen = assertInstanceOf(CameraUI.class, Minecraft.getInstance().screen);
        PlayerInventoryData first = snapshots(player).get(0);

        // Row 2 lies past the two snapshot buttons (rows 0 and 1), so this click hits nothing and
        // the screen must stay open.
        Example.click(screen, 2);
        assertSame(screen, Minecraft.getInstance().screen);
        // Row 1 is the newer snapshot. Restoring it closes the screen, plays the camera sound
        // once, uses up the camera, gives back the diamonds, helmet and shield, and removes only
        // that snapshot, leaving the first.
        Example.click(screen, 1);

        assertNull(Minecraft.getInstance().screen);
        assertEquals(List.of(TheCameraOfThePast.CAMERA), player.notifiedSounds);
        assertTrue(player.getMainHandItem().isEmpty());
        assertHoldsItems(player);
        assertEquals(List.of(first), snapshots(player));
    }

    @Test
    void selectionOutOfRangeOrWithoutTheCameraInHandChangesNothing() {
        // Indexes -1 and 2 both fall outside the list of two snapshots.
        PacketDistributor.sendToServer(new SelectCameraData(-1));
        PacketDistributor.sendToServer(new SelectCameraData(2));
        // Index 0 is in range, but the main hand now holds a diamond rather than the camera, which
        // stays in slot 0.
        player.getInventory().add(1, new ItemStack(Example.item("minecraft:diamond"), 1));
        player.getInventory().selected = 1;
        PacketDistributor.sendToServer(new SelectCameraData(0));
        assertTrue(player.notifiedSounds.isEmpty());
        assertEquals(1, player.getInventory().getItem(0).getCount());
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(2, snapshots(player).size());
    }
}
