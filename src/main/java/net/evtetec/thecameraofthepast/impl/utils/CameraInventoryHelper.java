/*
 * Turns a stored camera_inventory_id into a fresh default instance of the registered save type; it
 * reads only that ID and returns null when the key is absent or no type has that ID.
 */
package net.evtetec.thecameraofthepast.impl.utils;

import javax.annotation.Nullable;

import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.thecameraofthepast.api.ICameraSave;
import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;

public class CameraInventoryHelper {

    @Nullable
    public static ICameraSave deserialize(KeyData data){
        if(data.contains("camera_inventory_id")) {
            ICameraSave inventory = RegisterInventories.INVENTORIES.get(data.getData("camera_inventory_id").asString());
            if(inventory != null) return inventory.createDefaultInstance();
        }

        return null;
    }
}
