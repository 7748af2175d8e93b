package net.evtetec.thecameraofthepast.integration;

import net.evtetec.thecameraofthepast.impl.register.RegisterInventories;

public class Integrations {

    public static void init() {}

    public static void curiosContinuationIntegration() {
        RegisterInventories.register(new CuriosContinuationInventory());
    }
}
