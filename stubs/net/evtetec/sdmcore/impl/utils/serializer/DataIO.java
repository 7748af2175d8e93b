// Stand-in for SDMCore's DataIO: the binary encoding of SDMCore data, to a file or any DataOutput.
package net.evtetec.sdmcore.impl.utils.serializer;

import java.io.*;
import java.util.Map;

import net.evtetec.sdmcore.impl.utils.serializer.data.*;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.NumberData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;

public class DataIO {

    public static void write(IData data, String path) {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {
            write(out, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A missing or empty file reads as null; one that cannot be decoded throws. */
    public static IData read(String path) {
        File file = new File(path);
        if (file.length() == 0) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void write(DataOutput out, IData data) throws IOException {
        switch (data) {
            case StringData string -> {
                out.writeByte(0);
                out.writeUTF(string.value());
            }
            case NumberData number -> {
                out.writeByte(1);
                out.writeLong(number.value());
            }
            case ListData<?> list -> {
                out.writeByte(2);
                out.writeInt(list.data.size());
                for (IData value : list.data) write(out, value);
            }
            case MapData<?, ?> map -> {
                out.writeByte(3);
                out.writeInt(map.dataMap.size());
                for (Map.Entry<? extends IData, ? extends IData> entry : map.dataMap.entrySet()) {
                    write(out, entry.getKey());
                    write(out, entry.getValue());
                }
            }
            case KeyData keys -> {
                out.writeByte(4);
                out.writeInt(keys.data.size());
                for (Map.Entry<String, IData> entry : keys.data.entrySet()) {
                    out.writeUTF(entry.getKey());
                    write(out, entry.getValue());
                }
            }
            default -> throw new IllegalArgumentException("Unknown data: " + data);
        }
    }

    public static IData read(DataInput in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case 0: return new StringData(in.readUTF());
            case 1: return new NumberData(in.readLong());
            case 2: {
                ListData<IData> list = new ListData<>();
                for (int i = in.readInt(); i > 0; i--) list.addValue(read(in));
                return list;
            }
            case 3: {
                MapData<IData, IData> map = new MapData<>();
                for (int i = in.readInt(); i > 0; i--) map.putValue(read(in), read(in));
                return map;
            }
            case 4: {
                KeyData keys = new KeyData();
                for (int i = in.readInt(); i > 0; i--) keys.put(in.readUTF(), read(in));
                return keys;
            }
            default: throw new IOException("Unknown data tag " + tag);
        }
    }
}
