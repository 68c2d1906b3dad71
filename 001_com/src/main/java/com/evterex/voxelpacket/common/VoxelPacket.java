/*
 * toBytes and fromBytes mirror each other: a modified-UTF short code with its two-byte length, a
 * four-byte big-endian data type, then the raw data to the end with no length of its own. Example:
 * short code "ab", type 3 and 5 data bytes make 2+2+4+5 = 13 bytes.
 */
package com.evterex.voxelpacket.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message on the wire: short code, data type and encoded data. Travels as the payload of the
 * plugin channel CHANNEL.
 */
public class VoxelPacket
{
    public static final String CHANNEL = "VoxelPacket";
    
    /**
     * Data type of Java-serialized data; encoders use other IDs.
     */
    public static final int SERIALIZED = 0;
    
    public final String shortCode;
    public final int dataType;
    public final byte[] data;
    
    public VoxelPacket(String shortCode, int dataType, byte[] data)
    {
        this.shortCode = shortCode;
        this.dataType = dataType;
        this.data = data;
    }
    
    /**
     * Reads a payload written by toBytes: UTF short code, int data type, then the data.
     */
    public static VoxelPacket fromBytes(byte[] payload) throws IOException
    {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
        String shortCode = in.readUTF();
        int dataType = in.readInt();
        // available() on a ByteArrayInputStream is exactly the count left, so everything after the
        // header becomes the data.
        byte[] data = new byte[in.available()];
        in.readFully(data);
        return new VoxelPacket(shortCode, dataType, data);
    }
    
    public byte[] toBytes() throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // writeUTF throws UTFDataFormatException when the encoded short code is longer than 65535
        // bytes.
        out.writeUTF(this.shortCode);
        out.writeInt(this.dataType);
        out.write(this.data);
        return bytes.toByteArray();
    }
}
