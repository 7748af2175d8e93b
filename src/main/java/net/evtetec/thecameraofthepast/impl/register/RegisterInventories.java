/*
 * Keeps a global registry of inventory save types keyed by registerID, filled as the interface
 * loads and by later register calls.
 */
package net.evtetec.thecameraofthepast.impl.register;

import java.util.HashMap;
import java.util.Map;

import net.evtetec.sdmcore.SDMCore;
import net.evtetec.thecameraofthepast.api.ICameraSave;
import net.evtetec.thecameraofthepast.impl.inventories.VanillaInventory;

public interface RegisterInventories {

    static Map<String, ICameraSave> INVENTORIES = new HashMap<>();

    static ICameraSave register(ICameraSave inventory){
        // A second type with an existing ID is not stored; the error is logged and the instance
        // already registered is returned instead.
        if(INVENTORIES.containsKey(inventory.registerID())) {
            SDMCore.SDMLOGGER.addError("Dublicate invetory ID !");
            return INVENTORIES.get(inventory.registerID());
        }

        INVENTORIES.put(inventory.registerID(), inventory);
        return INVENTORIES.get(inventory.registerID());
    }

    ICameraSave VANILLA = register(new VanillaInventory());

    // Calling this loads the interface, which registers the built-in inventories
    static void init(){}

}
