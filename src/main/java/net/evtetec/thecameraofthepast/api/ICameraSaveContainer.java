/*
 * A saved inventory that reads items from a Container and gives them back to one.
 */
package net.evtetec.thecameraofthepast.api;

import net.minecraft.world.Container;

@Deprecated
public interface ICameraSaveContainer extends ICameraSave{

    void getInventoryFromContainer(Container container);
    void giveItems(Container container);

}
