// Stand-in for Minecraft's Registry: values by ResourceLocation and the ResourceLocation of each value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    /** Names this registry in a RegisterEvent. */
    public Registry<T> key() {
        return this;
    }

    public void register(ResourceLocation id, T value) {
        values.put(id, value);
        keys.put(value, id);
    }

    public T get(ResourceLocation id) {
        return values.get(id);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
