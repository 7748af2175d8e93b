/*
 * Adds optional mod support at startup: the Curios save type is registered only when a mod with ID
 * "curios" is loaded.
 */
package net.evtetec.thecameraofthepast.integration;

import net.neoforged.fml.ModList;
import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;

public class Integrations {

    public static void init() {
        if(ModList.get().isLoaded("curios")) curiosContinuationIntegration();
    }

    public static void curiosContinuationIntegration() {
        RegisterInventories.register(new CuriosContinuationInventory());
    }
}
