/*
 * Bootstraps the mod. The constructor wires registrations and listeners onto the mod bus and the
 * game bus. The event handlers then drive one shared CameraDataManager through the server's life:
 * it is created and loaded on server start, loaded again at player login if that load threw,
 * linked to each joining player, and saved on server stop. The static fields are the state that
 * other code reads.
 */
package net.evtetec.thecameraofthepast;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.evtetec.sdmcore.SDMCore;
import net.evtetec.thecameraofthepast.impl.data.CameraDataManager;
import net.evtetec.thecameraofthepast.impl.events.ModEvents;
import net.evtetec.thecameraofthepast.impl.item.CameraItem;
import net.evtetec.thecameraofthepast.impl.register.NetworkRegister;
import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;
import net.evtetec.thecameraofthepast.impl.register.SoundsRegister;
import net.evtetec.thecameraofthepast.integration.Integrations;

import org.slf4j.Logger;

@Mod(TheCameraOfThePast.MODID)
public class TheCameraOfThePast {
    /**
     * Set to true only after a load() call returns without throwing. The login handler checks it
     * to decide whether to try again.
     */
    public static boolean isLoadedDataManager = false;
    public static CameraDataManager dataManager = null;

    public static final String MODID = "the_camera_of_the_past";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Assigned in the constructor from SoundsRegister.registerSound, before SOUND_EVENTS is
     * attached to the mod bus.
     */
    public static SoundEvent CAMERA;
    public static CameraItem cameraItem = null;

    public TheCameraOfThePast(IEventBus modEventBus, ModContainer modContainer) {

        RegisterInventories.init();
        Integrations.init();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerItems);

        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.register(new ModEvents());
        CAMERA = SoundsRegister.registerSound("camera_use");
        SoundsRegister.SOUND_EVENTS.register(modEventBus);
        modEventBus.addListener(NetworkRegister::register);

        // Client-only setup runs only on a client distribution, matching the @OnlyIn(Dist.CLIENT)
        // marker on TheCameraOfThePastClient.
        if (FMLEnvironment.dist.isClient())
            TheCameraOfThePastClient.init();
    }

    private void commonSetup(FMLCommonSetupEvent event) {

    }

    /**
     * Registers the camera under the id save_camera in this mod's namespace during the item
     * registry event. It keeps the instance in the static cameraItem so other code can reach it.
     */
    public void registerItems(RegisterEvent e) {
        e.register(
                BuiltInRegistries.ITEM.key(),
                registry -> {
                    CameraItem cameraItem = new CameraItem(new Item.Properties());
                    registry.register(ResourceLocation.fromNamespaceAndPath(MODID, "save_camera"), cameraItem);
                    TheCameraOfThePast.cameraItem = cameraItem;
                }
        );
    }

    @SubscribeEvent
    public void onServerStartedEvent(ServerStartedEvent event) {
        // A new manager is built for each started server, and the flag is reset before loading. A
        // failed load leaves the flag false and sends the error to the SDMCore logger instead of
        // stopping startup.
        dataManager = new CameraDataManager(event.getServer());
        isLoadedDataManager = false;
        try {
            dataManager.load();
            isLoadedDataManager = true;
        }catch (Exception e) {
            SDMCore.SDMLOGGER.addError(e);
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // Retry loading if it failed when the server started
        if(!isLoadedDataManager) {
            try {
                dataManager.load();
                isLoadedDataManager = true;
            }catch (Exception e) {
                SDMCore.SDMLOGGER.addError(e);
            }
        }
        // Runs whether or not the retry succeeded, so the player is linked to the manager even if
        // its data never loaded.
        dataManager.connectPlayerToData((ServerPlayer) event.getEntity());
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        dataManager.save();
    }
}
