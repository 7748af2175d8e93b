/*
 * Checks that loading the mod registers the camera item and its sound under the mod's ids, both
 * payload types, and the vanilla inventory kind.
 */
package net.evtetec.thecameraofthepast;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.Example;
import net.evtetec.thecameraofthepast.impl.inventories.VanillaInventory;
import net.evtetec.thecameraofthepast.impl.network.SelectCameraData;
import net.evtetec.thecameraofthepast.impl.network.SyncCameraData;
import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

class ModLoadTest {

    @Test
    void loadingRegistersCameraSoundPayloadsAndVanillaKind() {
        Example.loadMod();
        assertNotNull(TheCameraOfThePast.cameraItem);
        // assertSame shows the registry holds the very object kept in TheCameraOfThePast's static
        // field.
        assertSame(TheCameraOfThePast.cameraItem, BuiltInRegistries.ITEM.get(ResourceLocation.parse("the_camera_of_the_past:save_camera")));
        assertSame(TheCameraOfThePast.CAMERA, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("the_camera_of_the_past:camera_use")));
        // Both the server-bound selection and the client-bound sync must be registered for the
        // camera round trip.
        assertTrue(PayloadRegistrar.PAYLOADS.keySet().containsAll(List.of(SyncCameraData.TYPE, SelectCameraData.TYPE)));
        assertInstanceOf(VanillaInventory.class, RegisterInventories.INVENTORIES.get("vanilla_inventory"));
    }
}
