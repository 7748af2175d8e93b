// Stand-in for SDMCore's SDMSerializerHelper: an item stack saved as its item's registry id and its count.
package net.evtetec.sdmcore.impl.utils.serializer;

import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SDMSerializerHelper {

    public static void serializeItemStack(KeyData data, String key, ItemStack stack) {
        KeyData stackData = new KeyData();
        if (!stack.isEmpty()) {
            stackData.put("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            stackData.put("count", stack.getCount());
        }
        data.put(key, stackData);
    }

    public static ItemStack deserializeItemStack(KeyData data, String key) {
        KeyData stackData = data.getData(key).asKeyMap();
        Item item = stackData.contains("id") ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(stackData.getData("id").asString())) : null;
        return item == null ? ItemStack.EMPTY : new ItemStack(item, stackData.getData("count").asInt());
    }
}
