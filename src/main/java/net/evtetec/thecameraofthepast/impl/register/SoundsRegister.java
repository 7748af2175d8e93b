/*
 * Creates sound events in the mod's namespace and queues each one on a deferred register for the
 * sound-event registry.
 */
package net.evtetec.thecameraofthepast.impl.register;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.evtetec.thecameraofthepast.TheCameraOfThePast;

public class SoundsRegister {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, TheCameraOfThePast.MODID);

    /**
     * The event is built at once and the supplier returns that same instance, so the returned
     * object is the one that registration later puts in the registry.
     */
    public static SoundEvent registerSound(String name) {
        SoundEvent soundEvent = SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(TheCameraOfThePast.MODID, name));
        SOUND_EVENTS.register(name, () -> soundEvent);
        return soundEvent;
    }
}
