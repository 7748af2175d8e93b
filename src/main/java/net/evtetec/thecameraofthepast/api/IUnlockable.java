/*
 * Something unlockable, with an ID, a list of parent IDs and a long unlock value.
 */
package net.evtetec.thecameraofthepast.api;

import java.util.List;

public interface IUnlockable {

    String getID();

    List<String> getParents();

    long getConstToUnlock();
}
