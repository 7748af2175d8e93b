// Stand-in for Minecraft's GameRules: boolean rules, all off until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key RULE_KEEPINVENTORY = new Key("keepInventory");

    private final Map<Key, BooleanValue> rules = new HashMap<>();

    /**
     * Every key reads false until set in this stub, unlike Minecraft, where each rule starts at
     * its own registered default.
     */
    public BooleanValue getRule(Key key) {
        return rules.computeIfAbsent(key, k -> new BooleanValue());
    }

    public record Key(String id) {
    }

    public static class BooleanValue {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
