/*
 * Describes one kind of saved inventory: it serializes to KeyData, may carry an unlockable, and
 * can build fresh default instances of itself.
 */
package net.evtetec.thecameraofthepast.api;

import javax.annotation.Nullable;

import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializer;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;

public interface ICameraSave extends SDMSerializer<KeyData> {

    @Nullable IUnlockable getUnlockable();
    String registerID();
    ICameraSave createDefaultInstance();
    boolean isEmpty();
}
