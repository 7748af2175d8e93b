// Stand-in for SDMCore's DataNetworkHelper: SDMCore data in a network buffer, in DataIO's encoding.
package net.evtetec.sdmcore.impl.utils.serializer;

import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public class DataNetworkHelper {

    public static void writeData(ByteBuf buffer, IData data) {
        try {
            DataIO.write(new ByteBufOutputStream(buffer), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An empty buffer reads as null. */
    public static IData readData(ByteBuf buffer) {
        if (!buffer.isReadable()) return null;
        try {
            return DataIO.read(new ByteBufInputStream(buffer));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
