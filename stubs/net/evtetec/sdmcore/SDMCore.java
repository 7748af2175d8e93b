// Stand-in for the SDMCore library's main class: its logger and its ids.
package net.evtetec.sdmcore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDMCore {
    public static final String MODID = "sdmcore";
    public static final SDMLogger SDMLOGGER = new SDMLogger();

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    /** Logs errors and keeps them, oldest first. */
    public static class SDMLogger {
        private static final Logger LOGGER = LoggerFactory.getLogger(MODID);
        public final List<String> errors = new ArrayList<>();

        public void addError(String message) {
            errors.add(message);
            LOGGER.error(message);
        }

        public void addError(Throwable error) {
            addError(error.toString());
        }
    }
}
